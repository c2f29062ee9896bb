/*
 * Scans another shop's QR code in ScanActivity, then follows and unfollows that shop from the page
 * the scan opens. The code is made with BitmapUtils from the other shop's id and passed straight
 * to decodeBitmap, so no camera is used. Each tap on the follow button is checked against the
 * shopFollow rows that point at that shop.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.ScanActivity;
import com.dorrivik.bdshshop.utils.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Test
    public void anotherShopsCodeOpensItsPageToFollowAndUnfollow() throws Exception {
        TestApp.loginShop("1");
        Map<String, Object> other = backend().account.newShop(TestApp.newPhone(), Backend.md5("123456"), "2");
        // A plain activity built and set up by Robolectric serves as the starting point that
        // ActivitySwitcher.start takes. TestApp.next then returns the screen that was started.
        ActivitySwitcher.start(Robolectric.buildActivity(Activity.class).setup().get(), ScanActivity.class);
        ScanActivity scan = (ScanActivity) TestApp.next();
        assertTrue(scan.decodeBitmap(BitmapUtils.create2DCode((String) other.get("id"))));
        // A successful decode finishes the scanner, and the shop info screen it started is taken
        // next.
        assertTrue(scan.isFinishing());

        Activity info = TestApp.next();
        TextView name = info.findViewById(R.id.tvScanInfoName), follow = info.findViewById(R.id.tvSubmit);
        until(() -> other.get("shopname").equals(name.getText().toString()) && !TestApp.waiting());
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The label changes only after the follow request answers. Exactly one follow row must
        // then point at the other shop, and the second tap must remove it.
        until(() -> "已关注".equals(follow.getText().toString()) && !TestApp.waiting());
        assertEquals(1, backend().where("shopFollow", f -> f.get("toId").equals(other.get("id"))).size());
        follow.performClick();
        until(() -> "关注".equals(follow.getText().toString()));
        assertTrue(backend().where("shopFollow", f -> f.get("toId").equals(other.get("id"))).isEmpty());
    }
}
