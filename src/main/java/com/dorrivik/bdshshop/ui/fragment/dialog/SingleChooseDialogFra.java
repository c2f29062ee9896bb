/*
 * Shows a bottom-pinned list of DataListBean rows in which the user taps one row to mark it and
 * then presses confirm. Confirm hands the marked position to OnItemClick and closes the dialog. If
 * no row is marked, a toast built from the hint appears instead. setData supplies the hint, items,
 * callback and starting position before the view is created. The field choosePos is shared by the
 * row listener, the initial highlight and the confirm check.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.SingleChooseAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class SingleChooseDialogFra extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    View frView;
    Window window;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rvItem)
    MaxHeightRecyclerview rvItem;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    SingleChooseAdapter adapter;

    private List<DataListBean> items;
    private String hint;
    private OnItemClick onItemClick;
    /**
     * -1 means no row is marked; otherwise it holds the adapter position.
     */
    private int choosePos = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_singlechoose, null);
        unbinder = ButterKnife.bind(this, frView);

        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // The same hint text is reused in the toast shown on confirm with no choice.
        tvHint.setText(hint);

        adapter = new SingleChooseAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records and highlights the row; the callback waits for confirm. The
                // field is qualified because the adapter parameter shadows it.
                choosePos = position;
                SingleChooseDialogFra.this.adapter.setSelectPoi(choosePos);
            }
        });
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItem.setAdapter(adapter);

        // Restores a preselection from setData, e.g. choosePos 2 highlights the third row when the
        // list opens.
        if (choosePos != -1)
            adapter.setSelectPoi(choosePos);

        return frView;
    }

    /**
     * Must run before the view is created, since onCreateView reads every one of these values;
     * pass -1 for no preselection.
     */
    public SingleChooseDialogFra setData(String hint, List<DataListBean> items, OnItemClick onItemClick, int choosePos) {
        this.items = items;
        this.hint = hint;
        this.onItemClick = onItemClick;
        this.choosePos = choosePos;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window exists by onResume; it is anchored to the bottom at full screen width and
        // uses the ani_bottom animation.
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
        // Nulls the bound views; the generated binding throws if unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:

                // The toast puts a fixed leading word before the hint text and keeps the dialog
                // open.
                if (choosePos == -1) {
                    ToastUtil.show("请" + tvHint.getText().toString());
                    return;
                }
                // onItemClick must be non-null by now; it receives the row index, not the bean.
                onItemClick.onItemClick(choosePos);
                dismiss();
                break;
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
