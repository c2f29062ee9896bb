package com.dorrivik.baselibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "get code" button's 60 second wait after an SMS code was sent: the button is disabled and
 * counts down, then shows its text again.
 */
public class TimerUtil {
    private final TextView button;

    public TimerUtil(TextView button) {
        this.button = button;
    }

    public void timers() {
        CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
            }
        }.start();
    }
}
