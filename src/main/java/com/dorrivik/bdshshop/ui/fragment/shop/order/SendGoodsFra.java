/*
 * Runs the screen for shipping a shop order. It shows the recipient's name, phone and address from
 * the order passed in the "bean" argument and loads the courier companies when the view is
 * created. The user picks a courier from a single-select dialog, and the courier id and tracking
 * number are posted for the order. The lists logistics and names are filled in the same order, so
 * one dialog position indexes both. After a successful submit it posts DoShopOrderEvent(1) and
 * finishes the host activity.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.order;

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
import com.dorrivik.bdshshop.event.DoShopOrderEvent;
import com.dorrivik.bdshshop.ui.fragment.dialog.SingleSelectDialogFra2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮寄
 */
public class SendGoodsFra extends TitleFragment implements View.OnClickListener {

    /**
     * Holds the bindings made in onCreateView, which fill the annotated view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvusername)
    TextView tvusername;
    @BindView(R.id.tvuserphone)
    TextView tvuserphone;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.etlogisticsnum)
    EditText etlogisticsnum;
    @BindView(R.id.tvLogisticstype)
    TextView tvLogisticstype;
    /**
     * Stays null until a courier is chosen in the dialog, and submitting is refused while it is
     * null.
     */
    private String kdId;//物流类型
    DataListBean orderBean;
    /**
     * Parallel to names: entry i here is the company whose display name is names entry i.
     */
    List<DataListBean> logistics;
    List<String> names;

    @Override
    public String getTitleName() {
        return "邮寄";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_send_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The same order object supplies the display labels here and the orderId sent on submit.
        orderBean = (DataListBean) getArguments().getSerializable("bean");
        if (orderBean != null) {
            tvaddress.setText("收货地址：" + orderBean.addressArea + orderBean.addressAddress);
            tvusername.setText("收件人：" + orderBean.addressName);
            tvuserphone.setText("联系电话：" + orderBean.addressPhone);

        }

        tvSubmit.setOnClickListener(this);
        tvLogisticstype.setOnClickListener(this);
        // The lists are created before the request starts so the success callback has lists to
        // append to.
        logistics = new ArrayList<>();
        names = new ArrayList<>();
        getKuaidiCompany();
    }

    /**
     * Checks that a courier was chosen, then that a tracking number was typed, and shows a toast
     * and returns on the first check that fails.
     */
    private void deliverorderlogistics() {
        if (kdId == null) {
            ToastUtil.show("请选择物流类型");
            return;
        } else if (TextUtils.isEmpty(etlogisticsnum.getText())) {
            ToastUtil.show("请输入物流编号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderBean.id);
        map.put("kdId", kdId);
        map.put("kdDanhao", etlogisticsnum.getText().toString());

        // On success the event is posted before the activity finishes. onError is empty, so on
        // failure the user stays on this screen.
        mOkHttpHelper.post_json(getContext(), Url.shopOrderFahuo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoShopOrderEvent(1));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取物流信息
     */
    private void getKuaidiCompany() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getKuaidiCompany, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // If dataList is null, both lists stay empty and tapping the courier field only
                // shows the "no courier types" toast.
                if (resultBean.dataList != null) {
                    logistics.addAll(resultBean.dataList);
                    // For example, three returned companies give names indices 0 to 2, each
                    // pointing at the same index in logistics.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                deliverorderlogistics();
                break;
            case R.id.tvLogisticstype:
                // names is empty until the company request succeeds, so this also covers a tap
                // made before the list arrives.
                if (ListUtil.isEmpty(names)) {
                    ToastUtil.show("暂无物流类型可选");
                    return;
                }
                SingleSelectDialogFra2 selectDialogFra = new SingleSelectDialogFra2();
                selectDialogFra.setItems(names).setTitle("请选择物流类型").setOnConfirmClick(new SingleSelectDialogFra2.OnConfirmClick() {
                    @Override
                    public void onConform(int position) {
                        // The chosen position is used in both parallel lists, so the shown name
                        // and the stored kdId always belong to one company.
                        tvLogisticstype.setText(names.get(position));
                        kdId = logistics.get(position).id;
                    }
                }).show(getChildFragmentManager(), "");
                break;
        }
    }
}
