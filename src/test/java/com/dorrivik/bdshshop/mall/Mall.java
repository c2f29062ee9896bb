package com.dorrivik.bdshshop.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.ui.fragment.order.ConfirmOrderFra;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** What a person does on the purchasing screens: reads the texts shown, taps what shows a text. */
final class Mall {
    private Mall() {
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The dialog that shows the text, once it shows. */
    static View dialog(String text) {
        View[] found = new View[1];
        TestApp.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) found[0] = d.getWindow().getDecorView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    static List<String> texts(Activity activity) {
        return TestApp.texts(screen(activity));
    }

    static boolean shows(Activity activity, String text) {
        return shows(screen(activity), text);
    }

    static boolean shows(View root, String text) {
        return TestApp.texts(root).contains(text);
    }

    /** Waits until the screen shows the text and has its answers. */
    static void waitFor(Activity activity, String text) {
        TestApp.until(() -> shows(activity, text) && !TestApp.waiting());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        TestApp.until(() -> !TestApp.waiting());
        activity.findViewById(id).performClick();
        TestApp.until(() -> !TestApp.waiting());
    }

    static void tap(Activity activity, String text) {
        tap(screen(activity), text);
    }

    /** Clicks the view with the id in the list's row (rows lay out on the main looper). */
    static void clickIn(RecyclerView list, int row, int id) {
        TestApp.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        TestApp.until(() -> !TestApp.waiting());
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        TestApp.until(() -> !TestApp.waiting());
    }

    /** A logged-in shop with the balance, pay password 123456 and a default address in Shanghai. */
    static Map<String, Object> buyer(String balance) {
        Map<String, Object> shop = TestApp.loginShop("1");
        shop.put("balance", balance);
        shop.put("payPassword", Backend.md5("123456"));
        Map<String, Object> address = new LinkedHashMap<>(Map.of("shopId", shop.get("id"), "name", "张三", "phone", "13912345678",
                "province", "上海市", "city", "上海市", "area", "浦东新区", "address", "张江路1号", "ifDefault", "1"));
        address.put("addressId", TestApp.backend().insert("address", address).get("id"));
        return shop;
    }

    /** The seller's coupon, claimed by the shop as receivecoupon keeps it. */
    static Map<String, Object> claimCoupon(Map<String, Object> shop, String couponId) {
        Map<String, Object> c = new LinkedHashMap<>(TestApp.backend().dataList("mallCoupon").stream()
                .filter(x -> x.get("couponid").equals(couponId)).findFirst().get());
        c.putAll(Map.of("shopId", shop.get("id"), "sellerId", c.get("shopId"), "htype", "1", "money", c.get("price"),
                "endtime", "2099-12-31", "state", "0", "sname", TestApp.backend().dataList("mallShop").stream()
                        .filter(s -> s.get("id").equals(c.get("shopId"))).findFirst().get().get("shopName")));
        return TestApp.backend().insert("memberCoupon", c);
    }

    /** A row of the shop's cart, as the stand-in keeps it. */
    static void addToCart(Map<String, Object> shop, String goodsId, String skuId, String skuTitle, String price, String name, int num) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("shopId", shop.get("id"));
        row.put("goodsId", goodsId);
        row.put("goodsSkuId", skuId);
        row.put("name", name);
        row.put("thumbnail", "");
        row.put("price", price);
        row.put("skuTitle", skuTitle);
        row.put("num", String.valueOf(num));
        TestApp.backend().insert("shopcar", row);
    }

    /** Adds an address in Shanghai through EditeAddressFra, from the list's 添加地址. */
    static void addAddress(Activity list, String name, String area, String street) {
        tap(list, "添加地址");
        Activity edit = next();
        type(edit, R.id.etName, name);
        type(edit, R.id.etPhone, "13912345678");
        type(edit, R.id.etProvince, "上海市");
        type(edit, R.id.etCity, "上海市");
        type(edit, R.id.etArea, area);
        type(edit, R.id.etAddress, street);
        tap(edit, "保存");
        TestApp.until(edit::isFinishing);
        resume(list);
        waitFor(list, name);
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** Shows the activity that was started last, keeping hold of it to bring it back to the front later. */
    @SuppressWarnings("unchecked")
    static Activity next() {
        TestApp.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<?> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen comes back to the front after the one above it closed. */
    static void resume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ConfirmOrderFra with one 中性笔, as GoodsSkuDialogFra's buy-now opens it. */
    static Activity confirmOrder(Activity from) {
        DataListBean item = new DataListBean();
        item.goodsId = "g2";
        item.goodsSkuId = "k5";
        item.skuTitle = "黑色";
        item.price = "2.50";
        item.num = "1";
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putSerializable("list", new ArrayList<>(List.of(item)));
        ActivitySwitcher.startFragment(from, ConfirmOrderFra.class, bundle);
        return next();
    }

    /** Hands the result of the screen opened for a result back to the one that opened it. */
    static void returnResult(Activity caller, Activity callee) {
        TestApp.until(callee::isFinishing);
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text: the nearest clickable view that holds it. */
    static void tap(View root, String text) {
        TestApp.until(() -> !TestApp.waiting());
        View view = find(root, text);
        if (view == null) throw new AssertionError("not shown: " + text + " in " + TestApp.texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        TestApp.until(() -> !TestApp.waiting());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
