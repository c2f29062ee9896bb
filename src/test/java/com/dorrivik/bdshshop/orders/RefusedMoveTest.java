/*
 * Checks how the order tab handles a move the backend refuses. A paid order is listed first, and
 * only then is a refund asked for it, so the row still offers 接单. The click is refused, the
 * message shows as a toast, and the state stays at 9.
 */
package com.dorrivik.bdshshop.orders;

import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.orders.Kit.click;
import static com.dorrivik.bdshshop.orders.Kit.order;
import static com.dorrivik.bdshshop.orders.Kit.shows;
import static com.dorrivik.bdshshop.orders.Kit.state;
import static org.junit.Assert.assertEquals;

import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A move that the order's state no longer allows is refused by the stand-in and its message shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RefusedMoveTest {
    @Test
    public void acceptingAnOrderWithARefundAskedIsRefused() {
        Map<String, Object> shop = loginShop("1");
        Map<String, Object> o = order("dianshang", shop, "1", true);
        MainActivity main = OrdersTabTest.ordersTab("1");
        shows(main, "订单编号：" + o.get("orderNum"));
        // The refund is asked after the list has loaded, so the screen still shows the row as
        // waiting.
        TestApp.ok("/stub/refundOrder", "orderId", o.get("id"), "reason", "拍错了");
        click(main, "接单");
        // The refusal text comes from the backend and is awaited as the latest toast.
        TestApp.until(() -> "该订单不是待接单状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", state(o));
    }
}
