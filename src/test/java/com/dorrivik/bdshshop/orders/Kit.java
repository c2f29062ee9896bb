package com.dorrivik.bdshshop.orders;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What customers do (the stand-in's /stub/ routes) and small view helpers for the order tests. */
final class Kit {
    private Kit() {
    }

    /** A customer's order of the kind with the shop, paid unless said otherwise; returns the stored row. */
    static Map<String, Object> order(String kind, Map<String, Object> shop, String sendType, boolean paid) {
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("name", "商品" + kind);
        goods.put("price", "20");
        goods.put("num", "2");
        String id = (String) TestApp.ok("/stub/placeOrder", "kind", kind, "shopId", shop.get("id"), "sendType", sendType,
                "items", List.of(goods), "sendMoney", "5", "orderJifen", "100", "addressName", "张三",
                "addressPhone", "13700000000", "addressProvince", "浙江省", "addressCity", "杭州市", "addressArea", "西湖区", "addressAddress", "文三路1号",
                "memberPhone", "13700000000").get("orderId");
        if (paid) TestApp.ok("/stub/payOrder", "orderId", id, "paytype", "3");
        return backend().find(kind + "Order", id);
    }

    static String state(Map<String, Object> row) {
        return (String) row.get("state");
    }

    /** The texts that a person sees: shown views that are on the screen (not a pager's page beside it). */
    static List<String> seen(View root) {
        List<String> out = new ArrayList<>();
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(seen(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static List<String> seen(Activity a) {
        return seen(a.getWindow().getDecorView());
    }

    /** Waits until the screen no longer shows the text (a list has taken in a change) and no request is out. */
    static void gone(Activity a, String text) {
        until(() -> !seen(a).contains(text) && !TestApp.waiting());
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity a, String text) {
        try {
            until(() -> seen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + seen(a) + " / " + com.dorrivik.bdshshop.TestApp.texts(a.getWindow().getDecorView()) + " log " + backend().log);
        }
    }

    /** The shown view whose text is the text, the n-th one if there are several. */
    static View view(View root, String text, int[] n) {
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && n[0]-- == 0) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), text, n);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks what the screen shows (once it does) with the text (the first one): the view or the nearest one around it that takes clicks. */
    static void click(Activity a, String text) {
        shows(a, text);
        View v = view(a.getWindow().getDecorView(), text, new int[]{0});
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        until(() -> !TestApp.waiting());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> !TestApp.waiting());
        a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); // a pager slides on draw
    }

    /** Pulls the list on the screen down to refresh it. */
    static void pull(View root) {
        until(() -> !TestApp.waiting());
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) return;
        if (root instanceof SmartRefreshLayout) ((SmartRefreshLayout) root).autoRefresh();
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) pull(((ViewGroup) root).getChildAt(i));
    }

    /** Takes the app off the network: its requests fail until TestApp.backend() points it at the stand-in again. */
    static void offline() {
        System.setProperty("bdsh.server", "http://127.0.0.1:1");
    }

    /** The list that shows the row with the text. */
    static RecyclerView list(Activity a, String text) {
        shows(a, text);
        View v = view(a.getWindow().getDecorView(), text, new int[]{0});
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    /** Scrolls the list back a little and then to its end, as a person does to load more, and waits for the answer. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        until(() -> !TestApp.waiting());
    }

    /** Loads more while off the network, then twice more once back on it, as a person scrolls again after a failure. */
    static void loadMoreFailingOnce(RecyclerView list) {
        offline();
        scrollToEnd(list);
        TestApp.backend();
        scrollToEnd(list);
        scrollToEnd(list);
    }

    /** Clicks the list row that shows the text, and returns the screen that it opens. */
    static Activity row(Activity a, String text) {
        click(a, text);
        return TestApp.next();
    }

    /** Waits until no request of the screens is still loading (SpotsCallBack shows its progress dialog meanwhile). */
    static void settled() {
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Types into the last shown dialog's field and clicks its button. */
    static void dialog(String input, String button) {
        if (input != null) {
            View root = dialog();
            List<View> edits = new ArrayList<>();
            collectEdits(root, edits);
            ((EditText) edits.get(0)).setText(input);
        }
        view(dialog(), button, new int[]{0}).performClick();
    }

    /** Sets both dates of the shown date-range dialog to the day given (days from today) and confirms. */
    static void range(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        for (int id : new int[]{R.id.dpBegin, R.id.dpEnd}) {
            ((DatePicker) dialog().findViewById(id)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        dialog(null, "确定");
    }

    private static void collectEdits(View v, List<View> out) {
        if (v instanceof EditText) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectEdits(((ViewGroup) v).getChildAt(i), out);
    }
}
