/*
 * Lets the shop pick one of six fixed recharge amounts in a three-column grid and turns it into a
 * recharge order. A tap stores the chosen string in money and tells the adapter which cell to
 * highlight. The confirm button calls createOrder, which posts nothing until an amount is chosen.
 * The server's reply supplies the order id and amount that PayOrderFra opens with, and this screen
 * then finishes.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MoneyChargeAdapter;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.order.PayOrderFra;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 余额充值: pick an amount, which becomes a recharge order paid in PayOrderFra.
 */
public class RechargeFra extends TitleFragment {
    /**
     * Amounts stay strings and are posted unchanged. Grid positions index straight into this list,
     * so tapping the fourth cell sets money to "500".
     */
    private final List<String> amounts = Arrays.asList("50", "100", "200", "500", "1000", "2000");
    /**
     * Stays null until a cell is tapped; createOrder treats null as nothing chosen.
     */
    private String money;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_recharge, container, false);
        MoneyChargeAdapter adapter = new MoneyChargeAdapter(amounts);
        RecyclerView rvMoney = rootView.findViewById(R.id.rvMoney);
        // Six amounts at three per row give two rows.
        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMoney.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The highlight and the stored amount change together, so the highlighted cell is
            // always the amount that will be sent.
            adapter.setSelectPosition(position);
            money = amounts.get(position);
        });
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> createOrder());
        return rootView;
    }

    private void createOrder() {
        if (money == null) {
            ToastUtil.show("请选择充值金额");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("money", money);
        mOkHttpHelper.post_json(mContext, Url.chongzhiCreateOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                // The order id and money passed on come from the server's reply, not from the
                // local selection.
                bundle.putString("orderId", resultBean.orderId);
                bundle.putString("money", resultBean.money);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                // Finishing after starting the pay screen removes the amount picker from the back
                // stack.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "余额充值";
    }
}
