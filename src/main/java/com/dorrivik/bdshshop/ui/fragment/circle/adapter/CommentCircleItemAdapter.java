/*
 * Renders second-level replies under a comment, filling in the nickname, date, avatar and content.
 * When otherNickname is set, the content is built as HTML. It becomes a dark "回复:" prefix, the
 * other user's nickname in blue, then the reply text.
 */
package com.dorrivik.bdshshop.ui.fragment.circle.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.SecondListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 二级评论
 */
public class CommentCircleItemAdapter extends BaseQuickAdapter<SecondListBean, BaseViewHolder> {
    public CommentCircleItemAdapter(List<SecondListBean> data) {
        super(R.layout.item_comment_circle_child, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecondListBean bean) {
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        CircleImageView ivHeadimg = baseViewHolder.getView(R.id.ivHeadimg);
        baseViewHolder.setText(R.id.tvNickname, bean.nickname);
        baseViewHolder.setText(R.id.tvCreateDate, bean.createDate);
        GlideUtil.setImag(mContext, bean.headimg, ivHeadimg);

        // An empty otherNickname means a plain reply, so the raw content is shown. Both branches
        // set size 15 so reused rows look the same.
        if (StringUtil.isEmpty(bean.otherNickname)) {
            tvContent.setTextSize(15);
            tvContent.setText(bean.content);
        } else {
            // The nickname and content are HTML-escaped before insertion, so characters such as <
            // or & in user text display literally instead of being parsed. String.valueOf turns a
            // null content into the text "null".
            String html = "<font color='#333333'>回复:</font>" + "<font color='#4A7AAC'>" + TextUtils.htmlEncode(bean.otherNickname) + "</font>" + "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(bean.content)) + "</font>";
            tvContent.setTextSize(15);
            tvContent.setText(Html.fromHtml(html));
        }

    }
}
