package com.dorrivik.bdshshop.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Drives the goods screens: dialogs, list rows and tab pages. */
final class Ui {
    private Ui() {
    }

    /** The dialog on top (progress dialogs aside). */
    static Dialog dialog() {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog d : shown) if (d.isShowing() && !(d instanceof ProgressDialog)) return d;
        throw new AssertionError("no dialog");
    }

    static View dialogRoot() {
        return dialog().getWindow().getDecorView();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void fill(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the NormalDialog on top ("确定"). */
    static void confirm() {
        clickInDialog(R.id.base_dialog_right);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static int rows(View root, int id) {
        return list(root, id).getAdapter().getItemCount();
    }

    /** Clicks the view (0: the row itself) of the row at the position. */
    static void clickRow(View root, int listId, int position, int viewId) {
        View row = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> rowTexts(View root, int id) {
        RecyclerView rv = list(root, id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.addAll(TestApp.texts(rv.getChildAt(i)));
        return out;
    }

    /** The view of the tab page at the index. */
    static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
