/*
 * Shows one order's detail screen. On view creation it reads the order id from the arguments,
 * registers on the EventBus, wires up the goods list and the two action buttons, and then posts
 * the shop and order ids to the order-details endpoint. The success callback keeps the response in
 * orderBean and fills every label from it, picking the status text, the icon and the button
 * captions from the state code. A button click passes its own caption to doOrder, which opens
 * cancellation, opens payment, or confirms receipt through a second request. Any DoOrderEvent
 * triggers a fresh fetch until onDestroyView unregisters.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.OrderGoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;
import com.dorrivik.bdshshop.ui.act.GoodsDetailAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailFra extends TitleFragment implements View.OnClickListener {

    /**
     * Order id taken from the "id" argument; it is sent as orderId in both requests and passed on
     * as orderId or ordernum when another screen is opened.
     */
    private String id;
    Unbinder unbinder;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvSendMoney)
    TextView tvSendMoney;
    @BindView(R.id.llPsf)
    LinearLayout llPsf;
    @BindView(R.id.tvSendMoneyCoupon)
    TextView tvSendMoneyCoupon;
    @BindView(R.id.llYhq)
    LinearLayout llYhq;
    @BindView(R.id.tvIntegralMoney)
    TextView tvIntegralMoney;
    @BindView(R.id.llJf)
    LinearLayout llJf;
    @BindView(R.id.tvAllYhMoney)
    TextView tvAllYhMoney;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvSongdaDate)
    TextView tvSongdaDate;
    @BindView(R.id.llSongdaDate)
    LinearLayout llSongdaDate;
    @BindView(R.id.tvPaytype)
    TextView tvPaytype;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    OrderGoodsAdapter adapter;
    /**
     * Backing list handed to the adapter; onSuccess replaces its contents in place and notifies,
     * so the adapter keeps the same list instance and item clicks index into it.
     */
    List<DataListBean> listBeans;
    /**
     * Latest order-details response, null until the first success; doOrder's payment branch reads
     * orderPrice and integral from it.
     */
    ResultBean orderBean;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvCancelDate)
    TextView tvCancelDate;
    @BindView(R.id.llCancelDate)
    LinearLayout llCancelDate;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail, container, false);
        // Binding must come before initView, which uses rvGoods, tvLeft and tvRight.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // getArguments() must carry an "id" string; without an arguments bundle this line throws.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        adapter = new OrderGoodsAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's goodsId is passed under "id" to the goods detail screen.
                bundle.putString("id", listBeans.get(position).goodsId);
                ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(adapter);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        myorderdetail();
    }

    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        // Sends shopId (the base class's userId) and orderId; the success callback runs again on
        // every refresh.
        mOkHttpHelper.post_json(mContext, Url.orderDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                orderBean = bean;
                // Reset first, so each state case only turns on what it needs: the toolbar's right
                // item is hidden and both action buttons are gone. A state outside 0, 5, 7 and 8
                // leaves both buttons hidden and the status text and icon unchanged.
                act.right.setVisibility(View.INVISIBLE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);

                // 0 is awaiting payment (cancel and pay buttons, pay type hidden), 5 is awaiting
                // receipt (confirm-receipt button), 7 is completed and 8 is cancelled. The
                // captions set here are the exact strings doOrder switches on, so changing one
                // means changing the other.
                switch (orderBean.state) {
                    case "0":
                        tvState.setText("待付款");
                        ivState.setImageResource(R.mipmap.ic_dfk_order_detail);
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText("取消订单");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("支付");
                        llPayType.setVisibility(View.GONE);
                        break;
                    case "5":
                        tvState.setText("待收货");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("确认收货");
                        ivState.setImageResource(R.mipmap.ic_dsh_order_detail);
                        llPayType.setVisibility(View.VISIBLE);
                        break;
                    case "7":
                        tvState.setText("已完成");
                        ivState.setImageResource(R.mipmap.ic_ywc_order_detail);
                        llPayType.setVisibility(View.VISIBLE);
                        break;
                    case "8":
                        tvState.setText("已取消");
                        ivState.setImageResource(R.mipmap.ic_ygb_order_detail);
                        llPayType.setVisibility(View.GONE);
                        break;
                }
                // A null items list leaves the previously shown goods in place.
                if (orderBean.items != null) {
                    listBeans.clear();
                    listBeans.addAll(orderBean.items);
                    adapter.notifyDataSetChanged();
                }
                tvSendMoney.setText(orderBean.sendMoney);
                tvSendMoneyCoupon.setText(orderBean.sendMoneyCoupon);

                // The points row shows only for a non-empty value other than "0"; for example,
                // integral "100" with integralMoney "1" reads 使用100积分抵1元 (100 points offset 1
                // yuan).
                if (StringUtil.isNoEmpty(orderBean.integral) && !orderBean.integral.equals("0")) {
                    tvIntegralMoney.setText("使用" + orderBean.integral + "积分抵" + orderBean.integralMoney + "元");
                } else {
                    llJf.setVisibility(View.GONE);
                }
                tvOrderPrice.setText(orderBean.orderPrice);

                tvAllYhMoney.setText(orderBean.sendMoneyCoupon);
                // Name and phone are joined with no separator, then a line break, then province,
                // city, area and street.
                tvAddress.setText(orderBean.addressName + orderBean.addressPhone + "\n" + orderBean.addressProvince + orderBean.addressCity + orderBean.addressArea + orderBean.addressAddress);

                // An empty note leaves tvNote with whatever text it already has.
                if (StringUtil.isNoEmpty(orderBean.note)) {
                    tvNote.setText(orderBean.note);
                }
                // Codes 1 to 9 map to payment names; for example, "6" gives 积分+微信 (points plus
                // WeChat). A null or unlisted code leaves tvPaytype unchanged.
                if (orderBean.paytype != null) {
                    switch (orderBean.paytype) {
                        case "1":
                            tvPaytype.setText("积分");
                            break;
                        case "2":
                            tvPaytype.setText("微信");
                            break;
                        case "3":
                            tvPaytype.setText("平台钱包");
                            break;
                        case "4":
                            tvPaytype.setText("店铺会员钱包");
                            break;
                        case "5":
                            tvPaytype.setText("会员清零购");
                            break;
                        case "6":
                            tvPaytype.setText("积分+微信");
                            break;
                        case "7":
                            tvPaytype.setText("积分+平台钱包");
                            break;
                        case "8":
                            tvPaytype.setText("积分+店铺会员钱包");
                            break;
                        case "9":
                            tvPaytype.setText("积分+会员清零购");
                            break;
                    }
                }

                tvOrderNum.setText(orderBean.orderNum);

                tvCreateDate.setText(orderBean.createDate);

                // The delivery-date and cancel-date rows are shown only when their value is
                // non-empty and are hidden otherwise.
                if (StringUtil.isNoEmpty(orderBean.songdaDate)) {
                    llSongdaDate.setVisibility(View.VISIBLE);
                    tvSongdaDate.setText(orderBean.songdaDate);
                } else {
                    llSongdaDate.setVisibility(View.GONE);
                }

                if (StringUtil.isNoEmpty(orderBean.cancelDate)) {
                    llCancelDate.setVisibility(View.VISIBLE);
                    tvCancelDate.setText(orderBean.cancelDate);
                } else {
                    llCancelDate.setVisibility(View.GONE);
                }
            }

            // Failures are ignored, and the screen keeps its previous content.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Dispatches on the button caption. Cancel opens CancelOrderFra with the id under "ordernum",
     * pay opens PayOrderFra with the id, price, points and type 0, and confirm receipt asks before
     * sending anything.
     */
    private void doOrder(String operation) {
        Bundle bundle = new Bundle();
        switch (operation) {
            case "取消订单":
                bundle.putString("ordernum", id);
                ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class, bundle);
                break;
            case "支付":
                bundle.putString("orderId", id);
                bundle.putString("money", orderBean.orderPrice);
                bundle.putString("integral", orderBean.integral);
                bundle.putInt("type", 0);
                ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                break;
            case "确认收货":
                // Only the right button (确定, confirm) sends the request; the left button's handler
                // does nothing here.
                NormalDialog dialog = new NormalDialog(mContext, "提示", "确定已经收到商品了吗？", "确定", "取消", true);
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        orderconfirm(id);
                    }
                }).show();
                break;
        }
    }

    /**
     * On success it posts DoOrderEvent(4) so subscribers can refresh, this fragment included while
     * it is registered, and then finishes the host activity.
     */
    private void orderconfirm(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", id);
        mOkHttpHelper.post_json(getContext(), Url.orderQuerenshouhuo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new DoOrderEvent(4));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and each one forwards its current caption.
        switch (v.getId()) {
            case R.id.tvLeft:
                doOrder(tvLeft.getText().toString());
                break;
            case R.id.tvRight:
                doOrder(tvRight.getText().toString());
                break;
        }
    }

    /**
     * Delivered on the main thread, so the refetch can touch views directly; events of every kind
     * trigger it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(DoOrderEvent event) {
        myorderdetail();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the superclass teardown, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public String getTitleName() {
        // Title 订单详情 (order details).
        return "订单详情";
    }
}
