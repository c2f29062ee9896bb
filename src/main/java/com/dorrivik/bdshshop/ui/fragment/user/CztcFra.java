/*
 * Shows the shop's recharge packages through a PagedList and edits them with small requests. The
 * title-bar button and item taps open CztcDialog, whose confirm calls post with the save URL. The
 * delete button asks for confirmation in a NormalDialog and then calls post with the delete URL.
 * After any successful post, the list is loaded again.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.dialog.CztcDialog;
import com.dorrivik.bdshshop.utils.PagedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 充值套餐: the packages the shop's customers can recharge with (amount and bonus); add one from
 * the title bar, edit one by tapping it, delete one with its button.
 */
public class CztcFra extends TitleFragment implements NaviRightListener {
    /**
     * Kept as a field so post can reload the list after a change.
     */
    private PagedList list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        BaseQuickAdapter<DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_cztc, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // addOnClickListener registers the delete button with the adapter, so its taps
                // reach the item-child listener below instead of the item listener.
                helper.setText(R.id.tvMoney, "充值¥" + item.money)
                        .setText(R.id.tvZsMoney, "赠送¥" + item.zengsongMoney)
                        .addOnClickListener(R.id.tvDelete);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            DataListBean item = adapter.getData().get(position);
            // Editing passes the package id and adding passes null, so the same save URL serves
            // both. The dialog is prefilled with the current amounts.
            new CztcDialog(act, (money, moneyZs) -> post(Url.shopChongzhiSave, item.id, money, moneyZs)).setData(item.money, item.zengsongMoney).show();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> new NormalDialog(mContext, "温馨提示", "确定要删除该套餐吗？", "确定", "取消", true)
                .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        // Only the right button deletes. The item is read at the moment of the
                        // tap, by its position in the adapter data.
                        post(Url.shopChongzhiDetele, adapter.getData().get(position).id, null, null);
                    }
                }).show());
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        list = new PagedList(rootView, adapter, Url.shopChongzhiPage, params);
        list.load();
        return rootView;
    }

    private void post(String url, String id, String money, String moneyZs) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // A null id leaves the key out entirely.
        if (id != null) params.put("id", id);
        // Delete calls pass null money, so only shopId and id are sent. Save calls always send
        // both amounts together.
        if (money != null) {
            params.put("money", money);
            params.put("zengsongMoney", moneyZs);
        }
        mOkHttpHelper.post_json(mContext, url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("操作成功");
                // Reloading after success shows the server's new state instead of patching the
                // adapter locally.
                list.load();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onRightClicked(View v) {
        new CztcDialog(act, (money, moneyZs) -> post(Url.shopChongzhiSave, null, money, moneyZs)).show();
    }

    @Override
    public int rightText() {
        return R.string.add_cztc;
    }

    @Override
    public String getTitleName() {
        return "充值套餐";
    }
}
