/*
 * Seeds a shop's phone, fans, orders, after-sale orders and reviews, then builds ShopHomeAct and
 * waits for the shop name to show. It checks the figures on the dashboard, then clicks each tile
 * and order tab and checks the screen and position it starts. Last, it checks the wallet type and
 * that the back button finishes the activity.
 */
package com.dorrivik.bdshshop.hubs;

import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.loginShop;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.TestApp.waiting;
import static com.dorrivik.bdshshop.hubs.HomeTest.opened;
import static com.dorrivik.bdshshop.hubs.HomeTest.opens;
import static com.dorrivik.bdshshop.hubs.HomeTest.row;
import static com.dorrivik.bdshshop.hubs.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.act.ShopHomeAct;
import com.dorrivik.bdshshop.ui.act.UserWalletAct2;
import com.dorrivik.bdshshop.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.shop.DpzxFra;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopGoodsEvaluateFra;
import com.dorrivik.bdshshop.ui.fragment.shop.order.ShopOrderFra;
import com.dorrivik.bdshshop.ui.fragment.shop.order.ShopTkshOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The shop dashboard (ShopHomeAct): its figures and the screens its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
    @Test
    public void dashboardShowsTheShopsFiguresAndEachTileOpensItsScreen() {
        Map<String, Object> shop = loginShop("1");
        shop.put("contactPhone", "13812345678");
        // The finished order is stamped with the current time, so its 30.00 is expected both in
        // today's income and in the total.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        row("fans", shop, "memberId", "901");
        List<Map<String, Object>> items = List.of(Map.of("name", "打印纸", "price", "15.00", "num", "2"));
        // Two orders at state 1 make tvDaifahuo read "2"; the single order at state 4 carries the
        // 30.00 price.
        row("shopOrder", shop, "state", "1", "items", items);
        row("shopOrder", shop, "state", "1", "items", items);
        row("shopOrder", shop, "state", "4", "items", items, "orderPrice", "30.00", "createDate", now);
        row("shouhouOrder", shop, "state", "1", "item", items);
        // Ratings of 5 and 3 give "50%": one of the two reviews is counted as good.
        row("pingjia", shop, "pingfen", "5");
        row("pingjia", shop, "pingfen", "3");
        ShopHomeAct home = Robolectric.buildActivity(ShopHomeAct.class).setup().get();
        // Waits until the shop name is filled in and nothing is waiting, so every figure below
        // comes from the finished load.
        until(() -> !text(home, R.id.tvShopName).isEmpty() && !waiting());
        assertEquals(shop.get("shopname"), text(home, R.id.tvShopName));
        // Keeps the first three and last four digits: "13812345678" shows as "138****5678".
        assertEquals("138****5678", text(home, R.id.tvShopPhone));
        assertEquals("1", text(home, R.id.tvShopFensi));
        assertEquals("1", text(home, R.id.tvShopXiaoliang));
        assertEquals("50%", text(home, R.id.tvShopHaoping));
        assertEquals("30.00", text(home, R.id.tvShouruJinri));
        assertEquals("30.00", text(home, R.id.tvShouruSum));
        assertEquals("2", text(home, R.id.tvDaifahuo));
        assertFalse(home.findViewById(R.id.tvDaishouhuo).isShown());
        assertEquals("1", text(home, R.id.tvDaichuli));
        assertFalse(home.findViewById(R.id.tvJinxingzhong).isShown());

        int[] ids = {R.id.llUserInfo, R.id.tvAddGoods, R.id.tvAllOrder, R.id.tvGoodsManager, R.id.tvSppj};
        Class<?>[] screens = {DpzxFra.class, AddGoodsFra.class, ShopOrderFra.class, GoodsManagerFra.class,
                ShopGoodsEvaluateFra.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), opens(home, ids[i]));
        }
        int[] tabs = {R.id.tvDfh, R.id.tvDsh, R.id.tvDcl, R.id.tvJxz, R.id.tvYtk};
        // positions runs parallel to tabs. The first two tabs open ShopOrderFra, and the last
        // three open ShopTkshOrderFra, which is what the i < 2 check at 250 expects.
        int[] positions = {1, 2, 1, 2, 3};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertEquals(positions[i], intent.getBundleExtra(ActivitySwitcher.ARGUMENTS).getInt("position"));
            assertEquals((i < 2 ? ShopOrderFra.class : ShopTkshOrderFra.class).getName(), opened());
        }
        click(home, R.id.tvQb);
        // The wallet screen is started with type 2 in the intent's own extras, not in the
        // ARGUMENTS bundle.
        Bundle wallet = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getExtras();
        assertEquals(2, wallet.getInt("type"));
        assertEquals(UserWalletAct2.class.getName(), opened());
        click(home, R.id.ivBack);
        assertTrue(home.isFinishing());
    }
}
