/*
 * Drives LoginFra against the test backend. It covers password login, SMS code login, a refused
 * wrong password, a refused unticked agreement, and the privacy link opening a web page. A
 * successful login is seen when the login activity finishes and "uid" is stored in shared
 * preferences. RegisterTest reuses the shop and loginWithPassword helpers.
 */
package com.dorrivik.bdshshop.login;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Each call creates a new backend shop with a fresh phone and the MD5 of "123456" as its
     * password, so no test shares an account.
     */
    static Map<String, Object> shop() {
        return backend().account.newShop(TestApp.newPhone(), Backend.md5("123456"), "1");
    }

    /** Logs in through the login screen with the password; returns the login screen. */
    static Activity loginWithPassword(String phone, String password) {
        Activity login = TestApp.open(LoginFra.class, new Bundle());
        click(login, R.id.rbPsw);
        // The agreement box must be ticked, or the screen only shows a toast and sends no request,
        // as the refusal test shows.
        click(login, R.id.cbAgree);
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPsw, password);
        click(login, R.id.tvLogin);
        return login;
    }

    /**
     * Waits until either a new request was logged and a toast appeared, or some activity start is
     * queued; && binds tighter than ||.
     */
    static void awaitAnswer(int requestsBefore) {
        until(() -> backend().log.size() > requestsBefore && ShadowToast.getLatestToast() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void passwordLoginOpensMainAndIsKept() {
        Map<String, Object> shop = shop();
        Activity login = loginWithPassword((String) shop.get("phone"), "123456");
        until(login::isFinishing);
        // getNextStartedActivity removes the intent it returns, unlike the peek calls used
        // elsewhere.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shop.get("id"), SharePrefUtil.getString(login, "uid", ""));
        // A freshly built MainActivity stays open, which shows the stored login is used on the
        // next start.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
    }

    @Test
    public void codeLogin() {
        Map<String, Object> shop = shop();
        Activity login = TestApp.open(LoginFra.class, new Bundle());
        click(login, R.id.cbAgree);
        type(login, R.id.etAccount, (String) shop.get("phone"));
        click(login, R.id.tvGetCode);
        // The backend keeps the SMS code it sent for the phone, and the test types that code back
        // in.
        until(() -> backend().account.smsCode((String) shop.get("phone")) != null);
        type(login, R.id.etCode, backend().account.smsCode((String) shop.get("phone")));
        click(login, R.id.tvLogin);
        until(login::isFinishing);
        assertEquals(shop.get("id"), SharePrefUtil.getString(login, "uid", ""));
    }

    @Test
    public void wrongPasswordAndUntickedAgreementAreRefused() {
        Map<String, Object> shop = shop();
        // The log size is taken only after pending work settles, so exactly one new request can be
        // counted for the wrong password.
        until(() -> !TestApp.waiting());
        int before = backend().log.size();
        Activity login = loginWithPassword((String) shop.get("phone"), "654321");
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(before + 1, backend().log.size());

        // loginWithPassword already ticked cbAgree, so this click unticks it before the second
        // submit.
        click(login, R.id.cbAgree);
        click(login, R.id.tvLogin);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // The log count is checked again after one more until call; it must still be before + 1,
        // proving the unticked submit sent nothing.
        until(() -> true);
        assertEquals(before + 1, backend().log.size());
    }

    @Test
    public void agreementLinksOpenWebFra() {
        Activity login = TestApp.open(LoginFra.class, new Bundle());
        click(login, R.id.tvYszc);
        Activity web = TestApp.next();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.base_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The privacy link loads agreement id 10 from the backend's base address.
        assertEquals(backend().base() + "/portal/api/display/agreementDetails?id=10", url);
    }
}
