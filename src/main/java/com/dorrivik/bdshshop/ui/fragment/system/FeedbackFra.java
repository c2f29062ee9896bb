/*
 * Shows a feedback form and, on submit, sends the typed text as the current shop's feedback, then
 * closes the screen once the server accepts it.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedbackFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_feedback, container, false);
        // The field is looked up directly and captured by the click lambda, so no binder is
        // needed.
        EditText etContent = rootView.findViewById(R.id.etContent);
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            // Only a completely empty box is rejected with a toast; text made only of spaces is
            // still sent.
            if (TextUtils.isEmpty(etContent.getText())) {
                ToastUtil.show("请输入反馈内容");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            // The user id is sent under the key shopId.
            params.put("shopId", userId);
            params.put("content", etContent.getText().toString());
            mOkHttpHelper.post_json(mContext, Url.freeback, params, new SpotsCallBack<ResultBean>(mContext) {
                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    ToastUtil.show("提交成功");
                    // The screen closes only on success. An error leaves the text in place for
                    // another try.
                    act.finishSelf();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "意见反馈";
    }
}
