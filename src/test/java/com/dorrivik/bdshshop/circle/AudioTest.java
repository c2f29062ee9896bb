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

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.main.HomeClassifyFra;
import com.dorrivik.bdshshop.ui.fragment.main.HomeRecommendFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserJjFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserZjFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    static Bundle id(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return bundle;
    }

    static List<String> texts(Activity a, int id) {
        return TestApp.texts(a.findViewById(id));
    }

    static int banners(Activity a) {
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void categoryAndRecommendPagesAndACreator() {
        TestApp.loginShop("1");
        Activity classify = TestApp.open(HomeClassifyFra.class, id("a1"));
        TestApp.until(() -> texts(classify, R.id.rvClassify).equals(List.of("小说", "历史", "儿童")) && banners(classify) == 1
                && texts(classify, R.id.rvCnxh).size() == 6 && !texts(classify, R.id.rvZshy).isEmpty());
        // best sellers by plays; the category's albums only
        assertEquals(List.of("西游记", "3400", "三国演义", "1200", "安徒生童话", "800"), texts(classify, R.id.rvCnxh));
        assertTrue(texts(classify, R.id.rvZjgx).get(0).equals("西游记"));
        // the banner opens its page
        ((ViewPager) ((ViewGroup) classify.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(TestApp.next().getIntent().getBundleExtra(ActivitySwitcher.ARGUMENTS).getString("url").endsWith("/bannerDetails?id=ab2"));

        Activity recommend = TestApp.open(HomeRecommendFra.class, null);
        TestApp.until(() -> banners(recommend) == 1 && texts(recommend, R.id.rvCnxh).contains("传统相声集"));
        recommend.findViewById(R.id.tvChangeCnxh).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("15787394"));
        recommend.findViewById(R.id.tvChangeZjgx).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("95341929"));

        Activity jj = TestApp.open(UserJjFra.class, id("c1"));
        TextView intro = jj.findViewById(R.id.tvCreatorJianjie);
        TestApp.until(() -> intro.getText().length() > 0);
        assertEquals("从事评书表演二十年，擅长历史演义。", intro.getText().toString());
        Activity zj = TestApp.open(UserZjFra.class, id("c1"));
        RecyclerView albums = zj.findViewById(R.id.recyclerView);
        TestApp.until(() -> albums.getAdapter().getItemCount() == 2 && albums.getVisibility() == View.VISIBLE);
        assertTrue(TestApp.texts(albums).containsAll(List.of("三国演义", "西游记")));
    }
}
