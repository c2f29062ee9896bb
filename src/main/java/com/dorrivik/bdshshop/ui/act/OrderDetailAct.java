/*
 * Declares the order-detail screen's views and has ButterKnife fill them after the layout is set.
 * onCreate only sets the layout and binds it. Nothing here loads data or attaches listeners.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.bdshshop.R;

/**
 * 订单详情. Nothing in the app opens it; it holds the views its ViewBinding sets.
 */
public class OrderDetailAct extends BaseFragAct {

    /**
     * These fields are package-visible, not private, because the generated binding class assigns
     * them directly.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvMoney3)
    TextView tvMoney3;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvOrdernum)
    TextView tvOrdernum;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvPaytime)
    TextView tvPaytime;
    /**
     * Each of the pay, send, sh, pj and qx times has its own TextView and its own enclosing
     * LinearLayout row.
     */
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.tvSendtime)
    TextView tvSendtime;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.tvShtime)
    TextView tvShtime;
    @BindView(R.id.llShtime)
    LinearLayout llShtime;
    @BindView(R.id.tvPjtime)
    TextView tvPjtime;
    @BindView(R.id.llPjtime)
    LinearLayout llPjtime;
    @BindView(R.id.tvQxtime)
    TextView tvQxtime;
    @BindView(R.id.llQxtime)
    LinearLayout llQxtime;
    /**
     * This is a countdown view from a third-party widget library.
     */
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView countDownTimerView;
    @BindView(R.id.tvQx)
    TextView tvQx;
    @BindView(R.id.tvSh)
    TextView tvSh;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.ivState)
    ImageView ivState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detail);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the window's
        // views. Any missing id throws here.
        ButterKnife.bind(this);
    }
}
