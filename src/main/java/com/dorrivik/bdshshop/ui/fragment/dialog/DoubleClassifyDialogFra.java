/*
 * A bottom dialog with two linked wheel pickers. The first wheel lists the names of the supplied
 * DataListBean entries, and the second lists the names in the selected entry's item list. Callers
 * pass data through setData and a listener through setOnConfirmClick before showing the dialog.
 * onResume places the window at the bottom at full screen width, then dismisses if no data was
 * given or fills the wheels through initData. Turning the first wheel rebuilds the second and
 * resets it to index 0. Confirm hands both indices to the listener and closes the dialog.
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
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择对话框
 */

public class DoubleClassifyDialogFra extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the chosen indices when tvConfirm is tapped, and is set through setOnConfirmClick.
     */
    OnConfirmClick onConfirmClick;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.wheelViewFirst)
    WheelView wheelViewFirst;
    @BindView(R.id.wheelViewSecond)
    WheelView wheelViewSecond;

    View frView;
    Unbinder unbinder;
    Window window;
    /**
     * Read only when onResume calls initData, so setData has to come before the dialog resumes.
     */
    List<DataListBean> firstData;
    List<String> firsts;
    List<String> seconds;
    /**
     * Both indices start at 0, so confirming without scrolling reports (0, 0), which is the first
     * child of the first entry.
     */
    int selectFirst;
    int selectSecond;

    public interface OnConfirmClick {
        /**
         * Receives indices, not names: firstPosition indexes the data list, and secondPosition
         * indexes that entry's item list.
         */
        void onConform(int firstPosition, int secondPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog shows its content, which is why
        // it is done here before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_select_classify2, null);
        // Fills the @BindView fields from the inflated layout; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, frView);

        tvCancel.setOnClickListener(this::onClick);
        tvConfirm.setOnClickListener(this::onClick);

        return frView;
    }

    public DoubleClassifyDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    /**
     * Stores the list reference only and fills no wheel; the list is read later when onResume runs
     * initData.
     */
    public DoubleClassifyDialogFra setData(List<DataListBean> datas) {
        firstData = datas;

        return this;
    }

    private void initData() {


        // getSeconds reads selectFirst, so the second wheel starts with the children of the entry
        // at that index, which is 0 on first show.
        firsts = getFirsts();
        seconds = getSeconds();
        wheelViewFirst.setCyclic(false);
        wheelViewSecond.setCyclic(false);
        wheelViewFirst.setItemsVisibleCount(5);
        wheelViewSecond.setItemsVisibleCount(5);
        wheelViewFirst.setAdapter(new ArrayWheelAdapter(firsts));
        wheelViewFirst.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectFirst = i;
                // The old second index may not exist in the new child list; for example, index 4
                // under an entry with 5 children has no match under an entry with 2 children, so
                // the index resets to 0.
                selectSecond = 0;
                seconds = getSeconds();
                // A fresh adapter replaces the second wheel's content, and setCurrentItem(0) keeps
                // the visible position in step with selectSecond.
                wheelViewSecond.setAdapter(new ArrayWheelAdapter(seconds));
                wheelViewSecond.setCurrentItem(0);
            }
        });
        wheelViewSecond.setAdapter(new ArrayWheelAdapter(seconds));
        wheelViewSecond.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectSecond = i;
            }
        });
    }

    private List<String> getFirsts() {
        List<String> firsts = new ArrayList<>();
        for (int i=0;i<firstData.size();i++) {
            firsts.add(firstData.get(i).name);
        }
        return firsts;
    }

    protected List<String> getSeconds() {
        List<String> seconds = new ArrayList<>();
        // Collects the names of the children of the currently selected first-level entry; for
        // example, selectFirst 1 with three children yields three names.
        for (int i=0;i<firstData.get(selectFirst).item.size();i++) {
            seconds.add(firstData.get(selectFirst).item.get(i).name);
        }
        return seconds;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The window gets a transparent background, a bottom slide-in animation, bottom gravity
        // and full screen width.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(wl);

        // Without data neither wheel can be filled, so the dialog closes instead.
        if (firstData == null) {
            dismiss();
            return;
        }
        // Runs on every resume, so both adapters and listeners are rebuilt from firstData each
        // time the dialog comes back.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler; it branches on the view id.
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                onConfirmClick.onConform(selectFirst, selectSecond);
                dismiss();
                break;

        }
    }

}
