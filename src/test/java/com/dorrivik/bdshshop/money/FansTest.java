/*
 * Lists the shop's fans in UserFansFra, follows one back, unfollows again, then opens the fan's
 * page, checking the shopFollow table after each toggle. The fans are set up with
 * /stub/followShop. The test expects a second call for the same member to take that member back
 * off, which leaves one fan.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.user.UserFansFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FansTest {
    @Test
    public void fansFollowBackUnfollowAndAFansPage() {
        Map<String, Object> shop = TestApp.loginShop("1");
        TestApp.ok("/stub/followShop", "shopId", shop.get("id"), "memberId", "901");
        TestApp.ok("/stub/followShop", "shopId", shop.get("id"), "memberId", "902");
        TestApp.ok("/stub/followShop", "shopId", shop.get("id"), "memberId", "902"); // 小李 stops following
        Activity act = TestApp.open(UserFansFra.class, new Bundle());
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Polls because the list fills from a request, and exactly one row must remain.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小王", Kit.text(list, 0, R.id.tvName));
        TextView attend = Kit.row(list, 0).findViewById(R.id.tvAttend);
        // This fan is not yet followed back, so the button reads 关注.
        assertEquals("关注", attend.getText().toString());
        attend.performClick();
        // Waits for both the new label and no open request before checking for a shopFollow row
        // with toId 901.
        until(() -> "已关注".equals(Kit.text(list, 0, R.id.tvAttend)) && !TestApp.waiting());
        assertEquals(1, backend().where("shopFollow", f -> f.get("shopId").equals(shop.get("id")) && f.get("toId").equals("901")).size());
        // A second click turns the follow off again, and this shop's shopFollow rows must then be
        // empty.
        Kit.row(list, 0).findViewById(R.id.tvAttend).performClick();
        until(() -> "关注".equals(Kit.text(list, 0, R.id.tvAttend)) && !TestApp.waiting());
        assertTrue(backend().where("shopFollow", f -> f.get("shopId").equals(shop.get("id"))).isEmpty());

        // Clicking the row itself opens the fan's page, whose tvName must show the same name as
        // the list row.
        Kit.row(list, 0).performClick();
        Activity home = TestApp.next();
        until(() -> "小王".equals(((TextView) home.findViewById(R.id.tvName)).getText().toString()));
    }
}
