/*
 * Manages a shop's address book end to end. It adds two addresses, moves the default, edits one,
 * deletes one, then picks a new address on the order confirmation screen. Mall helpers drive the
 * screens, and backend rows are read directly to check ifDefault.
 */
package com.dorrivik.bdshshop.mall;

import static com.dorrivik.bdshshop.mall.Mall.shows;
import static com.dorrivik.bdshshop.mall.Mall.tap;
import static com.dorrivik.bdshshop.mall.Mall.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.user.AddressListFra;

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
public class AddressTest {
    /**
     * Reads the default checkbox of a laid-out row; the row's view holder must exist, or the
     * lookup fails.
     */
    private static boolean ticked(RecyclerView rv, int row) {
        return ((CheckBox) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox)).isChecked();
    }

    @Test
    public void addressBookAddsSetsDefaultEditsDeletesAndHandsOneToAnOrder() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Backend b = TestApp.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivitySwitcher.startFragment(main, AddressListFra.class); // as MineFra's 收货地址
        Activity list = Mall.next();
        // An empty address list hides the recycler view, which is the sign that the first load is
        // done.
        TestApp.until(() -> list.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertTrue(shows(list, "还没有添加地址"));
        Mall.addAddress(list, "张三", "浦东新区", "张江路1号");
        Mall.addAddress(list, "李四", "西湖区", "文三路2号");
        // rows holds the backend's row maps for this shop, so later assertions on it see changes
        // made through the app.
        List<Map<String, Object>> rows = b.where("address", a -> a.get("shopId").equals(shop.get("id")));
        assertEquals("1", rows.get(0).get("ifDefault")); // the first address is the default

        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Mall.clickIn(rv, 1, R.id.checkbox);
        // Waits until the reload shows row 1 ticked and row 0 unticked, not only until the click
        // lands.
        TestApp.until(() -> !ticked(rv, 0) && ticked(rv, 1) && !TestApp.waiting()); // the reload shows the one default
        assertEquals("1", rows.get(1).get("ifDefault"));
        assertEquals("0", rows.get(0).get("ifDefault"));

        Mall.clickIn(rv, 0, R.id.ivEdit);
        Activity edit = Mall.next();
        assertTrue(shows(edit, "张江路1号"));
        Mall.type(edit, R.id.etAddress, "张江路8号");
        tap(edit, "保存");
        TestApp.until(edit::isFinishing);
        Mall.resume(list);
        // The list shows province, city, district and street joined, here "上海市上海市浦东新区张江路8号".
        waitFor(list, "上海市上海市浦东新区张江路8号");

        Mall.clickIn(rv, 1, R.id.ivDelete);
        tap(Mall.dialog("确定要删除该地址？"), "确定");
        TestApp.until(() -> !shows(list, "李四"));
        // Deleting the second address leaves the first one as default.
        assertEquals("1", rows.get(0).get("ifDefault"));

        Activity confirm = Mall.confirmOrder(main);
        waitFor(confirm, "上海市上海市浦东新区张江路8号");
        // The new address is added through the list screen while the confirmation screen stays
        // open, so it must be picked by hand.
        Mall.addAddress(list, "王五", "徐汇区", "漕溪路3号");
        tap(confirm, "选择收货地址");
        Activity pick = Mall.next();
        waitFor(pick, "王五");
        tap(pick, "王五");
        // Hands the picker's result back to the confirmation screen, which then shows the chosen
        // address instead of the default.
        Mall.returnResult(confirm, pick);
        assertTrue(shows(confirm, "徐汇区漕溪路3号"));
        assertFalse(shows(confirm, "上海市上海市浦东新区张江路8号"));
    }
}
