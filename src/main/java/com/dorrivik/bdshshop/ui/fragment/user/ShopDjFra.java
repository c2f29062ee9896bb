/*
 * Fetches the shop's profile from Url.getMyInfo once, when the view is created, and fills in the
 * shop name and level. The view is returned at once. The two text views are filled only when the
 * reply arrives, and until then they show whatever the layout holds.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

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
import java.util.Map;

import okhttp3.Response;

/**
 * 店铺等级: the shop's level, as MineFra shows it ("LV" + level).
 */
public class ShopDjFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shop_dj, container, false);
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        mOkHttpHelper.post_json(mContext, Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            // The level gets an "LV" prefix by string concatenation, so a level of 3 appears as
            // LV3.
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ((TextView) rootView.findViewById(R.id.tvshopname)).setText(resultBean.shopname);
                ((TextView) rootView.findViewById(R.id.tvLevel)).setText("LV" + resultBean.level);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "店铺等级";
    }
}
