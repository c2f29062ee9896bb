/*
 * Runs a home recommendation screen: a banner and three album lists, each filled from its own
 * server request. initView wires the banner click handler and the click listeners, seeds the three
 * lists with six blank beans, and attaches each list to its adapter. It then sends one banner
 * request and three albumPage requests with types "1", "2" and "3". Each successful response
 * clears and refills the same list instance that was handed to the adapter, then notifies only
 * that adapter. Taps on the two change views open screens from the Ximalaya UI SDK.
 */
package com.dorrivik.bdshshop.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.adapter.Audio2Adapter;
import com.dorrivik.bdshshop.ui.fragment.adapter.AudioAdapter;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ximalaya.ting.android.miyataopensdk.XmUISdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HomeRecommendFra extends CachableFrg implements View.OnClickListener {
    /**
     * Holds the most recent non-empty banner response; it stays null until getBanner succeeds.
     */
    List<DataListBean> bannerList;
    List<DataListBean> cnxhList;
    List<DataListBean> zjgxList;
    List<DataListBean> zshxList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.flPhb)
    FrameLayout flPhb;
    @BindView(R.id.flJxfl)
    FrameLayout flJxfl;
    @BindView(R.id.tvChangeCnxh)
    TextView tvChangeCnxh;
    @BindView(R.id.rvCnxh)
    RecyclerView rvCnxh;
    AudioAdapter cnxhAdapter;
    @BindView(R.id.tvChangeZjgx)
    TextView tvChangeZjgx;
    @BindView(R.id.rvZjgx)
    RecyclerView rvZjgx;
    AudioAdapter zjgxAdapter;
    @BindView(R.id.rvZshy)
    RecyclerView rvZshy;
    Audio2Adapter zshxAdapter;


    /**
     * Fills one banner page by casting the model to DataListBean and the page view to ImageView;
     * it is attached only after banner data has arrived.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner bgaBanner, View view, Object model, int i) {
            DataListBean bean = (DataListBean) model;
            ImageView iv = (ImageView) view;
            GlideUtil.setImag(getContext(), bean.image, iv);
        }
    };

    @Override
    protected int rootLayout() {
        return R.layout.fra_recommend_home;
    }

    @Override
    protected void initView() {
        // Only banner type "1" acts: it opens WebFra on the detail URL built from the bean id,
        // with an empty title. Types "2", "3" and any other value do nothing, and bean.type must
        // not be null because a String switch on null throws NullPointerException.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner bgaBanner, View view, Object model, int i) {
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                switch (bean.type) {
                    case "1":
                        bundle.putString("url", Url.BASE + "/api/display/bannerDetails?id=" + bean.id);
                        bundle.putString("title", "");
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                }
            }
        });

        cnxhList = new ArrayList<>();
        zjgxList = new ArrayList<>();
        zshxList = new ArrayList<>();

        // Six blank beans per list let the grids lay out placeholder cells before any response
        // arrives; six matches the pageSize that albumPage requests.
        for (int i = 0; i < 6; i++) {
            cnxhList.add(new DataListBean());
            zjgxList.add(new DataListBean());
            zshxList.add(new DataListBean());
        }

        // With three columns, the six items form two rows of three.
        rvCnxh.setLayoutManager(new GridLayoutManager(mContext, 3));
        cnxhAdapter = new AudioAdapter(cnxhList);
        rvCnxh.setAdapter(cnxhAdapter);

        rvZjgx.setLayoutManager(new GridLayoutManager(mContext, 3));
        zjgxAdapter = new AudioAdapter(zjgxList);
        rvZjgx.setAdapter(zjgxAdapter);

        // The zshx list is a single vertical column rather than a grid.
        rvZshy.setLayoutManager(new LinearLayoutManager(mContext));
        zshxAdapter = new Audio2Adapter(zshxList);
        rvZshy.setAdapter(zshxAdapter);

        flPhb.setOnClickListener(this);
        flJxfl.setOnClickListener(this);
        tvChangeCnxh.setOnClickListener(this);
        tvChangeZjgx.setOnClickListener(this);

        // The four requests are sent together and their callbacks may finish in any order, which
        // is harmless because each callback writes only its own list.
        getBanner();
        albumPage("1");
        albumPage("2");
        albumPage("3");
    }

    /**
     * Posts weizhi=1 to the banner endpoint. An empty dataList or an error leaves the banner
     * unchanged, because onError is empty.
     */
    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("weizhi", "1");
        mOkHttpHelper.post_json(getContext(), Url.getBanner, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    bannerList = bean.dataList;
                    // The data is set before the adapter, so the adapter's first fill already has
                    // its models.
                    banner.setData(bannerList, null);
                    banner.setAdapter(bannerAdapter);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Requests the first page of six items for one section. The type chooses both the list to
     * refill and the adapter to notify.
     */
    private void albumPage(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNo", 1);
        map.put("pageSize", 6);

        mOkHttpHelper.post_json(getContext(), Url.albumPage, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (ListUtil.isNoEmpty(bean.dataList)) {
                    // "1" selects cnxhList and "2" selects zjgxList; any other value selects
                    // zshxList. For example, type "2" refills zjgxList and then notifies
                    // zjgxAdapter.
                    List<DataListBean> list = type.equals("1") ? cnxhList : type.equals("2") ? zjgxList : zshxList;
                    // The list is cleared and refilled in place so the adapter keeps the same list
                    // reference. A reply of four items drops all six placeholders and leaves four
                    // cells.
                    list.clear();
                    list.addAll(bean.dataList);
                    switch (type) {
                        case "1":
                            cnxhAdapter.notifyDataSetChanged();
                            break;
                        case "2":
                            zjgxAdapter.notifyDataSetChanged();
                            break;
                        case "3":
                            zshxAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            }

            // Failures are ignored, so that section keeps its six blank placeholders.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Only the two change text views are handled here, and each opens an SDK screen by a fixed id.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvChangeCnxh:
                XmUISdk.getInstance().startAlbum(mContext, "15787394");
                break;
            case R.id.tvChangeZjgx:
                XmUISdk.getInstance().startTrack(mContext, "95341929");
                break;
        }
    }
}
