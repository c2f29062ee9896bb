/*
 * Opens seller "s2"'s ShopInfoAct, claims its coupon from the dialog, and checks that a second
 * visit has nothing left to claim. It then checks that the claimed coupon appears in CouponListFra
 * with its shop and threshold text.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.act.ShopInfoAct;
import com.dorrivik.bdshshop.ui.fragment.user.CouponListFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @Test
    public void shopCouponIsClaimedOnceAndShowsInTheShopsCoupons() {
        TestApp.loginShop("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The seller id is passed in the bundle under "id"; the same bundle is reused for the
        // second visit.
        Bundle seller = new Bundle();
        seller.putString("id", "s2");
        ActivitySwitcher.start(main, ShopInfoAct.class, seller); // as ShopDetailAct's 店铺信息
        Activity info = Mall.next();
        waitFor(info, "优选包材");
        tap(info, "领取优惠券");
        // The dialog is found by the coupon's threshold text.
        View dialog = Mall.dialog("满20元可用"); // CouponListDialogFra
        tap(dialog, "领取");
        TestApp.until(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a claim the coupon is gone from the dialog.
        assertTrue(!shows(dialog, "满20元可用"));

        ActivitySwitcher.start(main, ShopInfoAct.class, seller);
        Activity again = Mall.next();
        waitFor(again, "优选包材");
        tap(again, "领取优惠券");
        // The second visit shows a toast straight away, since the only coupon is already claimed.
        assertEquals("暂无可领取的优惠券", ShadowToast.getTextOfLatestToast());

        ActivitySwitcher.startFragment(main, CouponListFra.class); // as MineFra's 优惠券
        Activity coupons = Mall.next();
        waitFor(coupons, "仅限优选包材店铺使用");
        // The claimed coupon's threshold text appears in the list as "订单满20元可用".
        assertTrue(shows(coupons, "订单满20元可用"));
    }
}
