// Stand-in for NiceSpinner's OnSpinnerItemSelectedListener: hears the chosen row.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
