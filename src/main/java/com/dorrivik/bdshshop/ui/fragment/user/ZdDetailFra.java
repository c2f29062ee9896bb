/*
 * Shows a single bill entry passed in as a serialized DataListBean under the "bean" argument. It
 * fills in the title, time, object id and a signed amount. The fields are read once when the view
 * is created and never change afterwards.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

/**
 * 账单详情
 */
public class ZdDetailFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvObjid)
    TextView tvObjid;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    DataListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zd_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "账单详情";
    }

    private void initView() {
        // The caller must supply a DataListBean under "bean"; nothing here checks for a missing
        // argument.
        bean = (DataListBean) getArguments().getSerializable("bean");

        tvTitle.setText(bean.title);
        tvAdtime.setText(bean.adtime);
        tvObjid.setText(bean.objid);
        // Type "1" shows a plus sign and any other value shows a minus sign; for example, type "1"
        // with money "5.00" gives "+¥5.00". A null type leaves the amount blank.
        if (bean.type != null){
            if (bean.type.equals("1")){
                tvMoney.setText("+¥" + bean.money);
            }else {
                tvMoney.setText("-¥" + bean.money);
            }
        }
    }

}
