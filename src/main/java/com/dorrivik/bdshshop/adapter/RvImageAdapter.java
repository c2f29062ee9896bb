/*
 * Shows a list of image paths as square RoundedImageView cells sized from the screen width, and
 * reports taps through its own OnItemClickListener interface. The list can be swapped with change.
 * The optional space and num constructor values change the width sum.
 */
package com.dorrivik.bdshshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.bdshshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RvImageAdapter extends RecyclerView.Adapter<RvImageAdapter.ViewHolder> {

    /**
     * The defaults are 3 and 0; the two-argument constructor keeps them, so its cells always take
     * the space == 0 branch.
     */
    private int num = 3;
    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;
    private int space;

    public RvImageAdapter(Context context, List<String> list) {
        this.context = context;
        change(list);
    }

    public RvImageAdapter(Context context, List<String> list, int space, int num) {
        this.context = context;
        this.space = space;
        this.num = num;
        change(list);
    }

    /**
     * A null list becomes an empty list, so getItemCount returns 0 instead of failing. The given
     * list is kept, not copied, and nothing is notified here, so callers must notify the adapter
     * for the grid to redraw.
     */
    public void change(List<String> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_rv, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A new click listener is set on every bind. It reports the position given to this bind
        // and does nothing while no listener is set.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();

        // square cells, three per row
        if (space != 0) {
            // num enters only through the num * 4 term, and the divisor is 3 in both branches. For
            // example, a 1080 px screen, a space that dip2px turns into 90 and num 3 give (1080 -
            // 90 - 12) / 3 = 326 px.
            layoutParams.width = (ScreenUtil.getScreenWidth(context) - AppUtil.dip2px(context, space) - num * 4) / 3;
        } else {
            // If dip2px turns 32 into 96 on a 1080 px screen, each cell is (1080 - 96) / 3 = 328
            // px; integer division drops any remainder.
            layoutParams.width = (ScreenUtil.getScreenWidth(context) - AppUtil.dip2px(context, 32)) / 3;
        }
        layoutParams.height = layoutParams.width;

        holder.ivImage.setLayoutParams(layoutParams);
        // Loaded through setHeadImag, not the setImag used by the other adapters.
        GlideUtil.setHeadImag(context, list.get(position), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills ivImage through RvImageAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Only the position is passed, not the path, so callers look it up in their own list.
         */
        void OnItemClick(int position);
    }
}
