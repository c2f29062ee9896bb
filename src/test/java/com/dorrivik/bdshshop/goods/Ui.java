package com.dorrivik.bdshshop.goods;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
        TestApp.until(() -> !TestApp.waiting());
        dialog().findViewById(id).performClick();
        TestApp.until(() -> !TestApp.waiting());
    }

    /** Confirms the NormalDialog on top ("确定"). */
    static void confirm() {
        clickInDialog(R.id.base_dialog_right);
    }

    /** Turns a wheel to the row, as a scroll of it ends (the wheel reports its new value). */
    static void turn(View wheel, int row) {
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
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

    /** The view (0: the row itself) of the row at the position. */
    static View inRow(View root, int listId, int position, int viewId) {
        View row = list(root, listId).findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? row : row.findViewById(viewId);
    }

    static void clickRow(View root, int listId, int position, int viewId) {
        TestApp.until(() -> !TestApp.waiting());
        inRow(root, listId, position, viewId).performClick();
        TestApp.until(() -> !TestApp.waiting());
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
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * A goods management screen (tabs 已上架 and 仓库) of a shop of the type: lists a goods from the warehouse, searches
     * by keyword, delists the goods (it moves tab) and deletes it.
     */
    static void manageGoods(Class<? extends Fragment> screen, String table, String shopType) {
        Map<String, Object> shop = TestApp.loginShop(shopType);
        for (String[] g : new String[][]{{"牛肉面", "0"}, {"炒饭", "1"}}) {
            backend().insert(table, new HashMap<>(Map.of("shopId", shop.get("id"), "name", g[0], "price", "18",
                    "state", g[1], "sales", "0")));
        }
        Activity m = TestApp.open(screen, new Bundle());
        until(() -> rows(page(m, 0), R.id.recyclerView) == 1 && rows(page(m, 1), R.id.recyclerView) == 1);
        clickRow(page(m, 1), R.id.recyclerView, 0, R.id.tvSj);
        confirm();
        until(() -> rows(page(m, 0), R.id.recyclerView) == 2 && rows(page(m, 1), R.id.recyclerView) == 0);
        TestApp.type(m, R.id.etKeywords, "面");
        ((EditText) m.findViewById(R.id.etKeywords)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> rows(page(m, 0), R.id.recyclerView) == 1);
        assertTrue(rowTexts(page(m, 0), R.id.recyclerView).contains("牛肉面"));
        clickRow(page(m, 0), R.id.recyclerView, 0, R.id.tvXj);
        confirm();
        until(() -> rows(page(m, 0), R.id.recyclerView) == 0 && rows(page(m, 1), R.id.recyclerView) == 1);
        clickRow(page(m, 1), R.id.recyclerView, 0, R.id.tvDelete);
        confirm();
        until(() -> rows(page(m, 1), R.id.recyclerView) == 0);
        assertEquals(List.of("炒饭"), backend().where(table, g -> shop.get("id").equals(g.get("shopId")))
                .stream().map(g -> g.get("name")).collect(Collectors.toList()));
    }
}
