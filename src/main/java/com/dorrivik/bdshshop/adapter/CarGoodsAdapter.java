/*
 * ListView adapter for the cart goods of one group, reading a shared DetailListBean list. getView
 * reuses convertView through a tagged ViewHolder, then fills in the quantity, name, "¥" price,
 * image and select icon. Select, add and reduce taps change the bean in place and notify
 * OnItemDoClick. Nothing is redrawn here, so the callback owner must refresh the views.
 */
package com.dorrivik.bdshshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DetailListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CarGoodsAdapter extends BaseAdapter {
    Context mContext;
    List<DetailListBean> list;

    public CarGoodsAdapter(Context context, List<DetailListBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Package-private callback: onSelectClick after a select toggle, onNumChange with the position
     * whose num changed.
     */
    interface OnItemDoClick {
        void onSelectClick();

        void onNumChange(int p);
    }

    OnItemDoClick onItemDoClick;

    public void setOnItemDoClick(OnItemDoClick onItemDoClick) {
        this.onItemDoClick = onItemDoClick;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A new view is inflated only when no recycled one is available. Its holder is stored as
        // the tag so the view lookups happen once per view.
        if (convertView == null) {
            // With a null parent the item root's layout params are not applied from the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_car, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag() ;
        }

        holder.tvNum.setText(list.get(position).num);
        holder.tvproductname.setText(list.get(position).name);
        // The price gets a "¥" prefix, for example "19.9" becomes "¥19.9".
        holder.tvprice.setText("¥" + list.get(position).price);

        GlideUtil.setImag(mContext,list.get(position).thumbnail,holder.ivpicture);

        if (list.get(position).isSelect) {
            holder.ivSelect.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.ic_uncheck);
        }

        // Listeners are set again on every getView call, so a recycled view always acts on its
        // current position.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).isSelect = !list.get(position).isSelect;
                if (onItemDoClick != null)
                    onItemDoClick.onSelectClick();
            }
        });

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClick != null) {
                    // parseInt throws on an empty or non-numeric num. Add and reduce change
                    // nothing while no callback is set.
                    int num = Integer.parseInt(list.get(position).num);
                    list.get(position).num = (num + 1) + "";
                    onItemDoClick.onNumChange(position);
                }
            }
        });

        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClick != null) {
                    int num = Integer.parseInt(list.get(position).num);
                    // The minimum is 1. "3" becomes "2", but "1" is left as it is and no callback
                    // is made.
                    if (num > 1) {
                        num = num - 1;
                        list.get(position).num = num + "";
                        onItemDoClick.onNumChange(position);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Plain holder kept in the view tag, with fields filled by ButterKnife.
     */
    class ViewHolder {
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.ivpicture)
        RoundedImageView ivpicture;
        @BindView(R.id.tvproductname)
        TextView tvproductname;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.ivReduce)
        ImageView ivReduce;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
