/*
 * Lists WuLiuBean.TracesBean entries, one item_wuliu row each, showing each trace's time and text.
 * Rows are inflated with the stored Context, and ViewHolder binds their views through ButterKnife.
 */
package com.dorrivik.bdshshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.WuLiuBean;

import java.util.List;

public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly rather than keeping a
     * copy.
     */
    private List<WuLiuBean.TracesBean> list;
    private Context context;

    public WuLiuAdapter(Context context, List<WuLiuBean.TracesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wuliu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The trace's getContext value fills tvAcceptStation, and getTime fills tvAcceptTime.
        holder.tvAcceptStation.setText(list.get(position).getContext());
        holder.tvAcceptTime.setText(list.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAcceptTime)
        TextView tvAcceptTime;
        @BindView(R.id.tvAcceptStation)
        TextView tvAcceptStation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
