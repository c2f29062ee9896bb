/*
 * Binds each review row with its image grid, reviewer name and avatar, text, date, reviewed goods,
 * star rating taken from pingfen, and any shop reply. Each row carries its own reply box. Tapping
 * send with non-empty text calls shopHuifuPingjia, which posts the stored uid, the review id and
 * the text to Url.shopHuifuPingjia. On success, the callback writes the text into that item's
 * content1 and refreshes the list, so the next convert shows it as the reply. The data items
 * therefore serve as shared state that the network callback changes and that later binds read.
 */
package com.dorrivik.bdshshop.ui.fragment.shop.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.RvImageAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

public class ShopGoodsEvaluateAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ShopGoodsEvaluateAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_comment_goods_shop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DataListBean item) {
        RecyclerView rvImage = helper.getView(R.id.rvImage);
        final TextView tvSend = helper.getView(R.id.tvSend);
        final EditText etContent = helper.getView(R.id.etContent);
        // A new three-column GridLayoutManager and a new RvImageAdapter are created on every bind.
        // A null imgs gets an empty list, so a recycled holder drops the previous review's images.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (item.imgs != null) {
            rvImage.setAdapter(new RvImageAdapter(mContext, item.imgs));
        } else {
            rvImage.setAdapter(new RvImageAdapter(mContext, new ArrayList<String>()));
        }

        helper.setText(R.id.tvUserName, item.nickname);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvAdtime, item.createDate);
        helper.setText(R.id.tvGoodsName, item.goodsName);
        // The goods price is shown with a ¥ prefix.
        helper.setText(R.id.tvGoodsPrice, "¥" + item.goodsPrice);

        RoundedImageView ivGoodsThumbnail = helper.getView(R.id.ivGoodsThumbnail);
        GlideUtil.setImag(mContext, item.goodsThumbnail, ivGoodsThumbnail);

        CircleImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        MaterialRatingBar star = helper.getView(R.id.star);
        GlideUtil.setImag(mContext, item.headimg, ivUserIcon);
        // An empty pingfen sets the rating to zero. Non-numeric text makes Float.parseFloat throw.
        if (StringUtil.isNoEmpty(item.pingfen)) {
            star.setRating(Float.parseFloat(item.pingfen));
        } else {
            star.setRating(0);
        }

        TextView tvHuifu = helper.getView(R.id.tvHuifu);
        // The shop's reply to this review comes back in content1.
        tvHuifu.setText(StringUtil.isEmpty(item.content1) ? "" : "商家回复：" + item.content1);
        // The listener is replaced on every bind and captures this bind's item and etContent, so a
        // recycled holder always sends for the review it currently shows.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only
                // input still passes and is sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.show("请输入回复内容！");
                    return;
                }
                // This rebinds all rows before the request goes out. convert never sets
                // etContent's text, so the text read on the next line is still the user's input.
                notifyDataSetChanged();
                shopHuifuPingjia(item, etContent.getText().toString());
            }
        });

    }

    //商家回复评价接口
    private void shopHuifuPingjia(DataListBean item, String content) {
        Map<String, Object> map = new HashMap<>();
        // When no uid is stored, the default null goes into the request map as the uid value.
        map.put("uid", SharePrefUtil.getString(mContext, "uid", null));
        map.put("pjId", item.id);
        map.put("content", content);
        // On success the reply shows under the review.
        OkHttpHelper.getInstance().post_json(mContext, Url.shopHuifuPingjia, map,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // Only the local item is updated, with no reload from the server. The
                        // refresh makes convert show the text with the 商家回复： prefix.
                        item.content1 = content;
                        notifyDataSetChanged();
                    }

                    // On failure the item is left unchanged, so no reply appears and the typed
                    // text stays in the box.
                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }

                });
    }

}
