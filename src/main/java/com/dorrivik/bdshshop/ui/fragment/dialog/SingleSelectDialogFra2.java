/*
 * Setters store the items, title and callback, and onCreateView reads them when the view is built.
 * Changes made after that point don't reach the wheel. selected follows the wheel's last reported
 * index and is passed to the callback on confirm.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.bdshshop.R;

import java.util.List;

/**
 * Bottom dialog with a title and one wheel over strings; confirm reports the index shown.
 */
public class SingleSelectDialogFra2 extends DialogFragment {
    private List<String> items;
    private String title;
    private OnConfirmClick onConfirmClick;
    /**
     * Starts at 0, so confirming without scrolling reports the first row.
     */
    private int selected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_singleselect2, null);
        ((TextView) frView.findViewById(R.id.tvTitle)).setText(title);
        WheelView wheelView = frView.findViewById(R.id.wheelView);
        wheelView.setCyclic(false);
        // With no items, the wheel gets no adapter, and confirm still reports selected.
        if (items != null) {
            wheelView.setAdapter(new ArrayWheelAdapter(items));
        }
        // Updated each time the wheel settles on a row. Confirm reads the last value.
        wheelView.setOnItemSelectedListener(index -> selected = index);
        frView.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        frView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Without a callback, confirm only closes the dialog.
            if (onConfirmClick != null) {
                onConfirmClick.onConform(selected);
            }
            dismiss();
        });
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Transparent, bottom-aligned and full-width, set in onResume when the dialog window
        // exists.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    /**
     * Returns this so that the setters and show can be chained.
     */
    public SingleSelectDialogFra2 setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public SingleSelectDialogFra2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleSelectDialogFra2 setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public interface OnConfirmClick {
        /**
         * position is the wheel index, an index into the list given to setItems.
         */
        void onConform(int position);
    }
}
