package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What a person does with this area's dialogs, and waiting for what they see. */
final class Steps {
    private Steps() {
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        until(() -> true);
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

    /** Waits for the toast with the text. */
    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the view shows the text. */
    static void shows(Activity screen, int id, String text) {
        until(() -> text.equals(((TextView) screen.findViewById(id)).getText().toString()));
    }
}
