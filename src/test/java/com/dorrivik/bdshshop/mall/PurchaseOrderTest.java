/*
 * Follows a buyer's purchase orders after checkout through the order list tabs, the detail screens
 * and after-sales. TestApp.call creates and pays the orders directly on the backend. One order is
 * cancelled from the unpaid tab. The paid one is received, reviewed with a rating, text and one
 * picture, then returned through an after-sales request that the platform agrees to before the
 * buyer ships the goods back. openOrders opens OrderFra at a tab index, and page returns the
 * current tab's view, so each tap reaches only that tab's rows.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.order.OrderFra;
import com.dorrivik.bdshshop.ui.fragment.order.TkshOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PurchaseOrderTest {
    @Test
    public void ordersAreCancelledReceivedReviewedAndReturnedThroughAfterSales() {
        Map<String, Object> shop = Mall.buyer("500");
        Backend b = TestApp.backend();
        // The buyer's default address id is looked up because goodsCreateOrder takes it.
        Object id = shop.get("id"), address = b.where("address", a -> id.equals(a.get("shopId"))).get(0).get("id");
        TestApp.call("/shop/caigou/goodsCreateOrder", "shopId", id, "addressId", address, "goodsId", "g2", "goodsSkuId", "k5", "num", "1");
        TestApp.call("/shop/caigou/goodsCreateOrder", "shopId", id, "addressId", address, "goodsId", "g1", "goodsSkuId", "k1", "num", "1");
        List<Map<String, Object>> orders = b.where("caigouOrder", o -> id.equals(o.get("shopId")));
        // Only the order at index 1 is paid, so index 0 stays unpaid for the cancel step.
        TestApp.call("/shop/caigou/orderPay", "shopId", id, "orderId", orders.get(1).get("id"), "paytype", "3");
        orders.get(1).put("createDate", "2020-01-01 07:00:00");
        orders.get(1).put("payDate", "2020-01-01 08:00:00");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 opens the unpaid tab.
        Activity unpaid = openOrders(main, 1); // as MineFra's 待付款
        tap(page(unpaid), "取消订单");
        Activity cancel = Mall.next();
        waitFor(cancel, "不想买了");
        tap(cancel, "不想买了");
        tap(cancel, "提交");
        // Cancelling sets the order's state to "8" and stores the chosen reason as cancelReason.
        TestApp.until(() -> "8".equals(orders.get(0).get("state")));
        assertEquals("不想买了", orders.get(0).get("cancelReason"));

        Activity toReceive = openOrders(main, 2);
        TestApp.until(() -> shows(page(toReceive), "确认收货"));
        // Tapping the row's status text opens that order's detail.
        tap(page(toReceive), "待收货"); // the order's detail
        Activity detail = Mall.next();
        waitFor(detail, "确认收货");
        tap(detail, "确认收货");
        tap(Mall.dialog("确定已经收到商品了吗？"), "确定");
        // After 确定 in the confirmation dialog, the paid order's state becomes "7".
        TestApp.until(() -> "7".equals(orders.get(1).get("state")));

        Activity done = openOrders(main, 3);
        TestApp.until(() -> shows(page(done), "评价"));
        tap(page(done), "已完成");
        Activity received = Mall.next();
        // The received order's detail must show the songdaDate that the backend stored on receipt.
        waitFor(received, (String) orders.get(1).get("songdaDate"));
        tap(page(done), "评价");
        Activity review = Mall.next();
        // Once the goods name shows, the rating bar is set directly to 4, and the review is
        // expected to save it as "4".
        waitFor(review, "A4打印纸");
        ((me.zhanghai.android.materialratingbar.MaterialRatingBar) review.findViewById(R.id.productScore)).setRating(4);
        Mall.type(review, R.id.etContent, "纸张厚实");
        TestApp.pickPictures(review, R.id.base_iv_image, 2);
        RecyclerView pictures = review.findViewById(R.id.rvImages);
        // Two pictures are picked, then the second row's delete removes one, so the review keeps
        // one image.
        Mall.clickIn(pictures, 1, R.id.base_iv_delete);
        tap(review, "提交");
        TestApp.until(review::isFinishing);
        // The newest pingjia row is taken as the review just submitted.
        Map<String, Object> pj = b.table("pingjia").get(b.table("pingjia").size() - 1);
        assertEquals("纸张厚实", pj.get("content"));
        assertEquals("4", pj.get("pingfen"));
        assertEquals(1, ((List<?>) pj.get("imgs")).size());

        tap(page(done), "申请售后");
        Activity refund = Mall.next();
        waitFor(refund, "商品质量问题");
        tap(refund, "商品质量问题");
        TestApp.pickPictures(refund, R.id.base_iv_image, 1);
        tap(refund, "提交");
        // A dialog confirms the request, and 知道了 dismisses it.
        tap(Mall.dialog("请耐心等待服务商处理"), "知道了");
        Map<String, Object> so = b.where("caigouShouhou", s -> id.equals(s.get("shopId"))).get(0);
        assertEquals("商品质量问题", so.get("reason"));
        // The agree call moves the request on, which is what lets the after-sales list offer 寄送商品.
        TestApp.call("/stub/agreeShouhou", "soId", so.get("id")); // the platform agrees

        ActivitySwitcher.startFragment(main, TkshOrderFra.class); // as MineFra's 售后
        Activity afterSales = Mall.next();
        waitFor(afterSales, "寄送商品");
        tap(afterSales, "寄送商品");
        Activity send = Mall.next();
        waitFor(send, "收货地址：浦东新区张江路9号售后仓");
        // Waiting until no request is open lets the courier list arrive before the picker is
        // opened.
        TestApp.until(() -> !TestApp.waiting()); // the couriers have come
        tap(send, "选择物流公司");
        // The courier dialog is confirmed without changing its selection.
        Mall.dialog("请选择物流类型").findViewById(R.id.tvConfirm).performClick();
        Mall.type(send, R.id.etlogisticsnum, "SF2024");
        tap(send, "提交");
        // Submitting the tracking number sets the after-sales state to "3".
        TestApp.until(() -> "3".equals(so.get("state")));
        // The after-sales list, still alive beneath the send screen, must then offer 查看物流.
        waitFor(afterSales, "查看物流");
        tap(afterSales, "查看物流");
        Activity track = Mall.next();
        waitFor(track, "顺丰速运已揽收，运单号：SF2024");
        assertTrue(shows(track, "物流单号：SF2024"));
    }

    /**
     * Opens OrderFra through ActivitySwitcher, with the position extra selecting the tab, and
     * returns the activity built by Mall.next.
     */
    private static Activity openOrders(Activity from, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ActivitySwitcher.startFragment(from, OrderFra.class, bundle);
        return Mall.next();
    }

    /** The tab shown now. */
    private static View page(Activity orders) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Asks the adapter for the current item's fragment and returns its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
