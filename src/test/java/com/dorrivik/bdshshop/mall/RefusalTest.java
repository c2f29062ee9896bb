/*
 * Checks that the address form and the order confirm screen refuse incomplete or disallowed input
 * with a toast and write nothing to the backend. The form is checked one field at a time. The
 * confirm screen is checked first with no address at all, then with a coupon that cannot apply to
 * the order.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.user.EditeAddressFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class RefusalTest {
    @Test
    public void addressFormAndOrderRefuseWhatIsMissingOrNotAllowed() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Backend b = TestApp.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivitySwitcher.startFragment(main, EditeAddressFra.class);
        Activity form = Mall.next();
        // With every field empty, the first check to fail is the name.
        tap(form, "保存");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        Mall.type(form, R.id.etName, "张三");
        Mall.type(form, R.id.etPhone, "1391234");
        tap(form, "保存");
        // A seven-digit phone is rejected once the name is filled in, so each save stops at the
        // first bad field.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Mall.type(form, R.id.etPhone, "13912345678");
        tap(form, "保存");
        assertEquals("请输入所在地区", ShadowToast.getTextOfLatestToast());
        // None of the refused saves wrote an address row for this shop.
        assertTrue(b.where("address", a -> shop.get("id").equals(a.get("shopId"))).isEmpty());

        // The logged-in shop has no address yet, so submitting asks for one.
        Activity noAddress = Mall.confirmOrder(main);
        waitFor(noAddress, "14.50"); // 2.50 + 12 delivery, once the screen has its answers
        tap(noAddress, "提交");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Mall.buyer adds a balance and a default address, so the next confirm screen fills the
        // address in.
        Map<String, Object> buyer = Mall.buyer("100");
        Mall.claimCoupon(buyer, "c1"); // 优选包材's: 满20减5, while 中性笔 is 平台自营's and 2.50
        Activity confirm = Mall.confirmOrder(main);
        waitFor(confirm, "上海市上海市浦东新区张江路1号");
        tap(confirm, "优惠券");
        Activity coupons = Mall.next();
        waitFor(coupons, "仅限优选包材店铺使用");
        tap(coupons, "仅限优选包材店铺使用");
        Mall.returnResult(confirm, coupons);
        tap(confirm, "提交");
        // The 2.50 order is below the coupon's 20 threshold, so submitting is refused and no
        // caigouOrder row is created for the buyer.
        TestApp.until(() -> "未满足优惠券的使用条件".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.where("caigouOrder", o -> buyer.get("id").equals(o.get("shopId"))).isEmpty());
    }
}
