/*
 * Drives the account-security screens under Robolectric and checks both what they show and what
 * ends up in the shop record returned by TestApp.loginShop. Each test logs a shop in, opens a
 * screen with TestApp.open, types and clicks through it, and then compares the stored password
 * fields with Backend.md5 of the new value. The steps must run in order: a screen has to finish
 * before the record is read, and each SMS step waits until the backend holds a code for the phone
 * before typing it.
 */
package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.account.Steps.dialog;
import static com.dorrivik.bdshshop.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;
import com.dorrivik.bdshshop.ui.fragment.system.ChangePayPswFra;
import com.dorrivik.bdshshop.ui.fragment.system.ChangePhoneFra;
import com.dorrivik.bdshshop.ui.fragment.system.ChangePswFra;
import com.dorrivik.bdshshop.ui.fragment.system.YzsfFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void loginPasswordThenPhoneThenLogInAgain() {
        // The assertions below read this map after the screens save, so they rely on it reflecting
        // the stored shop.
        Map<String, Object> shop = TestApp.loginShop("1");
        Activity psw = TestApp.open(ChangePswFra.class, new Bundle());
        type(psw, R.id.etPsw, "000000");
        type(psw, R.id.etNewPsw, "654321");
        type(psw, R.id.etNewPsw2, "654321");
        click(psw, R.id.tvConfirm);
        // A wrong current password is refused with a toast. The new-password fields keep their
        // text, so only etPsw is retyped before confirming again.
        toast("原密码错误");
        type(psw, R.id.etPsw, "123456");
        click(psw, R.id.tvConfirm);
        // The screen finishing is the signal that the save went through; the record then holds the
        // md5 of "654321", not the plain text.
        until(psw::isFinishing);
        assertEquals(Backend.md5("654321"), shop.get("password"));

        String phone = TestApp.newPhone();
        Activity change = TestApp.open(ChangePhoneFra.class, new Bundle());
        type(change, R.id.etPhone, phone);
        click(change, R.id.tvGetCode);
        // tvGetCode only asks the backend for a code, so the test polls the backend until one
        // exists for this phone and types that.
        until(() -> backend().account.smsCode(phone) != null);
        type(change, R.id.etCode, backend().account.smsCode(phone));
        click(change, R.id.tvConfirm);
        until(change::isFinishing);
        // After the phone change the app starts the login screen. Logging in with the new phone
        // and the password set above must succeed, which shows as the login screen finishing.
        assertEquals(LoginFra.class.getName(), Steps.nextScreen());
        until(Steps.login(phone, "654321")::isFinishing);
    }

    @Test
    public void payPasswordSetAndResetThenAccountCancelled() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Activity set = TestApp.open(ChangePayPswFra.class, new Bundle());
        // With no pay password stored, the screen hides etOldPsw. Waiting for GONE ensures the
        // screen is in set mode before anything is typed.
        until(() -> set.findViewById(R.id.etOldPsw).getVisibility() == View.GONE);
        type(set, R.id.etNewPsw, "1234");
        type(set, R.id.etNewPsw2, "1234");
        click(set, R.id.tvConfirm);
        // A four-digit pay password is refused.
        toast("支付密码必须6位");
        type(set, R.id.etNewPsw, "123456");
        type(set, R.id.etNewPsw2, "123456");
        click(set, R.id.tvConfirm);
        until(set::isFinishing);
        assertEquals(Backend.md5("123456"), shop.get("payPassword"));

        Activity reset = TestApp.open(ChangePayPswFra.class, new Bundle());
        // The second opening finds a stored pay password, so it waits for pending requests to end
        // before typing into etOldPsw.
        until(() -> !TestApp.waiting());
        type(reset, R.id.etOldPsw, "123456");
        type(reset, R.id.etNewPsw, "654321");
        type(reset, R.id.etNewPsw2, "654321");
        click(reset, R.id.tvConfirm);
        until(reset::isFinishing);
        assertEquals(Backend.md5("654321"), shop.get("payPassword"));

        String phone = (String) shop.get("phone");
        // The SMS wait below reads the code sent to this phone, so AppConsts.userPhone is set to
        // it before YzsfFra opens. Type 3 in the bundle is the value this test uses for the
        // cancellation flow.
        AppConsts.userPhone = phone;
        Bundle cancel = new Bundle();
        cancel.putInt("type", 3);
        Activity yzsf = TestApp.open(YzsfFra.class, cancel);
        click(yzsf, R.id.tvGetCode);
        until(() -> backend().account.smsCode(phone) != null);
        type(yzsf, R.id.etCode, backend().account.smsCode(phone));
        click(yzsf, R.id.tvNext);
        // The step after tvNext needs the confirmation dialog's right button; only after that does
        // the screen finish.
        Steps.click(dialog(), R.id.rightTv);
        until(yzsf::isFinishing);
        assertEquals(LoginFra.class.getName(), Steps.nextScreen());
        // The cancelled account's phone with its login password "123456" no longer logs in; the
        // not-registered toast appears instead of the screen finishing.
        Steps.login(phone, "123456");
        toast("该手机号未注册或未通过审核");
    }

    @Test
    public void payPasswordResetRefusesOtherThanSixDigits() {
        Map<String, Object> shop = TestApp.loginShop("1");
        // The pay password is seeded straight into the record, so the screen opens in reset mode
        // without going through the set flow.
        shop.put("payPassword", Backend.md5("123456"));
        Activity reset = TestApp.open(ChangePayPswFra.class, new Bundle());
        type(reset, R.id.etOldPsw, "123456");
        type(reset, R.id.etNewPsw, "1234");
        type(reset, R.id.etNewPsw2, "1234");
        click(reset, R.id.tvConfirm);
        toast("支付密码必须6位");
        // The refused reset leaves the stored hash unchanged.
        assertEquals(Backend.md5("123456"), shop.get("payPassword"));
    }
}
