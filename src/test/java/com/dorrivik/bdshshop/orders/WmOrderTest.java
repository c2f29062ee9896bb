/*
 * Tests takeaway orders for a type 2 shop across several screens: the MainActivity order tab, the
 * order detail, the reviews screen and the refund list WmShOrderFra. The first test runs as one
 * chain. `taken` is accepted and handed over in its detail, and `rejected` is refused from the
 * list. A review is then added through the backend and read, and a third order's refund is agreed.
 * The second test scrolls a list of ten orders to check that recycled rows drop the dine-in
 * order's labels.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.order.WmShOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** Takeaway orders: reject one, accept and hand over another in its detail, read its review; agree a refund. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WmOrderTest {
    @Test
    public void acceptRejectPickUpReviewsAndRefund() {
        Map<String, Object> shop = loginShop("2");
        Map<String, Object> rejected = order("waimai", shop, "4", true);
        Map<String, Object> taken = order("waimai", shop, "4", true);
        MainActivity main = OrdersTabTest.ordersTab("2");
        click(main, "待接单");
        shows(main, "订单编号：" + rejected.get("orderNum"));
        // The detail is opened from `taken`'s row, which is the newer order and the top row.
        Activity detail = row(main, "订单编号：" + taken.get("orderNum"));
        shows(detail, "待接单");
        click(detail, "接单");
        // After the accept, the detail offers 取餐完成, and clicking it moves the order on to 待评价.
        shows(detail, "取餐完成");
        click(detail, "取餐完成");
        shows(detail, "待评价");
        assertEquals("0.00", ((TextView) detail.findViewById(R.id.tvAllYhMoney)).getText().toString()); // no discount
        // The list behind the detail drops `taken` from 待接单, so the 拒单 left belongs to `rejected`.
        Kit.gone(main, "订单编号：" + taken.get("orderNum"));
        click(main, "拒单");
        dialog(null, "确定");
        Kit.gone(main, "订单编号：" + rejected.get("orderNum"));
        assertEquals("8", state(rejected));

        // Adds a five-star review from 李四 through the backend, so the reviews screen has something
        // to show.
        TestApp.ok("/stub/reviewOrder", "orderId", taken.get("id"), "nickname", "李四", "content", "很好吃", "xingji", "5");
        click(main, "已完成");
        detail = row(main, "订单编号：" + taken.get("orderNum"));
        shows(detail, "已完成");
        click(detail, "查看评价");
        Activity reviews = TestApp.next();
        shows(reviews, "很好吃");
        // The reviews screen shows the reviewer, the goods name from Kit.order and the shop's
        // name.
        assertTrue(seen(reviews).containsAll(List.of("李四", "商品waimai", shop.get("shopname"))));

        // A third order with sendType "3" has a refund asked, so the 待审核 list holds it.
        Map<String, Object> refunded = order("waimai", shop, "3", true);
        TestApp.ok("/stub/refundOrder", "orderId", refunded.get("id"), "reason", "送错了");
        Activity refunds = TestApp.open(WmShOrderFra.class, new Bundle());
        shows(refunds, "待审核");
        click(refunds, "同意");
        dialog(null, "确定");
        // An agreed refund leaves state 10, which is awaited in the backend.
        TestApp.until(() -> "10".equals(state(refunded)));
    }

    @Test
    public void rowsOfOtherOrdersShowNoTableOfADineInOrder() {
        Map<String, Object> shop = loginShop("2");
        // Nine older orders alternate a null and a "1" sendType (i = 0 null, i = 1 "1", and so
        // on), so none of them is dine-in.
        for (int i = 0; i < 9; i++) order("waimai", shop, i % 2 == 0 ? null : "1", true);
        Map<String, Object> dineIn = order("waimai", shop, "4", true); // newest first: the top row
        MainActivity main = OrdersTabTest.ordersTab("2");
        RecyclerView list = Kit.list(main, "订单编号：" + dineIn.get("orderNum"));
        for (int i = 0; i < 40; i++) { // row by row, so that the dine-in order's row is bound again to another order
            list.scrollBy(0, 200);
            if (list.findViewHolderForAdapterPosition(0) == null) { // the dine-in order's row is off the list
                // Once the dine-in row has scrolled off, no text in the list may start with 桌号 or
                // equal 店内点餐.
                assertFalse(TestApp.texts(list).stream().anyMatch(t -> t.startsWith("桌号") || t.equals("店内点餐")));
            }
        }
    }
}
