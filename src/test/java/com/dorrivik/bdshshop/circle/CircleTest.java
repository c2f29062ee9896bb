/*
 * Tests the circle posts: the circle tab on the main screen, publishing a post with a category and
 * two pictures, likes, comments and replies on a post, deleting one's own posts, and the
 * browsing-history list. Posts are seeded straight into the backend's "shangquan" table through
 * post, and results are checked both on screen and in the backend tables. AudioTest also uses
 * click, which waits until the row's view holder exists and then clicks the row or a child view of
 * it.
 */
package com.dorrivik.bdshshop.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.circle.CircleListFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserCircleFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserLljlFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /** A post of the shop in the category, as if published earlier. */
    static Map<String, Object> post(Object shopId, String typeId, String content) {
        // The LinkedHashMap copy makes the record mutable, since Map.of is not, and keeps key
        // order. createDate is fixed rather than taken from the clock.
        Map<String, Object> p = new LinkedHashMap<>(Map.of("shopId", shopId, "typeId", typeId, "content", content,
                "imgs", new ArrayList<>(), "createDate", "2024-01-01 08:00:00"));
        // insert returns the stored record, whose "id" the tests use to find the post's likes and
        // comments.
        return TestApp.backend().insert("shangquan", p);
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * A childId of 0 means the whole item view is clicked instead of a child.
     */
    static void click(RecyclerView rv, int position, int childId) {
        TestApp.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        android.view.View item = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
    }

    @Test
    public void circleTabListsCategoriesAndPublishesAPostWithTwoPictures() {
        Backend b = TestApp.backend();
        // A post by another shop is seeded so the circle tab has a known entry before this shop
        // publishes.
        Map<String, Object> other = b.account.newShop(TestApp.newPhone(), "x", "1");
        post(other.get("id"), "1", "早先的动态");
        Object me = TestApp.loginShop("1").get("id");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        // Selecting the tab by its tag shows the circle page. The wait then checks the three
        // category labels and that the seeded post appears in the pager.
        home.mTabHost.setCurrentTabByTag("圈子");
        TestApp.until(() -> TestApp.texts(home.findViewById(R.id.tabLayout)).equals(List.of("生意经", "求购", "招聘"))
                && TestApp.texts(home.findViewById(R.id.viewPager)).contains("早先的动态"));

        home.findViewById(R.id.tvPush).performClick();
        Activity push = TestApp.next();
        TestApp.until(() -> !TestApp.waiting());
        TestApp.click(push, R.id.tvPush);
        // Publishing with empty content is refused with a toast before anything is sent.
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        TestApp.type(push, R.id.etContent, "新到一批货，欢迎选购");
        push.findViewById(R.id.llClassify).performClick();
        // Waits for the category dialog and its list, then picks row 0, which sets the category
        // label checked below.
        TestApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvItem) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rvItem), 0, 0);
        assertEquals("生意经", ((TextView) push.findViewById(R.id.tvClassifyName)).getText().toString());

        TestApp.pickPictures(push, R.id.base_iv_image, 2);
        // Two pictures were picked, yet the list counts three items, so the count is one more than
        // the pictures.
        assertEquals(3, list(push, R.id.rvImages).getAdapter().getItemCount());
        push.findViewById(R.id.tvPush).performClick();
        TestApp.until(push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The last shangquan row is taken as the post just published; it must carry this shop's id
        // and two images.
        Map<String, Object> mine = b.table("shangquan").get(b.table("shangquan").size() - 1);
        assertEquals(me, mine.get("shopId"));
        assertEquals(2, ((List<?>) mine.get("imgs")).size());
        main.pause().resume();
        // the first row, where the earlier post was
        TestApp.until(() -> TestApp.texts(home.findViewById(R.id.viewPager)).contains("新到一批货，欢迎选购"));
    }

    @Test
    public void detailLikesCommentsAndReplies() {
        Object me = TestApp.loginShop("1").get("id");
        // typeId "2" matches the "id" bundle of the list page, so the post is row 0 there.
        Map<String, Object> p = post(me, "2", "求购打印纸");
        Bundle bundle = new Bundle();
        bundle.putString("id", "2");
        Activity page = TestApp.open(CircleListFra.class, bundle);
        click(list(page, R.id.recyclerView), 0, 0);
        Activity detail = TestApp.next();
        // Both counters are read again inside each wait, so they reflect the updates after each
        // click.
        TextView likes = detail.findViewById(R.id.tvDianZan), comments = detail.findViewById(R.id.tvPinglun);
        assertEquals("求购打印纸", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());

        detail.findViewById(R.id.llDianZan).performClick();
        // The like count reaching "1" with no request pending means the like is saved before the
        // comment is sent.
        TestApp.until(() -> likes.getText().toString().equals("1") && !TestApp.waiting());
        EditText input = detail.findViewById(R.id.etContent);
        input.setText("有货");
        detail.findViewById(R.id.tvSend).performClick();
        TestApp.until(() -> comments.getText().toString().equals("1") && list(detail, R.id.recyclerView).getAdapter().getItemCount() == 1
                && !TestApp.waiting());
        // The reply button on the first comment switches the input to reply mode, which shows as
        // the hint prefix.
        click(list(detail, R.id.recyclerView), 0, R.id.tvHf);
        assertTrue(input.getHint().toString().startsWith("回复："));
        input.setText("谢谢");
        detail.findViewById(R.id.tvSend).performClick();
        // The reply counts as a comment too, so the counter reaches "2" and the backend holds two
        // shangquanPinglun rows for the post.
        TestApp.until(() -> comments.getText().toString().equals("2")
                && TestApp.texts(list(detail, R.id.recyclerView)).toString().contains("谢谢"));

        Backend b = TestApp.backend();
        assertEquals(1, b.where("shangquanDianzan", x -> x.get("shangquanId").equals(p.get("id"))).size());
        assertEquals(2, b.where("shangquanPinglun", x -> x.get("shangquanId").equals(p.get("id"))).size());
    }

    @Test
    public void myPostsListAndDelete() {
        Backend b = TestApp.backend();
        Object me = TestApp.loginShop("1").get("id");
        post(me, "3", "第一条");
        post(me, "3", "招店员");
        // The third post belongs to another shop and must not be listed, which gives a count of 2.
        post(b.account.newShop(TestApp.newPhone(), "x", "1").get("id"), "3", "别家的");
        Activity page = TestApp.open(UserCircleFra.class, null);
        RecyclerView rv = list(page, R.id.recyclerView);
        TestApp.until(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(TestApp.texts(rv).contains("招店员"));

        click(rv, 0, R.id.ivDelete);
        // The delete confirmation uses the base library's dialog right button.
        ShadowDialog.getLatestDialog().findViewById(com.dorrivik.baselibrary.R.id.base_dialog_right).performClick();
        TestApp.until(() -> rv.getAdapter().getItemCount() == 1);
        // After deleting row 0, only "第一条" remains for this shop, so row 0 held "招店员", the post
        // seeded later.
        assertEquals(List.of("第一条"), b.where("shangquan", x -> x.get("shopId").equals(me)).stream().map(x -> x.get("content")).toList());
        assertTrue(TestApp.texts(rv).contains("第一条"));
    }

    @Test
    public void browsingHistoryListsTheGoodsViewedAndOpensThem() {
        Object me = TestApp.loginShop("1").get("id");
        // GoodsDetailAct's request for the goods
        TestApp.ok("/shop/caigou/goodsDetails", "uid", me, "goodsId", "g1");
        Activity history = TestApp.open(UserLljlFra.class, null);
        RecyclerView rv = list(history, R.id.recyclerView);
        TestApp.until(() -> TestApp.texts(rv).contains("A4打印纸"));
        click(rv, 0, 0);
        // The row click starts GoodsDetailAct directly with an "id" extra, so the intent is read
        // from the application instead of opening the screen.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("g1", opened.getStringExtra("id"));
    }
}
