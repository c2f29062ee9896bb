/*
 * Shows a list of strings as a menu in a dialog. Tapping an entry reports its position to a
 * callback and then dismisses the dialog. tvCancel dismisses without reporting. setData must be
 * called before the view is created, because onCreateView builds MenuAdapter from the stored list
 * and the item handler calls the stored callback.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.ui.fragment.adapter.MenuAdapter;

import java.util.List;

/**
 * Describe:底部弹出菜单
 */
public class BottomMenuDialogFra extends DialogFragment implements View.OnClickListener {
    View frView;
    Unbinder unbinder;
    @BindView(R.id.rvItems)
    MaxHeightRecyclerview rvItems;
    Window window;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    MenuAdapter adapter;
    List<String> list;
    OnConfirmClick onConfirmClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar. A window feature has to be requested before content is
        // added, so this comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against any container.
        frView = inflater.inflate(R.layout.dialog_fra_menu_bottom, null);

        unbinder = ButterKnife.bind(this, frView);

        tvCancel.setOnClickListener(this);

        adapter = new MenuAdapter(list);
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback runs before dismiss, so it handles the position while the dialog is
                // still showing.
                onConfirmClick.onConform(position);
                dismiss();
            }
        });

        return frView;
    }

    /**
     * Returns this so the call can be chained. The list is read only when onCreateView builds the
     * adapter. The callback is read at each tap, so replacing it later does take effect.
     */
    public BottomMenuDialogFra setData(List<String> list, OnConfirmClick onConfirmClick) {
        this.list = list;
        this.onConfirmClick = onConfirmClick;
        return this;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnConfirmClick {
        void onConform(int position);
    }
}
