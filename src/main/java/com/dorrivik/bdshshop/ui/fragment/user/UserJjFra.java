/*
 * Shows a creator's introduction text. initView reads the creator id from the fragment arguments,
 * then otherCreatorInfo posts it with the current uid and puts the returned creatorJianjie into
 * the text view. rootLayout gives the base class the layout resource.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserJjFra extends CachableFrg {

    private String creatorId;

    @BindView(R.id.tvCreatorJianjie)
    TextView tvCreatorJianjie;

    @Override
    protected void initView() {

        // The fragment must be given arguments holding the key "id"; it is read before the request
        // that needs it.
        creatorId = getArguments().getString("id");

       otherCreatorInfo();
    }


    private void otherCreatorInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("creatorId", creatorId);
        mOkHttpHelper.post_json(mContext, Url.otherCreatorInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // A null creatorJianjie simply leaves the view empty.
                tvCreatorJianjie.setText(resultBean.creatorJianjie);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_jj_user;
    }

}
