/*
 * Shows a bottom-pinned list of DataListBean rows in which a single tap picks a row. The tap
 * reports the row's position to OnItemClick and closes the dialog, with no confirm step. The
 * cancel text closes the dialog without calling back. setData must supply the items and the
 * callback before the view is created.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.SingleSelectAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class SingleSelectDialogFra extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    View frView;
    Window window;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rvItem)
    MaxHeightRecyclerview rvItem;
    SingleSelectAdapter adapter;
    /**
     * Both are read when the view is built, so setData has to run first.
     */
    private List<DataListBean> items;
    private OnItemClick onItemClick;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_singleselect, null);
        unbinder = ButterKnife.bind(this, frView);
        tvCancel.setOnClickListener(this);
        adapter = new SingleSelectAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback runs before dismiss, and onItemClick must be non-null by the time a
                // row is tapped.
                onItemClick.onItemClick(position);
                dismiss();
            }
        });
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItem.setAdapter(adapter);
        return frView;
    }


    /**
     * Returns this for chaining before show.
     */
    public SingleSelectDialogFra setData(List<DataListBean> items, OnItemClick onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Anchors the existing window at the bottom at full screen width with the ani_bottom
        // animation.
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
        // Clears the bound views; the generated binding throws on a second unbind.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only dismisses; the callback is not told that nothing was picked.
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
