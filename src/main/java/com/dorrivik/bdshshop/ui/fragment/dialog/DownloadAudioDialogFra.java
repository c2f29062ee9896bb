/*
 * A bottom dialog that lists an album's chapter ranges in a three-column grid and lets the user
 * pick one to download (type 0) or buy (any other type). Callers set the album through
 * setAlbumData and the mode through setType before the view is created. onCreateView loads the
 * ranges from Url.getAlbumBuyList, and tapping a range records its start and end chapters. Tapping
 * the price label then posts buyAlbumCreateOrder. When that reply has isPay "0", the dialog opens
 * PayOrderFra with the order details; otherwise it posts a "downLoad" event and requests
 * xiazaiAlbum, which closes the dialog on success.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.ui.fragment.adapter.DownloadAudioAdapter;
import com.dorrivik.bdshshop.ui.fragment.order.PayOrderFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载音频对话框
 */

public class DownloadAudioDialogFra extends DialogFragment {
    Unbinder unbinder;
    /**
     * albumId and albumName come from setAlbumData, and type comes from setType.
     */
    private String albumId;
    private String albumName;
    private int type;
    /**
     * Copied from the tapped item; a null startChapter means no range has been chosen, and the
     * price-label handler checks this.
     */
    private String startChapter;
    private String endChapter;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rv)
    MaxHeightRecyclerview rv;
    @BindView(R.id.tvZjName)
    TextView tvZjName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    View frView;

    Window window;

    DownloadAudioAdapter audioAdapter;

    /**
     * Filled by getAlbumBuyList and changed by the item click handler, with each change followed
     * by notifyDataSetChanged.
     */
    List<DataListBean> items;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_download_audio, null);
        unbinder = ButterKnife.bind(this, frView);
        ivClose.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        items = new ArrayList<>();
        audioAdapter = new DownloadAudioAdapter(items);
        audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one selection: tapping position 2 after position 0 clears item 0,
                // marks item 2, and takes start and end from item 2.
                for (int i = 0;i<items.size();i++){
                    if (i == position){
                        items.get(i).isSelect = true;
                        startChapter = items.get(i).start;
                        endChapter = items.get(i).end;
                    }else {
                        items.get(i).isSelect = false;
                    }
                }
                audioAdapter.notifyDataSetChanged();
                // With a price of 9.9 and type 0, the label reads "合计：¥9.9  去下载"; any other type
                // ends in "去购买".
                if (type == 0){
                    tvPrice.setText("合计：¥" + items.get(position).price + "  去下载");
                }else {
                    tvPrice.setText("合计：¥" + items.get(position).price + "  去购买");
                }
            }
        });
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.setAdapter(audioAdapter);
        // albumId is read when this request is built, so setAlbumData must be called before the
        // view is created.
        getAlbumBuyList();
        tvZjName.setText(albumName);
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user has not tapped a range yet, so a toast worded for the current mode asks
                // for one and no order is created.
                if (startChapter == null){
                    if (type ==0){
                        ToastUtil.show("请选择要下载的章节");
                    }else {
                        ToastUtil.show("请选择要购买的章节");
                    }

                    return;
                }
                //创建订单信息
                buyAlbumCreateOrder();
            }
        });
        return frView;
    }
    //获取类型 0是下载 1是购买
    public DownloadAudioDialogFra setType(int type){
        this.type = type;
        return this;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The window gets a transparent background, a bottom animation, bottom gravity and full
        // screen width, reapplied on every resume.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(wl);
    }

    /**
     * 设置专辑数据
     */
    public DownloadAudioDialogFra setAlbumData(String albumId, String albumName) {
        this.albumId = albumId;
        this.albumName = albumName;
        return this;

    }
    private void getAlbumBuyList(){
        Map<String, Object> map = new HashMap<>();
        // uid comes from shared preferences and falls back to an empty string.
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("albumId",albumId);

        OkHttpHelper.getInstance().post_json(getContext(), Url.getAlbumBuyList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
           // The ranges are appended to items rather than replacing them; a null dataList leaves
           // the grid empty without an error message.
           if (resultBean.dataList != null){
               items.addAll(resultBean.dataList);
               audioAdapter.notifyDataSetChanged();
           }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed load only shows a toast, and the grid stays empty.
                ToastUtil.show("获取章节列表失败");
            }
        });

    }

    /**
     * Sends the same range parameters as the order request; only onSuccess does anything, so a
     * failed request leaves the dialog open with no message.
     */
    private void xiazaiAlbum(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("albumId",albumId);
        map.put("startChapter",startChapter);
        map.put("endChapter",endChapter);
        // sortType is fixed at "0" here and in buyAlbumCreateOrder.
        map.put("sortType","0");

        OkHttpHelper.getInstance().post_json(getContext(), Url.xiazaiAlbum, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }
    //isPay为"0"时跳到支付，否则直接下载音频
    private void buyAlbumCreateOrder(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("albumId",albumId);
        map.put("startChapter",startChapter);
        map.put("endChapter",endChapter);
        map.put("sortType","0");

        OkHttpHelper.getInstance().post_json(getContext(), Url.buyAlbumCreateOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // "0" leads to the payment page; any other value goes straight to downloading.
                if (resultBean.isPay.equals("0")){
                    startAct(resultBean);//跳转到支付页面 type (2下载专辑 3购买专辑)
                }else {
                    // The event is posted before the download request is sent, so subscribers hear
                    // of it whatever xiazaiAlbum returns.
                    EventBus.getDefault().post(new NormalEvent("downLoad"));
                    xiazaiAlbum();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    private void startAct(ResultBean resultBean){
        Bundle bundle = new Bundle();
        bundle.putString("money", resultBean.money);
        bundle.putString("orderId", resultBean.orderId);
        bundle.putString("startChapter",startChapter);
        bundle.putString("endChapter",endChapter);
        bundle.putString("albumId",albumId);
        // The dialog's mode is mapped to PayOrderFra's type: 0 becomes 2 for a download, and any
        // other value becomes 3 for a purchase.
        if (type  == 0){
            bundle.putInt("type", 2);
        }else {
            bundle.putInt("type", 3);
        }

        ActivitySwitcher.startFragment(getContext(), PayOrderFra.class, bundle);
        // The dialog closes once the payment page has been started.
        dismiss();
    }


}
