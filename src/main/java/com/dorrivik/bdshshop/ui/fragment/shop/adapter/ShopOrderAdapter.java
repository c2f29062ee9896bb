/*
 * Binds each shop-side order row. Goods lines are built from item.items, the order number and
 * price are shown, and a state label plus optional buttons are chosen from the state string "0" to
 * "8". Taps on the contact, left and right views go to whatever item-child click listener the host
 * sets. For state "0" it computes the time left until 30 minutes after adtime and, while that is
 * positive, starts a countdown view with it.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.FormatTimeUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.SecondListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopOrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // These three views are registered on every bind, so their taps reach the adapter's
        // item-child click listener together with this row's position.
        helper.addOnClickListener(R.id.tvLxkf, R.id.tvLeft, R.id.tvRight);

        LinearLayout llGoods = helper.getView(R.id.llGoods);
        // Holders are recycled, so old goods rows must be removed first. Without this, rows from
        // the previous order would pile up under the new ones.
        llGoods.removeAllViews();
        // item.items must be non-null. Each entry adds one inflated goods row.
        for (int i = 0; i < item.items.size(); i++) {
            SecondListBean secondListBean = item.items.get(i);
            addGoods(llGoods, secondListBean);
        }
        helper.setText(R.id.tvLxkf, "联系客户");

        SnapUpCountDownTimerView countDownTimerView = helper.getView(R.id.countDownTimerView);

        TextView tvState = helper.getView(R.id.tvState);
        TextView tvQx = helper.getView(R.id.tvQx);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);
        // Every optional control is hidden first, and each state case turns on only what it needs.
        // tvState is cleared too, so a state with no case shows no text.
        tvState.setText("");
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        countDownTimerView.setVisibility(View.GONE);
        tvQx.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.orderNumber);
        helper.setText(R.id.tvPrice, item.orderPrice);
        // The same order price fills both price views.
        helper.setText(R.id.tvPrice2, item.orderPrice);

        // A switch on a String throws NullPointerException when state is null.
        switch (item.state) {
            case "8":
                tvState.setText("已退款");
                break;
            case "7":
                tvState.setText("退款审核中");
                break;
            // States "6" and "5" render the same way: closed, with a delete button on tvRight.
            case "6":
                tvState.setText("订单已关闭");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("删除订单");
                break;
            case "5":
                tvState.setText("订单已关闭");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("删除订单");
                break;
            case "4":
                tvState.setText("交易成功");
                break;
            case "3":
                tvState.setText("等待客户评价");
                break;
            // State "2" offers logistics on tvRight and shows the seven-day auto-confirm note in
            // tvQx.
            case "2":
                tvState.setText("等待客户收货");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("查看物流");
                tvQx.setVisibility(View.VISIBLE);
                tvQx.setText("发货后七天订单自动确认收货");

                break;
            case "1":
                tvState.setText("待发货");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("发货");
                break;
            case "0":
                tvState.setText("等待客户付款");
                tvQx.setVisibility(View.VISIBLE);
                countDownTimerView.setVisibility(View.VISIBLE);
                try {
                    //下单后30分钟内付款的剩余时间
                    long timeLong = 30 * 60 * 1000 + Long.parseLong(TimeUtil.dateToStamp(item.adtime)) - System.currentTimeMillis();
                    String time = FormatTimeUtil.formatLongToTimeStr(timeLong);
                    // The same remaining time is recomputed as a string and compared with "0". The
                    // timer is started only in the branch where that comparison is negative;
                    // otherwise the timer and tvQx are hidden again.
                    if (BigDecimalUtils.compare("0", Long.parseLong(TimeUtil.dateToStamp(item.adtime)) + 30 * 60 * 1000 - System.currentTimeMillis() + "") < 0) {
                        // The formatted string needs at least four colon-separated parts. Index 0
                        // is unused and indices 1 to 3 go to setTime. A shorter string throws
                        // ArrayIndexOutOfBoundsException, which lands in the catch.
                        String[] split = time.split(":");
                        countDownTimerView.setTime(Integer.parseInt(split[1]), Integer.parseInt(split[2]), Integer.parseInt(split[3]));
                        countDownTimerView.start();
                    } else {
                        countDownTimerView.setVisibility(View.GONE);
                        tvQx.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed. The timer and tvQx stay visible as set above,
                    // but the timer is not started.
                    e.printStackTrace();
                }
                break;

        }

    }


    /**
     * Inflates one item_goods_order view without a parent, fills in its thumbnail, name, price and
     * a 共N件 count, then appends it to llGoods.
     */
    private void addGoods(LinearLayout llGoods, SecondListBean item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order, null);

        RoundedImageView ivProductimage = view.findViewById(R.id.ivProductimage);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        TextView tvAmounts = view.findViewById(R.id.tvAmounts);
        TextView tvSkuprice = view.findViewById(R.id.tvSkuprice);
        GlideUtil.setImag(mContext, item.thumbnail, ivProductimage);
        tvProductName.setText(item.name);
        tvSkuprice.setText(item.price);
        tvAmounts.setText("共" + item.num + "件");
        llGoods.addView(view);
    }

}
