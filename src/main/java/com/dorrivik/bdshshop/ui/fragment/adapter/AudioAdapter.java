/*
 * Shows DataListBean items as square cover tiles with name and bofang text. Each image is sized to
 * a third of the screen width after a fixed 60dp margin is subtracted.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public AudioAdapter(List<DataListBean> data) {
        super(R.layout.item_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView imageView = helper.getView(R.id.ivImage);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width is (screen width minus 60dp) / 3. For example, a 1080px screen at 3x density gives
        // (1080 - 180) / 3 = 300px; integer division drops any remainder.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 60)) / 3;
        // Height copies the width, so the cover stays square.
        layoutParams.height = layoutParams.width;
        imageView.setLayoutParams(layoutParams);

        GlideUtil.setImag(mContext, item.cover, imageView);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvBofang, item.bofang);
    }
}
