/*
 * Edits a list of SkuListBean entries in place: each row shows gg, a thumbnail and four editable
 * fields, and every change is written straight back into the bean for that row. The adapter keeps
 * the caller's list reference, so the caller reads the edited weight, price, stock and sales from
 * its own list. Taps on a thumbnail are passed by position to an optional OnDoListener.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.SkuListBean;

import java.util.List;

public class GgpzAdapter extends RecyclerView.Adapter<GgpzAdapter.ViewHolder> {
    private Context context;
    private List<SkuListBean> listBeans;
    private OnDoListener onDoListener;

    /**
     * Callback for a thumbnail tap, given the row position.
     */
    public interface OnDoListener {
        void OnDoListener(int position);
    }

    public GgpzAdapter(Context context, List<SkuListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    /**
     * Optional; thumbnail taps are ignored while it is null.
     */
    public void setOnDoClickListener(OnDoListener onDoListener) {
        this.onDoListener = onDoListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ggpz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Keeps the holder out of the recycle pool so it is not reused for another row while its
        // watchers still write to this position.
        holder.setIsRecyclable(false);
        holder.ivThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDoListener != null)
                    onDoListener.OnDoListener(position);
            }
        });

        // Texts are filled before this call adds its watchers, so these initial values are not
        // copied back through them.
        holder.etWeight.setText(listBeans.get(position).weight);
        holder.etPrice.setText(listBeans.get(position).price);
        holder.etStock.setText(listBeans.get(position).stock);
        holder.etSales.setText(listBeans.get(position).sales);
        holder.tvSkuName.setText(listBeans.get(position).gg);
        // The image is loaded only for a non-empty thumbnail; otherwise ivThumbnail keeps what the
        // layout gives it.
        if (StringUtil.isNoEmpty(listBeans.get(position).thumbnail))
            GlideUtil.setImag(context, listBeans.get(position).thumbnail, holder.ivThumbnail);

        // Each watcher stores the full current text, not a parsed number, into the bean at the
        // captured position; typing 12.5 in the weight field leaves weight as the string 12.5.
        holder.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listBeans.get(position).weight = s.toString();
            }
        });
        holder.etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listBeans.get(position).stock = s.toString();
            }
        });
        holder.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listBeans.get(position).price = s.toString();
            }
        });
        holder.etSales.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listBeans.get(position).sales = s.toString();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Its views are bound by ButterKnife in the constructor through the generated
     * GgpzAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSkuName)
        TextView tvSkuName;
        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.etPrice)
        EditText etPrice;
        @BindView(R.id.etStock)
        EditText etStock;
        @BindView(R.id.etSales)
        EditText etSales;
        @BindView(R.id.etWeight)
        EditText etWeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
