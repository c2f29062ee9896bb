/*
 * Lets the user pick one string from a non-cyclic WheelView in a dialog pinned to the bottom of
 * the screen. Confirm reports the picked index to OnItemClick and closes the dialog. setData
 * supplies the hint, list, callback and optional starting index before the view is created. The
 * field choosePos is filled by the preselection, by the wheel's current item or by scrolling, and
 * confirm reads it.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;

import java.util.List;

public class SingleChooseDialogFra2 extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    View frView;
    Window window;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    private List<String> list;
    private String hint;
    private OnItemClick onItemClick;
    /**
     * -1 means nothing picked; otherwise it is an index into list.
     */
    private int choosePos = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_singlechoose2, null);
        unbinder = ButterKnife.bind(this, frView);

        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        tvHint.setText(hint);
        // A null list leaves the wheel without an adapter; confirm then reports a preset
        // choosePos, or shows the toast if it is -1.
        if (list == null) {
            return frView;
        }

        // Not cyclic, so scrolling stops at the first and last strings.
        wheelView.setCyclic(false);
        wheelView.setTextSize(16);
        wheelView.setAdapter(new ArrayWheelAdapter(list));

        // With no preselection, choosePos takes the item the wheel already displays, if any.
        if (choosePos != -1)
            wheelView.setCurrentItem(choosePos);
        else if (!list.isEmpty())
            choosePos = wheelView.getCurrentItem();

        // Each scroll overwrites choosePos, so confirm reports where the wheel last stopped.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                choosePos = index;
            }
        });
        return frView;
    }

    /**
     * Must be called before the view is created, since onCreateView reads these fields; pass -1
     * for no preselection.
     */
    public SingleChooseDialogFra2 setData(String hint, List<String> list, OnItemClick onItemClick, int choosePos) {
        this.list = list;
        this.hint = hint;
        this.onItemClick = onItemClick;
        this.choosePos = choosePos;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sizes the window after it exists: bottom gravity, full screen width from AppUtil and the
        // ani_bottom animation.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = AppUtil.getScreenWidth(getContext());

        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:

                // With a non-empty list choosePos is already set in onCreateView, so this toast
                // appears only for a null or empty list with no preselection.
                if (choosePos == -1) {
                    ToastUtil.show("请" + tvHint.getText().toString());
                    return;
                }
                // onItemClick must have been given through setData, or this call fails.
                onItemClick.onItemClick(choosePos);
                dismiss();
                break;
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
