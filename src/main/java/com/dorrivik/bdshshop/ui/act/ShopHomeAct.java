/*
 * Shows a seller's shop dashboard and routes its buttons to the order, goods, review, shop-info
 * and wallet screens. onCreate sets the layout, binds the annotated view fields, makes the status
 * bar transparent and then wires the clickable views to the single onClick handler. Every onResume
 * posts the user id to the shop-info endpoint and fills in the name, phone, logo, statistics and
 * order-count badges from the reply, so the figures refresh whenever the screen comes back to the
 * front. onClick picks a target from the view ID and, for the order lists, passes a starting
 * position in a Bundle.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.PhoneNumUtils;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.shop.DpzxFra;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopGoodsEvaluateFra;
import com.dorrivik.bdshshop.ui.fragment.shop.order.ShopOrderFra;
import com.dorrivik.bdshshop.ui.fragment.shop.order.ShopTkshOrderFra;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ShopHomeAct extends BaseFragAct implements View.OnClickListener {

    /**
     * All of these fields stay null until ButterKnife.bind runs in onCreate. Each ID must exist in
     * act_shop_home, because every one is looked up as required.
     */
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvAddGoods)
    TextView tvAddGoods;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    /**
     * This view and the three after it are count badges whose visibility teacherinfo switches.
     * They get no click listener, unlike tvDfh through tvYtk below.
     */
    @BindView(R.id.tvDaifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tvDaishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tvDaichuli)
    TextView tvDaichuli;
    @BindView(R.id.tvJinxingzhong)
    TextView tvJinxingzhong;
    @BindView(R.id.tvShopFensi)
    TextView tvShopFensi;
    @BindView(R.id.tvShouruDongjie)
    TextView tvShouruDongjie;
    @BindView(R.id.tvShopHaoping)
    TextView tvShopHaoping;
    @BindView(R.id.tvShopXiaoliang)
    TextView tvShopXiaoliang;
    @BindView(R.id.tvQb)
    TextView tvQb;
    @BindView(R.id.tvShouruJinri)
    TextView tvShouruJinri;
    @BindView(R.id.tvShouruSum)
    TextView tvShouruSum;
    @BindView(R.id.tvGoodsManager)
    TextView tvGoodsManager;
    @BindView(R.id.tvSppj)
    TextView tvSppj;
    /**
     * tvDfh, tvDsh, tvDcl, tvJxz and tvYtk each open an order list at a preset position; onClick
     * holds the mapping.
     */
    @BindView(R.id.tvDfh)
    TextView tvDfh;
    @BindView(R.id.tvDsh)
    TextView tvDsh;
    @BindView(R.id.tvDcl)
    TextView tvDcl;
    @BindView(R.id.tvJxz)
    TextView tvJxz;
    @BindView(R.id.tvYtk)
    TextView tvYtk;
    @BindView(R.id.ivShopLogo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tvShopPhone)
    TextView tvShopPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding searches the window's decor
        // view for these IDs.
        setContentView(R.layout.act_shop_home);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);

        // mImmersionBar is inherited. Its configuration calls must come before init, which is the
        // call that applies them.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // This has to run after bind, since the listeners are attached to the bound fields.
        initView();
    }

    /**
     * Twelve views get this activity as their listener, and onClick dispatches on view ID. A view
     * added here also needs a case there, or its clicks do nothing.
     */
    private void initView() {

        llUserInfo.setOnClickListener(this);
        tvAddGoods.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);
        tvGoodsManager.setOnClickListener(this);
        tvSppj.setOnClickListener(this);
        tvDfh.setOnClickListener(this);
        tvDsh.setOnClickListener(this);
        tvDcl.setOnClickListener(this);
        tvJxz.setOnClickListener(this);
        tvYtk.setOnClickListener(this);
        tvQb.setOnClickListener(this);


        ivBack.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the dashboard each time a screen opened
        // from onClick closes and this one resumes.
        teacherinfo();
    }

    /**
     * Posts {"uid": userId} as JSON to Url.myShopInfo and applies the parsed ResultBean to the
     * views only on success.
     */
    private void teacherinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.myShopInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvShopName.setText(resultBean.shopName);
                tvShopPhone.setText(PhoneNumUtils.hindMiddle(resultBean.shopPhone));
                GlideUtil.setImag(mContext, resultBean.shopLogo, ivShopLogo);
                tvShopFensi.setText(resultBean.shopFensi);
                tvShouruDongjie.setText(resultBean.shopShouruDongjie);
                tvShopXiaoliang.setText(resultBean.shopXiaoliang);
                // A percent sign is appended, so a shopHaoping of "98" displays as "98%".
                tvShopHaoping.setText(resultBean.shopHaoping + "%");
                tvShouruJinri.setText(resultBean.shopShouruJinri);
                tvShouruSum.setText(resultBean.shopShouruSum);

                // Each of the four badges shows its count only when the string is non-empty and
                // compares greater than "0". For example, daifahuo "3" shows "3", while "0" or an
                // empty value sets GONE, which hides the badge without leaving a gap. The
                // emptiness test comes first, so compare never receives an empty string.
                if (StringUtil.isNoEmpty(resultBean.daifahuo) && BigDecimalUtils.compare(resultBean.daifahuo, "0") > 0) {
                    tvDaifahuo.setVisibility(View.VISIBLE);
                    tvDaifahuo.setText(resultBean.daifahuo);
                } else {
                    tvDaifahuo.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(resultBean.daishouhuo) && BigDecimalUtils.compare(resultBean.daishouhuo, "0") > 0) {
                    tvDaishouhuo.setVisibility(View.VISIBLE);
                    tvDaishouhuo.setText(resultBean.daishouhuo);
                } else {
                    tvDaishouhuo.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(resultBean.daichuli) && BigDecimalUtils.compare(resultBean.daichuli, "0") > 0) {

                    tvDaichuli.setVisibility(View.VISIBLE);
                    tvDaichuli.setText(resultBean.daichuli);
                } else {
                    tvDaichuli.setVisibility(View.GONE);
                }
                if (StringUtil.isNoEmpty(resultBean.jinxingzhong) && BigDecimalUtils.compare(resultBean.jinxingzhong, "0") > 0) {

                    tvJinxingzhong.setVisibility(View.VISIBLE);
                    tvJinxingzhong.setText(resultBean.jinxingzhong);
                } else {
                    tvJinxingzhong.setVisibility(View.GONE);
                }

            }

            // On failure nothing is changed, so the views keep the values from the last successful
            // load, or the layout's own text on the first one.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });


    }

    @Override
    public void onClick(View view) {
        // A new Bundle is made on every click; only the order-list and wallet cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // An ID with no case falls through the switch and nothing happens.
            case R.id.ivBack:
                finish();
                break;
            case R.id.llUserInfo:
                ActivitySwitcher.startFragment(this, DpzxFra.class);
                break;
            case R.id.tvAddGoods:
                ActivitySwitcher.startFragment(this, AddGoodsFra.class);
                break;
            case R.id.tvAllOrder:
                ActivitySwitcher.startFragment(this, ShopOrderFra.class);
                break;
            case R.id.tvGoodsManager:
                ActivitySwitcher.startFragment(this, GoodsManagerFra.class);
                break;
            case R.id.tvSppj:
                ActivitySwitcher.startFragment(this, ShopGoodsEvaluateFra.class);
                break;
            // The position value is read by the target fragment, so the same number can mean
            // different tabs: tvDfh and tvDcl both pass 1, but to ShopOrderFra and
            // ShopTkshOrderFra respectively.
            case R.id.tvDfh:
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(this, ShopOrderFra.class, bundle);
                break;
            case R.id.tvDsh:
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(this, ShopOrderFra.class, bundle);
                break;
            case R.id.tvDcl:
                bundle.putInt("position", 1);
                ActivitySwitcher.startFragment(this, ShopTkshOrderFra.class, bundle);
                break;
            case R.id.tvJxz:
                bundle.putInt("position", 2);
                ActivitySwitcher.startFragment(this, ShopTkshOrderFra.class, bundle);
                break;
            case R.id.tvYtk:
                bundle.putInt("position", 3);
                ActivitySwitcher.startFragment(this, ShopTkshOrderFra.class, bundle);
                break;
            // The wallet opens as an activity through start, not startFragment, and receives type
            // 2 in its extras.
            case R.id.tvQb:
                bundle.putInt("type", 2);
                ActivitySwitcher.start(this, UserWalletAct2.class, bundle);
                break;
        }

    }

}
