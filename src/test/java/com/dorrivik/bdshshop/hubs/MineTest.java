/*
 * Checks the "我的" tab of MainActivity in two ways. The first test seeds counters into the
 * logged-in shop's map and into backend rows, then reads the numbers the tab shows. The second
 * test clicks each link and compares the screen it starts with an expected class. Each test calls
 * loginShop before mine(), and the helpers row, text and opens come from HomeTest.
 */
package com.dorrivik.bdshshop.hubs;

import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.TestApp.waiting;
import static com.dorrivik.bdshshop.hubs.HomeTest.opens;
import static com.dorrivik.bdshshop.hubs.HomeTest.row;
import static com.dorrivik.bdshshop.hubs.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.act.BzjAct;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.act.SignAct;
import com.dorrivik.bdshshop.ui.act.UserJfAct;
import com.dorrivik.bdshshop.ui.act.ZjglAct;
import com.dorrivik.bdshshop.ui.fragment.order.OrderFra;
import com.dorrivik.bdshshop.ui.fragment.order.TkshOrderFra;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.shop.JfxtHintFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopInfoFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShoppingCarFra;
import com.dorrivik.bdshshop.ui.fragment.system.AboutUsFra;
import com.dorrivik.bdshshop.ui.fragment.system.FeedbackFra;
import com.dorrivik.bdshshop.ui.fragment.system.KfFra;
import com.dorrivik.bdshshop.ui.fragment.system.QuestionsFra;
import com.dorrivik.bdshshop.ui.fragment.system.SetFra;
import com.dorrivik.bdshshop.ui.fragment.user.AddressListFra;
import com.dorrivik.bdshshop.ui.fragment.user.CouponListFra;
import com.dorrivik.bdshshop.ui.fragment.user.CztcFra;
import com.dorrivik.bdshshop.ui.fragment.user.MessageFra;
import com.dorrivik.bdshshop.ui.fragment.user.ShopDjFra;
import com.dorrivik.bdshshop.ui.fragment.user.ShopHyFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserCircleFra;
import com.dorrivik.bdshshop.ui.fragment.user.VipFra;
import com.dorrivik.bdshshop.ui.fragment.user.YgglFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The mine tab (MineFra): the shop's counters and the screens its links open. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Starts MainActivity, switches to the tab tagged "我的" and waits until the shop name view
     * exists and nothing is waiting, so the counters have been filled in when it returns.
     */
    static MainActivity mine() {
        MainActivity main = HomeTest.start().get();
        main.mTabHost.setCurrentTabByTag("我的");
        until(() -> main.findViewById(R.id.tvshopname) != null && !waiting());
        return main;
    }

    @Test
    public void mineShowsTheShopsCounters() {
        // All seeding happens before mine() is called, so the first load of the tab already sees
        // the edited shop map and the added rows.
        Map<String, Object> shop = loginShop("1");
        shop.put("balance", "88.50");
        shop.put("integral", "120");
        shop.put("ifBaozhengjin", "1");
        shop.put("baozhengjinMoney", "500");
        row("shopVip", shop, "memberPhone", "13800000001");
        row("shopVip", shop, "memberPhone", "13800000002");
        row("employee", shop, "name", "小王");
        row("memberCoupon", shop, "state", "0");
        row("memberCoupon", shop, "state", "1");
        row("caigouOrder", shop, "state", "0");
        row("caigouOrder", shop, "state", "7");
        MainActivity main = mine();
        assertEquals(shop.get("shopname"), text(main, R.id.tvshopname));
        assertEquals("LV1", text(main, R.id.tvLevel));
        assertEquals("88.50", text(main, R.id.tvBalance));
        assertEquals("120", text(main, R.id.tvIntegral));
        // Two shopVip rows give "2"; of the two coupon rows only one is expected to count, so
        // tvYhqNum reads "1".
        assertEquals("2", text(main, R.id.tvHy));
        assertEquals("1", text(main, R.id.tvEmployeesNum));
        assertEquals("1", text(main, R.id.tvYhqNum));
        assertEquals("500", text(main, R.id.tvBzj));
        // With one purchase order at state 0 and one at state 7, the test expects tvCount1
        // visible, tvCount3 hidden and tvCount4 reading "1".
        assertTrue(main.findViewById(R.id.tvCount1).isShown());
        assertFalse(main.findViewById(R.id.tvCount3).isShown());
        assertEquals("1", text(main, R.id.tvCount4));

        // The second shop gets no balance, bond or coupon data from this test, so the bond label
        // reads "未缴纳" and the coupon count is hidden.
        loginShop("2");
        MainActivity other = mine();
        assertEquals("未缴纳", text(other, R.id.tvBzj));
        assertFalse(other.findViewById(R.id.tvYhqNum).isShown());
    }

    @Test
    public void eachLinkOpensItsScreen() {
        loginShop("1");
        MainActivity main = mine();
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i]. A new link
        // must be added at the same index in both.
        int[] ids = {R.id.llInfo, R.id.llAddress, R.id.llDj, R.id.llSp, R.id.llHy, R.id.llQz, R.id.llGwc, R.id.llWdqb,
                R.id.llWdjf, R.id.tvCgdd, R.id.tvYhq, R.id.llYggl, R.id.tvQd, R.id.llBzj, R.id.tvCjwt, R.id.tvYjfk,
                R.id.tvGlwm, R.id.tvSet, R.id.tvCztc, R.id.ivMessage, R.id.ivVip, R.id.tvLxkf, R.id.tvSh};
        Class<?>[] screens = {ShopInfoFra.class, AddressListFra.class, ShopDjFra.class, GoodsManagerFra.class,
                ShopHyFra.class, UserCircleFra.class, ShoppingCarFra.class, ZjglAct.class, UserJfAct.class, OrderFra.class,
                CouponListFra.class, YgglFra.class, SignAct.class, BzjAct.class, QuestionsFra.class, FeedbackFra.class,
                AboutUsFra.class, SetFra.class, CztcFra.class, MessageFra.class, VipFra.class, KfFra.class, TkshOrderFra.class};
        for (int i = 0; i < ids.length; i++) {
            // opens returns a class name, which is compared with getName(), so activities and
            // fragments can sit in one list.
            assertEquals(screens[i].getName(), opens(main, ids[i]));
        }
        // The three order shortcuts open OrderFra with positions 1, 2 and 3, so entry i is
        // expected to carry position i + 1.
        int[] orderTabs = {R.id.tvDfk, R.id.tvDsh, R.id.tvYwc};
        for (int i = 0; i < orderTabs.length; i++) {
            main.findViewById(orderTabs[i]).performClick();
            // Peeks at the started intent without removing it, so HomeTest.opened() can still read
            // the same start afterwards.
            Intent orders = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertEquals(i + 1, orders.getBundleExtra(ActivitySwitcher.ARGUMENTS).getInt("position"));
            assertEquals(OrderFra.class.getName(), HomeTest.opened());
        }

        loginShop("2");
        // For the shop from loginShop("2"), the same llWdjf link leads to JfxtHintFra instead of
        // UserJfAct.
        assertEquals(JfxtHintFra.class.getName(), opens(mine(), R.id.llWdjf));
    }
}
