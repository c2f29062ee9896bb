/*
 * Inflates the user wallet layout and binds its views: back button, record list with empty state
 * and refresh layout, charge and withdraw buttons, balance, period, and income and expense sums.
 * Nothing happens beyond binding, so every view keeps its layout text.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.bdshshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The older wallet screen, which only its ViewBinding names and nothing opens: its layout and bound views.
 */
public class UserWalletAct extends BaseFragAct {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Wraps the record list. No refresh or load-more listener is set on it here.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.tvTx)
    TextView tvTx;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvShouruSum)
    TextView tvShouruSum;
    @BindView(R.id.tvZhichuSum)
    TextView tvZhichuSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet_user);
        // Binding needs the content view set on the line above.
        ButterKnife.bind(this);
    }
}
