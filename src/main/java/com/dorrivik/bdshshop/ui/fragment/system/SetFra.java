/*
 * Shop settings screen that loads the shop's profile from the server and fills labels for points
 * ratio, delivery mode, coupon acceptance, minimum order amount and preparation time. Every row
 * click goes through the one onClick switch, which opens an input or single-choice dialog and
 * posts the new value with the shop id; success handlers show a toast and often refresh the label.
 * sendTypePoi and ifAcceptCouponPoi are shared by the loaded profile and the choice dialogs, so
 * each dialog opens on the current selection. The notification switch lives only in local
 * preferences.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.NormalEvent;
import com.dorrivik.bdshshop.ui.dialog.InputDialog;
import com.dorrivik.bdshshop.ui.dialog.InputJfdkDialog;
import com.dorrivik.bdshshop.ui.fragment.dialog.SingleChooseDialogFra2;
import com.dorrivik.bdshshop.ui.fragment.login.LoginFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SetFra extends TitleFragment implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * fields below are usable only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llChangePhone)
    LinearLayout llChangePhone;
    @BindView(R.id.tvIntegralBili)
    TextView tvIntegralBili;
    @BindView(R.id.llDkbl)
    LinearLayout llDkbl;
    @BindView(R.id.tvSendType)
    TextView tvSendType;
    @BindView(R.id.llPsfs)
    LinearLayout llPsfs;
    @BindView(R.id.tvIfAcceptCoupon)
    TextView tvIfAcceptCoupon;
    @BindView(R.id.llPsq)
    LinearLayout llPsq;
    @BindView(R.id.tvSendFreeMoney)
    TextView tvSendFreeMoney;
    @BindView(R.id.llQsj)
    LinearLayout llQsj;
    @BindView(R.id.tvChucanTime)
    TextView tvChucanTime;
    @BindView(R.id.llCcsj)
    LinearLayout llCcsj;
    @BindView(R.id.llnotify)
    LinearLayout llNotify;
    @BindView(R.id.switch_notify)
    Switch switchNotify;
    @BindView(R.id.tvZxzh)
    TextView tvZxzh;
    @BindView(R.id.tvTcdl)
    TextView tvTcdl;
    @BindView(R.id.tvCzdlmm)
    TextView tvCzdlmm;

    /**
     * Index i stands for server sendType code i+1, so this order must agree with the switch in
     * getMyInfo and the position-plus-one mapping in onClick.
     */
    private List<String> sendTypes = new ArrayList<>();//配送方式
    /**
     * Here the index is itself the server code: 0 for no, 1 for yes.
     */
    private List<String> ifAcceptCoupon = new ArrayList<>();//是否接受配送券
    /**
     * Passed to the dialog as the preselected row; stays 0 if the server reports a sendType other
     * than 1, 2 or 3.
     */
    private int sendTypePoi = 0;//配送方式,选择的位置
    private int ifAcceptCouponPoi = 0;//是否接受配送券, 选择的位置
    private boolean firstLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation so initView can use them.
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Some rows register this fragment and others a lambda that forwards the clicked view;
        // both paths end in the same onClick switch, keyed by view id.
        tvCzdlmm.setOnClickListener(this);//重置登录密码
        llChangePhone.setOnClickListener(this);//更换手机
        llDkbl.setOnClickListener(this);//积分比例
        llPsfs.setOnClickListener(this);//配送方式
        llPsq.setOnClickListener(this);//配送券
        tvZxzh.setOnClickListener(this);//注销账户
        tvTcdl.setOnClickListener((v) -> onClick(tvTcdl));//退出登录
        llQsj.setOnClickListener((v) -> onClick(llQsj));//起送价
        llCcsj.setOnClickListener((v) -> onClick(llCcsj));//出餐时间
        llNotify.setOnClickListener((v) -> onClick(llNotify));//通知

        // The order of these labels defines the codes sent from onClick.
        sendTypes.add("商家配送");
        sendTypes.add("平台配送");
        sendTypes.add("骑手配送");
        ifAcceptCoupon.add("否");
        ifAcceptCoupon.add("是");
        getMyInfo();

        // The switch is set from preferences before its listener is attached, so restoring the
        // saved state does not write it back.
        if (SharePrefUtil.getInt(mContext, "notify", 0) == 1) {
            switchNotify.setChecked(true);
        } else {
            switchNotify.setChecked(false);
        }

        switchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("DEBUG_SAVE_STATU", isChecked + "");
                // Stored as an int under key notify, 1 for on and 0 for off; when read back, any
                // value other than 1 shows as off.
                if (isChecked) {
                    SharePrefUtil.saveInt(mContext, "notify", 1);
                } else {
                    SharePrefUtil.saveInt(mContext, "notify", 0);
                }

            }
        });
    }

    /**
     * Fetches the profile for userId and fills each settings label; the callback also sets the
     * selected positions that the choice dialogs later open on.
     */
    private void getMyInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        mOkHttpHelper.post_json(getContext(), Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Example: sendType "2" shows the second label and sets sendTypePoi to 1; a null
                // or unknown code leaves both label and position unchanged.
                if (null != resultBean.sendType) {
                    switch (resultBean.sendType) {
                        case "1":
                            tvSendType.setText("商家配送");
                            sendTypePoi = 0;
                            break;
                        case "2":
                            tvSendType.setText("平台配送");
                            sendTypePoi = 1;
                            break;
                        case "3":
                            tvSendType.setText("骑手配送");
                            sendTypePoi = 2;
                            break;
                    }
                }

                tvSendFreeMoney.setText("¥" + resultBean.sendFreeMoney);

                // Only "0" maps to no at position 0; any other value, such as "1", shows yes and
                // sets position 1.
                if (resultBean.ifAcceptCoupon.equals("0")) {
                    tvIfAcceptCoupon.setText("否");
                    ifAcceptCouponPoi = 0;
                } else {
                    tvIfAcceptCoupon.setText("是");
                    ifAcceptCouponPoi = 1;
                }

                // The ratio is multiplied by 100 through BigDecimalUtils and suffixed with %, so a
                // stored 0.05 reads as a 5 percent label.
                tvIntegralBili.setText(BigDecimalUtils.multiply(resultBean.integralBili, "100").toString() + "%");

                tvChucanTime.setText(resultBean.chucanTime);

                // Only type "1" changes the layout, hiding the preparation-time row; "0", "2" and
                // any other value keep it visible.
                switch (resultBean.type) {
                    case "0":
                        break;
                    case "1":
                        // 自提店铺不显示出餐时间
                        llCcsj.setVisibility(View.GONE);
                        break;
                    case "2":
                        break;
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 积分比例
     */
    private void updateIntegralBili(String integralBili) {
        // Sends the typed ratio for this shop; on success the label is rebuilt from the submitted
        // text, not the response, with the same times-100 format as getMyInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("integralBili", integralBili);
        mOkHttpHelper.post_json(mContext, Url.updateIntegralBili, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                tvIntegralBili.setText(BigDecimalUtils.multiply(integralBili, "100").toString() + "%");
                ToastUtil.show("修改成功!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 配送方式
     */
    private void updateSendType(String sendType) {
        // The caller has already changed the label and sendTypePoi, so success only shows a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("sendType", sendType);
        mOkHttpHelper.post_json(mContext, Url.updateSendType, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("修改成功!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 是否接受配送券
     */
    private void updateIfAcceptCoupon(String ifAcceptCoupon) {
        // The value is the chosen dialog position as a string, "0" or "1", the same codes
        // getMyInfo reads back.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("ifAcceptCoupon", ifAcceptCoupon);
        mOkHttpHelper.post_json(mContext, Url.updateIfAcceptCoupon, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("修改成功!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 起送金额
     */
    private void updateSendMoney(String money) {
        // On success the label shows the submitted text after the currency sign, the same format
        // getMyInfo uses for sendFreeMoney.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("money", money);
        mOkHttpHelper.post_json(mContext, Url.updateSendMoney, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("修改成功!");
                tvSendFreeMoney.setText("¥" + money);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 出餐时间
     */
    private void updateChucanTime(String time) {
        // On success the label shows the submitted number followed by a minutes suffix.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("chucanTime", time);
        mOkHttpHelper.post_json(mContext, Url.updateChucanTime, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("修改成功!");
                tvChucanTime.setText(time + "分钟");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "设置";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; the binder throws if unbind runs a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // One Bundle is made per click and filled only by branches that pass arguments; the logout
        // branch captures it for use inside its dialog callback.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Both free-text dialogs pass the entered text straight to their update methods, with
            // no local checks.
            case R.id.llQsj:
                //起送价
                new InputDialog(mContext, "起送价", new InputDialog.OnClick() {

                    @Override
                    public void onConfirmClickListener(String text) {
                        updateSendMoney(text);
                    }
                }).show();
                break;
            case R.id.llCcsj:
                //出餐时间
                new InputDialog(mContext, "出餐时间", new InputDialog.OnClick() {

                    @Override
                    public void onConfirmClickListener(String text) {
                        updateChucanTime(text);
                    }
                }).show();
                break;
            case R.id.llPsfs:
                //配送方式
                SingleChooseDialogFra2 singleChooseDialogFra = new SingleChooseDialogFra2()
                        .setData("配送方式", sendTypes, new SingleChooseDialogFra2.OnItemClick() {
                            @Override
                            public void onItemClick(int position) {
                                sendTypePoi = position;
                                // The server code is the position plus one, so choosing the third
                                // label sends "3"; label and sendTypePoi change at once, before
                                // the request returns.
                                updateSendType((position + 1) + "");
                                tvSendType.setText(sendTypes.get(position));
                            }
                        }, sendTypePoi);
                singleChooseDialogFra.show(getChildFragmentManager(), "");
                break;
            case R.id.llPsq:
                //配送券
                SingleChooseDialogFra2 singleChooseDialogFra2 = new SingleChooseDialogFra2()
                        .setData("是否接受配送券", ifAcceptCoupon, new SingleChooseDialogFra2.OnItemClick() {
                            @Override
                            public void onItemClick(int position) {
                                ifAcceptCouponPoi = position;
                                // Here the position itself is the code, so choosing the second
                                // entry sends "1".
                                updateIfAcceptCoupon(position + "");
                                tvIfAcceptCoupon.setText(ifAcceptCoupon.get(position));
                            }
                        }, ifAcceptCouponPoi);
                singleChooseDialogFra2.show(getChildFragmentManager(), "");
                break;
            case R.id.llDkbl:
                //积分比例
                new InputJfdkDialog(mContext, new InputJfdkDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String text) {
                        updateIntegralBili(text);
                    }
                }).show();
                break;
            case R.id.llChangePhone:
                //更换手机号
                ActivitySwitcher.startFragment(act, ChangePhoneFra.class);
                break;
            case R.id.tvTcdl:
                //退出登录
                new NormalDialog(mContext, "温馨提示", "确定要退出登录吗？", "确定",
                        "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                // Logout runs in this order: the stored uid is blanked, a logout
                                // event goes to EventBus subscribers, the login screen starts with
                                // isLogout set, and the hosting activity finishes so this screen
                                // is not returned to.
                                SharePrefUtil.saveString(mContext, "uid", "");
                                EventBus.getDefault().post(new NormalEvent("logout"));
                                bundle.putBoolean("isLogout", true);
                                ActivitySwitcher.startFragment(act, LoginFra.class, bundle);
                                act.finish();
                            }
                        })
                        .show();
                break;
            case R.id.tvYhxy:
                //用户协议
                bundle.putString("url", Url.ZCXY);
                bundle.putString("title", "用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYjfk:
                //意见反馈
                ActivitySwitcher.startFragment(act, FeedbackFra.class);
                break;
            case R.id.tvYszc:
                //隐私政策
                bundle.putString("url", Url.YSZC);
                bundle.putString("title", "隐私政策");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvCzdlmm:
                //重置登录密码
                ActivitySwitcher.startFragment(act, ChangePswFra.class);
                break;
            case R.id.tvZxzh:
                //注销账号
                bundle.putInt("type", 3);
                ActivitySwitcher.startFragment(act, YzsfFra.class, bundle);
                break;
        }
    }


}
