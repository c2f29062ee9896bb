/*
 * Shows a list of picture addresses as cells followed by an add cell, and reports taps to an
 * OnItemClickListener. The adapter reads the caller's list directly, so the caller changes that
 * list and then notifies the adapter. Positions below images.size() are pictures, and the position
 * equal to it is the add cell.
 */
package com.dorrivik.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.utils.GlideUtil;

import java.util.List;

/**
 * A goods' pictures, each with a delete mark, and after them an add cell while there are fewer
 * than 12 (the most the goods forms let the picker add).
 */
public class UpLoadImageAdapter extends RecyclerView.Adapter<UpLoadImageAdapter.Holder> {
    private static final int MAX = 12;
    private final Context context;
    private final List<String> images;
    private OnItemClickListener listener;

    public UpLoadImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures this is 4 and position 3 is the add cell. At 12 or more it stays 12, so
        // no position equals images.size() and only the first 12 pictures show.
        return images.size() < MAX ? images.size() + 1 : MAX;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.base_item_upload_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == images.size()) {
            // Cancels any picture load still pending for a recycled holder, so that load cannot
            // later replace the add icon.
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivImage.setImageResource(android.R.drawable.ic_input_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImage.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnAddClick();
                }
            });
        } else {
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.setImag(context, images.get(position), holder.ivImage);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // A recycled add cell may still carry the add click, so picture cells drop it.
            holder.ivImage.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(v -> {
                if (listener != null) {
                    // Uses the holder's current position, not the bound one, so taps after earlier
                    // removals report the right index.
                    listener.OnDeleteClick(holder.getAdapterPosition());
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImage, ivDelete;

        Holder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.base_iv_image);
            ivDelete = itemView.findViewById(R.id.base_iv_delete);
        }
    }

    public interface OnItemClickListener {
        void OnDeleteClick(int position);

        void OnAddClick();
    }
}
