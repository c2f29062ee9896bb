/*
 * Binds each shop order row: the three-item goods grid, totals, a state label and two action
 * buttons. It also shows a "#"-prefixed danhao, a paid or unpaid label from paytype, a tag from
 * sendType and, for sendType "4", a table number. Rows are recycled, so every optional view is
 * reset near the start of each bind and shown again only by the branch that needs it. State and
 * sendType work together: in state "5", the label and the right-hand button are chosen by
 * sendType.
 */
package com.dorrivik.bdshshop.ui.fragment.order.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.SecondListBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public OrderAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_order_sh_ds, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // Both buttons report through the adapter's OnItemChildClickListener, so the handler must
        // tell them apart by view id and by the row's state.
        helper.addOnClickListener(R.id.tvLeft, R.id.tvRight);

        // item.items must not be null, since its size is read below.
        List<SecondListBean> secondList;

        // Only the first three goods are shown in the grid
        if (item.items.size() > 3) {
            // subList is a view of item.items. For example, five goods show indices 0 to 2, while
            // exactly three goods take the else branch.
            secondList = item.items.subList(0, 3);
            OrderGoodsAdapter rvAdapter = new OrderGoodsAdapter(secondList);

            RecyclerView rvGoods = helper.getView(R.id.rvGoods);
            // The layout manager and adapter are replaced on every bind, so a recycled row never
            // keeps an earlier order's goods.
            rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvGoods.setAdapter(rvAdapter);

        } else {
            OrderGoodsAdapter rvAdapter = new OrderGoodsAdapter(item.items);

            RecyclerView rvGoods = helper.getView(R.id.rvGoods);
            rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvGoods.setAdapter(rvAdapter);
        }

        TextView tvState = helper.getView(R.id.tvState);

        TextView tvOrderTag = helper.getView(R.id.tvOrderTag);
        TextView tvLeft = helper.getView(R.id.tvLeft);
        TextView tvRight = helper.getView(R.id.tvRight);

        // Only states "1" and "9" and the state "5" branches for sendType "1" or "4" turn these
        // buttons back on.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        helper.setText(R.id.tvOrderNum, "订单编号：" + item.orderNum);
        helper.setText(R.id.tvOrderPrice, item.orderPrice);
        helper.setText(R.id.tvGoodsNum, "共" + item.goodsNum + "件");

        // A non-empty danhao "12" shows as #12. Otherwise the text is cleared, so a recycled row
        // does not keep another order's number.
        if (StringUtil.isNoEmpty(item.danhao)) {
            helper.setText(R.id.tvDanhao, "#" + item.danhao);
        } else {
            helper.setText(R.id.tvDanhao, "");
        }

        // Only paytype "5" or "9" shows 未付款. Every other value, null included, shows 已付款, because
        // equals is called on the literals.
        if ("5".equals(item.paytype) || "9".equals(item.paytype)) {
            helper.setText(R.id.tvOrderPay, "未付款");
        } else {
            helper.setText(R.id.tvOrderPay, "已付款");
        }

        // The tag and table number are hidden on every bind, as the buttons are. Only "3" (外卖)
        // and "4" (店内点餐) show a tag, and only "4" shows the table number.
        tvOrderTag.setVisibility(View.GONE);
        helper.setVisible(R.id.tvOrderZhouHao, false);
        // Switching on a null String throws, so a missing sendType would crash the bind without
        // this check.
        if (item.sendType != null) {
            switch (item.sendType) {
                case "3":
                    tvOrderTag.setVisibility(View.VISIBLE);
                    tvOrderTag.setText("外卖");
                    tvOrderTag.setBackgroundResource(R.drawable.bg_tag_wm_order);
                    break;
                case "4":
                    tvOrderTag.setVisibility(View.VISIBLE);
                    tvOrderTag.setText("店内点餐");
                    tvOrderTag.setBackgroundResource(R.drawable.bg_tag_zq_order);

                    helper.setVisible(R.id.tvOrderZhouHao, true);
                    helper.setText(R.id.tvOrderZhouHao, "桌号:" + item.zhuoziName);
                    break;
            }
        }

        tvState.setText("");
        // item.state must not be null, for the same reason as sendType above.
        switch (item.state) {
            case "0":
                tvState.setText("待付款");
                break;
            case "1":
                tvState.setText("待接单");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("拒单");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("接单");
                break;
            case "2":
                tvState.setText("骑手待接单");
                break;
            case "3":
                tvState.setText("等待骑手取件");
                break;
            case "4":
                tvState.setText("骑手配送中");
                break;
            case "5":

                // "1" adds 确认送达, "4" adds 取餐完成, and any other code, or none, leaves tvState
                // empty.
                if (item.sendType == null) {
                    break;
                }
                switch (item.sendType) {
                    case "1":
                        tvState.setText("待送达");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("确认送达");
                        break;
                    // Codes "2" and "3" set the label only, so no button is shown for them.
                    case "2":
                    case "3":
                        tvState.setText("待送达");
                        break;
                    case "4":
                        tvState.setText("待取餐");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("取餐完成");
                        break;
                }
                break;
            case "6":
                tvState.setText("待评价");
                break;
            case "7":
                tvState.setText("已完成");
                break;
            case "8":
                tvState.setText("已取消");
                break;
            case "9":
                tvState.setText("待审核");
                // State "9" reuses tvLeft and tvRight with 拒绝 and 同意, the same views that state
                // "1" uses for 拒单 and 接单.
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("拒绝");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("同意");
                break;
            case "10":
                tvState.setText("已退款");
                break;
            case "11":
                tvState.setText("已拒绝");
                break;
            default:
                break;
        }
    }

}
