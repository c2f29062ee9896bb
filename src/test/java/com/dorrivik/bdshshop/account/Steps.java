package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** What a person does with this area's dialogs, and waiting for what they see. */
final class Steps {
    private Steps() {
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        until(() -> !TestApp.waiting() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        until(() -> !TestApp.waiting());
    }

    /** The views of the type under the root, in order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Clicks the dialog's view that shows the text. */
    static void clickText(Dialog dialog, String text) {
        for (TextView v : views(dialog.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(v.getText())) {
                v.performClick();
                until(() -> !TestApp.waiting());
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Turns a wheel to the row, as a scroll of it ends (the wheel reports its new value). */
    static void turn(View wheel, int row) {
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
    }

    /** The fragment class of the screen that was started last (not yet shown). */
    static String nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(ActivitySwitcher.FRAGMENT);
    }

    /** Opens the activity as its callers do (ActivitySwitcher.start) and returns it. */
    static Activity start(Class<? extends Activity> screen, Bundle bundle) {
        backend();
        ActivitySwitcher.start(Robolectric.buildActivity(Activity.class).setup().get(), screen, bundle);
        return TestApp.next();
    }

    /** Logs in on the login screen with phone and password; returns the login screen. */
    static Activity login(String phone, String password) {
        Activity login = TestApp.open(LoginFra.class, new Bundle());
        TestApp.click(login, R.id.rbPsw);
        TestApp.click(login, R.id.cbAgree);
        TestApp.type(login, R.id.etAccount, phone);
        TestApp.type(login, R.id.etPsw, password);
        TestApp.click(login, R.id.tvLogin);
        return login;
    }

    /** Waits for the toast with the text. */
    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the view shows the text. */
    static void shows(Activity screen, int id, String text) {
        until(() -> text.equals(((TextView) screen.findViewById(id)).getText().toString()));
    }
}
