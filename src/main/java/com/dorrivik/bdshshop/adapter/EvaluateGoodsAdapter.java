/*
 * Adapter for a list of purchased goods being reviewed. Each row shows the product, a star rating,
 * a text box and a three-column grid of attached pictures, and reports every user action back
 * through one OnItemClickListener keyed by row position. Deleting a picture edits the bean's own
 * imageList before the callback. Rating, text and add-picture only notify, and the adapter does
 * not write those values back to the bean. The listener must be set before the user can interact,
 * because every callback calls it without a null check.
 */
package com.dorrivik.bdshshop.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Description:评论的商品
 */
public class EvaluateGoodsAdapter extends RecyclerView.Adapter<EvaluateGoodsAdapter.ViewHolder> {

    /**
     * The Activity used to inflate rows, load images and build the nested picture grids.
     */
    private Activity context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public EvaluateGoodsAdapter(Activity context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_evaluate_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it to another
        // position; the listeners and text watcher added on each bind then stay tied to this one
        // row.
        holder.setIsRecyclable(false);
        holder.tvProductName.setText(list.get(position).name);
        GlideUtil.setImag(context, list.get(position).thumbnail, holder.ivPicture);
        if (list.get(position).skuname != null) {
            holder.tvSpecificationsName.setText(list.get(position).skuname);
        } else {
            holder.tvSpecificationsName.setText("");
        }

        holder.tvPrice.setText("¥" + list.get(position).price);
        // The saved text is set before this bind adds its watcher below, so filling it in does not
        // call onInputTextListener through that watcher.
        holder.etContent.setText(list.get(position).content);
        holder.tvNum.setText("x" + list.get(position).num);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, not looked up at click time.
                onItemClickListener.OnItemClick(position);
            }
        });

        // A new nested adapter and a 3-column grid are built on every bind over the bean's
        // imageList, the same list the delete callback below removes from.
        UpLoadImageAdapter upLoadImageAdapter = new UpLoadImageAdapter(context, list.get(position).imageList);
        holder.rvImages.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvImages.setAdapter(upLoadImageAdapter);

        upLoadImageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int index) {
                // Removes the picture from this row's images, then reports the goods position.
                list.get(position).imageList.remove(index);
                // The callback receives the goods row position, not the picture index, and the
                // picture is already gone from the list when it runs.
                onItemClickListener.onDeleteImageListener(position);
            }

            @Override
            public void OnAddClick() {
                onItemClickListener.onAddImageListencer(position);
            }
        });

        holder.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit with the full current text, so typing "ok" reports "o" and
                // then "ok" for the same position.
                onItemClickListener.onInputTextListener(position, s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // pingfen must parse as a float or NumberFormatException is thrown; an empty value leaves
        // the bar's current rating in place.
        if (StringUtil.isNoEmpty(list.get(position).pingfen)) {
            holder.productScore.setRating(Float.parseFloat(list.get(position).pingfen));
        }

        holder.productScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The rating is passed as a string, so four stars arrive as "4.0".
                onItemClickListener.onProductScoreListener(position, rating + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null; its size alone decides the row count.
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the view ids in the
     * annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPicture)
        RoundedImageView ivPicture;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvSpecificationsName)
        TextView tvSpecificationsName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.productScore)
        MaterialRatingBar productScore;
        @BindView(R.id.etContent)
        EditText etContent;
        @BindView(R.id.rvImages)
        RecyclerView rvImages;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every method receives the goods row position. Despite the index parameter names, the add,
     * delete and text callbacks also get the row position, not a picture index.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void onProductScoreListener(int position, String score);

        void onAddImageListencer(int index);

        void onDeleteImageListener(int index);

        void onInputTextListener(int index, String content);
    }
}
