/*
 * Shows a seven-day check-in screen: it loads the user's check-in state from the server, fills in
 * each day's reward label, and highlights the days already signed. Tapping a day tile sends a
 * sign-in request carrying that day's integral and then reloads the state. getSigninInfo writes
 * three fields that onClick and signin read: listBeans, signinDay and todayIfSignin. Day taps do
 * nothing until a response with exactly seven entries has filled listBeans; the back button works
 * at any time.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 签到页面
 */
public class SignAct extends BaseFragAct implements View.OnClickListener {

    /**
     * Tiles flDay1 to flDay7 and labels tvIntegral1 to tvIntegral7 pair with dataList entries 0 to
     * 6 in order.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.flDay1)
    FrameLayout flDay1;
    @BindView(R.id.flDay2)
    FrameLayout flDay2;
    @BindView(R.id.flDay3)
    FrameLayout flDay3;
    @BindView(R.id.flDay4)
    FrameLayout flDay4;
    @BindView(R.id.flDay5)
    FrameLayout flDay5;
    @BindView(R.id.flDay6)
    FrameLayout flDay6;
    @BindView(R.id.flDay7)
    FrameLayout flDay7;
    @BindView(R.id.tvIntegral1)
    TextView tvIntegral1;
    @BindView(R.id.tvIntegral2)
    TextView tvIntegral2;
    @BindView(R.id.tvIntegral3)
    TextView tvIntegral3;
    @BindView(R.id.tvIntegral4)
    TextView tvIntegral4;
    @BindView(R.id.tvIntegral5)
    TextView tvIntegral5;
    @BindView(R.id.tvIntegral6)
    TextView tvIntegral6;
    @BindView(R.id.tvIntegral7)
    TextView tvIntegral7;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Stays null until a response carries exactly seven entries; onClick uses null to ignore day
     * taps.
     */
    List<DataListBean> listBeans;
    /**
     * Number of days already signed, taken from the server; it decides which tiles are highlighted
     * and which can still be tapped.
     */
    private int signinDay = 0;//签到天数
    /**
     * "1" means today is already signed; it is overwritten with whatever the server sends,
     * including null.
     */
    private String todayIfSignin = "0";//今日是否已签到


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding must happen before initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        // mImmersionBar is inherited; the status bar is made transparent so the layout can draw
        // under it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initView();
    }

    /**
     * The back icon and all seven tiles route to the same onClick; the first load starts only
     * after the listeners are in place.
     */
    private void initView() {
        ivBack.setOnClickListener(this);
        flDay1.setOnClickListener(this::onClick);
        flDay2.setOnClickListener(this::onClick);
        flDay3.setOnClickListener(this::onClick);
        flDay4.setOnClickListener(this::onClick);
        flDay5.setOnClickListener(this::onClick);
        flDay6.setOnClickListener(this::onClick);
        flDay7.setOnClickListener(this::onClick);
        getSigninInfo();
    }

    /**
     * 获得签到详情
     */
    private void getSigninInfo() {
        // The current user id is sent under the key shopId.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);

        mOkHttpHelper.post_json(mContext, Url.getSigninInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A non-empty value must parse as a decimal int, or parseInt throws; an empty
                // value keeps the previous count, which is 0 on the first load.
                if(StringUtil.isNoEmpty(resultBean.signinDay)){
                    signinDay = Integer.parseInt(resultBean.signinDay);
                }
                // Assigned without a check, so a missing value replaces an earlier "1" with null
                // and re-enables signin's guard path.
                todayIfSignin= resultBean.todayIfSignin;
                if(StringUtil.isNoEmpty(resultBean.content)){
                    tvContent.setText(resultBean.content);
                }
                // A list of any other length leaves the labels and listBeans as they were, so on a
                // first load the day taps stay disabled.
                if (resultBean.dataList != null && resultBean.dataList.size() == 7) {
                    listBeans = resultBean.dataList;
                    // Each label shows the reward with a plus sign; for example, an integral of
                    // "10" displays as "+10".
                    tvIntegral1.setText("+" + resultBean.dataList.get(0).integral);
                    tvIntegral2.setText("+" + resultBean.dataList.get(1).integral);
                    tvIntegral3.setText("+" + resultBean.dataList.get(2).integral);
                    tvIntegral4.setText("+" + resultBean.dataList.get(3).integral);
                    tvIntegral5.setText("+" + resultBean.dataList.get(4).integral);
                    tvIntegral6.setText("+" + resultBean.dataList.get(5).integral);
                    tvIntegral7.setText("+" + resultBean.dataList.get(6).integral);
                }
                // Tiles 1 to signinDay get the bordered drawable and the rest get the plain one;
                // for example, 3 borders tiles 1–3 and leaves 4–7 plain. A value outside 1..7,
                // such as 0, matches no case and leaves the backgrounds untouched.
                switch (signinDay){
                    case 1:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                         break;

                    case 2:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        break;
                    case 3:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        break;
                    case 4:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        break;
                    case 5:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        break;
                    case 6:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_rect_f3f5f9_5dp);
                        break;
                    case 7:
                        flDay1.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay2.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay3.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay4.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay5.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay6.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        flDay7.setBackgroundResource(R.drawable.bg_border_faa720_5dp);
                        break;


                }

            }

            // A failed request changes no state, so the screen keeps its last loaded values.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * 签到，领取对应天数的积分
     */
    private void signin(String integral) {
        // Comparing from the literal side also handles a null todayIfSignin, which falls through
        // to the request.
        if("1".equals(todayIfSignin)){
            ToastUtil.show("今日已签到");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // The day's reward string is sent unchanged, exactly as the server supplied it in
        // dataList.
        params.put("integral", integral);

        mOkHttpHelper.post_json(mContext, Url.signin, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("签到成功！");
                // Reloads after success so that signinDay, todayIfSignin, the labels and the
                // highlighting reflect the new state.
                getSigninInfo();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        // Back works before any data arrives; a tile tap before listBeans is set would otherwise
        // index a null list.
        if (listBeans == null && v.getId() != R.id.ivBack) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.flDay1:
                // Tile n sends a request only when signinDay < n, using entry n-1's integral. With
                // signinDay 2, tapping tile 1 or 2 does nothing, while tapping tile 5 sends tile
                // 5's integral.
                if (signinDay < 1) {
                    signin(listBeans.get(0).integral);
                }
                break;
            case R.id.flDay2:
                if (signinDay < 2) {
                    signin(listBeans.get(1).integral);
                }
                break;
            case R.id.flDay3:
                if (signinDay < 3) {
                    signin(listBeans.get(2).integral);
                }
                break;
            case R.id.flDay4:
                if (signinDay < 4) {
                    signin(listBeans.get(3).integral);
                }
                break;
            case R.id.flDay5:
                if (signinDay < 5) {
                    signin(listBeans.get(4).integral);
                }
                break;
            case R.id.flDay6:
                if (signinDay < 6) {
                    signin(listBeans.get(5).integral);
                }
                break;
            case R.id.flDay7:
                if (signinDay < 7) {
                    signin(listBeans.get(6).integral);
                }
                break;
        }
    }

}
