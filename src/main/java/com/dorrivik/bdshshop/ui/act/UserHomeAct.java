/*
 * Loads one member's info from Url.getmemberinfodetail, using the "id" extra together with the
 * current uid. Once the response arrives, it shows the head image and nickname.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * A user's page ("id": the user): head image and nickname.
 */
public class UserHomeAct extends BaseFragAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_home);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // uid is the viewer and id is the member whose page this is. Both are sent as one JSON
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("id", getIntent().getStringExtra("id"));
        // The views are filled only in onSuccess. If the request fails, the layout's defaults stay
        // on screen.
        mOkHttpHelper.post_json(mContext, Url.getmemberinfodetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                GlideUtil.setHeadImag(mContext, resultBean.headimg, findViewById(R.id.ivHead));
                ((TextView) findViewById(R.id.tvName)).setText(resultBean.nickname);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
