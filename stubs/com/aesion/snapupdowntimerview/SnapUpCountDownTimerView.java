// Stand-in for SnapUpCountDownTimerView: shows the time setTime gives it as HH:MM:SS and, once
// started, counts it down a second at a time until zero.
package com.aesion.snapupdowntimerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class SnapUpCountDownTimerView extends TextView {

    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
                show();
                if (seconds > 0) postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        seconds = hour * 3600 + minute * 60 + second;
        show();
    }

    public void start() {
        removeCallbacks(tick);
        if (seconds > 0) postDelayed(tick, 1000);
    }

    private void show() {
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
