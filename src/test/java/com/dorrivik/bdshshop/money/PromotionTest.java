/*
 * Drives the promotion screen SjtgFra from start to finish. Requests to backend endpoints seed a
 * bound member, a fan, a member follow and a follow of another shop. The test then checks the QR
 * code in the join dialog, both user tabs, the points conversion and the follow list. The shop map
 * returned by loginShop is changed directly and read back afterwards, so each conversion shows up
 * as new values in it. The second test converts part of a fractional balance and checks that the
 * remainder is exact to two decimals.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.extension.IntegralConverFra;
import com.dorrivik.bdshshop.ui.fragment.extension.SjtgFra;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @Test
    public void joinBoundUsersAndFansConvertAndFollows() throws Exception {
        Map<String, Object> shop = TestApp.loginShop("1");
        Object id = shop.get("id");
        Map<String, Object> other = backend().account.newShop(TestApp.newPhone(), Backend.md5("123456"), "2");
        // Each request seeds one relation for this shop, and the tabs or the follow list show it
        // later.
        TestApp.ok("/stub/bindShop", "shopId", id, "memberId", "901");
        TestApp.ok("/stub/followShop", "shopId", id, "memberId", "902");
        TestApp.ok("/memberfollow", "uid", id, "taid", "903");
        TestApp.ok("/promote/shopGuanzhuOrNoguanzhuShop", "shopId", id, "otherId", other.get("id"));
        // The balance is set on the shop record and in AppConsts to the same value, so the
        // screen's check and the backend's deduction start from 50.00.
        shop.put("tuiguangMoney", "50.00");
        AppConsts.extensionMoney = "50.00"; // HomeFra keeps getMyInfo's tuiguangMoney here before it opens SjtgFra
        BaseFragAct act = (BaseFragAct) TestApp.open(SjtgFra.class, new Bundle());

        act.findViewById(R.id.btJoinExtension).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        // The dialog's bitmap is copied into an ARGB pixel array and decoded with ZXing. The text
        // must be exactly the shop id.
        Bitmap code = ((BitmapDrawable) ((ImageView) join.findViewById(R.id.ivExensionScan)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(id, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        join.findViewById(R.id.tvCancel).performClick();

        ViewPager pager = act.findViewById(R.id.viewPager);
        // There are two pages. The page whose state argument is "0" must show 小王, and the other
        // page must show 小李, each in its single row.
        for (int i = 0; i < 2; i++) {
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            until(() -> page.getView() != null);
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            // Besides the row count, the test waits until TestApp.waiting() is false, so the row
            // is read only after the page's loading has settled.
            until(() -> list.getAdapter().getItemCount() == 1 && !TestApp.waiting());
            assertEquals("0".equals(page.getArguments().getString("state")) ? "小王" : "小李", Kit.text(list, 0, R.id.tvName));
        }

        act.findViewById(R.id.btExchangeIntegral).performClick();
        Activity conver = TestApp.next();
        ((EditText) conver.findViewById(R.id.etConverMoney)).setText("60");
        // 60 is more than the 50.00 balance, so the submit is refused with a toast and the screen
        // stays open.
        conver.findViewById(R.id.tvSubmit).performClick();
        assertEquals("推广金不足", ShadowToast.getTextOfLatestToast());
        ((EditText) conver.findViewById(R.id.etConverMoney)).setText("30");
        // 30 is accepted. The shop is left with 50.00 − 30 = 20.00 of promotion money and 30
        // points, one point for each unit converted here.
        conver.findViewById(R.id.tvSubmit).performClick();
        until(conver::isFinishing);
        assertTrue(TestApp.texts(TestApp.next().getWindow().getDecorView()).contains("兑换成功"));
        assertEquals("20.00", shop.get("tuiguangMoney"));
        assertEquals("30", shop.get("integral"));

        act.findViewById(R.id.btMyFollow).performClick();
        Activity follows = TestApp.next();
        RecyclerView users = follows.findViewById(R.id.rvUser), shops = follows.findViewById(R.id.rvShop);
        until(() -> users.getAdapter().getItemCount() == 1 && shops.getAdapter().getItemCount() == 1 && !TestApp.waiting());
        assertEquals("小张", Kit.text(users, 0, R.id.tvName));
        assertEquals(other.get("shopname"), Kit.text(shops, 0, R.id.tvName));
        // Tapping the follow button on the shop row unfollows that shop. The row leaves the list,
        // and no shop-kind follow for this shop remains in shopFollow.
        Kit.row(shops, 0).findViewById(R.id.tvAttend).performClick();
        until(() -> shops.getAdapter().getItemCount() == 0);
        assertTrue(backend().where("shopFollow", f -> f.get("shopId").equals(id) && f.get("kind").equals("shop")).isEmpty());
    }

    @Test
    public void convertingPartOfTheBalanceLeavesTheExactRest() {
        Map<String, Object> shop = TestApp.loginShop("1");
        // In double arithmetic 1.1 − 0.2 gives 0.9000000000000001, so the assertion below catches
        // any result that is not rounded to 0.90.
        shop.put("tuiguangMoney", "1.10");
        AppConsts.extensionMoney = "1.10"; // as HomeFra keeps getMyInfo's tuiguangMoney
        Activity conver = TestApp.open(IntegralConverFra.class, new Bundle());
        ((EditText) conver.findViewById(R.id.etConverMoney)).setText("0.2");
        conver.findViewById(R.id.tvSubmit).performClick();
        until(conver::isFinishing);
        assertEquals("0.90", shop.get("tuiguangMoney"));
        Activity again = TestApp.open(IntegralConverFra.class, new Bundle());
        // A fresh screen reads the stored balance again and shows it as 0.9, without the trailing
        // zero the record keeps.
        assertEquals("可兑换金额：0.9", ((TextView) again.findViewById(R.id.tvCanConver)).getText().toString());
    }
}
