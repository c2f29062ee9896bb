/*
 * Seeds orders for the logged-in shop, plus one order of another shop, then opens the income
 * screen SrtjFra and checks its totals and rows. Each call to the private helper writes exactly
 * one order row into the named table, with the order number built from the price and the time
 * fixed at noon on the given day. The test waits for the list to reach three rows before it reads
 * any text.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.user.SrtjFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    private static void order(String table, Object shopId, String state, String price, String day) {
        // A LinkedHashMap copy is passed because Map.of is immutable, and the backend's insert may
        // add fields such as an id to the row.
        backend().insert(table, new LinkedHashMap<>(Map.of("shopId", shopId, "state", state, "orderPrice", price,
                "orderNumber", "NO" + price, "createDate", day + " 12:00:00")));
    }

    @Test
    public void incomeOfTheFinishedOrders() {
        Object id = TestApp.loginShop("1").get("id");
        String today = LocalDate.now().toString();
        order("dianshangOrder", id, "7", "30.00", today);
        order("waimaiOrder", id, "6", "12.50", "2024-05-01");
        order("shopOrder", id, "4", "7.50", today);
        order("dianshangOrder", id, "2", "99.00", today); // still with the rider
        order("dianshangOrder", "other", "7", "50.00", today);
        Activity act = TestApp.open(SrtjFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Only the orders in states 7, 6 and 4 of this shop are counted, so the list has three
        // rows. Today's income is 30.00 + 7.50 = 37.50, and the total adds the older 12.50 to make
        // 50.00.
        until(() -> list.getAdapter().getItemCount() == 3);
        List<String> texts = TestApp.texts(act.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("收入统计", "今日收入：¥37.50", "累计收入：¥50.00", "完成订单：3")));
        // Position 1 is checked by its money text, and it shows the waimai order dated 2024-05-01.
        assertEquals("12.50", Kit.text(list, 1, R.id.tvMoney));
    }
}
