/*
 * Drives the shop settings screen. It picks wheel rows and types dialog values, checks that they
 * reach the stored shop record and come back on a freshly opened screen, and then logs out. Both
 * helpers click a settings row, get its dialog through Steps.dialog (which waits until it is
 * showing), act on the dialog and confirm; Steps.click then waits for requests to settle.
 */
package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.account.Steps.dialog;
import static com.dorrivik.bdshshop.account.Steps.shows;
import static com.dorrivik.bdshshop.account.Steps.toast;
import static com.dorrivik.bdshshop.account.Steps.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;
import com.dorrivik.bdshshop.ui.fragment.system.SetFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens the row's text dialog, types the value and confirms it; a refused value leaves the
     * dialog open.
     */
    private static void input(Activity set, int row, String text) {
        click(set, row);
        Dialog d = dialog();
        Steps.type(d, R.id.etContent, text);
        Steps.click(d, R.id.tvConfirm);
    }

    /**
     * The steps argument goes to Steps.turn as the wheel's new value, not as a number of moves
     * from the current row.
     */
    private static void choose(Activity set, int row, int steps) {
        click(set, row);
        Dialog d = dialog();
        turn(d.findViewById(R.id.wheelView), steps);
        Steps.click(d, R.id.tvConfirm);
    }

    @Test
    public void settingsAreStoredAndShownAgainAndLogoutReturnsToLogin() {
        Map<String, Object> shop = TestApp.loginShop("2");
        Activity set = TestApp.open(SetFra.class, new Bundle());
        shows(set, R.id.tvSendType, "商家配送");
        choose(set, R.id.llPsfs, 2);
        choose(set, R.id.llPsq, 1);
        input(set, R.id.llQsj, "20");
        input(set, R.id.llCcsj, "30");
        // 1.5 is refused with a toast and the dialog stays up, so the retry types into dialog()
        // again instead of reopening the row.
        input(set, R.id.llDkbl, "1.5");
        toast("抵扣比例不得大于1");
        Steps.type(dialog(), R.id.etContent, "0.5");
        Steps.click(dialog(), R.id.tvConfirm);
        shows(set, R.id.tvChucanTime, "30分钟");
        // Wheel value 2 on llPsfs is stored as sendType "3", which the fresh screen below shows
        // with a different label from the default one.
        assertEquals("3", shop.get("sendType"));
        assertEquals("1", shop.get("ifAcceptCoupon"));
        assertEquals("20", shop.get("sendFreeMoney"));
        // The ratio is stored as typed, "0.5", and the fresh screen shows it as "50%".
        assertEquals("0.5", shop.get("integralBili"));

        Activity again = TestApp.open(SetFra.class, new Bundle());
        shows(again, R.id.tvSendType, "骑手配送");
        shows(again, R.id.tvIfAcceptCoupon, "是");
        shows(again, R.id.tvSendFreeMoney, "¥20");
        // Here the fresh screen shows "30" without the unit that tvChucanTime showed right after
        // input.
        shows(again, R.id.tvChucanTime, "30");
        shows(again, R.id.tvIntegralBili, "50%");

        click(again, R.id.tvTcdl);
        Steps.click(dialog(), R.id.base_dialog_right);
        assertTrue(again.isFinishing());
        assertEquals(LoginFra.class.getName(), Steps.nextScreen());
        // Logout clears the stored "uid", read back here with "" as the default.
        assertEquals("", SharePrefUtil.getString(again, "uid", ""));
    }
}
