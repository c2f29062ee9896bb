/*
 * Inflates fra_evaluate_user and lets ButterKnife fill the annotated view fields from it. No data
 * is loaded and no listeners are set, so the screen shows only what the layout itself contains.
 * The title is fixed as 我的评价.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 评价列表. Nothing in the app opens it; it holds the views its ViewBinding sets.
 */
public class UserEvaluateFra extends TitleFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_evaluate_user, container, false);
        // bind must run after inflate, since it looks up each @BindView id in rootView. The fields
        // stay null until it returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "我的评价";
    }
}
