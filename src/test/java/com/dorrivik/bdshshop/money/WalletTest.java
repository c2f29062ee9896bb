/*
 * Covers the wallet screen ZjglAct and the monthly bill screen UserZdActivity. record writes one
 * money record at 10:00 on the given day, with the given type and an objid built as "A" plus the
 * date. The test pages through twelve records, filters them to a date range, opens one record's
 * detail, and then picks last year's December on the bill screen.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.UserZdActivity;
import com.dorrivik.bdshshop.ui.act.ZjglAct;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static void record(Map<String, Object> shop, String date, String title, String money, String type) {
        backend().insert("moneyRecord", new LinkedHashMap<>(Map.of("shopId", shop.get("id"), "title", title, "money", money,
                "type", type, "createDate", date + " 10:00:00", "adtime", date + " 10:00:00", "objid", "A" + date)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceRecordPagesDateRangeDetailAndMonthlyBill() {
        Map<String, Object> shop = TestApp.loginShop("1");
        shop.put("balance", "200.00");
        // Eleven income records of 10.00 in January and one withdrawal in March give 12 rows,
        // shown as pages of 10 and 2, and an income total of 110.00.
        for (int day = 1; day <= 11; day++) record(shop, String.format("2024-01-%02d", day), "订单收入", "10.00", "1");
        record(shop, "2024-03-02", "提现", "5.00", "2");
        ActivitySwitcher.start(Robolectric.buildActivity(Activity.class).setup().get(), ZjglAct.class);
        Activity wallet = TestApp.next();
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        until(() -> "200.00".equals(text(wallet, R.id.tvBalance1)) && list.getAdapter().getItemCount() == 10 && !TestApp.waiting());
        // tvAllmoney1 shows the sum of the type-1 records: 11 × 10.00 = 110.00.
        assertEquals("110.00", text(wallet, R.id.tvAllmoney1));
        list.scrollBy(0, 100000);
        until(() -> list.getAdapter().getItemCount() == 12 && !TestApp.waiting());

        wallet.findViewById(R.id.tvTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.dpBegin)).updateDate(2024, 2, 1);
        ((DatePicker) range.findViewById(R.id.dpEnd)).updateDate(2024, 2, 31);
        // DatePicker months count from zero, so month 2 is March. The range is therefore
        // 2024-03-01 to 2024-03-31, and only the withdrawal is left in it.
        range.findViewById(R.id.tvConfirm).performClick();
        until(() -> list.getAdapter().getItemCount() == 1 && !TestApp.waiting());
        assertEquals("2024-03-01 - 2024-03-31", text(wallet, R.id.tvTime));
        // Within that range the income total is 0.00, and the type-2 total is the withdrawal's
        // 5.00.
        assertEquals("0.00", text(wallet, R.id.tvAllmoney1));
        assertEquals("5.00", text(wallet, R.id.tvAllmoney2));
        Kit.row(list, 0).findViewById(R.id.llItem).performClick();
        Activity detail = TestApp.next();
        assertTrue(TestApp.texts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("账单详情", "提现", "-¥5.00", "A2024-03-02")));

        // This is December of the previous year; for example, a run in 2024 gives "2023-12". The
        // record added for it is what the bill screen should find.
        String last = LocalDate.now().getYear() - 1 + "-12";
        record(shop, last + "-15", "订单收入", "8.00", "1");
        Activity bill = Robolectric.buildActivity(UserZdActivity.class).setup().get();
        RecyclerView month = bill.findViewById(R.id.recyclerView);
        // The bill screen first opens on a period with no records, so the no-data view shows until
        // the month is changed.
        until(() -> bill.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE && !TestApp.waiting());
        bill.findViewById(R.id.tvMonth).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog pick = ShadowDialog.getLatestDialog();
        WheelView year = pick.findViewById(R.id.wheelViewYear);
        year.scrollBy(0, year.getHeight() / 3); // the year wheel turned back by one
        pick.findViewById(R.id.tvConfirm).performClick();
        until(() -> month.getAdapter().getItemCount() == 1);
        // The month label shows the year and month with " - " between them, for example "2023 -
        // 12".
        assertEquals(last.replace("-", " - "), text(bill, R.id.tvMonth));
        assertEquals("收入:¥8.00", text(bill, R.id.tvIncome));
    }
}
