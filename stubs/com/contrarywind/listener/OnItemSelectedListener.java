// Stand-in for Android-PickerView's (contrarywind) OnItemSelectedListener: hears the wheel's new index.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
