/*
 * Shows a title-less date-range dialog pinned to the bottom of the screen at full screen width. On
 * confirm it formats both pickers as zero-padded year-month-day text. It rejects a range whose
 * begin is after its end with a toast, hands the pair to the OnConfirmClick listener if one is
 * set, and dismisses. Cancel only dismisses. The listener goes in through the chaining setter,
 * which returns the dialog so it can be shown in the same expression.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;

import java.util.Locale;

/**
 * Bottom dialog choosing a date range; confirm reports begin and end as yyyy-MM-dd.
 */
public class TimeChooseDialogFra extends DialogFragment {
    private OnConfirmClick onConfirmClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called here, before the view is returned, so the dialog window is created without a
        // title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_time_choose, null);
        DatePicker dpBegin = frView.findViewById(R.id.dpBegin);
        DatePicker dpEnd = frView.findViewById(R.id.dpEnd);
        frView.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        frView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String begin = format(dpBegin), end = format(dpEnd);
            // yyyy-MM-dd compares as text in date order
            if (begin.compareTo(end) > 0) {
                // The dialog stays open and the listener is not called, so the user can correct
                // either picker and confirm again.
                ToastUtil.show("开始时间不能晚于结束时间");
                return;
            }
            // With no listener set, confirm still validates the range and dismisses.
            if (onConfirmClick != null) {
                onConfirmClick.onConform(begin, end);
            }
            dismiss();
        });
        return frView;
    }

    private static String format(DatePicker dp) {
        // DatePicker months run 0 to 11, hence the +1. The fixed widths give every result the same
        // length, and Locale.US keeps ASCII digits. Together these make the plain string
        // comparison in the confirm handler follow date order.
        return String.format(Locale.US, "%04d-%02d-%02d", dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, once the dialog window exists. The transparent background lets
        // the layout's own shape show, and the bottom gravity plus screen-wide width make it sit
        // as a bottom sheet.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    public TimeChooseDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public interface OnConfirmClick {
        void onConform(String begin, String end);
    }
}
