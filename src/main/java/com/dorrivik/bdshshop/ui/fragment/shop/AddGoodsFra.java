/*
 * Collects a product's name, price, stock, weight, three-level category, cover image, gallery
 * images, rich-text detail and SKU groups, then posts them as one JSON request to the save
 * endpoint. When an "id" argument is present it first loads that product and fills the same fields
 * and lists, so the save also carries goodsId. Every image pick goes through the shared type
 * field: a click sets type, requiresPermission checks permissions and calls selectImage, the
 * picker result arrives in onActivityResult, and uploadImage routes the returned URLs by that same
 * type, so type has to stay unchanged until the upload answers. Detail images are shown from local
 * paths, and htmlPathList and htmlimageList pair each local path with its uploaded URL so
 * getHtmlContent can swap them when saving. The SKU table is built from skuNameListBeans and
 * edited in GoodsGgpzFra, whose result replaces skuList.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.adapter.UpLoadImageAdapter;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.html.CustomHtml;
import com.dorrivik.baselibrary.html.RichEditImageGetter;
import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.SkuBean;
import com.dorrivik.bdshshop.bean.SkuListBean;
import com.dorrivik.bdshshop.bean.SkuNameListBean;
import com.dorrivik.bdshshop.event.DoGoodsEvent;
import com.dorrivik.bdshshop.ui.dialog.InputDialog;
import com.dorrivik.bdshshop.ui.fragment.adapter.GoodsGgAdapter;
import com.dorrivik.bdshshop.ui.fragment.dialog.SelectClassifyThirdDialogFra;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * 添加商品
 */
