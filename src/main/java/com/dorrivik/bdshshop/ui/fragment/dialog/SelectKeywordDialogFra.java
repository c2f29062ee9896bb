/*
 * Shows a bottom sheet where the user toggles keywords in a four-column grid and returns the
 * toggled entries on confirm. setData supplies both the list and the callback and has to be called
 * before the view is created, because onCreateView builds the grid and wires confirm only when the
 * list is present. The selection is held in each item's isSelect flag, so toggling changes the
 * objects the caller passed in. On confirm the flagged entries are collected in list order.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.ui.fragment.adapter.KeywordSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectKeywordDialogFra extends DialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    Window window;
    View frView;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rv)
    MaxHeightRecyclerview rv;
    KeywordSelectAdapter adapter;

    /**
     * The caller's own list; its items are flipped in place, and their flags stay set after the
     * dialog closes.
     */
    List<DataListBean> items;

    private OnConfirmClick onItemClick;//确定点击监听

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        frView = inflater.inflate(R.layout.dialog_fra_select_keyword, null);
        unbinder = ButterKnife.bind(this, frView);

        ivClose.setOnClickListener(this::onClick);
        // Without data only the close button is wired: the grid has no adapter and confirm does
        // nothing.
        if (items == null) {
            return frView;
        }
        tvConfirm.setOnClickListener(this::onClick);

        adapter = new KeywordSelectAdapter(items);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the flag on the shared item, then redraws the whole grid so every cell
                // shows its current state.
                items.get(position).isSelect = !items.get(position).isSelect;

                SelectKeywordDialogFra.this.adapter.notifyDataSetChanged();

            }

        });

        // Four cells per row.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter);

        return frView;
    }

    /**
     * Stores the list as given and the confirm callback; returns this so it can be chained before
     * showing.
     */
    public SelectKeywordDialogFra setData(List<DataListBean> _data, OnConfirmClick onItemClick) {
        this.items = _data;
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume: transparent background, bottom gravity, the ani_bottom animation
        // and full screen width.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivClose:

                dismiss();
                break;

            case R.id.tvConfirm:

                // Collects only the flagged items, keeping their order in items.
                List<DataListBean> list = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect) {
                        list.add(items.get(i));
                    }
                }

                // An empty selection shows a toast and returns early, so the dialog stays open and
                // no callback fires.
                if (list.size() == 0) {

                    ToastUtil.show("请选择关键词");
                    return;
                }

                onItemClick.onConfirmClick(list);

                dismiss();

                break;
        }

    }

    public interface OnConfirmClick {
        void onConfirmClick(List<DataListBean> selectsKeyword);
    }

}
