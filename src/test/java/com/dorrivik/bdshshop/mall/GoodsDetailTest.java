/*
 * Drives the goods detail screen through Robolectric against the backend that TestApp exposes, and
 * checks each action twice: in the texts the screen shows and in the backend's tables. The first
 * test takes one logged-in shop from a detail page through collecting, following, calling, adding
 * to the cart and buying a chosen spec. It then goes on into the seller's pages, search and shop
 * info, and ends on a book's parameter dialog. The other two tests check that goods g0 lead
 * nowhere and that buy-now with only one of two specs picked is refused. Every step waits on
 * TestApp.until or Mall.waitFor, so assertions run only after the screen has its answers.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class GoodsDetailTest {
    @Test
    public void goodsDetailCollectsFollowsAddsBuysAndOpensTheShop() {
        // loginShop returns the logged-in shop's map, and its id is what the collection, follow
        // and cart rows are matched on below.
        Map<String, Object> shop = TestApp.loginShop("1");
        Backend b = TestApp.backend();
        // A review of g4 is inserted before the screen is built, so the detail page's review
        // section has a known text to wait for.
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("goodsId", "g4");
        review.put("shopId", "s2");
        review.put("nickname", "老主顾");
        review.put("content", "去油很快");
        review.put("pingfen", "5");
        review.put("imgs", new ArrayList<>());
        b.insert("pingjia", review);
        // The count is read back from the backend instead of being fixed, so the "(N条)" label
        // checked below stays right whatever other reviews of g4 exist.
        long reviews = b.where("pingjia", p -> "g4".equals(p.get("goodsId"))).size();

        // The detail screen takes the goods id from the intent's "id" extra.
        Activity detail = Robolectric.buildActivity(GoodsDetailAct.class, new Intent().putExtra("id", "g4")).setup().get();
        // Waiting on the inserted review's text also waits until no request is still open.
        waitFor(detail, "去油很快");
        assertTrue(shows(detail, "洗洁精"));
        assertTrue(shows(detail, "(" + reviews + "条)"));

        tap(detail, "收藏");
        waitFor(detail, "已收藏");
        // Exactly one collection row must exist for this shop and g4, so a tap that inserted twice
        // would fail here.
        assertEquals(1, b.where("goodsCollection", c -> c.get("shopId").equals(shop.get("id")) && "g4".equals(c.get("goodsId"))).size());
        tap(detail, "关注");
        // Polls the follow button's own text until it reads 已关注 before the focusShop table is
        // checked.
        TestApp.until(() -> "已关注".equals(((TextView) detail.findViewById(R.id.tvAttend)).getText().toString()));
        assertEquals(1, b.where("focusShop", f -> f.get("shopId").equals(shop.get("id"))).size());

        // CALL_PHONE is granted first, and the contact tap is then expected to start an activity
        // whose data is a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail, "联系商家");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4000000002", call.getDataString());

        tap(detail, "加入购物车");
        TestApp.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart row's num is kept as the string "1", not as a number.
        assertEquals("1", b.where("shopcar", c -> c.get("shopId").equals(shop.get("id"))).get(0).get("num"));

        tap(detail, "立即购买");
        // Mall.dialog polls the shown dialogs until one holds the text 5升, then returns that
        // dialog's root view.
        View sku = Mall.dialog("5升"); // GoodsSkuDialogFra
        tap(sku, "5升");
        assertTrue(shows(sku, "已选:5升"));
        tap(sku, "立即购买");
        // Mall.next builds whatever activity was started last, here the order confirmation, and
        // keeps its controller.
        Activity confirm = Mall.next();
        TestApp.until(() -> shows(confirm, "x1") && shows(confirm, "5升"));

        // The detail activity stays alive beside the confirm screen, so it can still be tapped.
        tap(detail, "进入店铺");
        Activity seller = Mall.next();
        waitFor(seller, "打包盒");
        assertTrue(shows(seller, "优选包材"));
        tap(seller, "用户评价");
        // The seller's review tab lists the review inserted at the start.
        waitFor(seller, "老主顾");

        seller.findViewById(R.id.ivSearch).performClick();
        Activity search = Mall.next();
        waitFor(search, "洗洁精");
        Mall.type(search, R.id.et_search, "打包");
        Mall.click(search, R.id.tv_search);
        // Waiting for 洗洁精 to disappear shows that the result list was replaced after searching 打包,
        // before 打包盒 is checked.
        TestApp.until(() -> !shows(search, "洗洁精"));
        assertTrue(shows(search, "打包盒"));

        tap(seller, "店铺信息");
        Activity info = Mall.next();
        waitFor(info, "地址：浙江省杭州市余杭区文一西路2号");
        // This seller's info page must not carry the 平台自营 label.
        assertFalse(shows(info, "平台自营"));

        Activity book = Robolectric.buildActivity(GoodsDetailAct.class, new Intent().putExtra("id", "g5")).setup().get();
        waitFor(book, "高效办公手册");
        // For this book, the spec button opens a parameter dialog, which is then found by one of
        // its texts.
        tap(book, "选择规格"); // ShopCsDialogFra: the book's parameters
        // containsAll checks only that each value is present, not the order in which they appear.
        assertTrue(TestApp.texts(Mall.dialog("9787500000017")).containsAll(List.of("高效办公手册", "256", "39.80", "文汇出版社",
                "约翰·史密斯", "李华", "办公研究组", "16开")));
    }

    @Test
    public void goodsNoLongerSoldOpensNothing() {
        TestApp.loginShop("1");
        Activity detail = Robolectric.buildActivity(GoodsDetailAct.class, new Intent().putExtra("id", "g0")).setup().get();
        // The toast alone is not enough; waiting also until TestApp.waiting is false makes sure no
        // request is still open before the taps.
        TestApp.until(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()) && !TestApp.waiting());
        // Mall.tap throws when a text is not shown, so each of these four buttons must still be
        // present with no goods loaded.
        tap(detail, "进入店铺");
        tap(detail, "查看更多");
        tap(detail, "收藏");
        tap(detail, "立即购买");
        // This stays null only if none of the four taps started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void buyNowWithOnlyOneOfTwoSpecsPickedAsksForTheSpec() {
        TestApp.loginShop("1");
        Activity detail = Robolectric.buildActivity(GoodsDetailAct.class, new Intent().putExtra("id", "g3")).setup().get();
        waitFor(detail, "打包盒");
        tap(detail, "立即购买");
        View sku = Mall.dialog("500毫升"); // GoodsSkuDialogFra: 容量 and 颜色
        tap(sku, "500毫升");
        // Only 500毫升 is picked of the two specs, so buy-now must toast 请选择商品规格.
        tap(sku, "立即购买");
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // peek leaves the started-activity queue untouched while checking that it is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