public class AddGoodsFra extends TitleFragment implements View.OnClickListener, NaviRightListener {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etStock)
    EditText etStock;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvClassifyName)
    TextView tvClassifyName;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.ivAddWebImage)
    TextView ivAddWebImage;
    @BindView(R.id.rvGg)
    RecyclerView rvGg;
    @BindView(R.id.tvAddGg)
    TextView tvAddGg;
    @BindView(R.id.tvGgpz)
    TextView tvGgpz;
    Unbinder unbinder;

    /**
     * Category ids, set by the classify picker or by the loaded product; typId1 is required to
     * save, while typId2 and typId3 may stay null and are sent as they are.
     */
    private String typId1;
    private String typId2;
    private String typId3;
    /**
     * URL of the cover image, set by the detail load or by a type 0 upload; addproduct refuses to
     * save while it is empty.
     */
    private String thumbnail;
    /**
     * Picker mode and upload destination: 0 cover, 1 gallery, 2 detail images, 3 video; each click
     * handler sets it before requiresPermission.
     */
    private int type;
    /**
     * Uploaded gallery URLs; the same list instance is handed to imageAdapter, so every change
     * here must be followed by notifyDataSetChanged.
     */
    List<String> images;
    private String goodsId;
    GoodsGgAdapter ggAdapter;
    UpLoadImageAdapter imageAdapter;
    /**
     * Paths of the latest cover or gallery pick only; it is cleared at the start of each such
     * pick.
     */
    private List<String> imageList = new ArrayList<>();
    private String content;
    private List<DataListBean> classifyList = new ArrayList<>();
    /**
     * Uploaded URLs of detail images, kept index-aligned with htmlPathList so entry i replaces
     * local path i in the HTML.
     */
    List<String> htmlimageList = new ArrayList<>();
    /**
     * Local paths of the detail images inserted into the rich text, in insertion order.
     */
    List<String> htmlPathList = new ArrayList<>();
    /**
     * Groups, each with a name and a list of items; ggAdapter shows this same list instance.
     */
    private List<SkuNameListBean> skuNameListBeans = new ArrayList<>();
    /**
     * Rows built from the groups; each row's gg is a JSON array holding one item per group.
     */
    private ArrayList<SkuListBean> skuList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView sets adapters and listeners on
        // them.
        rootView = inflater.inflate(R.layout.fra_add_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null here; a missing "id" leaves goodsId null, which means a
        // new product and no detail request.
        goodsId = getArguments().getString("id");
        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // The gallery list is edited in place by position, then the adapter is told to
                // redraw.
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // Gallery mode, so the picker allows several images and the upload appends to
                // images.
                type = 1;
                requiresPermission();
            }
        });

        ggAdapter = new GoodsGgAdapter(skuNameListBeans);
        ggAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvAddCs:
                        new InputDialog(mContext, "请输入参数名称", new InputDialog.OnClick() {
                            @Override
                            public void onConfirmClickListener(String content) {
                                // Appends the typed item to the group at this position; only
                                // adding or deleting a whole group sets isEditGg.
                                skuNameListBeans.get(position).items.add(content);
                                ggAdapter.notifyDataSetChanged();
                            }
                        }).show();
                        break;
                    case R.id.ivDelete:
                        // Deleting a group shows the add button again (it is hidden at two groups)
                        // and sets isEditGg so the next tvGgpz press rebuilds the rows.
                        skuNameListBeans.remove(position);
                        ggAdapter.notifyDataSetChanged();
                        tvAddGg.setVisibility(View.VISIBLE);
                        isEditGg = true;
                        break;
                }
            }
        });
        rvGg.setLayoutManager(new LinearLayoutManager(mContext));
        rvGg.setAdapter(ggAdapter);

        tvSave.setOnClickListener(this);
        tvClassifyName.setOnClickListener(this);
        llImage.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        ivAddWebImage.setOnClickListener(this);
        tvAddGg.setOnClickListener(this);
        tvGgpz.setOnClickListener(this);

        // The detail request and the category request are sent one after the other without
        // waiting, so their answers may arrive in either order.
        if (goodsId != null) {
            myproductdetail();
        }
        allproductclasslist();
    }

    private void addproduct() {

        // Checks run in order and the first failure shows a toast and stops the save; no request
        // is sent until all pass.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText())) {
            // The field's hint text doubles as the toast message.
            ToastUtil.show(etPrice.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etStock.getText())) {
            ToastUtil.show(etStock.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etWeight.getText())) {
            ToastUtil.show(etWeight.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(typId1)) {
            ToastUtil.show("请选择商品分类");
            return;
        }
        // Both the groups and the generated rows are required, so groups alone are not enough
        // until tvGgpz has built skuList.
        if (ListUtil.isEmpty(skuList) || ListUtil.isEmpty(skuNameListBeans)) {
            ToastUtil.show("请完善商品规格");
            return;
        }
        if (StringUtil.isEmpty(thumbnail)) {
            ToastUtil.show(getResources().getString(R.string.scspfm));
            return;
        }
        if (ListUtil.isEmpty(images)) {
            ToastUtil.show(getResources().getString(R.string.qscsplbt));
            return;
        }
        // Emptiness is tested on the HTML produced with flag 0, while the content actually sent
        // comes from getHtmlContent.
        if (TextUtils.isEmpty(CustomHtml.toHtml(richEditText.getEditableText(), 0))) {
            ToastUtil.show("商品详情内容不能为空");
            return;
        }
        // Local image paths in the detail HTML are replaced by uploaded URLs before the HTML is
        // sent.
        content = getHtmlContent();

        Map<String, Object> params = new HashMap<>();
        // userId is not declared in this class and is sent as the shop id.
        params.put("shopId", userId);
        if (goodsId != null) {
            params.put("goodsId", goodsId);
        }
        params.put("name", etName.getText().toString());
        params.put("price", etPrice.getText().toString());
        params.put("stock", etStock.getText().toString());
        params.put("weight", etWeight.getText().toString());
        params.put("typId1", typId1);
        params.put("typId2", typId2);
        params.put("typId3", typId3);
        params.put("thumbnail", thumbnail);
        // Gallery URLs are joined into one string, for example ["a.jpg","b.jpg"] becomes
        // "a.jpg|b.jpg".
        params.put("imgs", ListUtil.separateList(images, "|"));
        params.put("content", content);
        // Both SKU lists are sent as JSON strings nested inside the JSON body.
        params.put("skuNameList", new Gson().toJson(skuNameListBeans));
        params.put("skuList", new Gson().toJson(skuList));

        mOkHttpHelper.post_json(mContext, Url.dianshangSaveGoods, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                ToastUtil.show("提交成功！");
                // The screen is closed and a DoGoodsEvent(3) is posted so EventBus subscribers can
                // react to the save.
                act.finishSelf();
                EventBus.getDefault().post(new DoGoodsEvent(3));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    private ResultBean goodsBean;
    private SelectClassifyThirdDialogFra selectClassifyDialogFra;
    private ArrayList<DataListBean> thirdClassGoods;
    private void myproductdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("goodsId", goodsId);

        mOkHttpHelper.post_json(mContext, Url.dianshangGoodsDetails, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The whole response is kept in goodsBean; the fields below copy its values into
                // the form.
                goodsBean = resultBean;
                etName.setText(resultBean.name);
                etStock.setText(resultBean.stock);
                etPrice.setText(resultBean.price);
                etWeight.setText(resultBean.weight);
                typId1 = resultBean.typeId1;
                typId2 = resultBean.typeId2;
                typId3 = resultBean.typeId3;
                // The category label joins the three names with "/", matching the label the picker
                // builds for a three-level choice.
                tvClassifyName.setText(resultBean.typeId1Name + "/" + resultBean.typeId2Name + "/" + resultBean.typeId3Name);
                if (ListUtil.isNoEmpty(resultBean.skuNameList)) {
                    // addAll appends to the lists, so this response must be applied only once per
                    // screen.
                    skuNameListBeans.addAll(resultBean.skuNameList);
                    ggAdapter.notifyDataSetChanged();
                }
                if (ListUtil.isNoEmpty(resultBean.skuList)) {

                    Gson gson = new Gson();
                    // Each row's content is a JSON array of objects with a value field; the values
                    // are collected and written back into gg, so [{"value":"Red"},{"value":"L"}]
                    // gives ["Red","L"], the same form tvGgpz builds.
                    for (int i = 0; i < resultBean.skuList.size(); i++) {
                        List<String> cs = new ArrayList<>();
                        JsonArray asJsonArray = new JsonParser().parse(resultBean.skuList.get(i).content).getAsJsonArray();
                        for (JsonElement jsonElement : asJsonArray) {
                            SkuBean skuBean = gson.fromJson(jsonElement, SkuBean.class);
                            cs.add(skuBean.value);
                        }
                        resultBean.skuList.get(i).gg = new Gson().toJson(cs);
                    }
                    skuList.addAll(resultBean.skuList);
                }
                if (resultBean.imgs != null) {
                    images.addAll(resultBean.imgs);
                    imageAdapter.notifyDataSetChanged();
                }
                // thumbnail is assigned even when empty, but the placeholder is hidden and the
                // image loaded only when it has text.
                thumbnail = resultBean.thumbnail;
                if (StringUtil.isNoEmpty(resultBean.thumbnail)) {
                    llImage.setVisibility(View.GONE);
                    GlideUtil.setImag(mContext, resultBean.thumbnail, ivImage);
                }
                if (resultBean.content != null) {
                    initRichTextCon(resultBean.content);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void initRichTextCon(String html) {
        if (!TextUtils.isEmpty(html)) {
            Log.d("richText", "html转span:" + html);
            // Parses the saved HTML into spans; RichEditImageGetter receives richEditText so image
            // spans can be loaded into that view.
            Spanned charSequence = CustomHtml.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new RichEditImageGetter(getContext(), richEditText), null);
            richEditText.setText(charSequence);
        }
    }

    private void allproductclasslist() {
        HashMap<String, Object> params = new HashMap<>();

        mOkHttpHelper.post_json(mContext, Url.getDianshangGoodsType, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Keeps the first-level list for the picker, then asks for the third-level list of
                // the first child of the first entry so the picker has third-level data before any
                // choice.
                if (resultBean.dataList != null) {
                    classifyList.addAll(resultBean.dataList);
                    String id = resultBean.dataList.get(0).items.get(0).id;
                    Log.d("DEBUG_SECND_ADD_GOOD", id);
                    allproductThirdlist(id);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Fetches the third-level list for the given id, replaces thirdClassGoods and, if the picker
     * exists, gives it the new list.
     */
    private void allproductThirdlist(String secondId) {
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", secondId);
        mOkHttpHelper.post_json(mContext, Url.getDianshangGoodsTypeThree, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    thirdClassGoods = resultBean.dataList;
                    // the dialog only exists once the classify picker has been opened
                    if (selectClassifyDialogFra != null) {
                        selectClassifyDialogFra.setThirldData(thirdClassGoods);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to EasyPermissions lets the @AfterPermissionGranted(1005) annotation call
        // requiresPermission again once the user grants.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The request code 1005 must match the one passed to requestPermissions below, or the method
     * is not rerun after a grant.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With all three permissions present the picker opens at once; otherwise the user is asked
        // first and the picker opens only after a grant.
        if (EasyPermissions.hasPermissions(mContext, perms)) {

            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？",
                    1005, perms);
        }

    }

    public void selectImage() {
        // Every mode uses request code 0, so onActivityResult tells them apart by type alone.
        if (type == 1) {
            // The limit keeps the gallery at twelve images: with 9 already uploaded, at most 12 -
            // 9 = 3 more can be picked.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(12 - images.size())
                    .imageSpanCount(3)
                    .isCamera(true).sizeMultiplier(0.5f)
                    .compress(true).hideBottomControls(true).minimumCompressSize(100)
                    .enableCrop(true).freeStyleCropEnabled(true).showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else if (type == 0) {
            // Cover mode allows one image and returns right after it is chosen.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1).isSingleDirectReturn(true)
                    .imageSpanCount(3)
                    .isCamera(true).sizeMultiplier(0.5f)
                    .compress(true).hideBottomControls(true).minimumCompressSize(100)
                    .enableCrop(true).freeStyleCropEnabled(true).showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else if (type == 2) {
            // Detail mode sets no maxSelectNum, so the picker's own default limit applies.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)
                    .isCamera(true).sizeMultiplier(0.5f)
                    .compress(true).hideBottomControls(true).minimumCompressSize(100)
                    .enableCrop(true).freeStyleCropEnabled(true).showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else if (type == 3) {
            // Video mode allows one video of up to 300 seconds, without the camera and without
            // cropping.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxVideoSelectNum(1).isSingleDirectReturn(true)
                    .imageSpanCount(3).previewVideo(true)
                    .isCamera(false).sizeMultiplier(0.5f)
                    .compress(true).hideBottomControls(true).minimumCompressSize(100)
                    .synOrAsy(true)
                    .videoMaxSecond(300)
                    .forResult(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as when the picker is cancelled, ends here without touching any
        // list.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (type == 2) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> mFileList = new ArrayList<>();
                    // Marks where this pick's paths start in htmlPathList, so only the new ones
                    // are uploaded below.
                    int startSize = htmlPathList.size();
                    for (int i = 0; i < selectList.size(); i++) {
                        try {
                            // Above API 28 the picker's Android Q copy path is used; otherwise the
                            // plain path, falling back to the real path when the plain path is
                            // empty.
                            if (Build.VERSION.SDK_INT > 28) {
                                htmlPathList.add(selectList.get(i).getAndroidQToPath());
                                mFileList.addAll(Luban.with(mContext)
                                        .load(selectList.get(i).getAndroidQToPath()).get());

                                // The image is inserted with its local path, which getHtmlContent
                                // later replaces by the uploaded URL.
                                richEditText.setImg(selectList.get(i).getAndroidQToPath());
                            } else {
                                if (StringUtil.isEmpty(selectList.get(i).getPath())) {
                                    htmlPathList.add(selectList.get(i).getRealPath());
                                    mFileList.addAll(Luban.with(mContext)
                                            .load(selectList.get(i).getRealPath()).get());
                                    richEditText.setImg(selectList.get(i).getRealPath());
                                } else {
                                    htmlPathList.add(selectList.get(i).getPath());
                                    mFileList.addAll(Luban.with(mContext)
                                            .load(selectList.get(i).getPath()).get());
                                    richEditText.setImg(selectList.get(i).getPath());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The path added just before the failed compression is removed,
                            // keeping htmlPathList aligned with the images that will be uploaded.
                            htmlPathList.remove(htmlPathList.size() - 1);
                            ToastUtil.show("图片处理失败");
                        }
                    }
                    // Uploads only this pick's paths. The returned URLs are appended to
                    // htmlimageList, so both lists keep the same order.
                    uploadImage(htmlPathList.subList(startSize, htmlPathList.size()));
                }else if (type == 1||type==0) {
                    // Cleared so that only the current pick is uploaded.
                    imageList.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Takes the cropped file path; cropping is enabled for both the cover and
                        // gallery modes.
                        imageList.add(selectList.get(i).getCutPath());
                    }
                    uploadImage(imageList);
                }
            }
        } else if (requestCode == 1) {
            // Request code 1 is the SKU editor started from tvGgpz; result code 2 carries the
            // edited rows, which replace skuList as a whole.
            if (resultCode == 2) {
                skuList = (ArrayList<SkuListBean>) data.getSerializableExtra("skuBeans");

            }
        }
    }

    private void uploadImage(List<String> list) {
        // The paths are copied into a new list, so Luban works on its own list rather than on a
        // subList view of htmlPathList.
        List<String> pathList = new ArrayList<>();
        List<File> mFileList = new ArrayList<>();
        pathList.addAll(list);
        //图片压缩
        try {
            // Compression runs synchronously on the calling thread; if it throws, mFileList stays
            // empty and no "file" part is added to the upload.
            mFileList.addAll(Luban.with(getContext()).load(pathList).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(mFileList)) {
            params.put("file", mFileList);
        }
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Uploaded URLs are routed by the current type, which must still be the one used
                // when picking.
                if (resultBean.objects != null) {
                    if (type == 1) {
                        images.addAll(resultBean.objects);
                        imageAdapter.notifyDataSetChanged();
                    }else if (type == 2) {
                        htmlimageList.addAll(resultBean.objects);
                    } else if (type == 0) {
                        // Cover mode takes the first returned URL and hides the placeholder.
                        thumbnail = resultBean.objects.get(0);
                        GlideUtil.setImag(mContext, thumbnail, ivImage);
                        llImage.setVisibility(View.GONE);
                    } else if (type == 3) {

                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error, paths beyond the number of uploaded URLs are dropped to realign the
                // lists; for example 3 paths with 1 URL leaves 1 path.
                if (type == 2 && htmlPathList.size() > htmlimageList.size()) {
                    htmlPathList.subList(htmlimageList.size(), htmlPathList.size()).clear();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Same realignment as in onError, for a request that failed before any response.
                if (type == 2 && htmlPathList.size() > htmlimageList.size()) {
                    htmlPathList.subList(htmlimageList.size(), htmlPathList.size()).clear();
                }
            }
        });
    }

    /**
     * Set when a group is added or deleted; tells tvGgpz to rebuild skuList, and is reset after
     * the rebuild.
     */
    private boolean isEditGg = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClassifyName:
                // The picker opens only after the category list has loaded; until then the click
                // does nothing.
                if (ListUtil.isNoEmpty(classifyList)) {
                    // The confirm handler maps the three picked indexes back to ids in
                    // classifyList and thirdClassGoods.
                    selectClassifyDialogFra = new SelectClassifyThirdDialogFra()
                            .setData(classifyList).setThirldData(thirdClassGoods)
                            .setOnConfirmClick(new SelectClassifyThirdDialogFra.OnConfirmClick() {
                        @Override
                        public void onConform(int firstIndex, int secondIndex, int thirdIndex) {
                            typId1 = classifyList.get(firstIndex).id;
                            // Lower ids are cleared first, so only the deepest level actually
                            // chosen is set.
                            typId2 = null;
                            typId3 = null;
                            // A third-level choice sets all three ids and a three-part label; a
                            // negative index or an empty third list falls through to the shallower
                            // cases.
                            if (ListUtil.isNoEmpty(thirdClassGoods) && thirdIndex >= 0) {
                                typId3 = thirdClassGoods.get(thirdIndex).id;
                                typId2 = classifyList.get(firstIndex).items.get(secondIndex).id;
                                tvClassifyName.setText(classifyList.get(firstIndex).name + "/" + classifyList.get(firstIndex).items.get(secondIndex).name + "/" +
                                        thirdClassGoods.get(thirdIndex).name);
                            }else if(ListUtil.isNoEmpty(classifyList.get(firstIndex).items) && secondIndex >= 0){
                                typId2 = classifyList.get(firstIndex).items.get(secondIndex).id;
                                tvClassifyName.setText(classifyList.get(firstIndex).name + "/" + classifyList.get(firstIndex).items.get(secondIndex).name );

                            }else {
                                tvClassifyName.setText(classifyList.get(firstIndex).name);
                            }
                        }
                    });
                    selectClassifyDialogFra.show(getChildFragmentManager(), "");
                    // When the user picks a class in the dialog, its id is used to fetch a new
                    // third-level list, which allproductThirdlist passes back to this dialog.
                    selectClassifyDialogFra.setOnSelectFirstClassListener(new SelectClassifyThirdDialogFra.onSelectFirstClassListener() {
                        @Override
                        public void OnSelectFirst(String getId) {
                            allproductThirdlist(getId);
                        }
                    });
                }
                break;
            case R.id.llImage:
            case R.id.ivImage:
                // Cover mode: a single image whose upload becomes thumbnail.
                type = 0;
                requiresPermission();
                break;
            case R.id.ivAddWebImage:
                //添加商品详情图片
                type = 2;
                requiresPermission();
                break;
            case R.id.tvAddGg:
                // Adds a new empty group; adding sets isEditGg so existing rows are rebuilt.
                new InputDialog(mContext, "一级规格名称", new InputDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String content) {

                        isEditGg = true;
                        SkuNameListBean skuNameListBean = new SkuNameListBean();
                        skuNameListBean.name = content;
                        skuNameListBean.items = new ArrayList<>();
                        skuNameListBeans.add(skuNameListBean);
                        ggAdapter.notifyDataSetChanged();
                        // The add button is hidden once there are two groups.
                        if (skuNameListBeans.size() > 1) {
                            tvAddGg.setVisibility(View.GONE);
                        }
                    }
                }).show();
                break;
            // Rebuilds the SKU table from the spec groups only when there is none yet or a group
            // was added or removed; otherwise the rows keep their price, stock and picture. Only
            // one or two groups are handled, which matches the add button being hidden once there
            // are two.
            case R.id.tvGgpz:
                if (ListUtil.isEmpty(skuNameListBeans)) {
                    ToastUtil.show("请先添加规格");
                    return;
                }
                if (ListUtil.isEmpty(skuList) || isEditGg) {
                    skuList.clear();
                    isEditGg = false;
                    if (skuNameListBeans.size() == 1) {
                        // With one group, each item becomes one row numbered from 1, for example
                        // items Red and Blue give rows 1 and 2.
                        int sort = 0;
                        for (int i = 0; i < skuNameListBeans.get(0).items.size(); i++) {
                            sort++;
                            SkuListBean listBean = new SkuListBean();
                            listBean.sort = "" + sort;
                            listBean.thumbnail = "";
                            listBean.price = "";
                            listBean.weight = "";
                            // Price, weight, stock, sales and picture start empty for editing in
                            // the SKU editor.
                            listBean.stock = "";
                            listBean.sales = "";
                            List<String> cs = new ArrayList<>();
                            cs.add(skuNameListBeans.get(0).items.get(i));
                            listBean.gg = new Gson().toJson(cs);
                            skuList.add(listBean);
                        }
                    } else if (skuNameListBeans.size() == 2) {
                        // With two groups, rows are every pairing of their items: 2 items by 3
                        // items give 6 rows, sort 1 to 6, each gg such as ["Red","S"].
                        int sort = 0;
                        for (int i = 0; i < skuNameListBeans.get(0).items.size(); i++) {
                            for (int j = 0; j < skuNameListBeans.get(1).items.size(); j++) {
                                sort++;
                                SkuListBean listBean = new SkuListBean();
                                listBean.sort = "" + sort;
                                listBean.thumbnail = "";
                                listBean.price = "";
                                listBean.weight = "";
                                listBean.stock = "";
                                listBean.sales = "";
                                List<String> cs = new ArrayList<>();
                                cs.add(skuNameListBeans.get(0).items.get(i));
                                cs.add(skuNameListBeans.get(1).items.get(j));
                                listBean.gg = new Gson().toJson(cs);
                                skuList.add(listBean);
                            }
                        }
                    }
                }
                // The current rows go to GoodsGgpzFra with request code 1, and its answer comes
                // back in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("skuBeans", skuList);
                ActivitySwitcher.startFrgForResult(act, GoodsGgpzFra.class, bundle, 1);
                break;
            case R.id.tvSave:
                addproduct();
                break;
        }
    }

    private String getHtmlContent() {

        // Converts the rich text to HTML, then swaps each local image path for its uploaded URL.
        Editable editableText = richEditText.getEditableText();
        String htmlText = CustomHtml.toHtml(editableText, Html.FROM_HTML_MODE_LEGACY);
        // Swapping runs only when the two lists have equal length; otherwise the HTML keeps local
        // paths, for example after an upload that failed partway.
        if (htmlText.contains("img") && htmlimageList.size() == htmlPathList.size()) {
            //显示的图片地址转换成上传时的服务器地址
            for (int i = 0; i < htmlPathList.size(); i++) {
                htmlText = htmlText.replace(htmlPathList.get(i), htmlimageList.get(i));
            }

        }
        return htmlText;
    }

    @Override
    public int rightText() {
        // String resource shown as the right-hand title bar text.
        return R.string.spgz;
    }

    @Override
    public void onRightClicked(View view) {
        // Opens WebFra with the rules URL and a fixed title.
        Bundle bundle = new Bundle();
        bundle.putString("url", Url.SPGZ);
        bundle.putString("title", "商品规则");
        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
    }

    @Override
    public String getTitleName() {
        // Fixed title shown even when an existing product is being edited.
        return "添加商品";
    }
}
