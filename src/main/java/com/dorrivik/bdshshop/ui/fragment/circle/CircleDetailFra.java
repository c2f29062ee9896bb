/*
 * Shows one post passed in the arguments as "bean" and pages its comments from
 * Url.shangquanPinglunPage into listBeans, which the comment adapter draws. Taps on the post row
 * send a like toggle, start a phone call behind the CALL_PHONE permission, or post the text in
 * etContent. The reply taps, the keyboard listener and saveArticleCommentToUser share pinglunId
 * and pinglunIdMain: a non-null pinglunId makes the next send a reply (type "2"), and hiding the
 * keyboard clears it. The fields page and totalPage are shared between the refresh listener and
 * getList's callbacks.
 */
package com.dorrivik.bdshshop.ui.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.KeyboardStateObserver;
import com.dorrivik.baselibrary.utils.KeyboardUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.SecondListBean;
import com.dorrivik.bdshshop.ui.fragment.circle.adapter.CircleCommentAdapter;
import com.dorrivik.bdshshop.ui.fragment.circle.adapter.CircleImageAdapter;
import com.dorrivik.bdshshop.utils.CommentUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CircleDetailFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    Unbinder unbinder;
    private String id;
    @BindView(R.id.ivHeadimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvPinglun)
    TextView tvPinglun;
    @BindView(R.id.ivDianZan)
    ImageView ivDianZan;
    @BindView(R.id.tvDianZan)
    TextView tvDianZan;
    @BindView(R.id.llDianZan)
    LinearLayout llDianZan;
    @BindView(R.id.tvTell)
    TextView tvTell;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;

    CircleImageAdapter imageAdapter;
    /**
     * The post being shown; the like and comment callbacks change its dianzan, ifDianzan and
     * pinglun strings in place, so the counters stay correct without reloading the post.
     */
    DataListBean bean;
    CircleCommentAdapter adapter;
    /**
     * Backing list handed to CircleCommentAdapter; it is changed in place and then
     * notifyDataSetChanged is called, so it must not be replaced by a new list.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page number of the most recent request; onLoadMore raises it before fetching and the
     * failure handlers lower it again.
     */
    private int page = 1;

    /**
     * Starts at 1, so a load-more before the first successful response reports no more data.
     */
    private int totalPage = 1;
    /**
     * Id of the comment being replied to; when non-null, saveArticleCommentToUser sends a reply
     * instead of a top-level comment.
     */
    private String pinglunId;
    /**
     * Top-level comment that the reply belongs to; equals pinglunId when the user replies to a
     * top-level comment directly.
     */
    private String pinglunIdMain;
    /**
     * Copied from bean.phone before the permission check, so the grant callbacks can dial it
     * later.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail_circle, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null and carry "bean"; getList and every click handler read
        // bean.id and other fields of the post.
        id = getArguments().getString("id");
        bean = (DataListBean) getArguments().getSerializable("bean");
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        if (bean != null) {
            imageAdapter = new CircleImageAdapter(bean.imgs);
            rvImage.setAdapter(imageAdapter);
            GlideUtil.setImag(mContext, bean.headimg, ivHeadimg);
            tvTypeName.setText(bean.typeName);
            tvnickname.setText(bean.nickname);
            tvContent.setText(bean.content);
            tvPinglun.setText(bean.pinglun);
            tvDianZan.setText(bean.dianzan);
            tvCreateDate.setText(bean.createDate);
            // Only the exact string "1" counts as liked; any other value shows the unliked icon.
            if (bean.ifDianzan.equals("1")) {
                ivDianZan.setImageResource(R.mipmap.ic_collected);
            } else {
                ivDianZan.setImageResource(R.mipmap.ic_uncollect);
            }
        }
        llDianZan.setOnClickListener(this);
        tvTell.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        adapter = new CircleCommentAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Both reply entry points check login first, set the reply ids, put the target's nickname
        // in the hint and open the keyboard on etContent.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvHf:
                        if (!CommentUtil.isLogin(mContext)) {
                            return;
                        }
                        // Replying to a top-level comment uses its id both as the reply target and
                        // as the main comment.
                        pinglunIdMain = listBeans.get(position).id;
                        pinglunId = listBeans.get(position).id;
                        etContent.setHint("回复：" + listBeans.get(position).nickname);
                        etContent.requestFocus();
                        KeyboardUtil.showKeyboard(etContent);
                        break;
                    case R.id.tvMore:
                        // Expands the tapped comment and redraws the whole list rather than one
                        // row.
                        listBeans.get(position).isShowMore = true;
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        adapter.setOnChildItemClickListener(new CircleCommentAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(DataListBean dataListBean, SecondListBean bean) {
                if (!CommentUtil.isLogin(mContext)) {
                    return;
                }
                // A tap on a second-level entry replies to that entry, while pinglunIdMain keeps
                // its top-level parent.
                pinglunId = bean.id;
                pinglunIdMain = dataListBean.id;
                etContent.setHint("回复：" + bean.nickname);
                etContent.requestFocus();
                KeyboardUtil.showKeyboard(etContent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3: on page 3 the footer switches to no-more-data and
                // nothing is fetched; on page 2 the page becomes 3 and is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, which getList treats as a replacement of the list,
                // and turns the no-more-data footer back on for later load-more.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send key repeats the tvSend checks; it returns true even when the send
                // is blocked so the action counts as handled, and other actions return false.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        if (!CommentUtil.isLogin(mContext)) {
                            return true;
                        }
                        if (TextUtils.isEmpty(etContent.getText().toString())) {
                            ToastUtil.show("请输入评论内容");
                            return true;
                        }
                        saveArticleCommentToUser();
                        return true;
                }
                return false;
            }
        });

        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        // Hiding the keyboard drops the reply target and the typed text, so the
                        // next send is a top-level comment; pinglunIdMain keeps its old value but
                        // is only read when pinglunId is set.
                        pinglunId = null;
                        etContent.setText("");
                        etContent.setHint("留下你的精彩评论吧");
                    }
                });
        // Loads page 1 as soon as the view is built.
        getList();
    }

    //帖子评论列表
    private void getList() {
        // The request body holds the user id, the post id and the page number as strings.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("shangquanId", bean.id);
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.shangquanPinglunPage, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Stops the spinners and steps back a failed load-more page. The list already
                // shown stays as it is.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is updated only when the server sends it; Integer.parseInt throws on a
                // value that is not a number.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the list; a later page is appended, so page 2's items follow the
                // items of page 1.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                // The empty view is shown only when the list is still empty after the merge.
                if (listBeans.size() == 0) {
                    llNo.setVisibility(View.VISIBLE);
                } else {
                    llNo.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                // Same recovery as onFailure, so that a failed load-more can be retried for the
                // same page.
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
     * One request is used for both liking and unliking; the response body bean1 is not read, and
     * on success the local state flips based on the old ifDianzan.
     */
    private void shangquanDianzan() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("shangquanId", bean.id);
        mOkHttpHelper.post_json(getContext(), Url.shangquanDianzan, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean1) {
                // For example, dianzan "5" with ifDianzan "0" becomes "6" and "1"; a second
                // successful tap gives "5" and "0" again.
                int count = Integer.parseInt(bean.dianzan);
                if (bean.ifDianzan.equals("1")) {
                    count -= 1;
                    bean.ifDianzan = "0";
                } else {
                    count += 1;
                    bean.ifDianzan = "1";
                }
                bean.dianzan = "" + count;
                tvDianZan.setText(bean.dianzan);
                if (bean.ifDianzan.equals("1")) {
                    ivDianZan.setImageResource(R.mipmap.ic_collected);
                } else {
                    ivDianZan.setImageResource(R.mipmap.ic_uncollect);
                }
            }

            // On error the like state and counter are left as they were.
            @Override
            public void onError(Response response, int errorNo, Exception e) {
            }
        });
    }

    private void saveArticleCommentToUser() {

        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("shangquanId", bean.id);
        // A reply sends type "2" with both comment ids; a top-level comment sends type "1" without
        // them.
        if (pinglunId != null) {
            map.put("pinglunIdMain", pinglunIdMain);
            map.put("pinglunId", pinglunId);
            map.put("type", "2");
        } else {
            map.put("type", "1");
        }
        map.put("content", etContent.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.shangquanPinglun, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean1) {
                // The comment counter goes up by one ("7" becomes "8") and page 1 is reloaded so
                // the new comment appears; the counter string must be a plain integer.
                int count = Integer.parseInt(bean.pinglun) + 1;
                bean.pinglun = "" + count;
                tvPinglun.setText(bean.pinglun);
                page = 1;
                getList();
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and runs the method annotated with @AfterPermissionGranted(1004).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        String[] perms = new String[]{android.Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, phone);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "使用此功能电话权限，是否请求权限？", 1004, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        TellUtil.tell(mContext, phone);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only when a permission was permanently denied; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启", "取消",
                    true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    // The right button opens this app's entry in the system settings;
                    // FLAG_ACTIVITY_NEW_TASK is set because the intent is started from mContext.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //判断系统为2.3以上才能使用
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }
                    mContext.startActivity(intent);
                }

                @Override
                public void OnLeftClick() {

                }
            })
                    .show();

        }
    }

    @Override
    public String getTitleName() {
        return "圈子详情";
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the tvSend branch uses the same login and empty-text checks as
        // the IME send action.
        switch (v.getId()) {
            case R.id.llDianZan:
                shangquanDianzan();
                break;
            case R.id.tvTell:
                // The call is started only when the post has a phone number; otherwise a toast is
                // shown.
                if (StringUtil.isNoEmpty(bean.phone)) {
                    phone = bean.phone;
                    requiresPermission();
                } else {
                    ToastUtil.show("暂无电话信息");
                }
                break;
            case R.id.tvSend:
                if (!CommentUtil.isLogin(mContext)) {
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtil.show("请输入评论内容");
                    return;
                }
                saveArticleCommentToUser();
                break;
        }
    }
}
