/*
 * Tests MainActivity's order tab for both shop types and provides ordersTab, which the other order
 * tests use to reach it. ordersTab sets AppConsts.shopType before building the activity, then
 * switches the tab host to 订单 and waits until the state tabs are drawn. The test places orders in
 * several states, then checks which labels each state tab shows and hides.
 */
package com.dorrivik.bdshshop.orders;

import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.orders.Kit.click;
import static com.dorrivik.bdshshop.orders.Kit.order;
import static com.dorrivik.bdshshop.orders.Kit.seen;
import static com.dorrivik.bdshshop.orders.Kit.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The orders tab of MainActivity: an e-commerce shop's orders by state tab, a takeaway shop's takeaway orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrdersTabTest {
    static MainActivity ordersTab(String shopType) {
        AppConsts.shopType = shopType; // as HomeFra leaves it after getMyInfo
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTabByTag("订单");
        // Both shop types show 待收货, so it serves as the sign that the tab's content has appeared.
        shows(main, "待收货");
        return main;
    }

    @Test
    public void ordersByStateTab() {
        Map<String, Object> shop = loginShop("1");
        Map<String, Object> waiting = order("dianshang", shop, "1", true);
        // The unpaid order is listed under the first tab with 待付款, a label that the 待接单 tab must
        // not show.
        Map<String, Object> unpaid = order("dianshang", shop, "1", false);
        // A third order is accepted directly, so 待送达 and 确认送达 show beside the waiting order's 接单
        // and 拒单.
        TestApp.ok("/portal/api/shop/order/dianshangOrderJiedan", "shopId", shop.get("id"),
                "orderId", order("dianshang", shop, "1", true).get("id"));
        MainActivity main = ordersTab("1");
        shows(main, "订单编号：" + unpaid.get("orderNum"));
        assertTrue(seen(main).containsAll(java.util.List.of("待付款", "待接单", "待送达", "确认送达", "接单", "拒单")));
        click(main, "待接单");
        shows(main, "订单编号：" + waiting.get("orderNum"));
        assertFalse(seen(main).contains("待付款"));
        assertFalse(seen(main).contains("待送达"));
        click(main, "待收货");
        shows(main, "确认送达");
        // After the accept, the waiting order appears in 待接单 but not in 待收货.
        assertFalse(seen(main).contains("订单编号：" + waiting.get("orderNum")));

        // A second shop of type 2 places a sendType "4" takeaway order, whose row shows 店内点餐 and
        // #1.
        Map<String, Object> takeaway = order("waimai", loginShop("2"), "4", true);
        main = ordersTab("2");
        shows(main, "订单编号：" + takeaway.get("orderNum"));
        assertTrue(seen(main).containsAll(java.util.List.of("店内点餐", "#1", "已付款", "待接单")));
    }
}
