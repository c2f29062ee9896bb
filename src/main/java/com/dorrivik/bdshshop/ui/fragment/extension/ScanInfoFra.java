/*
 * Shows another shop's profile, logo and name, for the "shopId" argument and lets the current shop
 * follow or unfollow it. initView reads the argument, hides the button when the profile is the
 * user's own, loads the profile and wires the button to followShop. The isFollow flag is set from
 * the profile reply and flipped after each successful follow request, and the button's text and
 * colours follow it.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ScanInfoFra extends TitleFragment {
    private Unbinder unbinder;
    private ImageView ivScanInfoHead;
    private TextView tvScanInfoName;
    private TextView tvSubmit;
    private String otherId;
    /**
     * Local follow state; it decides which text and style the button gets after each toggle.
     */
    private boolean isFollow = false;
    /**
     * Last profile reply, kept after loading.
     */
    ResultBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scan_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }





    private void initView() {
        ivScanInfoHead = rootView.findViewById(R.id.ivScanInfoHead);
        tvScanInfoName = rootView.findViewById(R.id.tvScanInfoName);
        tvSubmit = rootView.findViewById(R.id.tvSubmit);

        otherId = getArguments().getString("shopId");

        // Viewing one's own profile hides the follow button; otherId must be present, since equals
        // is called on it.
        if(otherId.equals(userId)){
            tvSubmit.setVisibility(View.GONE);
        }

        getUserInfo();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followShop();
            }
        });
    }

    public void getUserInfo(){
        Map<String, Object> params = new HashMap<>();
        // The viewer's id and the viewed shop's id are both sent, and the reply's ifGuanzhu field
        // is read as the follow state between them.
        params.put("shopId", userId);
        params.put("otherId", otherId);
        String url = Url.extensionGetShopInfo;
        mOkHttpHelper.post_json(getActivity(), url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderBean = resultBean;
                GlideUtil.setHeadImag(mContext, orderBean.logo, ivScanInfoHead);
                tvScanInfoName.setText(orderBean.name);
                // Only "1" counts as followed, which switches the button to the grey unfollow
                // style; otherwise the button keeps the style from the layout.
                if (orderBean.ifGuanzhu.equals("1")) {
                    tvSubmit.setText("取消关注");
                    tvSubmit.setBackgroundResource(R.drawable.selector_btn_round_edeeee);
                    tvSubmit.setTextColor(Color.parseColor("#666666"));
                    isFollow = true;
                } else {
                    isFollow = false;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Sends the same two ids whether following or unfollowing, since the direction is not in the
     * request, so the local flag changes only once the call succeeds.
     */
    public void followShop() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("otherId", otherId);


        mOkHttpHelper.post_json(getContext(), Url.extensionMemberAttentShop, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The flag is flipped before styling: a success while unfollowed shows "followed"
                // with a grey button, and a success while followed restores "follow" with the
                // main-colour button and white text.
                isFollow = !isFollow;
                if (isFollow) {
                    ToastUtil.show("关注成功");
                    tvSubmit.setText("已关注");
                    tvSubmit.setBackgroundResource(R.drawable.selector_btn_round_edeeee);
                    tvSubmit.setTextColor(Color.parseColor("#666666"));
                } else {
                    ToastUtil.show("取消关注成功");
                    tvSubmit.setText("关注");
                    tvSubmit.setBackgroundResource(R.drawable.selector_btn_round_main);
                    tvSubmit.setTextColor(Color.parseColor("#ffffff"));

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "用户主页";
    }
}
