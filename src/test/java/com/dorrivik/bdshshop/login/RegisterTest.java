/*
 * Walks the shop application flow from SelectShopTypeAct through the form to the stored backend
 * row, and logs in before and after approval. It also checks a takeaway application, a blocked
 * empty submit and a password reset. The apply helper fills every field, including the address
 * picked in a separately built activity whose result is handed back by hand.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.SelectShopTypeAct;
import com.dorrivik.bdshshop.ui.fragment.login.SubmitSuccessFra;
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
public class RegisterTest {

    /**
     * Builds the shop type chooser and clicks one type button, then returns the form activity that
     * click started. backend() is called before the click.
     */
    static Activity applyScreen(int typeButton) {
        Activity types = Robolectric.buildActivity(SelectShopTypeAct.class).setup().get();
        backend();
        click(types, typeButton);
        return TestApp.next();
    }

    /** Fills the form and submits it; returns the application's phone. */
    static String apply(Activity form) throws Exception {
        String phone = TestApp.newPhone();
        // Each of the four image slots gets one picture before the text fields are filled in.
        for (int id : new int[]{R.id.ivLogo, R.id.ivCardZ, R.id.ivCardF, R.id.ivYyzz}) TestApp.pickPictures(form, id, 1);
        type(form, R.id.etshopname, "小店");
        type(form, R.id.etname, "张三");
        type(form, R.id.etphone, phone);
        type(form, R.id.etpassword, "abc123");
        click(form, R.id.tvArea);
        // tvArea starts an activity for result. The test builds that activity from the same
        // intent, fills it in, and passes its result code and intent back to the form with
        // receiveResult.
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity address = Robolectric.buildActivity(BaseFragAct.class, map).setup().get();
        String[] place = {"湖北省", "武汉市", "洪山区", "湖北省武汉市洪山区珞喻路1号", "30.5", "114.3"};
        int[] fields = {R.id.etProvince, R.id.etCity, R.id.etDistrict, R.id.etAddress, R.id.etLat, R.id.etLng};
        for (int i = 0; i < fields.length; i++) type(address, fields[i], place[i]);
        click(address, R.id.tvConfirm);
        shadowOf(form).receiveResult(map, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The form keeps only the street part: "湖北省武汉市洪山区珞喻路1号" minus province, city and district
        // leaves "珞喻路1号".
        assertEquals("珞喻路1号", ((android.widget.EditText) form.findViewById(R.id.etAddress)).getText().toString());
        click(form, R.id.tvsendType);
        // The send type dialog sits in the child fragment manager of the activity's first
        // fragment, under the tag "tag".
        DialogFragment sendTypes = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("tag");
        androidx.recyclerview.widget.RecyclerView list = sendTypes.getDialog().findViewById(R.id.rvItem);
        // Measuring and laying out the list creates its view holders; without them
        // findViewHolderForAdapterPosition would find no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 400, 1000);
        // Picking position 1 is what the registration test later expects to see as sendType "2".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(form, R.id.tvGetCode);
        until(() -> backend().account.smsCode(phone) != null);
        type(form, R.id.etCode, backend().account.smsCode(phone));
        click(form, R.id.cbAgree);
        click(form, R.id.tvSubmit);
        return phone;
    }

    @Test
    public void registerShopsThenLogInOnceApproved() throws Exception {
        Activity form = applyScreen(R.id.tvDs);
        String phone = apply(form);
        until(form::isFinishing);
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitSuccessFra.class.getName(), done.getStringExtra(ActivitySwitcher.FRAGMENT));
        // The stored application is found by its unique phone; the tvDs button is expected to give
        // type "1".
        Map<String, Object> application = backend().table("apply").stream()
                .filter(a -> phone.equals(a.get("phone"))).findFirst().get();
        assertEquals("1", application.get("type"));
        assertEquals("2", application.get("sendType"));
        assertEquals("洪山区", application.get("area"));
        assertTrue(((String) application.get("logo")).startsWith(backend().base() + "/files/"));

        // Before approval the same phone and password are refused with a toast and the login
        // screen stays open.
        Activity refused = LoginTest.loginWithPassword(phone, "abc123");
        until(() -> "该手机号未注册或未通过审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        backend().account.approve(phone);
        Activity login = LoginTest.loginWithPassword(phone, "abc123");
        until(login::isFinishing);

        Activity takeaway = applyScreen(R.id.tvWm);
        // Waits until the takeaway form shows llShopType and nothing is waiting, so the
        // classification dialog has data to show.
        until(() -> takeaway.findViewById(R.id.llShopType).isShown() && !TestApp.waiting());
        click(takeaway, R.id.llShopType);
        // This dialog is looked up under an empty tag; confirming it without a choice gives "快餐"
        // and later waimaiType2 "11".
        DialogFragment classify = (DialogFragment) ((FragmentActivity) takeaway).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("");
        classify.getDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("快餐", ((android.widget.TextView) takeaway.findViewById(R.id.tvwaimaiType)).getText().toString());
        String phone2 = apply(takeaway);
        until(takeaway::isFinishing);
        Map<String, Object> second = backend().table("apply").stream()
                .filter(a -> phone2.equals(a.get("phone"))).findFirst().get();
        assertEquals("11", second.get("waimaiType2"));
    }

    @Test
    public void missingFieldShowsItsMessageAndSendsNothing() {
        Activity form = applyScreen(R.id.tvDs);
        int before = backend().log.size();
        // Submitting an empty form stops at the first check, the logo, and the request log size
        // stays unchanged.
        click(form, R.id.tvSubmit);
        assertEquals("请上传店铺Logo", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend().log.size());
    }

    @Test
    public void resetForgottenPassword() {
        Map<String, Object> shop = LoginTest.shop();
        String phone = (String) shop.get("phone");
        Activity login = TestApp.open(LoginFra.class, new Bundle());
        click(login, R.id.tvForgetPsw);
        Activity reset = TestApp.next();
        type(reset, R.id.etPhone, phone);
        click(reset, R.id.tvGetCode);
        until(() -> backend().account.smsCode(phone) != null);
        type(reset, R.id.etCode, backend().account.smsCode(phone));
        type(reset, R.id.etPsw, "newpass");
        type(reset, R.id.etPsw2, "newpass");
        click(reset, R.id.tvSubmit);
        until(reset::isFinishing);
        // The map from LoginTest.shop() shows the stored MD5 of the new password once the reset
        // screen finishes.
        assertEquals(Backend.md5("newpass"), shop.get("password"));
        // The old password "123456" is now refused with "密码错误".
        Activity old = LoginTest.loginWithPassword(phone, "123456");
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
    }
}
