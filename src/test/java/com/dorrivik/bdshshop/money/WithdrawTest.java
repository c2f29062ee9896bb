/*
 * Checks the refusals of the withdrawal form UserTxFra and then one accepted withdrawal. form
 * opens the screen with type 1, waits until the balance and a points requirement of 100 appear,
 * and fills in the bank fields. submit enters an amount, waits for the given toast or for the form
 * to finish, and compares the number of backend log entries before and after to tell whether a
 * request was sent. The toast is reset after each submit, so the next check cannot match an old
 * toast.
 */
package com.dorrivik.bdshshop.money;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.user.UserTxFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /** Opens the form as the wallet does, once it shows the balance and the points needed. */
    private static Activity form() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Activity act = TestApp.open(UserTxFra.class, bundle);
        until(() -> ((TextView) act.findViewById(R.id.tvMoney)).getText().length() > 0
                && "100".equals(((TextView) act.findViewById(R.id.tvNeedJf)).getText().toString()) && !TestApp.waiting());
        ((EditText) act.findViewById(R.id.etBankName)).setText("张三");
        ((EditText) act.findViewById(R.id.etBankNumber)).setText("6222000011112222");
        ((EditText) act.findViewById(R.id.etBankKaihuhang)).setText("工商银行");
        return act;
    }

    private static void submit(Activity act, String money, String toast) {
        int asked = backend().log.size();
        ((EditText) act.findViewById(R.id.etMoney)).setText(money);
        act.findViewById(R.id.tvSubmit).performClick();
        until(() -> (toast.equals(ShadowToast.getTextOfLatestToast()) || act.isFinishing()) && !TestApp.waiting());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(money.equals("80"), backend().log.size() > asked); // only the stand-in refuses 80
        ShadowToast.reset();
    }

    @Test
    public void refusalsThenAWithdrawal() {
        Map<String, Object> shop = TestApp.loginShop("1");
        shop.put("balance", "100.00");
        shop.put("integral", "50");
        // 50 points are below the 100 required, so the form refuses before sending any request.
        submit(form(), "20", "积分不足，无法提现");

        shop.put("integral", "150");
        Activity act = form();
        assertEquals("可提现余额¥100.00", ((TextView) act.findViewById(R.id.tvMoney)).getText().toString());
        // 120 is more than the 100.00 shown, and 9.99 is below the 10 minimum. The form refuses
        // both without a request.
        submit(act, "120", "可提现金额不足");
        submit(act, "9.99", "提现金额不得低于10元");
        shop.put("balance", "50.00"); // spent meanwhile: the stand-in refuses what the form still allows
        submit(act, "80", "可提现金额不足");
        ((EditText) act.findViewById(R.id.etMoney)).setText("25.5");
        act.findViewById(R.id.tvSubmit).performClick();
        until(act::isFinishing);
        assertTrue(TestApp.texts(TestApp.next().getWindow().getDecorView()).contains("提现申请已提交，请等待审核"));
        // The accepted 25.5 leaves 50.00 − 25.5 = 24.50, and exactly one record in state 1 is
        // stored for the shop.
        assertEquals("24.50", shop.get("balance"));
        assertEquals(1, backend().where("moneyRecord", x -> x.get("shopId").equals(shop.get("id")) && "1".equals(x.get("state"))).size());
    }
}
