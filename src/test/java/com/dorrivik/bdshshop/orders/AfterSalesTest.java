/*
 * Walks the shop's after-sales screen through several steps: refusing one request, agreeing to
 * refund another, signing for the returned goods, viewing the detail and filtering by date.
 * afterSales files a request on an order through an endpoint and returns the id of the new
 * after-sales record. The returned order's request is filed with "1" and the kept one with "0".
 * After each action, the states of the records and orders are read back from the backend through
 * the orders Kit.
 */
package com.dorrivik.bdshshop.orders;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.TestApp.until;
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

import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.shop.order.ShopTkshOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** After-sales (ShopTkshOrderFra): refuse one, agree one with an amount, sign for the returned goods; the detail; dates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AfterSalesTest {
    static String afterSales(Map<String, Object> order, String sendBack) {
        return (String) TestApp.ok("/stub/refundOrder", "orderId", order.get("id"), "reason", "质量问题", "ifShouhuo", sendBack,
                "miaoshu", "封面破损").get("soId");
    }

    @Test
    public void refuseAgreeSignDetailAndDates() {
        Map<String, Object> shop = loginShop("1");
        Map<String, Object> returned = order("shop", shop, "", true), kept = order("shop", shop, "", true);
        Map<String, Object> returning = backend().find("shouhouOrder", afterSales(returned, "1"));
        Map<String, Object> refused = backend().find("shouhouOrder", afterSales(kept, "0"));
        Bundle position = new Bundle();
        position.putInt("position", 1);
        Activity screen = TestApp.open(ShopTkshOrderFra.class, position);
        shows(screen, "订单编号：" + returned.get("orderNumber"));
        click(screen, "拒绝");
        dialog("超过售后期", "确定");
        // The refusal applies to the kept order's request, which moves to state 6 while the kept
        // order itself stays in state 1.
        until(() -> "6".equals(state(refused)));
        assertEquals("1", state(kept));
        Kit.gone(screen, "订单编号：" + kept.get("orderNumber"));
        click(screen, "同意");
        dialog("100", "确定");
        // An amount of 100 is refused as larger than the order amount. The next agree with 30 is
        // accepted and moves the request to state 2.
        until(() -> "退款金额不能大于订单金额".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, "同意");
        dialog("30", "确定");
        Kit.gone(screen, "订单编号：" + returned.get("orderNumber"));
        assertEquals("2", state(returning));
        // The goods are sent back with a courier number, which the detail later shows as the
        // return logistics.
        TestApp.ok("/stub/sendBack", "soId", returning.get("id"), "kdId", "1", "kdDanhao", "SF123");
        click(screen, "进行中");
        // Pulling down reloads the in-progress tab, so the request now waiting for signing
        // appears.
        Kit.pull(screen.getWindow().getDecorView());
        shows(screen, "待签收");
        click(screen, "确认收货");
        dialog(null, "确定");
        Kit.gone(screen, "订单编号：" + returned.get("orderNumber"));
        // Signing for the goods puts the request in state 5 and the order in state 8.
        assertEquals("5", state(returning));
        assertEquals("8", state(returned));

        click(screen, "全部");
        Activity detail = row(screen, "订单编号：" + returned.get("orderNumber"));
        shows(detail, "已退款");
        assertTrue(seen(detail).containsAll(List.of("退款金额：¥30.00", "退款原因：质量问题", "封面破损", "退货物流：顺丰速运 SF123")));

        click(screen, "搜索");
        // A search with range(-1) shows no data, while a search with range(0) lists the kept order
        // again.
        Kit.range(-1);
        shows(screen, "暂无数据");
        click(screen, "搜索");
        Kit.range(0);
        shows(screen, "订单编号：" + kept.get("orderNumber"));
    }
}
