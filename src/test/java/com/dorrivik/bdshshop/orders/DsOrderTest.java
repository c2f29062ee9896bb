/*
 * Drives the e-commerce order screens end to end under Robolectric. Each test logs in a shop,
 * places orders through Kit.order, opens a screen, and clicks by visible text. It then checks what
 * the screen shows and the order's state in the backend. The MainActivity order tab, reached
 * through OrdersTabTest.ordersTab, covers accept, reject and deliver. DsOrderDetailFra covers the
 * detail, whether opened from a row or started directly, and DsShOrderFra covers refunds. The
 * paging tests rely on Kit.loadMoreFailingOnce, which takes the app offline for one load-more and
 * back online for two more. The 2000dp-high screen matters because Kit.seen skips views that are
 * off the screen.
 */
package com.dorrivik.bdshshop.orders;

import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.orders.Kit.click;
import static com.dorrivik.bdshshop.orders.Kit.dialog;
import static com.dorrivik.bdshshop.orders.Kit.order;
import static com.dorrivik.bdshshop.orders.Kit.row;
import static com.dorrivik.bdshshop.orders.Kit.seen;
import static com.dorrivik.bdshshop.orders.Kit.shows;
import static com.dorrivik.bdshshop.orders.Kit.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.order.DsOrderDetailFra;
import com.dorrivik.bdshshop.ui.fragment.order.DsShOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** E-commerce orders: accept, reject, deliver, the detail; a customer's refund agreed or refused, and its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DsOrderTest {
    @Test
    public void acceptRejectDeliverAndDetail() {
        Map<String, Object> shop = loginShop("1");
        // Kit.order returns the backend's own row, so state() on this map sees later changes
        // without fetching it again.
        Map<String, Object> first = order("dianshang", shop, "1", true);
        Map<String, Object> second = order("dianshang", shop, "1", true);
        MainActivity main = OrdersTabTest.ordersTab("1");
        click(main, "待接单");
        shows(main, "订单编号：" + second.get("orderNum"));
        // The list shows the newest order first, so the first 接单 button belongs to `second`, and
        // the 拒单 button left afterwards belongs to `first`.
        click(main, "接单");
        // The accept is awaited through the backend state (5) rather than the screen, because the
        // row only leaves the 待接单 tab after the list reloads.
        TestApp.until(() -> "5".equals(state(second)));
        Kit.gone(main, "订单编号：" + second.get("orderNum"));
        click(main, "拒单");
        // Null types nothing into the confirmation, so only 确定 is clicked.
        dialog(null, "确定");
        Kit.gone(main, "订单编号：" + first.get("orderNum"));
        // Rejecting leaves the order in state 8.
        assertEquals("8", state(first));
        click(main, "待收货");
        // Only the accepted order waits here, so the one 确认送达 button is its own; delivering moves
        // it to state 6.
        click(main, "确认送达");
        Kit.gone(main, "订单编号：" + second.get("orderNum"));
        assertEquals("6", state(second));

        click(main, "全部");
        // Under 全部, the delivered order carries the 待评价 label.
        shows(main, "待评价");
        Activity detail = row(main, "订单编号：" + second.get("orderNum"));
        shows(detail, "待评价");
        // The total is 2 items × 20 plus 5 delivery, which gives 45.00. The address line is the
        // name and phone, then a newline, then province, city, area and street.
        assertTrue(seen(detail).containsAll(List.of("订单详情", "商品dianshang", "45.00", "平台钱包", second.get("orderNum"),
                "张三13700000000\n浙江省杭州市西湖区文三路1号")));
        assertEquals("0.00", ((TextView) detail.findViewById(R.id.tvAllYhMoney)).getText().toString()); // no discount
    }

    @Test
    public void orderPageThatFailedLoadsLater() {
        Map<String, Object> shop = loginShop("1");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (int i = 0; i < 11; i++) orders.add(order("dianshang", shop, "1", true)); // ten a page: the first is on page 2
        MainActivity main = OrdersTabTest.ordersTab("1");
        // This is the list holding the newest order's row, which is on page 1.
        RecyclerView list = Kit.list(main, "订单编号：" + orders.get(10).get("orderNum"));
        Kit.loadMoreFailingOnce(list); // page 2 fails, then loads
        // The oldest order appears only after page 2 loads on a later scroll, and Kit.shows waits
        // for it.
        shows(main, "订单编号：" + orders.get(0).get("orderNum"));
    }

    @Test
    public void acceptedOrderWithoutSendType() {
        Map<String, Object> shop = loginShop("1");
        // A null sendType places an order that has no send type at all.
        Map<String, Object> o = order("dianshang", shop, null, true);
        // The accept goes straight to the app's accept route, so the order reaches state 5 without
        // any screen involved.
        TestApp.ok("/portal/api/shop/order/dianshangOrderJiedan", "shopId", shop.get("id"), "orderId", o.get("id"));
        assertEquals("5", state(o));
        MainActivity main = OrdersTabTest.ordersTab("1");
        // The tab must still render the accepted order even though it has no send type.
        shows(main, "订单编号：" + o.get("orderNum"));
    }

    @Test
    public void contactUserOnADetailThatDidNotLoad() {
        Map<String, Object> shop = loginShop("1");
        Bundle bundle = new Bundle();
        bundle.putString("id", (String) order("dianshang", shop, "1", true).get("id"));
        // Starts the detail fragment from a bare activity, passing only the order id in the
        // bundle.
        ActivitySwitcher.startFragment(Robolectric.buildActivity(Activity.class).setup().get(), DsOrderDetailFra.class, bundle);
        // Going offline before the detail is taken makes its load fail, so the detail holds no
        // customer phone.
        Kit.offline();
        Activity detail = TestApp.next();
        // The app is back online before the click, so only the detail's own load failed.
        TestApp.backend();
        click(detail, "联系用户");
        assertEquals("暂无电话信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refundAgreedOrRefused() {
        Map<String, Object> shop = loginShop("1");
        Map<String, Object> agreed = order("dianshang", shop, "1", true);
        Map<String, Object> refused = order("dianshang", shop, "1", true);
        // Both orders get a refund request with the same reason, which puts them in the refund
        // list.
        for (Map<String, Object> o : List.of(agreed, refused)) TestApp.ok("/stub/refundOrder", "orderId", o.get("id"), "reason", "不想要了");
        Activity refunds = TestApp.open(DsShOrderFra.class, new Bundle());
        click(refunds, "退款中");
        shows(refunds, "订单编号：" + refused.get("orderNum"));
        // The list shows the newest first, so this 拒绝 refuses `refused`, the later order.
        click(refunds, "拒绝");
        // The refusal dialog takes a reason, which is typed into its first text field.
        dialog("商品已发出", "确定");
        // A refused refund leaves state 11, and an agreed one leaves state 10.
        TestApp.until(() -> "11".equals(state(refused)));
        Kit.gone(refunds, "订单编号：" + refused.get("orderNum"));
        click(refunds, "同意");
        dialog(null, "确定");
        Kit.gone(refunds, "订单编号：" + agreed.get("orderNum"));
        assertEquals("10", state(agreed));
        click(refunds, "全部");
        Activity detail = row(refunds, "订单编号：" + refused.get("orderNum"));
        shows(detail, "已拒绝");
        assertTrue(seen(detail).containsAll(List.of("退款原因：不想要了", "退款金额：¥45.00", "商品dianshang")));
        // The refusal reason is followed by a newline and the date the backend stored in
        // refundJujueDate.
        assertTrue(seen(detail).contains("拒绝原因：商品已发出\n" + refused.get("refundJujueDate")));
        assertEquals("商品已发出", refused.get("refundJujueReason"));
    }

    @Test
    public void refundPageThatFailedLoadsLater() {
        Map<String, Object> shop = loginShop("1");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (int i = 0; i < 11; i++) { // newest first, ten a page: the first order is on page 2
            orders.add(order("dianshang", shop, "1", true));
            // Every order gets a refund request, so all eleven are in the refund list.
            TestApp.ok("/stub/refundOrder", "orderId", orders.get(i).get("id"), "reason", "不想要了");
        }
        Activity refunds = TestApp.open(DsShOrderFra.class, new Bundle());
        RecyclerView list = Kit.list(refunds, "订单编号：" + orders.get(10).get("orderNum"));
        Kit.loadMoreFailingOnce(list); // page 2 fails, then loads
        shows(refunds, "订单编号：" + orders.get(0).get("orderNum"));
    }
}
