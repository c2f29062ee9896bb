/*
 * Builds the shop home screen from the fra_home layout, fills its counters and banner from the
 * server, and turns taps into navigation. getIndexInfo sends the shop's userId and fills the order
 * counters, the unread-message badge and the banner; it is called from initView, from each
 * onResume and from pull-to-refresh. getMyInfo runs on each onResume and copies the shop type,
 * balance and tuiguangMoney into static AppConsts fields, which onClick and HomeOrderFra read
 * later. A tap opens another screen through ActivitySwitcher, or switches MainActivity's tab and
 * posts a sticky OrderPositionEvent for HomeOrderFra. The fragment stays registered on the default
 * EventBus from initView until onDestroy.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.HuanXingEvent;
import com.dorrivik.bdshshop.event.OrderPositionEvent;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.act.ScanActivity;
import com.dorrivik.bdshshop.ui.act.ZjglAct;
import com.dorrivik.bdshshop.ui.fragment.extension.SjtgFra;
import com.dorrivik.bdshshop.ui.fragment.extension.TableFra;
import com.dorrivik.bdshshop.ui.fragment.order.DsShOrderFra;
import com.dorrivik.bdshshop.ui.fragment.order.WmShOrderFra;
import com.dorrivik.bdshshop.ui.fragment.shop.FlglFra;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.shop.JfGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.shop.JfxtHintFra;
import com.dorrivik.bdshshop.ui.fragment.shop.WmGoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
import com.dorrivik.bdshshop.ui.fragment.user.MessageFra;
import com.dorrivik.bdshshop.ui.fragment.user.SrtjFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.tvmessageNum)
    TextView tvmessageNum;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tvSpgl)
    TextView tvSpgl;
    @BindView(R.id.tvJfsp)
    TextView tvJfsp;
    @BindView(R.id.tvSrtj)
    TextView tvSrtj;
    @BindView(R.id.tvZjgl)
    TextView tvZjgl;
    @BindView(R.id.tvSjtg)
    TextView tvSjtg;
    @BindView(R.id.tvTableMan)
    TextView tvTableMan;
    @BindView(R.id.tvdaijiedanNum)
    TextView tvdaijiedanNum;
    @BindView(R.id.llDjd)
    LinearLayout llDjd;
    @BindView(R.id.tvjinxingzhongNum)
    TextView tvjinxingzhongNum;
    @BindView(R.id.llJxzdd)
    LinearLayout llJxzdd;
    @BindView(R.id.tvtuikuanNum)
    TextView tvtuikuanNum;
    @BindView(R.id.llTkdd)
    LinearLayout llTkdd;
    @BindView(R.id.tvgoodsNum)
    TextView tvgoodsNum;
    @BindView(R.id.llSps)
    LinearLayout llSps;
    @BindView(R.id.tvjifenOrderNum)
    TextView tvjifenOrderNum;
    @BindView(R.id.llJfdd)
    LinearLayout llJfdd;
    @BindView(R.id.tvtodayMoney)
    TextView tvtodayMoney;
    @BindView(R.id.llJtxse)
    LinearLayout llJtxse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bannerCv)
    CardView bannerCv;
    @BindView(R.id.tvFlgl)
    TextView tvFlgl;

    /**
     * Holds the last getMyInfo response. It stays null until that request succeeds, which is why
     * the tvJfsp branch in onClick checks it before reading ifInIntegral.
     */
    ResultBean userBean;

    @Override
    protected int rootLayout() {
        return R.layout.fra_home;
    }

    @Override
    protected void initView() {
        // Registering here lets the sticky HuanXingEvent subscriber receive events; an event
        // posted sticky earlier is delivered at once on registration. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        //banner点击
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // The model is an element of the list passed to banner.setData in getIndexInfo, so
                // the cast holds. Its id is appended to the detail endpoint: id 7 gives Url.BASE +
                // "/api/display/shopIndexBannerDetails?id=7". The title is passed to WebFra as an
                // empty string.
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                bundle.putString("url", Url.BASE + "/api/display/shopIndexBannerDetails?id=" + bean.id);
                bundle.putString("title", "");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });
        //点击事件
        ivScan.setOnClickListener(this::onClick);
        ivMessage.setOnClickListener(this::onClick);
        tvSpgl.setOnClickListener(this::onClick);
        tvJfsp.setOnClickListener(this::onClick);
        tvSrtj.setOnClickListener(this::onClick);
        tvZjgl.setOnClickListener(this::onClick);
        tvSjtg.setOnClickListener(this::onClick);
        tvTableMan.setOnClickListener(this::onClick);
        // The order-count layouts go through the same onClick switch as the text shortcuts, which
        // tells every view apart by its id.
        llDjd.setOnClickListener(this::onClick);
        llJxzdd.setOnClickListener(this::onClick);
        llTkdd.setOnClickListener(this::onClick);
        llSps.setOnClickListener(this::onClick);
        llJfdd.setOnClickListener(this::onClick);
        llJtxse.setOnClickListener(this::onClick);
        tvFlgl.setOnClickListener(this::onClick);
        llJxzdd.setOnClickListener(this::onClick);

        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the index data. getIndexInfo stops the spinner in
                // both its success and error callbacks, so the spinner does not keep running after
                // a failed request.
                getIndexInfo();
            }
        });

        getIndexInfo();
    }

    @Override
    public void onResume() {
        // Each return to this fragment reloads the counters and the shop profile.
        // AppConsts.shopType and the visibility of tvFlgl, tvJfsp and tvTableMan therefore follow
        // the latest response.
        super.onResume();
        getIndexInfo();
        getMyInfo();
    }

    /**
     * 首页数据
     */
    private void getIndexInfo() {
        Map<String, Object> map = new HashMap<>();
        // The body carries only shopId, taken from userId, which this class does not declare and
        // so inherits.
        map.put("shopId", userId);
        mOkHttpHelper.post_json(getContext(), Url.getIndexInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                refreshLayout.finishRefresh();

                // The badge shows only when the count is a string other than "0". For example, "3"
                // shows the badge with 3, while "0" sets it to GONE so it takes no space. The
                // comparison calls equals on messageNum, so that field must be non-null.
                if (!bean.messageNum.equals("0")) {
                    tvmessageNum.setText(bean.messageNum);
                    tvmessageNum.setVisibility(View.VISIBLE);
                } else {
                    tvmessageNum.setVisibility(View.GONE);
                }

                // The counter strings are shown exactly as received, with no formatting.
                tvdaijiedanNum.setText(bean.daijiedanNum);
                tvjinxingzhongNum.setText(bean.jinxingzhongNum);
                tvtuikuanNum.setText(bean.tuikuanNum);
                tvgoodsNum.setText(bean.goodsNum);
                tvjifenOrderNum.setText(bean.jifenOrderNum);
                tvtodayMoney.setText(bean.todayMoney);
                // When dataList has items, the card is shown and the list is kept in bannerList
                // and given to the banner, and bannerAdapter loads each image. Otherwise the whole
                // card is hidden.
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    bannerCv.setVisibility(View.VISIBLE);
                    bannerList = bean.dataList;
                    banner.setData(bannerList, null);
                    //设置广告图片
                    banner.setAdapter(bannerAdapter);
                } else {
                    bannerCv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error only the spinner is stopped; the counters and banner keep their earlier
                // values.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getMyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The profile is cached in userBean, and three of its values are copied into
                // static AppConsts fields. This fragment's onClick and HomeOrderFra read the type
                // from there.
                userBean = bean;
                AppConsts.shopType = userBean.type;
                AppConsts.balance = userBean.balance;
                AppConsts.extensionMoney = userBean.tuiguangMoney;
                // When the type is "1", tvJfsp is shown and tvFlgl and tvTableMan are hidden; any
                // other value does the reverse. The type must be non-null for this equals call.
                if (AppConsts.shopType.equals("1")) {
                    tvFlgl.setVisibility(View.GONE);
                    tvJfsp.setVisibility(View.VISIBLE);
                    tvTableMan.setVisibility(View.GONE);
                } else {
                    tvFlgl.setVisibility(View.VISIBLE);
                    tvJfsp.setVisibility(View.GONE);
                    tvTableMan.setVisibility(View.VISIBLE);
                }
            }

            // A failed profile request leaves userBean, AppConsts and the shortcut visibility
            // unchanged.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Set from each index response that has banner items, and passed to banner.setData. The
     * adapter gets each element back as its model argument.
     */
    List<DataListBean> bannerList;

    /**
     * banner适配器
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        // BGABanner calls this for each page. The item view is cast to ImageView, so the banner's
        // item views must be ImageViews.
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            GlideUtil.setImag(getContext(), ((DataListBean) model).img, (ImageView) itemView);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivScan://扫一扫
                ActivitySwitcher.start(getActivity(), ScanActivity.class);
                break;
            case R.id.ivMessage://消息
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.tvSpgl://商品管理
                // This reads the static type that getMyInfo sets. It relies on that field being
                // non-null when the user taps.
                if (AppConsts.shopType.equals("1")) {
                    ActivitySwitcher.startFragment(getActivity(), GoodsManagerFra.class);
                } else {
                    ActivitySwitcher.startFragment(getActivity(), WmGoodsManagerFra.class);
                }
                break;
            case R.id.tvJfsp://积分商品
                // While userBean is null, that is before getMyInfo succeeds, the tap opens
                // JfxtHintFra. JfGoodsFra opens only when ifInIntegral is "1".
                if (userBean != null && userBean.ifInIntegral.equals("1")) {
                    ActivitySwitcher.startFragment(getActivity(), JfGoodsFra.class);
                } else {
                    ActivitySwitcher.startFragment(getActivity(), JfxtHintFra.class);
                }
                break;
            case R.id.tvSrtj://收入统计
                ActivitySwitcher.startFragment(getActivity(), SrtjFra.class);
                break;
            case R.id.tvZjgl://专卷管理
                ActivitySwitcher.start(getActivity(), ZjglAct.class);
                break;
            case R.id.tvSjtg://商家推广
                ActivitySwitcher.startFragment(getActivity(), SjtgFra.class);
                break;
            case R.id.tvTableMan://桌台管理
                ActivitySwitcher.startFragment(getActivity(), TableFra.class);
                break;
            case R.id.llDjd://待接单
                ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                // The event is posted sticky because EventBus keeps a sticky event and also
                // delivers it to subscribers that register later. HomeOrderFra stores the position
                // and applies it on its next onResume, so llDjd selects pager page 1.
                EventBus.getDefault().postSticky(new OrderPositionEvent(1));
                break;
            case R.id.llJxzdd://进行中订单
                ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                // This follows the same path as llDjd, but with position 0, the first page of
                // HomeOrderFra's pager.
                EventBus.getDefault().postSticky(new OrderPositionEvent(0));
                break;
            case R.id.llTkdd://退款订单
                // The same type check as for tvSpgl decides which screen opens.
                if (AppConsts.shopType.equals("1")) {
                    ActivitySwitcher.startFragment(getActivity(), DsShOrderFra.class);
                } else {
                    ActivitySwitcher.startFragment(getActivity(), WmShOrderFra.class);
                }
                break;
            case R.id.llSps://商品数
                break;
            case R.id.llJfdd://积分订单
                break;
            case R.id.llJtxse://今日销售额
                break;
            case R.id.tvFlgl://分类管理
                ActivitySwitcher.startFragment(getActivity(), FlglFra.class);
                break;
        }
    }

    //成功消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuanXingEvent huanXingEvent) {
        // The null check comes first because a switch on a null enum reference throws
        // NullPointerException.
        if (huanXingEvent.getType() != null){
            switch (huanXingEvent.getType()) {
                case Message:
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
