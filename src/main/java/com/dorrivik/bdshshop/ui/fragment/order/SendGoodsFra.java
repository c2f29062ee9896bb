/*
 * Records a return shipment for an order. It loads the return address and the list of courier
 * companies, lets the user pick a company in a single-choice dialog, and takes a tracking number.
 * Picking a company sets kdId from the same index in the parallel logistics and names lists. The
 * submit check requires kdId and a non-empty number, then posts both with "soId"; on success it
 * posts DoOrderEvent(1) and closes the screen.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.ui.fragment.dialog.SingleSelectDialogFra2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SendGoodsFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvusername)
    TextView tvusername;
    @BindView(R.id.tvuserphone)
    TextView tvuserphone;

    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.tvLogisticstype)
    TextView tvLogisticstype;

    @BindView(R.id.etlogisticsnum)
    EditText etlogisticsnum;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    /**
     * Null until a company is confirmed in the dialog; orderbacklogistics will not send while it
     * is null.
     */
    private String kdId;
    /**
     * Read from the "ordernum" argument and sent as "soId" in both the address and shipment
     * requests.
     */
    private String ordernum;
    private String logisticsnum;
    /**
     * logistics and names are parallel lists: names.get(i) is logistics.get(i).name, so one dialog
     * position indexes both.
     */
    List<DataListBean> logistics = new ArrayList<>();
    List<String> names = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_send_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "";
    }

    private void initView() {
        act.titleTv.setText(getResources().getString(R.string.jssp));
        // The arguments must hold "ordernum", since getArguments returns null when none were set.
        ordernum = getArguments().getString("ordernum");
        getOrderRefundAddress();
        tvSubmit.setOnClickListener(this);
        // Both views route to the same onClick, which tells them apart by id.
        tvLogisticstype.setOnClickListener(this::onClick);
        getKuaidiCompany();
    }

    private void getOrderRefundAddress() {
        // 退货地址
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("soId", ordernum);
        mOkHttpHelper.post_json(mContext, Url.getOrderRefundAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Area and address are joined with no separator, and each line is prefixed by a
                // label from string resources.
                tvaddress.setText(getResources().getString(R.string.shdz) + "：" + resultBean.area + resultBean.address);
                tvusername.setText(getResources().getString(R.string.sjr) + "：" + resultBean.name);
                tvuserphone.setText(getResources().getString(R.string.lxdh) + "：" + resultBean.phone);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // 获取物流公司
    private void getKuaidiCompany() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getKuaidiCompany, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Until this response arrives, names is empty and the picker shows a toast instead
                // of the dialog.
                if (bean.dataList != null) {
                    logistics.addAll(bean.dataList);
                    // names is rebuilt by appending, so it stays aligned with logistics only while
                    // both start empty, as they do on the single call from initView.
                    for (int i = 0; i < logistics.size(); i++) {
                        names.add(logistics.get(i).name);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void orderbacklogistics() {
        if (kdId == null) {
            ToastUtil.show(getResources().getString(R.string.qxzwllx));
            return;
        }
        // An empty tracking-number field blocks submission with a toast.
        if (TextUtils.isEmpty(etlogisticsnum.getText())) {
            ToastUtil.show(getResources().getString(R.string.qsrwldh));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("soId", ordernum);
        map.put("kdId", kdId);
        map.put("kdDanhao", etlogisticsnum.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.sendGoods, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The event with code 1 is posted before the screen closes.
                EventBus.getDefault().post(new DoOrderEvent(1));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogisticstype:
                // An empty list means the company request has not returned yet or returned no
                // data.
                if (ListUtil.isEmpty(names)) {
                    ToastUtil.show("暂无物流类型可选");
                    return;
                }

                new SingleSelectDialogFra2()
                        .setItems(names)
                        .setTitle(getResources().getString(R.string.qxzwllx))
                        .setOnConfirmClick(new SingleSelectDialogFra2.OnConfirmClick() {
                            @Override
                            public void onConform(int position) {
                                // The same position selects both the displayed name and kdId.
                                tvLogisticstype.setText(names.get(position));
                                kdId = logistics.get(position).id;
                            }
                        })
                        .show(getChildFragmentManager(), "");
                break;
            case R.id.tvSubmit:
                orderbacklogistics();
                break;
            default:
                break;
        }
    }
}
