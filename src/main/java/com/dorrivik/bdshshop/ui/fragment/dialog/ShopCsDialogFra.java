/*
 * Shows one ResultBean's fields as text in a dialog pinned to the bottom of the screen and as wide
 * as the screen. The caller passes the bean through setData before the dialog is shown.
 * onCreateView inflates the layout, binds the views with ButterKnife and copies each non-empty
 * bean field into its text view. onResume then positions and sizes the window, and onDestroyView
 * releases the bindings.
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

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

public class ShopCsDialogFra extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    View frView;
    Window window;
    /**
     * Read only in onCreateView, so a setData call after the view exists does not refresh the
     * text; null leaves every view with its layout text.
     */
    ResultBean data;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvShuming)
    TextView tvShuming;
    @BindView(R.id.tvIsbn)
    TextView tvIsbn;
    @BindView(R.id.tvYeshu)
    TextView tvYeshu;
    @BindView(R.id.tvDingjia)
    TextView tvDingjia;
    @BindView(R.id.tvChubanshe)
    TextView tvChubanshe;
    @BindView(R.id.tvZuozhe)
    TextView tvZuozhe;
    @BindView(R.id.tvYizhe)
    TextView tvYizhe;
    @BindView(R.id.tvBianzhe)
    TextView tvBianzhe;
    @BindView(R.id.tvKaiben)
    TextView tvKaiben;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's content is set after onCreateView returns, so the title feature can still
        // be dropped here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so root layout params are not applied; the window width is set
        // in onResume instead.
        frView = inflater.inflate(R.layout.dialog_fra_cs_goods, null);
        // Fills the @BindView fields through ShopCsDialogFra_ViewBinding; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, frView);

        // Attached before the null check, so the dialog can still be closed when no bean was
        // given.
        ivClose.setOnClickListener(this);
        if (data == null) {
            return frView;
        }
        // Each field replaces its view's text only when StringUtil.isNoEmpty accepts it; otherwise
        // the layout's own text stays.
        if (StringUtil.isNoEmpty(data.shuming)) {
            tvShuming.setText(data.shuming);
        }
        if (StringUtil.isNoEmpty(data.isbn)) {
            tvIsbn.setText(data.isbn);
        }
        if (StringUtil.isNoEmpty(data.yeshu)) {
            tvYeshu.setText(data.yeshu);
        }
        if (StringUtil.isNoEmpty(data.dingjia)) {
            tvDingjia.setText(data.dingjia);
        }
        if (StringUtil.isNoEmpty(data.chubanshe)) {
            tvChubanshe.setText(data.chubanshe);
        }
        if (StringUtil.isNoEmpty(data.zuozhe)) {
            tvZuozhe.setText(data.zuozhe);
        }
        if (StringUtil.isNoEmpty(data.yizhe)) {
            tvYizhe.setText(data.yizhe);
        }
        if (StringUtil.isNoEmpty(data.bianzhe)) {
            tvBianzhe.setText(data.bianzhe);
        }
        if (StringUtil.isNoEmpty(data.kaiben)) {
            tvKaiben.setText(data.kaiben);
        }
        return frView;
    }


    /**
     * Returns this so a caller can chain, e.g. new ShopCsDialogFra().setData(bean) followed by
     * show.
     */
    public ShopCsDialogFra setData(ResultBean data) {
        this.data = data;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog window is sized here rather than in onCreateView; gravity BOTTOM plus the
        // full screen width from AppUtil makes the dialog a bottom strip.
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
        // Clears the bound views; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
