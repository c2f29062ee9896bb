/*
 * Shows a paged list of common questions. The recycler-view layout is inflated and bound, and a
 * PagedList is handed the root view, a QuestionsAdapter over an empty list and the problem-page
 * URL to drive loading.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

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
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.QuestionsAdapter;
import com.dorrivik.bdshshop.utils.PagedList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常见问题
 */
public class QuestionsFra extends TitleFragment {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout_recyclerview is the same layout CouponListFra and CztcFra inflate; it supplies
        // the refresh layout, recycler and no-data views bound above.
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // No extra parameters are supplied, so the questions are not filtered by shop or user
        // here. load() starts the first fetch.
        new PagedList(rootView, new QuestionsAdapter(new ArrayList<>()), Url.problemPage, new HashMap<>()).load();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "常见问题";
    }
}
