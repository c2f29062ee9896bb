/*
 * Renders first-level comments on a circle post, each with a nested list of its replies, and
 * reports taps on a reply to a host listener. convert fills in the commenter's nickname, content,
 * date and avatar. It then builds a CommentCircleItemAdapter for the replies. When isShowMore is
 * set, every reply is shown; otherwise only the first two are shown and tvMore appears. Taps on
 * tvHf and tvMore go to the inherited child-click listener, while taps on a reply go to
 * onChildItemClickListener.
 */
package com.dorrivik.bdshshop.ui.fragment.circle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.SecondListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子评论适配器
 */
public class CircleCommentAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * Receives reply taps. It must be set before any reply is tapped, because the nested click
     * handler calls it directly.
     */
    private OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public CircleCommentAdapter(List<DataListBean> data) {
        super(R.layout.item_comment_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean dataListBean) {
        // Taps on tvHf and tvMore reach the inherited item-child listener with the row position,
        // not onChildItemClickListener.
        baseViewHolder.addOnClickListener(R.id.tvHf, R.id.tvMore);

        CircleImageView ivHeadimg = baseViewHolder.getView(R.id.ivHeadimg);
        TextView tvMore = baseViewHolder.getView(R.id.tvMore);

        baseViewHolder.setText(R.id.tvUsernickname, dataListBean.nickname);
        baseViewHolder.setText(R.id.tvContent, dataListBean.content);
        baseViewHolder.setText(R.id.tvCreateDate, dataListBean.createDate);
        GlideUtil.setImag(mContext, dataListBean.headimg, ivHeadimg);

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rvItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CommentCircleItemAdapter circleItemAdapter;
        if (dataListBean.items != null) {
            // Example: with five replies and isShowMore false, subList(0, 2) shows replies 0 and 1
            // and makes tvMore visible. With two or fewer replies, or with isShowMore true, every
            // reply is shown and tvMore is hidden.
            if (dataListBean.isShowMore) {
                circleItemAdapter = new CommentCircleItemAdapter(dataListBean.items);
                tvMore.setVisibility(View.GONE);
            } else {
                if (dataListBean.items.size() > 2) {
                    circleItemAdapter = new CommentCircleItemAdapter(dataListBean.items.subList(0, 2));
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    circleItemAdapter = new CommentCircleItemAdapter(dataListBean.items);
                    tvMore.setVisibility(View.GONE);
                }
            }
        } else {
            // A null reply list still gets an adapter over a fresh empty list, so the nested
            // RecyclerView never keeps a previous comment's replies.
            circleItemAdapter = new CommentCircleItemAdapter(new ArrayList<>());
            tvMore.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(circleItemAdapter);

        // i is the position within the nested list. It matches dataListBean.items because the
        // shortened list always starts at index 0.
        circleItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                onChildItemClickListener.onChildItemClick(dataListBean, dataListBean.items.get(i));
            }
        });
    }

    /**
     * 二级评论点击
     */
    public interface OnChildItemClickListener {
        /**
         * Receives the parent comment together with the reply that was tapped.
         */
        void onChildItemClick(DataListBean firstBean, SecondListBean secondListBean);
    }

}
