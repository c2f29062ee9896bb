/*
 * Shows the shop's current points and lets it join the points system. onCreateView fills the
 * points line from the "Integral" argument and wires the join button to join(). join() posts the
 * shop id to the join endpoint. On success it toasts, opens the points goods screen only when no
 * "statu" argument was given, and then finishes the hosting activity.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 积分系统: the shop is not in the points system yet. Tells so and joins it. HomeFra opens it with no
 * arguments and then goes on to the points goods; MineFra gives "Integral" (shown) and "statu".
 */
public class JfxtHintFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "积分系统";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_jfxt_hint, container, false);
        // A missing or empty "Integral" leaves the line blank. Otherwise it reads, for example,
        // "当前积分：120" for "120".
        String integral = getArguments().getString("Integral");
        ((TextView) rootView.findViewById(R.id.tvIntegral)).setText(StringUtil.isEmpty(integral) ? "" : "当前积分：" + integral);
        rootView.findViewById(R.id.tvJoin).setOnClickListener(v -> join());
        return rootView;
    }

    private void join() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        mOkHttpHelper.post_json(mContext, Url.dianshangCanyuJjifenXitong, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("已参与积分系统");
                // Only a missing "statu" leads on to JfGoodsFra. Any value, even an empty string,
                // skips it.
                if (getArguments().getString("statu") == null) {
                    ActivitySwitcher.startFragment(act, JfGoodsFra.class);
                }
                // Runs in both cases, after any new screen has been started, so this hint screen
                // closes.
                act.finishSelf();
            }

            // On error nothing is shown and the screen stays open, so join can be tapped again.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
