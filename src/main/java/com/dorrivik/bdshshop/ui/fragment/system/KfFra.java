/*
 * Inflates the contact page and immediately requests the contact details with an empty body,
 * filling the phone, weixin and content views when the answer arrives.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 联系客服: the platform's customer-service contact.
 */
public class KfFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_kf, container, false);
        // The request is sent on every view creation, so the details are never cached between
        // visits.
        mOkHttpHelper.post_json(mContext, Url.getKefu, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            // The views are looked up from rootView at response time; until then, the layout's own
            // text shows.
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ((TextView) rootView.findViewById(R.id.tvPhone)).setText(resultBean.phone);
                ((TextView) rootView.findViewById(R.id.tvWeixin)).setText(resultBean.weixin);
                ((TextView) rootView.findViewById(R.id.tvContent)).setText(resultBean.content);
            }

            // On error, the views keep their layout text.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "联系客服";
    }
}
