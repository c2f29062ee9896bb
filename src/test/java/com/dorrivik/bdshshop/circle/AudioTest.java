/*
 * Covers the audio pages: a category page and the recommendation page, a creator's introduction
 * and albums, and buying a chapter range of an album and then downloading it. Pages fill from
 * backend requests, so each check first waits for its lists and banners to reach expected
 * contents. The purchase test runs pickFirstRange twice on one BaseFragAct host. The first run
 * leads to a payment screen paid from the seeded balance. The second run, after the order is
 * stored, finds the range priced at zero, and its click leads to a download record.
 */
package com.dorrivik.bdshshop.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.dialog.DownloadAudioDialogFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeClassifyFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeRecommendFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserJjFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserZjFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /**
     * Bundle with the "id" argument that the opened screens read.
     */
    static Bundle id(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return bundle;
    }

    /**
     * The texts under the view with this id, as collected by TestApp.texts.
     */
    static List<String> texts(Activity a, int id) {
        return TestApp.texts(a.findViewById(id));
    }

    /**
     * The banner's first child is taken as its ViewPager. A pager with no adapter yet counts as
     * zero banners, so waits can poll before data arrives.
     */
    static int banners(Activity a) {
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void categoryAndRecommendPagesAndACreator() {
        TestApp.loginShop("1");
        Activity classify = TestApp.open(HomeClassifyFra.class, id("a1"));
        // The wait joins all four conditions, so the asserts below run only after the category
        // list, the banner, the six-text best-seller list and rvZshy are all filled.
        TestApp.until(() -> texts(classify, R.id.rvClassify).equals(List.of("小说", "历史", "儿童")) && banners(classify) == 1
                && texts(classify, R.id.rvCnxh).size() == 6 && !texts(classify, R.id.rvZshy).isEmpty());
        // best sellers by plays; the category's albums only
        assertEquals(List.of("西游记", "3400", "三国演义", "1200", "安徒生童话", "800"), texts(classify, R.id.rvCnxh));
        assertTrue(texts(classify, R.id.rvZjgx).get(0).equals("西游记"));
        // the banner opens its page
        ((ViewPager) ((ViewGroup) classify.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the pager's first page starts a screen whose ARGUMENTS bundle carries a url
        // ending in the banner's detail path with id ab2.
        assertTrue(TestApp.next().getIntent().getBundleExtra(ActivitySwitcher.ARGUMENTS).getString("url").endsWith("/bannerDetails?id=ab2"));

        Activity recommend = TestApp.open(HomeRecommendFra.class, null);
        TestApp.until(() -> banners(recommend) == 1 && texts(recommend, R.id.rvCnxh).contains("传统相声集"));
        // The two change buttons only toast here; the asserts check that each toast contains its
        // number.
        recommend.findViewById(R.id.tvChangeCnxh).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("15787394"));
        recommend.findViewById(R.id.tvChangeZjgx).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("95341929"));

        Activity jj = TestApp.open(UserJjFra.class, id("c1"));
        TextView intro = jj.findViewById(R.id.tvCreatorJianjie);
        // The introduction loads after the screen opens, so the exact text is compared only once
        // it is non-empty.
        TestApp.until(() -> intro.getText().length() > 0);
        assertEquals("从事评书表演二十年，擅长历史演义。", intro.getText().toString());
        Activity zj = TestApp.open(UserZjFra.class, id("c1"));
        RecyclerView albums = zj.findViewById(R.id.recyclerView);
        // Waits for both the count of two and a visible list before reading the album titles.
        TestApp.until(() -> albums.getAdapter().getItemCount() == 2 && albums.getVisibility() == View.VISIBLE);
        assertTrue(TestApp.texts(albums).containsAll(List.of("三国演义", "西游记")));
    }

    /** The album's chapter-range dialog, as an album page would show it for buying, with the range of row 0 picked. */
    static void pickFirstRange(BaseFragAct host, String price) {
        // setType(1) and the album id and title set up the buying dialog that the test then waits
        // on.
        DownloadAudioDialogFra dialog = new DownloadAudioDialogFra().setType(1).setAlbumData("al1", "三国演义");
        dialog.show(host.getSupportFragmentManager(), "buy");
        // Album al1 is expected to list three ranges. Row 0 is clicked through CircleTest.click,
        // which first waits for its view holder.
        TestApp.until(() -> dialog.getView() != null && ((RecyclerView) dialog.getView().findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        CircleTest.click(dialog.getView().findViewById(R.id.rv), 0, 0);
        ViewGroup root = (ViewGroup) dialog.getView();
        TextView total = (TextView) root.getChildAt(root.getChildCount() - 1); // tvPrice, below the rows' own
        // The total is the price between a fixed prefix and suffix, so callers pass it with two
        // decimals, such as "5.00".
        assertEquals("合计：¥" + price + "  去购买", total.getText().toString());
        // Clicking the total starts the purchase; the wait lets its request finish before the
        // caller goes on.
        total.performClick();
        TestApp.until(() -> !TestApp.waiting());
    }

    @Test
    public void buyAChapterRangeWithTheBalanceThenDownloadIt() {
        Map<String, Object> shop = TestApp.loginShop("1");
        // A balance of 20.00 paying 5.00 leaves the 15.00 checked below.
        shop.put("balance", "20.00");
        BaseFragAct host = Robolectric.buildActivity(BaseFragAct.class).setup().get();
        pickFirstRange(host, "5.00");
        // The payment screen is the activity started by clicking the total.
        Activity pay = TestApp.next();
        TestApp.until(() -> !TestApp.waiting());
        assertEquals("5.00", ((TextView) pay.findViewById(R.id.tvMoney)).getText().toString());
        TestApp.click(pay, R.id.llBalance);
        TestApp.click(pay, R.id.tvPay);
        TestApp.until(pay::isFinishing);

        Backend b = TestApp.backend();
        // The shop's first caigouOrder holds album al1 with chapters 1 to 10, the range of row 0,
        // and state "5".
        Map<String, Object> order = b.where("caigouOrder", o -> o.get("shopId").equals(shop.get("id"))).get(0);
        assertEquals(List.of("al1", "1", "10", "5"), List.of(order.get("albumId"), order.get("startChapter"), order.get("endChapter"), order.get("state")));
        assertEquals("15.00", shop.get("balance"));
        // bought: the same range now costs nothing and downloads
        pickFirstRange(host, "0.00");
        // Once bought, the total reads 0.00, and clicking it adds an albumXiazai record for the
        // shop; this time no payment screen is read.
        TestApp.until(() -> !b.where("albumXiazai", x -> x.get("shopId").equals(shop.get("id"))).isEmpty());
    }
}
