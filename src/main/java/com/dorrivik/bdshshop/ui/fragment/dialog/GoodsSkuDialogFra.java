/*
 * Shows a bottom-sheet dialog for picking a product's specification options and quantity, then
 * adds the choice to the cart or opens order confirmation. onCreateView reads the product and mode
 * from the arguments and requests the SKU detail; the success callback stores the response and
 * calls initData. initData builds one or two rows of tags from the spec values parsed out of each
 * SKU entry's JSON content. Each tag click calls getid, which matches the selected values to one
 * SKU entry and refreshes price, stock, image and quantity. onClick then checks the quantity
 * against that stock before submitting.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.SkuBean;
import com.dorrivik.bdshshop.bean.SkuListBean;
import com.dorrivik.bdshshop.bean.SkuNameListBean;
import com.dorrivik.bdshshop.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.bdshshop.utils.CommentUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class GoodsSkuDialogFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvChooseShow)
    TextView tvChooseShow;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvStocks)
    TextView tvStocks;
    @BindView(R.id.tvSkuName1)
    TextView tvSkuName1;
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.tvSkuName2)
    TextView tvSkuName2;
    @BindView(R.id.flowLayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    View frView;
    /**
     * Product passed in under "goodsBean"; its price, name, thumbnail and stock are shown until a
     * SKU is chosen, and its thumbnail is the fallback image for SKUs without one.
     */
    private ResultBean goodsBean;
    private Context mContext;
    Window window;
    Unbinder unbinder;
    /**
     * Quantity shown in tvNum; getid resets it to 1 when the chosen SKU has stock and to 0 when it
     * has none.
     */
    private int num = 1;
    List<String> guige = new ArrayList<>(); //所有规格
    List<String> guige1; //所有规格第一个的值
    List<String> guige2; //所有规格第二个的值

    /**
     * SKU detail response: specs holds the spec names and dataList holds one entry per SKU, whose
     * content is a JSON array of spec id/value pairs.
     */
    private ResultBean skuBean;
    private List<SkuListBean> skus;
    /**
     * Stays null until getid finds a dataList entry matching the selected values; submitting is
     * refused while it is null.
     */
    private String skuId;
    private String skuname;
    private String skuNameId1;
    private String skuNameId2;
    private SkuNameListBean skuNameList1;
    private SkuNameListBean skuNameList2;
    private int type;// 0 加入购物车  1 直接购买
    private String skuPrice;
    private String image;
    /**
     * Stock of the matched SKU as a string, or "0" when no entry matched; it bounds both the add
     * button and the submit check.
     */
    private String selectStock;

    /**
     * Index of the selected tag in guige1 and guige2, or -1 when nothing is selected in that row;
     * set and cleared by the adapters' selection callbacks.
     */
    private int skuPosition1 = -1;
    private int skuPosition2 = -1;

    private String needPrice1;
    private String needPrice4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be removed before the content view is returned, otherwise the dialog
        // keeps its default title area.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_goods_sku, null);
        unbinder = ButterKnife.bind(this, frView);
        mContext = getContext();
        ivClose.setOnClickListener(this::onClick);
        ivAdd.setOnClickListener(this::onClick);
        ivReduce.setOnClickListener(this::onClick);
        tvAddCar.setOnClickListener(this::onClick);

        // The caller must supply arguments with "goodsBean" and "type"; a type other than 0 is
        // treated as buy now.
        goodsBean = (ResultBean) getArguments().getSerializable("goodsBean");
        type = getArguments().getInt("type");

        if (type == 0) {
            tvAddCar.setText("加入购物车");
        } else {
            tvAddCar.setText("立即购买");
        }

        if (null != goodsBean) {
            tvPrice.setText(goodsBean.price);
            GlideUtil.setImag(mContext, goodsBean.thumbnail, ivImage);
            tvName.setText(goodsBean.name);
            tvStocks.setText("剩余库存:" + goodsBean.stock);
        }

        getGoodsSkuDetail();
        return frView;
    }

    //商品SKU详情
    private void getGoodsSkuDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsBean.id);
        OkHttpHelper.getInstance().post_json(mContext, Url.goodsSkuDetail, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {

                skuBean = bean;
                initData();
            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //添加到购物车
    private void shopcarAdd() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", SharePrefUtil.getString(mContext, "uid", null));
        map.put("goodsId", goodsBean.id);
        map.put("goodsSkuId", skuId);
        map.put("num", num);
        OkHttpHelper.getInstance().post_json(mContext, Url.shopcarAdd, map, new SpotsCallBack<ResultBean>(mContext) {


            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("加入购物车成功！");
                dismiss();
            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Picks the layout by spec count: one spec gives one tag row, two give two rows, and any other
     * count builds no tags.
     */
    private void initData() {
        if (skuBean.specs != null) {

            if (skuBean.specs.size() == 1) {
                tvSkuName1.setText(skuBean.specs.get(0).name);
                skuNameId1 = skuBean.specs.get(0).id;

                skuNameList1 = skuBean.specs.get(0);
                //一种sku
                setSkuData();
            } else if (skuBean.specs.size() == 2) {
                tvSkuName1.setText(skuBean.specs.get(0).name);
                tvSkuName2.setText(skuBean.specs.get(1).name);
                skuNameId1 = skuBean.specs.get(0).id;
                skuNameId2 = skuBean.specs.get(1).id;

                skuNameList1 = skuBean.specs.get(0);
                skuNameList2 = skuBean.specs.get(1);
                //两种sku
                setSku2Data();
            }
        }
    }

    //设置一个sku的数据显示
    private void setSkuData() {
        flowLayout2.setVisibility(View.GONE);
        tvSkuName2.setVisibility(View.GONE);

        // Every value from every entry is appended in order without removing repeats, so tag
        // position i is guige1.get(i).
        guige1 = new ArrayList<>();
        for (int i = 0; i < skuBean.dataList.size(); i++) {
            ArrayList<SkuBean> skuBeans = new Gson().fromJson(skuBean.dataList.get(i).content, new TypeToken<ArrayList<SkuBean>>() {
            }.getType());

            for (int j = 0; j < skuBeans.size(); j++) {
                guige1.add(skuBeans.get(j).value);
            }
        }

        TagAdapter flowAdapter = new TagAdapter<String>(guige1) {

            @Override
            public View getView(FlowLayout parent, int position, String sku) {
                // Inflated with attachToRoot false so the flow layout can place the tag itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods, flowLayout1, false);
                tv.setText(sku);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // unSelected clears the position only when it is the one recorded, so a newer
                // selection is not wiped.
                skuPosition1 = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == skuPosition1) {
                    skuPosition1 = -1;
                }
            }
        };

        flowLayout1.setAdapter(flowAdapter);

        flowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {

                // Returns true after refreshing the selection; getid reads the positions set by
                // the selection callbacks.
                getid();
                return true;
            }


        });
    }

    //设置两个sku的数据显示
    private void setSku2Data() {
        flowLayout2.setVisibility(View.VISIBLE);
        tvSkuName2.setVisibility(View.VISIBLE);

        guige1 = new ArrayList<>();
        guige2 = new ArrayList<>();
        for (int i = 0; i < skuBean.dataList.size(); i++) {
            ArrayList<SkuBean> skuBeans = new Gson().fromJson(skuBean.dataList.get(i).content, new TypeToken<ArrayList<SkuBean>>() {
            }.getType());


            for (int j = 0; j < skuBeans.size(); j++) {
                // Each pair is sorted into a row by comparing its id with the two spec ids, and
                // repeated values are skipped. For example, entries [{A,Red},{B,S}] and
                // [{A,Red},{B,M}] give guige1 [Red] and guige2 [S, M].
                if (skuBeans.get(j).id.equals(skuNameList1.id) && !guige1.contains(skuBeans.get(j).value)) {
                    guige1.add(skuBeans.get(j).value);
                } else if (skuBeans.get(j).id.equals(skuNameList2.id) && !guige2.contains(skuBeans.get(j).value)) {
                    guige2.add(skuBeans.get(j).value);
                }
            }
        }

        TagAdapter flowAdapter1 = new TagAdapter<String>(guige1) {

            @Override
            public View getView(FlowLayout parent, int position, String sku) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods, flowLayout1, false);
                tv.setText(sku);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                skuPosition1 = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == skuPosition1) {
                    skuPosition1 = -1;
                }
            }
        };

        flowLayout1.setAdapter(flowAdapter1);

        flowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {

                getid();
                return true;
            }


        });

        TagAdapter flowAdapter2 = new TagAdapter<String>(guige2) {

            @Override
            public View getView(FlowLayout parent, int position, String sku) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods, flowLayout2, false);
                tv.setText(sku);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                skuPosition2 = position;

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == skuPosition2) {
                    skuPosition2 = -1;
                }
            }
        };

        flowLayout2.setAdapter(flowAdapter2);


        flowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {

                getid();
                return true;
            }


        });
    }

    //获取选择的那个sku的id
    private void getid() {
        // Cleared first so that an incomplete selection, or one with no match, leaves no id from
        // an earlier selection.
        skuId = null;
        if (flowLayout2.isShown()) {
            // With either row unselected, the summary and stock text are blanked and the quantity
            // is not reset.
            if (skuPosition1 == -1 || skuPosition2 == -1) {
                tvChooseShow.setText("");
                tvStocks.setText("");
            } else {

                String value1 = guige1.get(skuPosition1);
                String value2 = guige2.get(skuPosition2);

                String stock = "0";
                for (int i = 0; i < skuBean.dataList.size(); i++) {
                    ArrayList<SkuBean> skuBeans = new Gson().fromJson(skuBean.dataList.get(i).content, new TypeToken<ArrayList<SkuBean>>() {
                    }.getType());

                    // The two values are matched in either order and only values are compared, so
                    // the first entry whose pair holds both values, e.g. {Red, S}, is taken.
                    if ((skuBeans.get(0).value.equals(value1) && skuBeans.get(1).value.equals(value2))
                            || (skuBeans.get(1).value.equals(value1) && skuBeans.get(0).value.equals(value2))) {
                        skuId = skuBean.dataList.get(i).id;
                        stock = skuBean.dataList.get(i).stock;
                        skuPrice = skuBean.dataList.get(i).price;
                        if (StringUtil.isNoEmpty(skuBean.dataList.get(i).thumbnail)) {
                            image = skuBean.dataList.get(i).thumbnail;
                        } else {
                            image = goodsBean.thumbnail;
                        }

                        GlideUtil.setImag(getContext(), image, ivImage);
                        break;
                    }
                }

                skuname = value1 + "," + value2;
                selectStock = stock;
                // Stock is compared as a decimal: "5" sets the quantity to 1 and "0" sets it to 0,
                // so a sold-out SKU cannot be submitted.
                if (BigDecimalUtils.compare(selectStock, "0") > 0) {
                    num = 1;
                    tvNum.setText("1");
                } else {
                    num = 0;
                    tvNum.setText("0");
                }

                tvChooseShow.setText("已选:" + skuname);
                tvStocks.setText("剩余库存:" + stock);
                // When nothing matched, skuPrice still holds the price of the previous match.
                tvPrice.setText(skuPrice);
            }
        } else {

            if (skuPosition1 == -1) {
                tvChooseShow.setText("");
                tvStocks.setText("");
            } else {

                String value1 = guige1.get(skuPosition1);
                String stock = "0";
                for (int i = 0; i < skuBean.dataList.size(); i++) {
                    ArrayList<SkuBean> skuBeans = new Gson().fromJson(skuBean.dataList.get(i).content, new TypeToken<ArrayList<SkuBean>>() {
                    }.getType());
                    // In single-spec mode only the first pair of each entry is checked against the
                    // selected value.
                    if (skuBeans.get(0).value.equals(value1)) {
                        skuId = skuBean.dataList.get(i).id;
                        skuPrice = skuBean.dataList.get(i).price;
                        stock = skuBean.dataList.get(i).stock;
                        if (StringUtil.isNoEmpty(skuBean.dataList.get(i).thumbnail)) {
                            image = skuBean.dataList.get(i).thumbnail;
                        } else {
                            image = goodsBean.thumbnail;
                        }
                        GlideUtil.setImag(getContext(), image, ivImage);

                        tvPrice.setText(skuPrice);
                        break;
                    }
                }


                skuname = value1;

                selectStock = stock;

                if (BigDecimalUtils.compare(selectStock, "0") > 0) {
                    num = 1;
                    tvNum.setText("1");
                } else {
                    num = 0;
                    tvNum.setText("0");
                }
                tvChooseShow.setText("已选:" + skuname);
                tvStocks.setText("剩余库存:" + stock);


            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog window exists by then; the dialog is anchored at the
        // bottom and as wide as the screen.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置动画
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Dialog 宽度充满整个屏幕
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is gone.
        unbinder.unbind();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivAdd:
                // Increases the quantity only while it is below the selected stock. With stock 3
                // and tvNum showing 3, a toast is shown and the value stays at 3.
                String numStr = tvNum.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    num = Integer.parseInt(numStr);
                    if (num < Integer.parseInt(selectStock)) {
                        num++;
                    } else {
                        ToastUtil.show("库存不足");
                    }
                    tvNum.setText(num + "");

                }
                break;
            case R.id.ivReduce:
                // Never goes below 1 by pressing; a quantity of 0 set for a sold-out SKU stays 0.
                num = Integer.parseInt(tvNum.getText().toString());
                if (num > 1) {
                    num--;
                }
                tvNum.setText(num + "");
                break;
            case R.id.tvAddCar:
                // Submitting requires a logged-in user, a matched SKU, and a quantity from 1 up to
                // the selected stock.
                if (!CommentUtil.isLogin(mContext)) {
                    return;
                } else {
                    if (skuPosition1 == -1 || skuId == null) {
                        ToastUtil.show("请选择商品规格");
                        return;
                    } else {
                        // Compared as decimals: stock "2" with quantity "3" fails the first test,
                        // and quantity "0" fails the second.
                        if (BigDecimalUtils.compare(selectStock, tvNum.getText().toString()) < 0
                                || BigDecimalUtils.compare(tvNum.getText().toString(), "0") <= 0) {
                            ToastUtil.show("库存不足");
                            return;
                        }
                    }
                }
                if (type == 0) {
                    shopcarAdd();
                } else {
                    // Buy now wraps the chosen SKU in a one-item list and opens order confirmation
                    // with type 0. The dialog is left open on this path.
                    DataListBean dataListBean = new DataListBean();
                    dataListBean.goodsId = goodsBean.id;
                    dataListBean.goodsSkuId = skuId;
                    dataListBean.skuTitle = skuname;
                    dataListBean.price = skuPrice;
                    dataListBean.thumbnail = image;
                    dataListBean.num = num + "";
                    List<DataListBean> list = new ArrayList<>();
                    list.add(dataListBean);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putSerializable("list", (Serializable) list);
                    ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
                }

                break;
        }
    }

}
