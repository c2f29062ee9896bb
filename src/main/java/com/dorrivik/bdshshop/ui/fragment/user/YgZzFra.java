/*
 * Transfers points or wallet money from the current shop account to the member passed in as
 * "bean". The "type" argument chooses which one: 0 for points and anything else for money.
 * getMyInfo loads both current amounts, then sets the title and the shown balance to match type.
 * On submit, the entered amount must be present and not above the matching amount. It is then
 * posted to the points or the money endpoint, and on success TxSuccessFra opens and this screen
 * closes.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class YgZzFra extends TitleFragment {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    private int type;
    // 0 转赠积分  1 转赠余额
    DataListBean user;

    /**
     * Both start at "0" and are replaced by getMyInfo; until then the submit check compares
     * against "0".
     */
    private String integral = "0", balance = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ygzz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "转赠";
    }

    private void initView() {
        // The arguments must hold "type" and a Serializable "bean"; the bean's name and phone are
        // read right away.
        type = getArguments().getInt("type");
        user = (DataListBean) getArguments().getSerializable("bean");
        tvName.setText(user.name);
        tvPhone.setText(user.phone);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTransfer();
            }
        });
        getMyInfo();
    }

    /**
     * 获取个人信息
     */
    private void getMyInfo() {
        Map<String, Object> params = new HashMap<>();
        // The current user id is sent under the key "shopId", the same as in submitTransfer.
        params.put("shopId", userId);
        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean objectBean) {
                integral = objectBean.integral;
                balance = objectBean.balance;
                // Only 0 and 1 set the title and balance text; any other type leaves the layout's
                // defaults.
                switch (type) {
                    case 0:
                        act.titleTv.setText("转赠积分");
                        tvBalance.setText("积分余额：" + integral);
                        break;
                    case 1:
                        act.titleTv.setText("转赠金额");
                        tvBalance.setText("钱包余额：" + balance);
                        break;
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {


            }
        });
    }

    //转账
    private void submitTransfer() {
        // An empty field stops here; the text is not otherwise checked before it is compared and
        // sent.
        if (TextUtils.isEmpty(etNum.getText())) {
            ToastUtil.show("请输入转账数量");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("memberId", user.memberId);
        String url = "";
        // Only type 0 takes the points path; every other value transfers money.
        if (type == 0) {
            // Rejects amounts greater than the points held, e.g. with integral "100", entering
            // "100" passes and "100.5" is rejected.
            if (BigDecimalUtils.compare(etNum.getText().toString(), integral) > 0) {
                ToastUtil.show("积分余额不足！");
                return;
            }
            url = Url.employeesZhuanJifen;
            params.put("jifen", etNum.getText().toString());

        } else {
            // Same rule against the wallet balance: an equal amount is allowed and a larger one is
            // refused.
            if (BigDecimalUtils.compare(etNum.getText().toString(), balance) > 0) {
                ToastUtil.show("钱包余额不足！");
                return;
            }
            url = Url.employeesZhuanMoney;
            params.put("money", etNum.getText().toString());
        }
        mOkHttpHelper.post_json(getContext(), url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean objectBean) {
                Bundle bundle = new Bundle();
                // TxSuccessFra always gets type 1, whether points or money were transferred.
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(act, TxSuccessFra.class, bundle);
                // Closes this screen after opening the success page, so back navigation does not
                // return to the transfer form.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {


            }
        });

    }

}
