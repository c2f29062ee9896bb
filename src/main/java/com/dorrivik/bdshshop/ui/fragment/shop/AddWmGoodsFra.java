/*
 * A form fragment that adds a product or, when an "id" argument is given, loads that product and
 * edits it. Image picking runs through one chain: a click sets the shared type field, then
 * requiresPermission, selectImage, onActivityResult and uploadImage follow. The same type value
 * chooses the picker and decides where the uploaded URLs go: 0 for the cover, 1 for the gallery
 * list, 2 for images in the rich-text editor. Saving checks the fields, swaps the local paths of
 * editor images for their uploaded URLs and posts the product. On success it closes the screen and
 * posts a DoGoodsEvent on EventBus. The category list is fetched once when the view is created and
 * feeds the single-choice dialog.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.dorrivik.bdshshop.event.DoGoodsEvent;
import com.dorrivik.bdshshop.ui.dialog.HintDialog;
import com.dorrivik.bdshshop.ui.fragment.dialog.SingleChooseDialogFra;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * desc   : 添加商品
 */

public class AddWmGoodsFra extends TitleFragment implements View.OnClickListener, NaviRightListener {


    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are only valid after that
     * call.
     */
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvClassifyName)
    TextView tvClassifyName;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.ivAddWebImage)
    TextView ivAddWebImage;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * The Unbinder returned by bind. It is the handle that releases the bound views.
     */
    Unbinder unbinder;

    /**
     * Null when adding a new product. When editing it holds the "id" argument, which triggers the
     * detail load and is sent as goodsId on save.
     */
    private String goodsId;


    UpLoadImageAdapter imageAdapter;
    /**
     * Uploaded gallery URLs. This is the same list instance the adapter displays, so any change
     * here must be followed by a notify call.
     */
    List<String> images;

    /**
     * thumbnail is the cover URL, from an upload or the detail response. typeId is the chosen
     * category id. content is the HTML built at save time.
     */
    private String thumbnail, typeId, content;
    private ResultBean goodsBean;

    /**
     * The value 3 opens a video picker. type must be set before requiresPermission and is read
     * again when the upload result arrives.
     */
    private int type;//0:上传商品头像；1:上传多张商品展示图；2：上传html中的图片

    /**
     * Cropped local paths from the most recent cover or gallery pick. It is cleared on every
     * result.
     */
    private List<String> imageList = new ArrayList<>();

    private List<DataListBean> classifyList = new ArrayList<>();//商品分类

    /**
     * Server URLs of the editor images, index-aligned with htmlPathList, which holds the matching
     * local paths. getHtmlContent swaps path i for URL i.
     */
    List<String> htmlimageList = new ArrayList<>();
    List<String> htmlPathList = new ArrayList<>();

    /**
     * -1 means nothing is chosen yet. The value is passed to the dialog so it can preselect the
     * current choice.
     */
    private int classifyPosition = -1;//商品分类选中位置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_add_goods_wm, container, false);
        // Views must be bound before initView, because initView uses them straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // getArguments() must not be null. A missing "id" means a new product.
        goodsId = getArguments().getString("id");

        images = new ArrayList<>();
        // The adapter shares the images list, so the addAll and remove calls on images show up
        // after notifyDataSetChanged.
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // position is the adapter position, which equals the index in images because both
                // use the same list.
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // Set type first, because selectImage and the upload callback both branch on it.
                type = 1;
                requiresPermission();
            }
        });
        tvSave.setOnClickListener(this);
        tvClassifyName.setOnClickListener(this);
        llImage.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        ivAddWebImage.setOnClickListener(this);

        // Details load only when editing, but the category list is fetched in both cases.
        if (goodsId != null) {
            myproductdetail();
        }
        allproductclasslist();
    }


    /**
     * 外卖商品-添加/编辑商品
     */
    private void addproduct() {
        // The checks run in order. The first one that fails shows a toast and returns without any
        // request.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText())) {
            // An empty price reuses the field's hint as the message. The layout must give etPrice
            // a hint, or this throws.
            ToastUtil.show(etPrice.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(typeId)) {
            ToastUtil.show("请选择商品分类");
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
        // Rejects the save when converting the editor content to HTML gives an empty string.
        if (TextUtils.isEmpty(CustomHtml.toHtml(richEditText.getEditableText(), 0))) {
            ToastUtil.show("商品详情内容不能为空");
            return;
        }

        // Built only after validation, so local image paths are replaced just before sending.
        content = getHtmlContent();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", userId);
        // goodsId is sent only when editing an existing product.
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        map.put("name", etName.getText().toString());
        map.put("price", etPrice.getText().toString());
        map.put("typeId", typeId);
        map.put("thumbnail", thumbnail);
        // The gallery URLs are sent as one value, using "|" as the separator.
        map.put("imgs", ListUtil.separateList(images, "|"));
        map.put("content", content);
        mOkHttpHelper.post_json(mContext, Url.waimaiGoodsSave, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提交成功！");
                // On success the screen closes and EventBus subscribers receive DoGoodsEvent(3).
                act.finishSelf();
                EventBus.getDefault().post(new DoGoodsEvent(3));
            }

            // Errors are ignored here, so the form stays filled and the user can save again.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 外卖商品-商品详情
     */
    private void myproductdetail() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", userId);
        map.put("goodsId", goodsId);
        mOkHttpHelper.post_json(mContext, Url.waimaiGoodsDetails, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // typeId is restored but classifyPosition stays -1, so the category dialog opens
                // without a preselected item.
                goodsBean = resultBean;
                etName.setText(resultBean.name);
                etPrice.setText(resultBean.price);
                typeId = resultBean.typeId;
                tvClassifyName.setText(resultBean.typeName);
                if (resultBean.imgs != null) {
                    // Appended to the list the adapter already shows, which is empty at this point
                    // because it was created in initView.
                    images.addAll(resultBean.imgs);
                    imageAdapter.notifyDataSetChanged();
                }
                // thumbnail is copied even when empty. The placeholder is hidden and the image
                // loaded only when it has a value.
                thumbnail = resultBean.thumbnail;
                if (StringUtil.isNoEmpty(resultBean.thumbnail)) {
                    llImage.setVisibility(View.GONE);
                    GlideUtil.setImag(mContext, resultBean.thumbnail, ivImage);
                }

                // Loaded HTML adds nothing to htmlPathList, so its images keep their server URLs
                // when getHtmlContent runs.
                if (resultBean.content != null) {
                    initRichTextCon(resultBean.content);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void initRichTextCon(String content) {
        if (!TextUtils.isEmpty(content)) {

            Log.d("richText", "html转span:" + content);
            // Parses the HTML into spans, using RichEditImageGetter to fetch the embedded images
            // into the editor.
            Spanned spanned = CustomHtml.fromHtml(content, 0, new RichEditImageGetter(getContext(), richEditText), null);
            richEditText.setText(spanned);
        }

    }

    /**
     * 外卖商品-商品分类列表
     */
    private void allproductclasslist() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", userId);
        // Asks for one page of up to 1000 categories, so the dialog works from a single response.
        map.put("pageSize", "1000");
        mOkHttpHelper.post_json(mContext, Url.waimaiGoodsTypePage, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // Entries are appended and never cleared, so this request must run only once,
                    // as it does from initView.
                    classifyList.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to EasyPermissions lets it call the @AfterPermissionGranted(1005) method
        // once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The number 1005 must match the request code used below, or the picker will not open after
     * the grant.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When all three permissions are already held, the picker opens at once.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？",
                    1005, perms);
        }
    }

    public void selectImage() {
        // Every branch uses request code 0, so onActivityResult can tell the cases apart only
        // through type.
        if (type == 1) {
            // maxSelectNum is 12 minus the current count. With 9 gallery images, for example, 3
            // more can be picked.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(12 - images.size())
                    .imageSpanCount(3)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else if (type == 0) {
            // Cover pick: a single image that returns right after selection, cropped, so
            // onActivityResult reads its cut path.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else if (type == 2) {
            // The editor-image picker sets no maxSelectNum. onActivityResult reads the original
            // paths rather than cut paths here.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(0);
        } else if (type == 3) {
            // Video pick: one clip of at most 5 * 60 = 300 seconds, chosen from the gallery only
            // because the camera is off.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxVideoSelectNum(1)
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)
                    .previewVideo(true)
                    .isCamera(false)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .videoMaxSecond(5 * 60)
                    .forResult(0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored, such as a picker closed without a choice.
        if (data == null)
            return;
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (type == 2) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            try {
                                // Above API 28 the copied Android Q path is used. Otherwise
                                // getPath is used, falling back to getRealPath when it is empty.
                                // Each path is recorded, compressed, then inserted into the
                                // editor.
                                if (Build.VERSION.SDK_INT > 28) {
                                    htmlPathList.add(selectList.get(i).getAndroidQToPath());
                                    files.addAll(Luban.with(mContext).load(selectList.get(i).getAndroidQToPath()).get());
                                    richEditText.setImg(selectList.get(i).getAndroidQToPath());
                                } else {
                                    if (StringUtil.isEmpty(selectList.get(i).getPath())) {//通过这种方式获取到的图片可能为空
                                        htmlPathList.add(selectList.get(i).getRealPath());
                                        files.addAll(Luban.with(mContext).load(selectList.get(i).getRealPath()).get());
                                        richEditText.setImg(selectList.get(i).getRealPath());
                                    } else {
                                        htmlPathList.add(selectList.get(i).getPath());
                                        files.addAll(Luban.with(mContext).load(selectList.get(i).getPath()).get());
                                        richEditText.setImg(selectList.get(i).getPath());
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                // The path was added before compression, so when compression
                                // throws, the last entry is this image and is removed. setImg has
                                // not run yet, so the editor and the list stay in step.
                                htmlPathList.remove(htmlPathList.size() - 1);
                                ToastUtil.show("部分图片处理失败");
                            }
                        }
                        // Uploads the whole accumulated htmlPathList, not just this pick, so the
                        // returned URLs line up with it index by index.
                        uploadImage(htmlPathList);
                    } else if (type == 1 || type == 0) {
                        // Cleared so that only this pick's paths are uploaded.
                        imageList.clear();
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        for (int i = 0; i < selectList.size(); i++) {
                            // getCutPath is used because the cover and gallery pickers both crop.
                            imageList.add(selectList.get(i).getCutPath());
                        }
                        uploadImage(imageList);
                    }
                }
                break;
        }
    }

    private void uploadImage(List<String> imageList) {
        // Works on a copy, so compression and upload do not depend on the caller's list.
        List<String> imagetList = new ArrayList<>();
        List<File> files = new ArrayList<>();
        imagetList.addAll(imageList);
        try {
            // Luban compresses every file before upload. If compression throws, the user is told
            // and no request is sent.
            files.addAll(Luban.with(getContext()).load(imagetList).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败");
            return;
        }

        Map<String, List<File>> map = new HashMap<>();
        // The "file" part is added only when compression produced files. Otherwise an empty map is
        // uploaded.
        if (!ListUtil.isEmpty(files)) {
            map.put("file", files);
        }
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A response without objects changes nothing.
                if (bean.objects != null) {
                    if (type == 1) {
                        images.addAll(bean.objects);
                        imageAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        // every local html image is uploaded again, so the result replaces the previous list
                        htmlimageList.clear();
                        htmlimageList.addAll(bean.objects);
                    } else if (type == 0) {
                        // The cover takes the first returned URL and replaces the placeholder.
                        thumbnail = bean.objects.get(0);
                        GlideUtil.setImag(mContext, thumbnail, ivImage);
                        llImage.setVisibility(View.GONE);
                    } else if (type == 3) {

                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The cover image and its placeholder share one handler that starts a type 0 pick.
        switch (v.getId()) {
            case R.id.ivImage:
            case R.id.llImage:
                type = 0;
                requiresPermission();
                break;
            case R.id.ivAddWebImage:
                type = 2;
                requiresPermission();
                break;
            case R.id.tvClassifyName:
                // The categories arrive asynchronously. While the list is empty, a hint dialog
                // offers to open FlglFra instead.
                if (ListUtil.isNoEmpty(classifyList)) {
                    new SingleChooseDialogFra().setData("请选择分类", classifyList, new SingleChooseDialogFra.OnItemClick() {
                        @Override
                        public void onItemClick(int position) {
                            // Keeps the position for preselection next time, and the id and name
                            // for saving and display.
                            classifyPosition = position;
                            typeId = classifyList.get(position).id;
                            tvClassifyName.setText(classifyList.get(position).name);
                        }
                    }, classifyPosition).show(getChildFragmentManager(), "");
                } else {
                    new HintDialog(mContext, "店铺还未添加商品分类", "关闭", "去添加", new HintDialog.OnClick() {
                        @Override
                        public void onLeftClickListener() {

                        }

                        @Override
                        public void onRightClickListener() {
                            ActivitySwitcher.startFragment(act, FlglFra.class);
                        }
                    }).show();
                }
                break;
            case R.id.tvSave:
                addproduct();
                break;
        }
    }


    private String getHtmlContent() {
        String postContent = CustomHtml.toHtml(richEditText.getEditableText(), 0);
        // Replaces local paths only when the HTML contains "img" and both lists have equal length.
        // For example, path "/x/a.jpg" at index 0 becomes the URL at index 0. If the counts
        // differ, say before the upload returns, the local paths stay in the HTML.
        if (postContent.contains("img") && htmlimageList.size() == htmlPathList.size()) {
            for (int i = 0; i < htmlPathList.size(); i++) {
                postContent = postContent.replace(htmlPathList.get(i), htmlimageList.get(i));
            }
        }
        return postContent;
    }


    @Override
    public String getTitleName() {
        return "添加商品";
    }

    @Override
    public int rightText() {
        // The right title text. Clicking it opens WebFra through onRightClicked.
        return R.string.spgz;
    }

    @Override
    public void onRightClicked(View v) {
        // WebFra receives the page address and the title through the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", Url.SPGZ);
        bundle.putString("title", "商品规则");
        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
    }
}
