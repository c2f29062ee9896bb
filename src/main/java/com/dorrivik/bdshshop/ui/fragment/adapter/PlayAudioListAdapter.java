/*
 * Renders an album's episode list. Each row shows the title, formatted duration and update date,
 * play progress read from shared preferences, and a free or price label. ifXiazai decides whether
 * the download button or the downloaded label is visible. The episode whose id is stored under
 * AppConsts.AlbumItemId is drawn in red; other titles are grey if marked played and dark
 * otherwise.
 */
package com.dorrivik.bdshshop.ui.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class PlayAudioListAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public PlayAudioListAdapter(List<DataListBean> data) {
        super(R.layout.item_jm_play, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        TextView tvDownload = helper.getView(R.id.tvDownload);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDownloaded = helper.getView(R.id.tvDownloaded);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        TextView tvProgress = helper.getView(R.id.tvProgress);

        // Played state and progress are stored under a key prefix plus item.id, so each episode
        // reads its own values.
        boolean isPlay = SharePrefUtil.getBoolean(mContext, AppConsts.ISPLAY + item.id, false);

        // Progress defaults to "0%" when nothing is stored, giving "已播0%".
        tvProgress.setText("已播" + SharePrefUtil.getString(mContext, AppConsts.PLAYPROGRESS + item.id, "0%"));

        // A missing key yields "", which matches no item with a non-empty id.
        if (SharePrefUtil.getString(mContext, AppConsts.AlbumItemId, "").equals(item.id)) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.red));
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.red));
            tvProgress.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            if (isPlay) {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.txt_99));
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.txt_33));
            }

            tvInfo.setTextColor(mContext.getResources().getColor(R.color.txt_99));
            tvProgress.setTextColor(mContext.getResources().getColor(R.color.txt_99));
        }

        // Download taps go to the adapter's item-child listener.
        helper.addOnClickListener(R.id.tvDownload);

        helper.setText(R.id.tvTitle, item.title);
        // time is parsed as whole seconds before formatting; a value that is not an integer throws
        // NumberFormatException.
        helper.setText(R.id.tvInfo, "时长:" + StringUtil.formatSeconds(Integer.parseInt(item.time)) + " | 更新" + item.createDate);

        // isMianfei "0" shows the free label; any other value shows ¥ plus the price, so price
        // "9.9" gives "¥9.9".
        if (item.isMianfei.equals("0")) {
            tvDownload.setText("免费");
            tvDownloaded.setText("免费");
        } else {
            tvDownload.setText("¥" + item.price);
            tvDownloaded.setText("¥" + item.price);
        }
        if (item.ifBuy.equals("1")) {
        }

        // Exactly one of the two views is visible: the downloaded label when ifXiazai is "1",
        // otherwise the download button.
        if (item.ifXiazai.equals("1")) {
            tvDownloaded.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
        } else {
            tvDownloaded.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
        }

        boolean isVip = AppConsts.isVip.equals("1");
    }
}
