/*
 * Shopping-cart RecyclerView adapter that works directly on a shared list of DataListBean items.
 * Each row shows the select state, name, SKU, price and image. In manager mode the row shows the
 * plus/minus quantity controls instead of the "x" count. Taps on select, add and reduce change the
 * bean in the list itself and then call OnItemDoListener. The adapter does not refresh itself
 * after these changes, so the listener has to redraw the rows and recompute totals.
 */
package com.dorrivik.bdshshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Description 购物车
 */

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    // false 不管理  true 管理
    private boolean isManager;

    /**
     * Used both to inflate rows and to load thumbnails.
     */
    private Context context;
    /**
     * This list is the one the caller passed in, not a copy, so any select or quantity change made
     * here can be seen by the caller.
     */
    private List<DataListBean> listBeans;
    /**
     * May be null. In that case select taps still toggle the flag, but add and reduce taps do
     * nothing.
     */
    private OnItemDoListener onItemDoListener;

    public CarAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemDoListener onItemDoListener) {
        this.onItemDoListener = onItemDoListener;
    }

    /**
     * Switches every row between the quantity editor and the plain count, and redraws the whole
     * list.
     */
    public void setManager(boolean manager) {
        isManager = manager;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (listBeans.get(position).isSelect)
            holder.ivSelect.setImageResource(R.mipmap.ic_checked);
        else
            holder.ivSelect.setImageResource(R.mipmap.ic_uncheck);
        // num is a numeric string. tvNum shows it with an "x" prefix, for example "3" becomes
        // "x3", and tvNum2 shows it as it is inside the editor.
        holder.tvNum.setText("x" + listBeans.get(position).num);
        holder.tvNum2.setText(listBeans.get(position).num);
        holder.tvName.setText(listBeans.get(position).name);
        holder.tvSkuTitle.setText(listBeans.get(position).skuTitle);
        holder.tvPrice.setText(listBeans.get(position).price);
        GlideUtil.setImag(context, listBeans.get(position).thumbnail, holder.ivThumbnail);

        // Only one of llNum and tvNum is shown at a time.
        if (isManager) {
            holder.llNum.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
        } else {
            holder.llNum.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
        }

        // The handler keeps the position from this bind and acts on the list item at that index
        // when tapped.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips on the bean itself. The icon changes only after a rebind.
                listBeans.get(position).isSelect = !listBeans.get(position).isSelect;
                if (onItemDoListener != null)
                    onItemDoListener.OnCheckChange();
            }
        });

        // An empty or non-numeric num throws NumberFormatException from parseInt.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoListener != null) {
                    int num = Integer.parseInt(listBeans.get(position).num);
                    listBeans.get(position).num = (num + 1) + "";
                    onItemDoListener.OnNumChange(position);
                }
            }
        });

        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoListener != null) {
                    int num = Integer.parseInt(listBeans.get(position).num);
                    // The count never goes below 1. For example, "2" becomes "1" and the listener
                    // is told, while "1" stays "1" and no callback is made.
                    if (num > 1) {
                        num = num - 1;
                        listBeans.get(position).num = num + "";
                        onItemDoListener.OnNumChange(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Non-static inner holder whose view fields ButterKnife fills in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.ivThumbnail)
        RoundedImageView ivThumbnail;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSkuTitle)
        TextView tvSkuTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.ivReduce)
        ImageView ivReduce;
        @BindView(R.id.tvNum2)
        TextView tvNum2;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.llNum)
        LinearLayout llNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * OnCheckChange reports a select toggle. OnNumChange gives the position whose num has just
     * been changed.
     */
    public interface OnItemDoListener {
        void OnCheckChange();

        void OnNumChange(int p);
    }
}
