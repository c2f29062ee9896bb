/*
 * Shows a list of DataListBean records as money rows. onCreateViewHolder inflates item_zd and
 * binds its views through ButterKnife. onBindViewHolder fills in the title, date and amount, and
 * maps the type and state codes to Chinese labels. One optional OnItemClickListener, which can be
 * set at any time through setOnItemClickListener, receives the position of a tapped row. The list
 * passed to the constructor is kept by reference and read directly on every bind and count.
 */
package com.dorrivik.bdshshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class UserZdAdapter extends RecyclerView.Adapter<UserZdAdapter.ViewHolder> {
    protected Context mContext;
    protected List<DataListBean> mDatas;
    protected LayoutInflater mInflater;
    /**
     * May stay null; taps are then ignored.
     */
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public UserZdAdapter(Context context, List<DataListBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_zd, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still gets clicks. The position reported is the one this row was bound
        // with.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.OnItemClick(position);
            }
        });
        holder.tvTitle.setText(mDatas.get(position).title);
        holder.tvCreateDate.setText(mDatas.get(position).createDate);
        holder.tvMoney.setText(mDatas.get(position).money);
        // Types 1 and 3 show as income (收入) and types 2 and 4 as expense (支出); a null type or any
        // other code leaves tvType untouched.
        if (mDatas.get(position).type != null)
            switch (mDatas.get(position).type) {
                case "1":
                case "3":
                    holder.tvType.setText("收入");
                    break;
                case "2":
                case "4":
                    holder.tvType.setText("支出");
                    break;
            }

        // State 1 shows as pending review, 2 as approved and 3 as rejected. An empty state clears
        // the label, while any other non-empty code leaves it as it was.
        if (StringUtil.isNoEmpty(mDatas.get(position).state)) {
            switch (mDatas.get(position).state) {
                case "1":
                    holder.tvState.setText("待审核");
                    break;
                case "2":
                    holder.tvState.setText("审核通过");
                    break;
                case "3":
                    holder.tvState.setText("审核拒绝");
                    break;
            }
        } else {
            holder.tvState.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
