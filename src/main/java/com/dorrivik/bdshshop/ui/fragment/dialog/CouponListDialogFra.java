/*
 * A dialog pinned to the bottom of the screen that lists coupons, each with a tvGet control for
 * claiming it. setData supplies the list, and onCreateView binds the views and routes tvGet taps
 * to receivecoupon. receivecoupon posts the user id and coupon id and removes the row on success.
 * onResume restyles the window each time the dialog resumes, and onDestroyView releases the
 * bindings.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.widget.MaxHeightRecyclerview;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.CouponGoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 领取优惠券列表
 */
public class CouponListDialogFra extends DialogFragment implements View.OnClickListener {

    View frView;
    Unbinder unbinder;
    Window window;

    @BindView(R.id.rv)
    MaxHeightRecyclerview rv;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * This list is given to the adapter in onCreateView. receivecoupon removes claimed coupons
     * from it and then refreshes the adapter.
     */
    private List<DataListBean> items;
    CouponGoodsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_select_coupon, null);

        unbinder = ButterKnife.bind(this, frView);

        // A method reference to this fragment's own onClick, which dispatches on the view id.
        ivClose.setOnClickListener(this::onClick);

        adapter = new CouponGoodsAdapter(items);
        // Only tvGet is handled. position is the row index and is used directly to index items.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()){
                    case R.id.tvGet:
                        receivecoupon (position);
                        break;
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        return frView;
    }

    private void receivecoupon ( int position){

        Map<String, Object> params = new HashMap<>();
        // The user id is read from shared preferences, with an empty default when none is stored.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("couponid", items.get(position).couponid);

        // The params map is posted as JSON to Url.receivecoupon, and the result arrives in one of
        // the two callbacks below.
        OkHttpHelper.getInstance().post_json(getContext(), Url.receivecoupon, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean integerResultBean) {
                ToastUtil.show("领取成功！");
                // Removes the row at the position captured when tvGet was tapped. Example:
                // claiming row 2 of five leaves four rows, and the old rows 3 and 4 become 2 and
                // 3. notifyDataSetChanged then redraws the whole list.
                items.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Must be called before the view is created, because onCreateView hands this list to the
     * adapter. Returns this for chaining.
     */
    public CouponListDialogFra setData(List<DataListBean> items) {
        this.items = items;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The binding throws if unbind runs twice, so this must be the
        // only unbind for each created view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // ivClose is the only id handled. It dismisses the dialog without claiming anything.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
