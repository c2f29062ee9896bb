/*
 * Fetches one refund order from the server and fills the bound views with it. onCreateView
 * inflates the layout, binds the view fields and then calls initView. initView posts the shop id
 * and the "orderId" argument to one of two detail endpoints, and its success callback writes the
 * state, goods, amount, reason, note, date and pictures. The views must be bound before the
 * request starts, because the callback writes straight into those fields.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.OrderGoodsAdapter;
import com.dorrivik.bdshshop.adapter.RvImageAdapter;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * A refund's detail: the goods, the customer's reason, note and pictures, the amount, and the shop's answer. "orderId" names the
 * order, "type" 0 an e-commerce order, 1 a takeaway order. ShopShOrderDetailFra shows an after-sales order in the same
 * views.
 */
public class ShOrderDetailFra extends TitleFragment {
    /**
     * Holds the binding made in onCreateView. Its unbind() sets every bound view field back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.tvState)
    protected TextView tvState;
    @BindView(R.id.tvOrderNum)
    protected TextView tvOrderNum;
    @BindView(R.id.rvGoods)
    protected RecyclerView rvGoods;
    @BindView(R.id.tvRefundMoney)
    protected TextView tvRefundMoney;
    @BindView(R.id.tvRefundReason)
    protected TextView tvRefundReason;
    @BindView(R.id.tvRefundNote)
    protected TextView tvRefundNote;
    @BindView(R.id.rvImage)
    protected RecyclerView rvImage;
    @BindView(R.id.tvApplyDate)
    protected TextView tvApplyDate;
    @BindView(R.id.tvResult)
    protected TextView tvResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_sh_order_detail, container, false);
        // Binding comes before initView because the request callback writes into the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "退款详情";
    }

    protected void initView() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("orderId", getArguments().getString("orderId"));
        // Only a "type" of exactly 0 picks the e-commerce endpoint; 1, 2 or any other value picks
        // the takeaway one. A missing "type" key reads as 0 through Bundle.getInt.
        String url = getArguments().getInt("type") == 0 ? Url.dianshangOrderDetails : Url.waimaiOrderDetails;
        mOkHttpHelper.post_json(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Only states "9", "10" and "11" set any text. For any other state, tvState and
                // tvResult keep what the layout shows. tvResult is filled only for "10" (agreed,
                // with its date) and "11" (refusal reason and date on two lines).
                switch (bean.state) {
                    case "9":
                        tvState.setText("待审核");
                        break;
                    case "10":
                        tvState.setText("已退款");
                        tvResult.setText("同意退款：" + bean.refundTongYiDate);
                        break;
                    case "11":
                        tvState.setText("已拒绝");
                        tvResult.setText("拒绝原因：" + bean.refundJujueReason + "\n" + bean.refundJujueDate);
                        break;
                }
                tvOrderNum.setText("订单编号：" + bean.orderNum);
                rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
                rvGoods.setAdapter(new OrderGoodsAdapter(bean.items));
                tvRefundMoney.setText("退款金额：¥" + bean.refundMoney);
                tvRefundReason.setText("退款原因：" + bean.refundReason);
                // An empty or missing note leaves tvRefundNote as the layout has it, rather than
                // showing "null" or a blank.
                if (StringUtil.isNoEmpty(bean.refundNote)) {
                    tvRefundNote.setText(bean.refundNote);
                }
                tvApplyDate.setText("申请时间：" + bean.refundApplyDate);
                // Refund pictures are laid out three to a row; six images fill two rows.
                rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvImage.setAdapter(new RvImageAdapter(mContext, bean.refundImgs));
            }

            // A failed request changes nothing, so the screen keeps its layout defaults.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
