/*
 * Shows one product's detail page. On creation it reads the goods ID from the launching intent and
 * posts a detail request. On success it fills the banner, price, shop block, follow and favorite
 * states and the description WebView, and only then requests the first three reviews, because that
 * request needs the shop ID from the detail. The response is held in both bean and goodsBean, and
 * most handlers that depend on it check for null first. Follow and favorite replies flip a local
 * "1"/"0" flag and relabel the views, and calling the shop goes through a CALL_PHONE check run by
 * EasyPermissions.
 */
package com.dorrivik.bdshshop.ui.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JzvdStd;
import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.TellUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NoScrollWebView;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.GoodsEvaluateAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.dialog.ShareDialogFra;
import com.dorrivik.bdshshop.ui.fragment.dialog.ShopCsDialogFra;
import com.dorrivik.bdshshop.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.bdshshop.ui.fragment.dialog.GoodsSkuDialogFra;
import com.dorrivik.bdshshop.ui.view.MyJzvdStd;
import com.dorrivik.bdshshop.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the click listener for every bound button and as the receiver of the permission
 * callbacks that EasyPermissions reports back.
 */
public class GoodsDetailAct extends BaseFragAct implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llSelectGg)
    LinearLayout llSelectGg;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivShopLogo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvHaoping)
    TextView tvHaoping;
    @BindView(R.id.tvHaoping2)
    TextView tvHaoping2;
    @BindView(R.id.tvShopFensi)
    TextView tvShopFensi;
    @BindView(R.id.tvGoShop)
    TextView tvGoShop;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvAttend)
    TextView tvAttend;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;

    MyJzvdStd videoplayer;

    /**
     * Backing list shared with evaluateAdapter; the review request appends into this same instance
     * and then notifies the adapter, so it must be the list passed to the adapter in initView.
     */
    List<DataListBean> commentList;
    GoodsEvaluateAdapter evaluateAdapter;
    /**
     * Goods ID from the intent extra "id", sent as goodsId, or as pid for the favorite request.
     */
    private String id;
    /**
     * Banner image URLs; the full-screen preview receives this same list, so a tapped banner
     * position indexes straight into it.
     */
    List<String> images = new ArrayList<>();
    /**
     * Points to the same object as goodsBean once the detail returns; the spec and more-reviews
     * cases read this reference, the other handlers read goodsBean.
     */
    ResultBean bean;

    ResultBean goodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//关闭自动弹键盘

        ButterKnife.bind(this);
        //状态栏透明
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        // init applies the transparent status bar, so llTop sits over the banner until the scroll
        // listener gives it a white background.
        mImmersionBar.init();

        // Runs after ButterKnife.bind because it uses the bound views.
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        commentList = new ArrayList<>();
        evaluateAdapter = new GoodsEvaluateAdapter(commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(evaluateAdapter);

        scrollView.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Past a scroll offset of 500 the title bar turns white and any playing Jzvd video
                // pauses; e.g. t = 600 paints white, and scrolling back to t = 200 clears the
                // background so the banner shows through again.
                if (t > 500) {//已经超过高度
                    llTop.setBackgroundColor(mContext.getResources().getColor(R.color.white));//改变标题栏背景
                    //停止视频播放
                    JzvdStd.goOnPlayOnPause();
                } else {
                    llTop.setBackground(null);
                }
            }
        });

        // Each listener routes to onClick below, which switches on the view ID.
        llSelectGg.setOnClickListener(this::onClick);
        tvMore.setOnClickListener(this::onClick);
        tvGoShop.setOnClickListener(this::onClick);
        llCollect.setOnClickListener(this::onClick);
        tvAddCar.setOnClickListener(this::onClick);
        tvBuy.setOnClickListener(this::onClick);
        ivBack.setOnClickListener(this::onClick);
        ivShare.setOnClickListener(this::onClick);
        tvAttend.setOnClickListener(this::onClick);
        // Calls the shop once the detail has loaded its phone number.
        findViewById(R.id.tvCall).setOnClickListener(v -> {
            if (goodsBean != null) requiresPermission();
        });

        // Starts the load chain; the review list is requested only from this call's success
        // callback.
        productdetail();
    }

    /**
     * Posts uid and goodsId. onError is empty, so after a failed request the fields stay empty and
     * goodsBean stays null, which keeps the guarded buttons inert.
     */
    private void productdetail() {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("goodsId", id);//商品id
        mOkHttpHelper.post_json(mContext, Url.goodsDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Both fields get the same object, so flag changes made later through goodsBean
                // are also seen through bean.
                GoodsDetailAct.this.bean = bean;
                goodsBean = bean;

                setBanner(goodsBean);
                tvName.setText(goodsBean.name);
                tvPrice.setText(goodsBean.price);
                tvSales.setText(goodsBean.sales);
                // The same haoping value is shown twice: with a percent sign here and bare in
                // tvHaoping2.
                tvHaoping.setText(goodsBean.haoping+"%");
                tvHaoping2.setText(goodsBean.haoping);
                tvShopFensi.setText("粉丝:" + goodsBean.shopFensi);

                tvShopName.setText(goodsBean.shopName);
                GlideUtil.setImag(mContext, goodsBean.shopLogo, ivShopLogo);

                // Only the exact string "1" counts as followed; null or any other value shows the
                // follow button. A followed shop hides the button rather than only relabeling it.
                if (goodsBean.isFocusShop != null && goodsBean.isFocusShop.equals("1")) {
                    tvAttend.setText("已关注");
                    tvAttend.setVisibility(View.INVISIBLE);
                } else {
                    tvAttend.setText("关注");
                    tvAttend.setVisibility(View.VISIBLE);
                }

                // Same "1" rule for favorites, choosing the filled or the hollow icon.
                if (goodsBean.isCollection != null && goodsBean.isCollection.equals("1")) {
                    tvCollect.setText("已收藏");
                    ivCollect.setImageResource(R.mipmap.ic_clect);
                } else {
                    tvCollect.setText("收藏");
                    ivCollect.setImageResource(R.mipmap.ic_unclect);
                }
                loadWeb(goodsBean.url);

                //评价列表需要店铺id，商品详情加载后再请求
                getproductevaluatelist();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * Asks for page 1 with a page size of 3, so at most three reviews appear here and tvMore opens
     * the full list. It reads goodsBean.shopId, so it must run only after the detail response has
     * set goodsBean.
     */
    private void getproductevaluatelist() {

        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", id);//商品id
        map.put("shopId", goodsBean.shopId);//店铺id
        map.put("pageNo", "1");
        map.put("pageSize", "3");
        mOkHttpHelper.post_json(mContext, Url.pingjiaPage, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                // A null totalCount leaves the label unchanged; e.g. "12" is shown as "(12条)".
                if (bean.totalCount != null) {
                    tvCommentCount.setText("(" + bean.totalCount + "条" + ")");
                }
                if (bean.dataList != null) {
                    // Adds to the list the adapter already holds, then refreshes the whole
                    // adapter.
                    commentList.addAll(bean.dataList);
                    evaluateAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * Sends pid and uid and, on success, works out the new state by flipping the local flag; the
     * response body is not read.
     */
    private void productcoll() {

        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("uid", userId);

        mOkHttpHelper.post_json(mContext, Url.goodsCollection, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // e.g. "1" becomes "0" with the hollow icon, while null or "0" becomes "1" with
                // the filled icon.
                if (goodsBean.isCollection != null && goodsBean.isCollection.equals("1")) {
                    goodsBean.isCollection = "0";
                    tvCollect.setText("收藏");
                    ivCollect.setImageResource(R.mipmap.ic_unclect);
                } else {
                    goodsBean.isCollection = "1";
                    tvCollect.setText("已收藏");
                    ivCollect.setImageResource(R.mipmap.ic_clect);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * 加入购物车
     */
    private void addShopcar() {

        // The quantity is always one, and the only feedback is the toast on success.
        Map<String, Object> map = new HashMap<>();
        map.put("num", "1");
        map.put("goodsId", id);
        map.put("uid", userId);

        mOkHttpHelper.post_json(mContext, Url.addShopcar, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                ToastUtil.show("加入购物车成功");

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * 店铺关注
     */
    private void shopfollow() {

        // Reads goodsBean.shopId, so callers check goodsBean first, as the tvAttend case does.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopId", goodsBean.shopId);//店铺id
        mOkHttpHelper.post_json(mContext, Url.memberFocusShop, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                // Flips isFocusShop only after the server replies; following also hides the
                // button, the same as a followed shop at load.
                if (goodsBean.isFocusShop != null && goodsBean.isFocusShop.equals("1")) {
                    goodsBean.isFocusShop = "0";
                    tvAttend.setText("关注");
                } else {
                    goodsBean.isFocusShop = "1";
                    tvAttend.setText("已关注");
                    tvAttend.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * Copies each URL from goodsBean.imgs into images, then builds the banner from that list; imgs
     * must be non-null because its size is read.
     */
    private void setBanner(ResultBean goodsBean) {
        for (int i = 0; i < goodsBean.imgs.size(); i++) {
            images.add(goodsBean.imgs.get(i));
        }
        // The chain creates, binds and click-wires the pages, and the trailing execute(images)
        // supplies their data.
        banner.createView(new CreateViewCallBack() {
            /**
             * 返回 viewpager  item布局
             * @param context
             * @param viewGroup
             * @param i
             * @return
             */
            @Override
            public View createView(Context context, ViewGroup viewGroup, int i) {
                // Inflated with no parent, so each page is a fresh custom_banner_page view that
                // bindView fills by finding iv_pic.
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
            }

        }).bindView(new BindViewCallBack<View, String>() {

            @Override
            public void bindView(View view, String t, int position) {
                ImageView imageView = view.findViewById(R.id.iv_pic);
                GlideUtil.setImag(mContext, t, imageView);

            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {

            // Opens the preview at the tapped position over the full images list, so the user can
            // swipe to the other pictures.
            @Override
            public void onClickBanner(View view, String bean, int position) {
                //图片预览
                ImagePreview
                        .getInstance()

                        .setContext(GoodsDetailAct.this)

                        .setIndex(position)

                        .setImageList(images)

                        .start();
            }

        }).execute(images);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving the first page pauses any playing Jzvd video; returning to page 0 does
                // not resume it.
                if (position != 0) {
                    //停止视频播放
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets up the WebView, registers the bridge and loads the detail URL; the bridge is added
     * before loadUrl so the finished page can call it.
     */
    private void loadWeb(String url) {
        // 设置setWebChromeClient对象
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links load in place. Every link returns true, so links with
                // other schemes, such as tel:, are consumed with no action.
                String scheme = Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);// 使用当前WebView加载
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page other than the reloaded data page finishes, this script sends the
                // page's inner HTML back through the "local_obj" bridge. The name must match the
                // one given to addJavascriptInterface below.
                if (url == null || !url.startsWith("data:")) {
                    // Without the data: check, the reloaded page would finish, run this script
                    // again and reload itself in a loop.
                    view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                            "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
                super.onPageFinished(view, url);

            }
        });
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true); // 设置与Js交互的权限
        webSettings.setPluginState(WebSettings.PluginState.ON); //设置插件，支持多媒体

        webSettings.setUseWideViewPort(true);       //将图片调整到适合webView的大小
        webSettings.setAllowFileAccess(false);      // 不允许访问本地文件
        webSettings.setSupportZoom(true);           //支持缩放
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小


        // With no cache, each open fetches the current description.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http content such as images; the
            // setting exists from API 21, hence the check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setUseWideViewPort(true);
        // Exposes InJavaScriptLocalObj to page scripts as window.local_obj, the name the
        // onPageFinished script calls.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        //加载需要显示的网页

        webView.loadUrl(url);
    }

    /**
     * showSource is called on a WebView background thread, so it posts to the view's thread before
     * touching the WebView.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {

            webView.post(() -> refreshHtmlContent(html));
        }
    }

    //刷新Html文本内容
    private void refreshHtmlContent(String htmlStr) {
        // The captured markup goes through AppUtil.getHtmlData and loads as a data: URL, which
        // onPageFinished then skips.
        webView.loadData(AppUtil.getHtmlData(htmlStr), "text/html", "UTF-8");
    }

    @Override
    public void onClick(View view) {
        // One bundle per click, filled only by the cases that open another screen or dialog.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare:
                ShareDialogFra shareDialogFra = new ShareDialogFra();
                // Shown with an empty tag, and no goods data is passed to the share dialog.
                shareDialogFra.show(getSupportFragmentManager(), "");
                break;
            case R.id.tvAttend:
                // Follow needs a loaded detail and a passing CommentUtil.isLogin check; if either
                // fails, nothing is sent.
                if (goodsBean != null && CommentUtil.isLogin(mContext)) {
                    shopfollow();
                }
                break;
            case R.id.llSelectGg://选择规格
                ShopCsDialogFra shopCsDialogFra = new ShopCsDialogFra();
                // bean may still be null if the detail has not returned; the dialog receives it as
                // it is.
                shopCsDialogFra.setData(bean);
                shopCsDialogFra.show(getSupportFragmentManager(), "");
                break;
            case R.id.tvMore://查看更多
                if (bean == null) break;
                bundle.putString("goodsId", id);
                // Uses the goods ID from the intent and the shop ID from the response. If the
                // detail request has not returned yet, bean is still null and nothing opens.
                bundle.putString("shopId", bean.shopId);
                ActivitySwitcher.startFragment(this, GoodsEvaluatFra.class, bundle);
                break;
            case R.id.tvGoShop://进入店铺
                if (goodsBean == null) break;
                // The shop screen receives the shop ID under the key "id".
                bundle.putString("id", goodsBean.shopId);
                ActivitySwitcher.start(this, ShopDetailAct.class, bundle);
                break;
            case R.id.llCollect://收藏
                if (goodsBean != null && CommentUtil.isLogin(mContext)) {
                    productcoll();
                }
                break;
            case R.id.tvAddCar://加入购物车
                // This case checks neither login nor goodsBean and sends the ID from the intent
                // directly.
                addShopcar();
                break;
            case R.id.tvBuy:
                if (goodsBean == null) break;
                // Buy now goes through GoodsSkuDialogFra, which picks the spec and quantity and hands
                // ConfirmOrderFra the item fields it reads.
                bundle.putSerializable("goodsBean", goodsBean);
                bundle.putInt("type", 1);
                GoodsSkuDialogFra skuDialogFra = new GoodsSkuDialogFra();
                skuDialogFra.setArguments(bundle);
                skuDialogFra.show(getSupportFragmentManager(), "");
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns methods annotated with the matching request code, here
        // requiresPermission for 1004.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the dialog, since the system prompt can no longer appear;
        // an ordinary denial is dropped without a message.
        if (EasyPermissions.somePermissionPermanentlyDenied(GoodsDetailAct.this, perms)) {
            NormalDialog dialog = new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启电话", "去开启",
                    "取消", true);
            dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    // The NEW_TASK flag lets the intent start from mContext.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        // Opens this app's details page in system settings, identified by a
                        // package: URI built from the package name.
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
            });
            dialog.show();
        }
    }


    /**
     * 打电话需要的权限
     */
    @AfterPermissionGranted(1004)
    private void requiresPermission() {
        // Checks CALL_PHONE on each tap. If it is held, goodsBean.shopPhone goes to TellUtil.tell
        // at once; otherwise the request uses code 1004, matching the annotation, so a grant
        // reruns this method. goodsBean is non-null here only because the tvCall listener checks
        // it.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            TellUtil.tell(mContext, goodsBean.shopPhone);
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能电话权限，是否请求权限？", 1004, perms);
        }
    }

}
