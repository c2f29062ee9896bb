/*
 * Lists a shop's employees page by page from Url.employeesPage inside a SmartRefreshLayout, and
 * turns each row's buttons into actions. Two buttons open YgZzFra with the row's bean and a type
 * of 1 or 0, one edits the employee through AddYgDialog, one deletes the employee, and one posts a
 * coupon count chosen in ZpsqDialog. The adapter and every network callback share the one
 * listBeans list, while page and totalPage decide whether load-more fetches another page. A save
 * or delete that succeeds calls autoRefresh, which starts the refresh listener and reloads from
 * page 1.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.dialog.AddYgDialog;
import com.dorrivik.bdshshop.ui.dialog.ZpsqDialog;
import com.dorrivik.bdshshop.ui.fragment.user.adapter.ShopYgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 员工管理
 */
public class YgglFra extends TitleFragment {

    /**
     * Holds the binding that ButterKnife.bind returns in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * The adapter wraps the same listBeans object, so every change to the list needs a matching
     * notify call.
     */
    ShopYgAdapter adapter;
    List<DataListBean> listBeans;

    /**
     * The 1-based page number sent as pageNo; load-more raises it before the request, and a failed
     * request lowers it again.
     */
    private int page = 1;
    /**
     * Comes from the server's totalPage. It starts at 1, so load-more reports no more data until a
     * response says otherwise.
     */
    private int totalPage = 1;

    /**
     * The coupon count read from the "coupon" argument. It is shown through ZpsqDialog and lowered
     * after each request that succeeds.
     */
    private String mCoupon;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yggl, container, false);
        // Binding must come after inflation and before initView, because initView uses the bound
        // views straight away.
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    /**
     * Does a linear search by id, and returns -1 when no row has that id. TextUtils.equals treats
     * two null ids as equal.
     */
    private int indexOfEmployee(String id) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (TextUtils.equals(listBeans.get(i).id, id)) {
                return i;
            }
        }
        return -1;
    }

    private void initView() {
        mCoupon = getArguments().getString("coupon");

        // The list is created before the adapter so that the adapter holds this exact list.
        listBeans = new ArrayList<>();
        adapter = new ShopYgAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3 and page 3, no request is sent and the footer is switched to
                // no-more-data.
                if (page >= totalPage){
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and turns load-more back on, since an earlier
                // load-more may have set no-more-data.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                Bundle bundle;
                switch (view.getId()){
                    case R.id.tvZje:  //转交金额
                        bundle = new Bundle();
                        // YgZzFra receives type 1 here and type 0 from tvZjf, together with the
                        // whole row bean.
                        bundle.putInt("type", 1);
                        bundle.putSerializable("bean", listBeans.get(position));
                        ActivitySwitcher.startFragment(act, YgZzFra.class, bundle);
                        break;
                    case R.id.tvEdit:  //编辑
                        new AddYgDialog(mContext, new AddYgDialog.OnClick() {
                            @Override
                            public void onConfirmClickListener(String name, String phone) {
                                // Passing the row's id makes employeesSave include employeeId, so
                                // the request edits this employee instead of adding one.
                                employeesSave(listBeans.get(position).id, name, phone);
                            }
                        }).setData(listBeans.get(position).name, listBeans.get(position).phone).show();
                        break;
                    case R.id.tvZjf:  //转交份数
                        bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putSerializable("bean", listBeans.get(position));
                        ActivitySwitcher.startFragment(act, YgZzFra.class, bundle);
                        break;
                    case R.id.tvZpsq:  //增派优惠券申请
                        new ZpsqDialog(mContext, new ZpsqDialog.OnClick() {
                            @Override
                            public void onConfirmClickListener(String coupon) {
                                // The coupon request identifies the employee by memberId, not by
                                // the id used for edit and delete.
                                employeesZhuanCoupons(listBeans.get(position).memberId, coupon);
                            }
                        }, mCoupon).show();
                        break;

                    case R.id.tv_delete:
                        // onSuccess removes the row that still has this id, wherever it now is.
                        deleteyg(listBeans.get(position).id,position);
                        break;
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddYgDialog(mContext, new AddYgDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String name, String phone) {
                        // A null id leaves employeeId out of the request, which makes the save an
                        // add.
                        employeesSave(null, name, phone);
                    }
                }).show();
            }
        });

        // Loads page 1 as soon as the view is set up.
        getList();
    }

    @Override
    public String getTitleName() {
        return "员工管理";

    }

    /**
     * Posts the shop id and employee id. Failure and error are ignored, so the list stays as it
     * was.
     */
    private void deleteyg(String emp ,int position) {
        Map<String, Object> map = new HashMap<>();
        // userId comes from TitleFragment and is sent as the shop id in every request here.
        map.put("shopId", userId);
        map.put("employeeId", emp);

        mOkHttpHelper.post_json(getContext(), Url.employeesDelete, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The row is removed locally at once, and a reload from page 1 keeps paging in step.
                int index = indexOfEmployee(emp);
                if (index >= 0) {
                    listBeans.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                // The reload replaces the list from page 1, so page counts match the server after
                // the removal.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * 获取数据
     */
    private void getList() {
        // Posts shopId and pageNo, and on success either replaces or extends listBeans depending
        // on page.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("pageNo", page);

        mOkHttpHelper.post_json(getContext(), Url.employeesPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Lowering page lets the next load-more ask for the same page again; for example,
                // if page 2 fails, page goes back to 1.
                if (page > 1) {
                    page--;
                }
                // Both are finished because either a refresh or a load-more may be the one in
                // progress.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage arrives as a string and is parsed; a null value keeps the previous
                // count.
                if (bean.totalPage != null){
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                // Page 1 replaces the list, and any later page is appended to it.
                if (page == 1){
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null){
                    listBeans.addAll(bean.dataList);
                }
                // The empty view is shown only when the list has no rows after this response.
                if (listBeans.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

                // Redraws the list once the new rows have been added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * 添加修改员工
     */
    private void employeesSave(String employeeId, String name, String phone) {
        // A null employeeId adds a new employee; otherwise the employee with that id is updated
        // with the given name and phone.
        Map<String, Object> map = new HashMap<>();

        map.put("shopId", userId);
        if (employeeId != null){
            map.put("employeeId", employeeId);
        }
        map.put("name", name);
        map.put("phone", phone);

        mOkHttpHelper.post_json(getContext(), Url.employeesSave, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                //修改成功，开始刷新page1
                refreshLayout.autoRefresh();

            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 增派优惠券申请
     *
     */

    private void employeesZhuanCoupons(String memberId, final String coupon) {
        // Sends the chosen count as num for the given member of this shop.
        Map<String, Object> map = new HashMap<>();

        map.put("shopId", userId);
        map.put("memberId", memberId);
        map.put("num", coupon);

        mOkHttpHelper.post_json(getContext(), Url.employeesZhuanCoupons, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
               // The local count drops by the amount sent, so the next ZpsqDialog gets the new
               // value; for example, "10" minus "3" gives "7".
               mCoupon = String.valueOf(Integer.parseInt(mCoupon) - Integer.parseInt(coupon));
                //申请成功提示
                Bundle bundle = new Bundle();
                // Opens TxSuccessFra with type 1 after a successful request; the employee list is
                // not reloaded.
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(act, TxSuccessFra.class, bundle);
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
