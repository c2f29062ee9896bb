/*
 * Tests ShopOrderFra, the shop's goods-order list, together with the screens it opens: detail,
 * shipping, tracking, deleting a closed order, a date-range search, and calling a customer. These
 * orders use kind "shop" with an empty sendType, and their rows carry orderNumber rather than
 * orderNum. The first test runs as one chain, so each step depends on what the previous one left.
 * For example, the shipped order is marked received before the 已完成 tab is checked.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.shop.order.ShopOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Shop orders (ShopOrderFra): by state; ship one from its detail; track it; delete a closed one; a date range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopOrderTest {
    @Test
    public void byStateShipTrackDeleteAndDates() {
        Map<String, Object> shop = loginShop("1");
        Map<String, Object> closed = order("shop", shop, "", false);
        // Cancelling the unpaid order gives a closed one, which the tab opened at position 1 must
        // not list but 全部 does.
        TestApp.ok("/stub/cancelOrder", "orderId", closed.get("id"));
        Map<String, Object> shipped = order("shop", shop, "", true);
        Bundle position = new Bundle();
        position.putInt("position", 1);
        Activity orders = TestApp.open(ShopOrderFra.class, position);
        shows(orders, "订单编号：" + shipped.get("orderNumber"));
        assertFalse(seen(orders).contains("订单已关闭"));

        Activity detail = row(orders, "订单编号：" + shipped.get("orderNumber"));
        shows(detail, "待发货");
        click(detail, "发货");
        Activity send = TestApp.next();
        // The address line holds only the area and street, without province or city.
        assertTrue(seen(send).containsAll(List.of("收件人：张三", "联系电话：13700000000", "收货地址：西湖区文三路1号")));
        // Kit.dialog acts on the latest shown dialog, so any loading progress dialog must be gone
        // before the picker opens.
        Kit.settled();
        click(send, "选择物流公司");
        // Confirms the picker's default choice, which the backend then records as 顺丰速运.
        dialog(null, "确定");
        ((EditText) send.findViewById(R.id.etlogisticsnum)).setText("SF1001");
        click(send, "提交");
        // The shipping screen closes itself once the submit succeeds.
        until(send::isFinishing);
        assertEquals("2", state(shipped));
        assertEquals("顺丰速运", shipped.get("kuaidiName"));
        shows(detail, "等待客户收货");
        // Once shipped, the detail no longer offers 发货.
        assertFalse(seen(detail).contains("发货"));

        click(orders, "待收货");
        shows(orders, "等待客户收货");
        click(orders, "查看物流");
        Activity track = TestApp.next();
        shows(track, "物流单号：SF1001");
        TestApp.ok("/stub/receiveOrder", "orderId", shipped.get("id")); // the customer has it

        click(orders, "全部");
        shows(orders, "订单已关闭");
        click(orders, "删除订单");
        dialog(null, "确定");
        Kit.gone(orders, "订单编号：" + closed.get("orderNumber"));
        // The deleted order is removed from the backend table, not just hidden.
        assertNull(backend().find("shopOrder", (String) closed.get("id")));

        click(orders, "搜索");
        // Both dates are set to yesterday, so no order matches and 暂无数据 shows.
        Kit.range(-1);
        shows(orders, "暂无数据");
        click(orders, "搜索");
        // A range of today only covers the orders placed in this test.
        Kit.range(0);
        shows(orders, "订单编号：" + shipped.get("orderNumber"));
        click(orders, "已完成");
        // Once received, the shipped order reads 交易成功 under 已完成.
        shows(orders, "交易成功");
    }

    @Test
    public void callCustomerOnceAllowed() {
        Map<String, Object> shop = loginShop("1");
        order("shop", shop, "", true);
        Activity orders = TestApp.open(ShopOrderFra.class, new Bundle());
        click(orders, "联系客户");
        ShadowActivity.PermissionsRequest asked = shadowOf(orders).getLastRequestedPermission();
        // The 联系客户 click asks for CALL_PHONE alone.
        assertEquals(List.of(Manifest.permission.CALL_PHONE), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivers the grant back to the activity as the system would, after which it places the
        // call.
        orders.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is the phone that Kit.order stores with the order.
        assertEquals("tel:13700000000", call.getDataString());
    }
}
