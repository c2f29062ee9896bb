/*
 * Shows one of the seller's own goods and lets them delete it, edit it, or take it on or off sale.
 * onCreate binds the views and calls initView, which wires the list, scroll and click handlers and
 * then starts productdetail. A successful detail load fills the banner, text fields, bottom bar
 * and web description, and only then requests the first comments, because that request needs the
 * shopId from the loaded goods. Every state change goes through updateGoodsState, which posts a
 * DoGoodsEvent and then either closes the page or reloads the detail. The description HTML makes a
 * round trip: it is cleaned and loaded, read back from the page through a JavaScript bridge, and
 * loaded once more as a data page.
 */
package com.dorrivik.bdshshop.ui.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import com.luck.picture.lib.tools.ScreenUtils;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NoScrollWebView;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.GoodsEvaluateAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoGoodsEvent;
import com.dorrivik.bdshshop.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.bdshshop.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.bdshshop.ui.view.MyJzvdStd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class ShopGoodsDetailAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;//价格
    @BindView(R.id.tvName)
    TextView tvName;//商品名称
    @BindView(R.id.tvStock)
    TextView tvStock;//库存
    @BindView(R.id.tvSales)
    TextView tvSales;//销量
    @BindView(R.id.tvXj)
    TextView tvXj;
    @BindView(R.id.tvHaoping)
    TextView tvHaoping;//好评率
    MyJzvdStd videoplayer;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;//商品评价 数量
    @BindView(R.id.tvHaoping2)
    TextView tvHaoping2;//商品评价 好评
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;//分享
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.flDelete)
    FrameLayout flDelete;//删除商品
    @BindView(R.id.flEdit)
    FrameLayout flEdit;//编辑商品
    @BindView(R.id.flXj)
    FrameLayout flXj;//下架商品
    @BindView(R.id.flSj)
    FrameLayout flSj;//上架商品
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * goodsBean and bean always point to the same latest detail response; both are reassigned
     * together on each load.
     */
    ResultBean goodsBean;
    /**
     * Backing list owned by evaluateAdapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same object.
     */
    List<DataListBean> commentList;
    GoodsEvaluateAdapter evaluateAdapter;
    ResultBean bean;
    /**
     * Goods id from the launching intent's "id" extra. It is sent with every request and passed on
     * to the edit and comment screens.
     */
    private String id;//商品id
    /**
     * Banner image URLs. setBanner refills this same list, and the preview opened by a banner
     * click reads it at click time.
     */
    List<String> images=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_shop);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must come after setContentView, because binding looks up the @BindView ids in the layout
        // just set, and initView relies on those fields.
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");

        commentList=new ArrayList<>();
        evaluateAdapter=new GoodsEvaluateAdapter(commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(evaluateAdapter);

        scrollView.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset. Past 500 (e.g. t = 501) the top bar turns
                // white and any playing Jzvd video is paused. At 500 or less, including after
                // scrolling back up, the bar's background is removed.
                if (t>500){
                    llTop.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    JzvdStd.goOnPlayOnPause();
                }else {
                    //背景色
                    llTop.setBackground(null);
                }
            }
        });

        tvMore.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        flDelete.setOnClickListener(this);
        flEdit.setOnClickListener(this);
        flXj.setOnClickListener(this);
        flSj.setOnClickListener(this);

        // The detail load starts last, after each listener is set and the adapter attached, so the
        // response can fill them.
        productdetail();
    }

    //商品详情
    private void productdetail() {
        Map<String, Object> params = new HashMap<>();
        // The inherited userId, the seller's own id, is sent as shopId.
        params.put("shopId", userId);
        params.put("goodsId", id);
        mOkHttpHelper.post_json(mContext, Url.dianshangGoodsDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                bean = resultBean;
                goodsBean = resultBean;
                setBanner(goodsBean);
                tvName.setText(goodsBean.name);
                tvPrice.setText(goodsBean.price);
                tvSales.setText(goodsBean.sales);
                // Example: haoping "98" shows "98%" here and plain "98" in the comment header.
                tvHaoping.setText(goodsBean.haoping+"%");
                tvHaoping2.setText(goodsBean.haoping);

                //状态判断: "1" on sale offers 下架, "0" in the warehouse offers the bar (上架, 编辑, 删除)
                switch (bean.state) {
                    case "1":
                        llBottom.setVisibility(View.GONE);
                        flXj.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        llBottom.setVisibility(View.VISIBLE);
                        flXj.setVisibility(View.GONE);
                        break;
                }

                //webView
                loadWeb(goodsBean.content);

                // Runs only after goodsBean has been assigned above, since the comment request
                // reads goodsBean.shopId.
                getproductevaluatelist();

            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //获取评论
    private void getproductevaluatelist() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        // Uses the shop id from the loaded goods rather than userId, so this must run after
        // productdetail has succeeded.
        params.put("shopId", goodsBean.shopId);
        // Only the first page of up to three comments is shown here; tvMore opens the full list.
        params.put("pageNo", "1");
        params.put("pageSize", "3");

        mOkHttpHelper.post_json(mContext, Url.pingjiaPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Example: totalCount 12 shows "(12条)"; a null count leaves the previous text.
                if (resultBean.totalCount!=null){
                    tvCommentCount.setText("("+resultBean.totalCount+"条)");//商品评价 数量
                }

                // A null list keeps the previous comments, while an empty list clears them.
                if (resultBean.dataList != null) {
                    commentList.clear();
                    commentList.addAll(resultBean.dataList);
                    evaluateAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //设置轮播
    private void setBanner(ResultBean bean) {
        // Cleared first because this runs again after every reload, e.g. after taking the goods on
        // or off sale, and each entry of bean.imgs is then copied in order.
        images.clear();
        for (int i = 0; i < bean.imgs.size(); i++) {
            images.add(bean.imgs.get(i));
        }

        // Each page inflates custom_banner_page and loads its URL into iv_pic through GlideUtil. A
        // click opens ImagePreview on the images list, starting at the clicked position.
        banner.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup parent, int type) {
                return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
            }

        }).bindView(new BindViewCallBack<View, String>() {
            @Override
            public void bindView(View view, String model, int position) {
                ImageView ivPic = view.findViewById(R.id.iv_pic);
                GlideUtil.setImag(mContext, model, ivPic);
            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
            @Override
            public void onClickBanner(View view, String model, int position) {
                ImagePreview.getInstance()
                        .setContext(ShopGoodsDetailAct.this)
                        .setIndex(position)
                        .setImageList(images)
                        .start();
            }
        }).execute(images);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than the first pauses the current Jzvd video; returning to page 0
                // does not resume it.
                if (position != 0) {
                    JzvdStd.goOnPlayOnPause();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 商品状态修改
     *
     * @param type 1为删除 2为上架 3为下架
     */
    private void updateGoodsState(String type) {
        // uid carries the seller's userId, and type is one of the string codes listed above.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("goodsId", id);
        params.put("type", type);//1为删除 2为上架 3为下架

        mOkHttpHelper.post_json(mContext, Url.updateGoodsState, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Posts DoGoodsEvent(1) so other screens can refresh. After a delete the page
                // closes; otherwise it reloads the detail so the bottom bar follows the new state.
                EventBus.getDefault().post(new DoGoodsEvent(1));
                // Only a delete ("1") closes the page, and the return keeps productdetail from
                // requesting goods that were just removed. Types "2" and "3" reload, and the state
                // switch there swaps the bottom bar.
                if ("1".equals(type)) {
                    finish();
                    return;
                }
                productdetail();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 加载网页
     *
     * @param html
     */
    private void loadWeb(String html) {
        // A new client pair is set on every call, so each reload replaces the previous ones.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //获取html字符串; the page that refreshHtmlContent loads (a data: URL) is not read again
                if (url == null || !url.startsWith("data:"))
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

                super.onPageFinished(view, url);
            }
        });

        // The settings are applied before the load at the end, so the first page already has
        // JavaScript on and the bridge registered, which the script injected in onPageFinished
        // needs.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Registers InJavaScriptLocalObj under the name local_obj, which the injected script
        // reaches as window.local_obj.showSource.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // Network images are blocked here and unblocked again below, both before any load starts,
        // so the value in effect is false.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The second call replaces the first, so SINGLE_COLUMN is the layout algorithm in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应内容大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//web页面处理
        if (Build.VERSION.SDK_INT > 21) {
            //开启混合模式加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // Content starting with "http" is loaded as a page address. Anything else is treated as an
        // HTML fragment and rebuilt by getNewData.
        if (html.startsWith("http")) {
            webView.loadUrl(html);
        } else {
            // Only this exact attribute text is removed. Image styles are overwritten later in
            // getNewData anyway.
            html=html.replace("style=\"max-width: 100%;\"","");
            // A null base URL is passed, with the rebuilt HTML given as text/html in UTF-8.
            webView.loadDataWithBaseURL(null, getNewData(html), "text/html", "utf-8", null);
        }
    }

    private String getNewData(String oldHtml) {
        // Jsoup.clean with the relaxed whitelist plus style on every tag drops anything outside
        // that list before parsing. Example: on a 1080-pixel-wide screen, <p><img src=a></p> gets
        // p style "text-align:center" plus plain attributes max-width="1080px" and height="auto".
        Document document = Jsoup.parse(Jsoup.clean(oldHtml, Whitelist.relaxed().addAttributes(":all", "style")));
        Elements elements = document.select("p:has(img)");
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            StringBuilder builder = new StringBuilder();
            element.attr("max-width", builder.append(ScreenUtils.getScreenWidth(mContext)).append("px").toString()).attr("height", "auto");
        }
        // Every image's style is overwritten, not merged, so any width it had before is lost.
        elements = document.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", document.toString());
        String newHtml = document.toString();

        if (!TextUtils.isEmpty(newHtml)) {
            // The greedy group spans from the first <body ...> tag to the last </body>, and
            // group() returns the whole match including the body tags. That match is wrapped in a
            // fresh html with a viewport meta and CSS that keeps images within the screen width
            // and breaks long words. Without a match the Jsoup output is returned as it is.
            String patternString = "<body[^>]*>([\\s\\S]*)<\\/body>";
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(newHtml);
            if (matcher.find()) {
                newHtml = matcher.group();
                newHtml = "<html>" +
                        "<head>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                        " <style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}</style>" +
                        "</head>" + newHtml + "</html>";
            }
        }
        return newHtml;
    }

    /**
     * Loads the read-back HTML, passed through AppUtil.getHtmlData, as a data URL. onPageFinished
     * skips data: URLs, so this page is not read back again and the round trip stops after one
     * pass.
     */
    private void refreshHtmlContent(String htmlContent) {
        webView.loadData(AppUtil.getHtmlData(htmlContent), "text/html", "UTF-8");
    }

    /**
     * 用于webView加载完获取网页HTML源码
     */
    public final class InJavaScriptLocalObj {

        /**
         * html arrives as '<head>' + the page's html innerHTML + '</head>', as built by the script
         * injected in onPageFinished.
         */
        @JavascriptInterface
        public void showSource(String html) {
            // Called on the bridge's thread; the web view is only touched on the main thread.
            runOnUiThread(() -> refreshHtmlContent(html));
        }
    }

    @Override
    public void onClick(View v) {
        // Used by the edit and more-comments branches, each of which creates a fresh Bundle.
        Bundle bundle;
        switch (v.getId()){
            //删除
            case R.id.flDelete:
                // Delete, on-sale and off-sale each ask for confirmation first. Only the right
                // button (确定) sends the change; the left one sends nothing.
                new NormalDialog(mContext, "温馨提示", "您确定要删除此商品吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                updateGoodsState("1");
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            //编辑
            case R.id.flEdit:
                bundle=new Bundle();
                // Passes the goods id under the key "id", while the comments screen below receives
                // it under "goodsId".
                bundle.putString("id",id);
                ActivitySwitcher.startFragment(this, AddGoodsFra.class,bundle);
                break;
            //上架
            case R.id.flSj:
                new NormalDialog(mContext, "温馨提示", "您确定要上架此商品吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                updateGoodsState("2");
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
            //下架
            case R.id.flXj:
                new NormalDialog(mContext, "温馨提示", "您确定要下架此商品吗？", "确定", "取消", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                updateGoodsState("3");
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        }).show();
                break;
                //查看更多评论
            case R.id.tvMore:
                bundle = new Bundle();
                bundle.putString("goodsId", id);
                ActivitySwitcher.startFragment(this, GoodsEvaluatFra.class, bundle);
                break;
            //返回
            case R.id.ivBack:
                finish();
                break;

        }
    }
}
