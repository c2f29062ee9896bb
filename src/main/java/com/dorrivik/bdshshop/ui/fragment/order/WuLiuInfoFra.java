/*
 * Shows the tracking traces for one shipment: the carrier name and number come from the fragment
 * arguments, and the traces are fetched once from the server when the view is created.
 * onCreateView inflates the layout, binds the views with ButterKnife and then calls initView,
 * which fills the header, sets up the list and the copy button and starts getOrderTracesByJson.
 * The fetched traces are appended to the list the adapter holds. The bindings made in onCreateView
 * are released in onDestroyView.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.WuLiuAdapter;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.WuLiuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/*
 * Description:物流信息
 */
public class WuLiuInfoFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvExpressName)
    TextView tvExpressName;
    @BindView(R.id.tvExpressNo)
    TextView tvExpressNo;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    /**
     * Backing list for adapter; fetched traces are appended to this same object.
     */
    private List<WuLiuBean.TracesBean> list;

    private String kuaidiCode, kuaidiName, kuaidiDanhao;
    private WuLiuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wuliu, container, false);
        // Binding must happen before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // The title is set here on the host's title view, while getTitleName returns an empty
        // string.
        act.titleTv.setText(getResources().getString(R.string.wlxx));
        // The arguments must hold "kuaidiDanhao", "kuaidiCode" and "kuaidiName"; the first two go
        // into the query, and the name and number are shown in the header.
        kuaidiDanhao = getArguments().getString("kuaidiDanhao");
        kuaidiCode = getArguments().getString("kuaidiCode");
        kuaidiName = getArguments().getString("kuaidiName");
        tvExpressName.setText(kuaidiName);
        tvExpressNo.setText("物流单号：" + kuaidiDanhao);

        list = new ArrayList<>();
        adapter = new WuLiuAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the number into the system clipboard as plain text labelled "simple text",
                // then shows a toast.
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("simple text", kuaidiDanhao);
                clipboardManager.setPrimaryClip(myClip);
                ToastUtil.show("复制成功！");
            }
        });
        getOrderTracesByJson();
    }

    /**
     * Sends kuaidiCode as "bianma" and kuaidiDanhao as "danhao". obj.data is parsed with Gson into
     * a WuLiuBean. When that bean has traces, the no-data view is hidden, the traces are appended
     * and llInfo is shown; otherwise the views keep the visibility they already had. Nothing
     * changes when data is null.
     */
    public void getOrderTracesByJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("bianma", kuaidiCode);
        map.put("danhao", kuaidiDanhao);
        mOkHttpHelper.post_json(mContext, Url.kuaidiChaxun, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean obj) {
                if (obj.data != null) {
                    WuLiuBean wuLiuBean = new Gson().fromJson(obj.data, WuLiuBean.class);
                    if (!ListUtil.isEmpty(wuLiuBean.getData())) {
                        llNoData.setVisibility(View.GONE);
                        list.addAll(wuLiuBean.getData());
                        llInfo.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });

    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so the fragment keeps no references into the
        // destroyed layout.
        unbinder.unbind();
    }
}
