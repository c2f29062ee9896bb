/*
 * Seeds cart rows through Mall.addToCart and checks the cart both as its own screen and as the
 * "购物车" tab. It covers ticking rows, the running total and count, quantity changes saved to the
 * backend, deleting ticked rows and checking out. Totals are price times quantity over ticked
 * rows; the count in the checkout label is the sum of their quantities.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;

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
public class CartTest {
    @Test
    public void cartTicksChangesQuantityTotalsDeletesAndChecksOut() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Backend b = TestApp.backend();
        // Row 0 is 25.00 × 2 = 50.00 and row 1 is 2.50 × 1, and the later totals build on these.
        Mall.addToCart(shop, "g1", "k1", "一包", "25.00", "A4打印纸", 2);
        Mall.addToCart(shop, "g2", "k5", "黑色", "2.50", "中性笔", 1);
        List<Map<String, Object>> cart = b.where("shopcar", c -> c.get("shopId").equals(shop.get("id")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTabByTag("商城");
        Mall.click(main, R.id.flCar);
        Activity car = Mall.next();
        waitFor(car, "中性笔");
        RecyclerView rv = car.findViewById(R.id.recyclerView);
        Mall.clickIn(rv, 0, R.id.ivSelect);
        // Ticking row 0 alone gives ¥50.0 and a count of 2, its quantity.
        assertTrue(shows(car, "¥50.0") && shows(car, "去结算(2)"));
        // Edit mode is switched on before the add button of row 1 is clicked.
        tap(car, "编辑");
        Mall.clickIn(rv, 1, R.id.ivAdd);
        // Waits for the row to show 2 and for pending work to end, so the backend row already
        // holds the new quantity.
        TestApp.until(() -> "2".contentEquals(((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNum2)).getText())
                && !TestApp.waiting());
        assertEquals("2", cart.get(1).get("num"));
        Mall.clickIn(rv, 1, R.id.ivSelect);
        // Row 1 now adds 2.50 × 2, so 50.0 + 5.0 = ¥55.0.
        assertTrue(shows(car, "¥55.0"));
        // Unticking row 0 leaves only 中性笔 ticked, so "删除" removes just that row.
        Mall.clickIn(rv, 0, R.id.ivSelect);
        tap(car, "删除");
        TestApp.until(() -> !shows(car, "中性笔"));
        assertEquals(1, b.where("shopcar", c -> c.get("shopId").equals(shop.get("id"))).size());

        // Ten boxes at 0.80 make 8.0; on the tab this item is row 1, after the paper.
        Mall.addToCart(shop, "g3", "k3", "500毫升,白色", "0.80", "打包盒", 10);
        main.mTabHost.setCurrentTabByTag("购物车");
        waitFor(main, "打包盒");
        RecyclerView tab = main.findViewById(R.id.recyclerView);
        Mall.clickIn(tab, 1, R.id.ivSelect);
        assertTrue(shows(main, "¥8.0"));
        tap(main, "全选");
        // Select all gives 50.0 + 8.0 = ¥58.0 and a count of 2 + 10 = 12.
        assertTrue(shows(main, "¥58.0"));
        tap(main, main.getString(R.string.jiesuan) + "(12)");
        Activity confirm = Mall.next();
        waitFor(confirm, "打包盒");
        assertTrue(shows(confirm, "x10") && shows(confirm, "A4打印纸"));
        // The deleted pen must not reach the confirmation screen.
        assertFalse(shows(confirm, "中性笔"));
    }

    @Test
    public void untickingOneRowAfterSelectAllKeepsTheOthersTicked() {
        // Guards select all: after ticking both rows (50.0 + 2.5 = ¥52.5), unticking row 0 leaves
        // ¥2.5 and a count of 1.
        Map<String, Object> shop = TestApp.loginShop("1");
        Mall.addToCart(shop, "g1", "k1", "一包", "25.00", "A4打印纸", 2);
        Mall.addToCart(shop, "g2", "k5", "黑色", "2.50", "中性笔", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTabByTag("购物车");
        waitFor(main, "中性笔");
        RecyclerView tab = main.findViewById(R.id.recyclerView);
        tap(main, "全选");
        assertTrue(shows(main, "¥52.5"));
        Mall.clickIn(tab, 0, R.id.ivSelect);
        assertTrue(shows(main, "¥2.5") && shows(main, main.getString(R.string.jiesuan) + "(1)"));
    }
}
