/*
 * Lists replies with avatar, nickname, date and a like control. When a logged-in user taps the
 * like area, a request goes to the like endpoint. On success, the item's isDianzan flag is
 * flipped, its dianzan count is adjusted in memory, and the list is redrawn. The reply body is not
 * read; the toggle is worked out locally from the item's current state.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DetailListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CommentJmItemAdapter extends BaseQuickAdapter<DetailListBean, BaseViewHolder> {
    public CommentJmItemAdapter(List<DetailListBean> data) {
        super(R.layout.item_comment_hf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailListBean item) {
        CircleImageView ivHeadimg = helper.getView(R.id.ivHeadimg);
        ImageView ivZan = helper.getView(R.id.ivZan);
        LinearLayout llZan = helper.getView(R.id.llZan);

        helper.setText(R.id.tvNickname, item.nickname);
        // When otherNickname is set, the content is shown as a reply; for example, otherNickname
        // "Li" and content "ok" give "@Li:ok".
        if (StringUtil.isEmpty(item.otherNickname)) {
            helper.setText(R.id.tvContent, item.content);
        } else {
            helper.setText(R.id.tvContent, "@" + item.otherNickname + ":" + item.content);
        }

        helper.setText(R.id.tvCreateDate, item.createDate);

        // A null or "0" count shows the fixed label instead of a number.
        if (item.dianzan != null && !item.dianzan.equals("0")) {
            helper.setText(R.id.tvZan, item.dianzan);
        } else {
            helper.setText(R.id.tvZan, "赞");
        }
        // Only "1" counts as liked; null or any other value shows the unliked icon.
        if (item.isDianzan != null && item.isDianzan.equals("1")) {
            ivZan.setImageResource(R.mipmap.ic_zans_item);
        } else {
            ivZan.setImageResource(R.mipmap.ic_zan_item);
        }

        GlideUtil.setImag(mContext, item.headimg, ivHeadimg);
        // The listener captures this row's item, and a new listener replaces the old one on each
        // bind, so a click acts on the bean bound most recently.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommentUtil.isLogin returns false, no request is sent.
                if (CommentUtil.isLogin(mContext)) {
                    dynamiczan(item);
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void dynamiczan(DetailListBean item) {

        Map<String, Object> map = new HashMap<>();
        // uid falls back to an empty string when none is stored.
        map.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        map.put("pinglunId", item.id);
        OkHttpHelper.getInstance().post_json(mContext, Url.albumItemPinglunDianzan, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null count starts at 0. For example, dianzan "3" with isDianzan "1" becomes
                // "2" with isDianzan "0".
                int dianzan = item.dianzan == null ? 0 : Integer.parseInt(item.dianzan);

                if (item.isDianzan != null && item.isDianzan.equals("1")) {
                    dianzan--;
                    item.isDianzan = "0";
                } else {
                    item.isDianzan = "1";
                    dianzan++;
                }
                item.dianzan = dianzan + "";

                // All rows are redrawn, because no row position is available in this callback.
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
