/*
 * Places purchase orders end to end, from the cart or from buy-now, through the confirm screen and
 * on to the pay screen. After each step it checks the order row, the coupon's state, the balance
 * and the cart in the backend. The first test pays 127.00 from a balance of 200, using a coupon
 * and a note. The second shows that balance payment is refused when the balance is short, and that
 * WeChat and Alipay leave the order unpaid.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PlaceOrderTest {
    @Test
    public void orderWithAddressCouponAndNoteIsPaidFromTheBalanceWithNoPayPassword() {
        // Mall.buyer sets the balance and a default address, so the confirm screen fills in the
        // address without any input.
        Map<String, Object> shop = Mall.buyer("200");
        Backend b = TestApp.backend();
        Mall.addToCart(shop, "g1", "k2", "一箱", "120.00", "A4打印纸", 1);
        // One box and two pens make three items, which is why the checkout button reads
        // jiesuan(3).
        Mall.addToCart(shop, "g2", "k5", "黑色", "2.50", "中性笔", 2);
        // The coupon is claimed with state "0", and the same map is expected to read "1" once the
        // order has been submitted.
        Map<String, Object> coupon = Mall.claimCoupon(shop, "c2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTabByTag("购物车");
        waitFor(main, "中性笔");
        tap(main, "全选");
        tap(main, main.getString(R.string.jiesuan) + "(3)");
        Activity confirm = Mall.next();
        waitFor(confirm, "上海市上海市浦东新区张江路1号");
        tap(confirm, "优惠券");
        Activity coupons = Mall.next();
        waitFor(coupons, "仅限平台自营店铺使用");
        tap(coupons, "仅限平台自营店铺使用");
        // returnResult hands the coupon list's result back to the confirm screen, which then shows
        // -¥10.
        Mall.returnResult(confirm, coupons);
        assertTrue(shows(confirm, "-¥10"));
        TestApp.until(() -> shows(confirm, "127.00")); // 120 + 2 × 2.50 + 12 delivery - 10
        Mall.type(confirm, R.id.etRemarks, "工作日送货");
        tap(confirm, "提交");

        Activity pay = Mall.next();
        waitFor(pay, "余额支付(¥200)");
        // The newest caigouOrder row is taken as the order just submitted.
        Map<String, Object> order = b.table("caigouOrder").get(b.table("caigouOrder").size() - 1);
        assertEquals("工作日送货", order.get("note"));
        assertEquals("1", coupon.get("state"));
        tap(pay, "余额支付(¥200)");
        tap(pay, "确认支付");
        Activity done = Mall.next();
        // No dialog holding base_et_psw was shown, so balance payment went through without asking
        // for the pay password.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.base_et_psw) != null));
        assertTrue(shows(done, "支付成功"));
        assertEquals("5", order.get("state"));
        // 200 − 127.00 leaves 73.00, stored as a string.
        assertEquals("73.00", shop.get("balance"));
        // Paying clears every cart row of this shop.
        assertTrue(b.where("shopcar", c -> c.get("shopId").equals(shop.get("id"))).isEmpty());
        TestApp.until(confirm::isFinishing);
    }

    @Test
    public void buyNowIsLeftUnpaidByWeChatAndAlipayAndRefusedPastTheBalance() {
        // A balance of 10 is below the 14.50 total, which sets up the refusal.
        Map<String, Object> shop = Mall.buyer("10");
        Backend b = TestApp.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity confirm = Mall.confirmOrder(main);
        TestApp.until(() -> shows(confirm, "14.50")); // 2.50 + 12 delivery
        tap(confirm, "提交");
        Activity pay = Mall.next();
        waitFor(pay, "余额支付(¥10)");
        List<Map<String, Object>> orders = b.where("caigouOrder", o -> o.get("shopId").equals(shop.get("id")));

        tap(pay, "余额支付(¥10)");
        tap(pay, "确认支付");
        // Balance payment is refused with this toast.
        assertEquals("账号余额不足", ShadowToast.getTextOfLatestToast());
        tap(pay, "微信支付");
        tap(pay, "确认支付");
        // The WeChat attempt is checked only by the last request path logged, which must be
        // orderPay.
        TestApp.until(() -> b.log.get(b.log.size() - 1).equals("/shop/caigou/orderPay"));
        tap(pay, "支付宝支付");
        tap(pay, "确认支付");
        TestApp.until(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        // After all three attempts the order still has state "0", the balance stays 10, and the
        // pay screen is still open.
        assertEquals("0", orders.get(0).get("state"));
        assertEquals("10", shop.get("balance"));
        assertTrue(shows(pay, "确认支付"));
    }
}
