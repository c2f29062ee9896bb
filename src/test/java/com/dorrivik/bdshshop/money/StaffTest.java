/*
 * Tests the staff screen YgglFra. The first test adds, renames and deletes employees, grants
 * coupons, and transfers points and money to an employee. The second test deletes a row and then
 * pages. fill types into the most recent dialog and returns it, so the confirm button can be
 * clicked on the same line. staff reads the shop's employee rows from the backend, so the stored
 * data can be compared with the screen. transfer returns the balance line shown before each
 * transfer, so successive calls show how each one changed the shop's balance.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.user.YgglFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    /**
     * This always works on the latest dialog, so it must be called only after the dialog to fill
     * has opened.
     */
    private static Dialog fill(int nameOrNum, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(nameOrNum)).setText(text);
        return dialog;
    }

    private static List<Map<String, Object>> staff(Map<String, Object> shop) {
        return backend().where("employee", e -> e.get("shopId").equals(shop.get("id")));
    }

    /** Transfers the amount to the first employee on YgZzFra (opened by the row's button) and returns its balance line. */
    private static String transfer(RecyclerView list, int button, String amount) {
        Kit.row(list, 0).findViewById(button).performClick();
        Activity zz = TestApp.next();
        TextView balance = zz.findViewById(R.id.tvBalance);
        // The balance line is filled in after loading. Reading it before then would give empty
        // text and break the returned value.
        until(() -> balance.getText().length() > 0);
        String before = balance.getText().toString();
        ((EditText) zz.findViewById(R.id.etNum)).setText(amount);
        zz.findViewById(R.id.tvSubmit).performClick();
        until(zz::isFinishing);
        assertTrue(TestApp.texts(TestApp.next().getWindow().getDecorView()).contains("转赠成功"));
        return before;
    }

    @Test
    public void addEditDeleteGrantCouponsAndTransfer() {
        Map<String, Object> shop = TestApp.loginShop("1");
        // Five unused coupons for the shop, matching the count of 5 passed in the bundle below.
        for (int i = 0; i < 5; i++) backend().insert("memberCoupon", new HashMap<>(Map.of("shopId", shop.get("id"), "state", "0")));
        shop.put("integral", "50");
        shop.put("balance", "100.00");
        Bundle bundle = new Bundle();
        bundle.putString("coupon", "5"); // MineFra hands on its coupon badge
        Activity act = TestApp.open(YgglFra.class, bundle);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        for (int n = 1; n <= 2; n++) {
            String name = "员工" + n;
            act.findViewById(R.id.tvAdd).performClick();
            fill(R.id.etName, name);
            fill(R.id.etPhone, "1380000000" + n).findViewById(R.id.tvConfirm).performClick();
            // the list's reload shows the new row: a save made while one is out would not reload it
            until(() -> TestApp.texts(list).contains(name) && !TestApp.waiting());
        }
        assertEquals(2, staff(shop).size());
        // The edit dialog opens prefilled with row 0's current name, 员工1. The new name 店长 must
        // then appear on that same row after the reload.
        Kit.row(list, 0).findViewById(R.id.tvEdit).performClick();
        assertEquals("员工1", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).getText().toString());
        fill(R.id.etName, "店长").findViewById(R.id.tvConfirm).performClick();
        until(() -> "店长".equals(Kit.text(list, 0, R.id.tvName)) && !TestApp.waiting());
        Kit.row(list, 1).findViewById(R.id.tv_delete).performClick();
        until(() -> list.getAdapter().getItemCount() == 1 && !TestApp.waiting());
        assertEquals(1, staff(shop).size());
        // The one remaining employee's member record is fetched once. Its map is read again below
        // to check the coupons and transfers it receives.
        Map<String, Object> member = backend().find("member", (String) staff(shop).get(0).get("memberId"));

        Kit.row(list, 0).findViewById(R.id.tvZpsq).performClick();
        // 6 is more than the 5 coupons, so it is refused. 3 goes through, leaving 5 − 3 = 2 coupon
        // rows on the shop and "3" coupons on the member.
        fill(R.id.etNum, "6").findViewById(R.id.tvConfirm).performClick();
        assertEquals("剩余数量不足", ShadowToast.getTextOfLatestToast());
        fill(R.id.etNum, "3").findViewById(R.id.tvConfirm).performClick();
        // The test waits until the success screen has actually been started, so TestApp.next does
        // not run too early.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null && !TestApp.waiting());
        assertTrue(TestApp.texts(TestApp.next().getWindow().getDecorView()).contains("转赠成功"));
        assertEquals(2, backend().where("memberCoupon", c -> shop.get("id").equals(c.get("shopId"))).size());
        assertEquals("3", member.get("coupons"));

        // Each call returns the balance before its transfer: 50 points before 20 are sent, 100.00
        // before 30, and 70.00 before the last 70. That leaves the shop with 30 points and 0.00,
        // and the member with 20 points and 100.
        assertEquals("积分余额：50", transfer(list, R.id.tvZjf, "20"));
        assertEquals("钱包余额：100.00", transfer(list, R.id.tvZje, "30"));
        assertEquals("钱包余额：70.00", transfer(list, R.id.tvZje, "70"));
        assertEquals("30", shop.get("integral"));
        assertEquals("0.00", shop.get("balance"));
        assertEquals("20", member.get("integral"));
        assertEquals("100", member.get("balance"));
    }

    @Test
    public void deletingARowThenLoadingMoreSkipsNoEmployee() {
        Map<String, Object> shop = TestApp.loginShop("1");
        // Twelve employees make a first page of 10 and a second page of 2.
        for (int n = 1; n <= 12; n++) {
            backend().insert("employee", new HashMap<>(Map.of("shopId", shop.get("id"), "name", "员工" + n, "phone", "1380000" + (1000 + n))));
        }
        Activity act = TestApp.open(YgglFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 10 && !TestApp.waiting());
        Kit.row(list, 0).findViewById(R.id.tv_delete).performClick();
        until(() -> !"员工1".equals(Kit.text(list, 0, R.id.tvName)) && !TestApp.waiting());
        // Scrolling far down loads the next page after the delete. The next check requires every
        // name on screen to match the shop's 11 remaining employees, in the backend's order, so no
        // employee can be skipped or shown twice.
        list.scrollBy(0, 100000);
        until(() -> !TestApp.waiting());
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(Kit.text(list, i, R.id.tvName));
        List<Object> left = new ArrayList<>();
        for (Map<String, Object> e : staff(shop)) left.add(e.get("name"));
        assertEquals(left, names);
    }
}
