/*
 * Tests the points-order screen JfOrderFra with two paid jifen orders, one of them moved on by
 * three rider steps, through its 待收货 tab, the detail's 确认完成, and the 已完成 tab.
 */
package com.dorrivik.bdshshop.orders;

import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.orders.Kit.click;
import static com.dorrivik.bdshshop.orders.Kit.dialog;
import static com.dorrivik.bdshshop.orders.Kit.order;
import static com.dorrivik.bdshshop.orders.Kit.row;
import static com.dorrivik.bdshshop.orders.Kit.seen;
import static com.dorrivik.bdshshop.orders.Kit.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.order.JfOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** Points orders: JfOrderFra's tabs list them; the detail confirms a delivered one complete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class JfOrderTest {
    @Test
    public void tabsListAndDetailCompletes() {
        Map<String, Object> shop = loginShop("1");
        Map<String, Object> waiting = order("jifen", shop, "2", true);
        Map<String, Object> arrived = order("jifen", shop, "2", true);
        // After three /stub/riderStep calls, `arrived` shows 等待送达 and offers 确认完成, while `waiting`
        // still reads 骑手待接单.
        for (int i = 0; i < 3; i++) TestApp.ok("/stub/riderStep", "orderId", arrived.get("id"));
        Activity orders = TestApp.open(JfOrderFra.class, new Bundle());
        click(orders, "待收货");
        shows(orders, "订单编号：" + waiting.get("orderNum"));
        // 45.00 is 2 × 20 plus 5 delivery, and 积分100 is the orderJifen value that Kit.order sends.
        assertTrue(seen(orders).containsAll(List.of("骑手待接单", "等待送达", "确认完成", "¥45.00+积分100")));

        Activity detail = row(orders, "订单编号：" + arrived.get("orderNum"));
        shows(detail, "等待送达");
        click(detail, "确认完成");
        dialog(null, "确定");
        // The detail redraws itself as 已完成 after the confirmation; the list's 已完成 tab is checked
        // separately.
        shows(detail, "已完成");
        click(orders, "已完成");
        shows(orders, "订单编号：" + arrived.get("orderNum"));
    }
}
