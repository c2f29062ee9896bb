/*
 * Exercises the 商城 tab of MainActivity against the test backend. It checks the order of goods on
 * the home page, where each of the first two banners leads, a category's price sort in both
 * directions, and a search that filters by shop. Each screen opened from the tab is built by
 * Mall.next from the activity started last.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.texts;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;
import com.dorrivik.bdshshop.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallTabTest {
    @Test
    public void mallTabShowsTheCatalogueSortsACategoryAndSearches() throws Exception {
        TestApp.loginShop("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the tab by its tag loads the mall page, and its category 办公用品 is what the test
        // waits for.
        main.mTabHost.setCurrentTabByTag("商城");
        waitFor(main, "办公用品");
        List<String> home = texts(main);
        // 中性笔 must come before 打包盒 in the flattened list of shown texts.
        assertTrue(home.indexOf("中性笔") < home.indexOf("打包盒")); // best sellers first
        // the first banner leads to its goods
        ((ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // The intent is read without building the activity, and it must name GoodsDetailAct with
        // id g1.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("id"));
        // the second opens its page (WebFra)
        ((ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(1).performClick();
        // Mall.next builds the web screen, and the URL its WebView was last asked to load is read
        // from the shadow.
        String page = shadowOf((WebView) Mall.next().findViewById(R.id.webView)).getLastLoadedUrl();
        try (java.io.InputStream in = new URL(page).openStream()) { // as the WebView loads it
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>采购商城上新</h3>"));
        }

        tap(main, "办公用品");
        Activity category = Mall.next();
        waitFor(category, "A4打印纸");
        assertFalse(shows(category, "打包盒"));
        // The first tap on 价格 must put 2.50 before 25.00, and the second must reverse them; until
        // polls because the list refreshes after a request.
        tap(category, "价格");
        TestApp.until(() -> texts(category).indexOf("2.50") < texts(category).indexOf("25.00"));
        tap(category, "价格");
        TestApp.until(() -> texts(category).indexOf("25.00") < texts(category).indexOf("2.50"));

        tap(main, "搜索");
        Activity search = Mall.next();
        Mall.type(search, R.id.etSearch, "打包");
        // Mall.click waits for open requests both before and after clicking tvSearch.
        Mall.click(search, R.id.tvSearch);
        waitFor(search, "优选包材");
        assertFalse(shows(search, "平台自营"));
        Mall.type(search, R.id.etSearch, "平台");
        Mall.click(search, R.id.tvSearch);
        waitFor(search, "平台自营");
        // Searching 打包 shows only the 优选包材 shop, and searching 平台 shows only 平台自营, so each search
        // replaces the earlier results instead of adding to them.
        assertFalse(shows(search, "优选包材"));
    }
}
