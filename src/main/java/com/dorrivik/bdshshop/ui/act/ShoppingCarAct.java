/*
 * Inflates the shopping cart layout and binds its list, empty-state, select-all, total, buy,
 * manage and delete views. No listeners are attached and no data is loaded.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.bdshshop.R;

/**
 * 购物车. Nothing in the app opens it; it holds the views its ViewBinding sets.
 */
public class ShoppingCarAct extends BaseFragAct {

    /**
     * Set by ButterKnife.bind in onCreate. Each id here must exist in act_shopping_car with a
     * matching view type, or binding fails.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvManger)
    TextView tvManger;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shopping_car);
        // Must run after setContentView, because binding looks the views up in the content view
        // just set.
        ButterKnife.bind(this);
    }
}
