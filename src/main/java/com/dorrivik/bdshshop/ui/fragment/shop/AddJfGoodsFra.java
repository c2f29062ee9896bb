/*
 * Builds the form for publishing or editing a points-priced goods item: name, stock, weight,
 * points, an optional cash price, a shelf date, a cover thumbnail, up to 12 carousel images and a
 * rich-text detail body with inline images. When the "id" argument is present, initView loads the
 * existing goods through myproductdetail and fills the form. All image picking shares the int
 * field type along the path requiresPermission → selectImage → onActivityResult → uploadImage, so
 * the value set at the click decides which picker opens and where the uploaded URLs go. Detail
 * images enter the editor by local path, and getHtmlContent swaps each one for its uploaded URL
 * before addproduct posts the form as JSON.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.KeyboardUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoGoodsEvent;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Describe:发布积分商品
 */
public class AddJfGoodsFra extends TitleFragment implements View.OnClickListener, NaviRightListener {
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etStock)
    EditText etStock;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etIntegral)
    EditText etIntegral;
    @BindView(R.id.tvShangjiaTime)
    TextView tvShangjiaTime;
    /**
     * Adapter and images share one list object, so every change to images must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    UpLoadImageAdapter imageAdapter;
    /**
     * Holds uploaded carousel image URLs, not local paths; addproduct rejects submission while it
     * is empty.
     */
    List<String> images;
    @BindView(R.id.rbJf)
    RadioButton rbJf;
    @BindView(R.id.rbXj)
    RadioButton rbXj;
    @BindView(R.id.rgJsfs)
    RadioGroup rgJsfs;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    private String goodsId;
    private String shangjiaTime;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.ivAddWebImage)
    TextView ivAddWebImage;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    Unbinder unbinder;
    /**
     * 类别  1为商品轮播图  2为图片  0为缩略图
     */
    private int type;
    /**
     * Uploaded cover URL, set by uploadImage when type is 0 or by the detail load; addproduct
     * refuses to submit while it is empty.
     */
    private String thumbnail;
    /**
     * Scratch list of cropped local paths from the latest cover or carousel pick; cleared before
     * each such pick so only new files are uploaded.
     */
    private List<String> imageList = new ArrayList<>();
    private ResultBean goodsBean;
    /**
     * "1" means points only, and price is sent as "0"; "2" means points plus cash, and price is
     * required. Kept in step by the radio group listener and the detail load.
     */
    private String jiesuanType = "1";//结算方式
    private List<DataListBean> classifyList = new ArrayList<>();
    private String content;//商品详情
    /**
     * Uploaded URLs of detail images in the order they were added; getHtmlContent pairs index i
     * here with index i of htmlPathList.
     */
    List<String> htmlimageList = new ArrayList<>();
    /**
     * Local paths of images inserted into the editor; entries are removed again when processing or
     * uploading fails, so both lists stay the same length.
     */
    List<String> htmlPathList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_add_goods_jf, container, false);
        // Binding must happen before initView, which reads and wires the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // A null id means new goods; a non-null id triggers the detail load and is also sent on
        // save. getArguments() must not be null here.
        goodsId = getArguments().getString("id");
        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // Removes by adapter position from the same list the adapter renders, so the grid
                // and the submitted imgs stay in sync.
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // Marks the pick as carousel images; requiresPermission opens the picker directly
                // or after permission is granted.
                type = 1;
                requiresPermission();
            }
        });

        rgJsfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbJf://积分
                        llPrice.setVisibility(View.GONE);
                        // Clears any cash value on switching back to points only; addproduct sends
                        // "0" for price in that mode in any case.
                        etPrice.setText("");
                        jiesuanType = "1";
                        break;
                    case R.id.rbXj://积分加现金
                        jiesuanType = "2";
                        llPrice.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        tvSave.setOnClickListener(this);
        llImage.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        ivAddWebImage.setOnClickListener(this);
        tvShangjiaTime.setOnClickListener(this);
        //商品详情
        if (goodsId != null){
            myproductdetail();
        }

    }

    //发布商品
    private void addproduct() {
        // Checks run in this order, and the first failure shows a toast and returns, so each tap
        // shows at most one message.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入商品名称");
            return;
        }
        if (StringUtil.isEmpty(shangjiaTime)) {
            ToastUtil.show("请选择上架日期");
            return;
        }

        if (TextUtils.isEmpty(etWeight.getText())) {
            ToastUtil.show(etWeight.getHint().toString());
            return;
        }
        // Price is required only in points-plus-cash mode; in points-only mode the price field is
        // hidden and ignored.
        if (jiesuanType.equals("2") && TextUtils.isEmpty(etPrice.getText())) {
            ToastUtil.show(etPrice.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etIntegral.getText())) {
            ToastUtil.show(etIntegral.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etStock.getText())) {
            ToastUtil.show(etStock.getHint().toString());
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
        // The editor content is converted to HTML only to test for emptiness; the HTML that is
        // actually sent comes from getHtmlContent.
        if (TextUtils.isEmpty(CustomHtml.toHtml(richEditText.getEditableText(), 0))) {
            ToastUtil.show("商品详情内容不能为空");
            return;
        }
        // Content now carries uploaded URLs in place of the local paths inserted into the editor.
        content = getHtmlContent();

        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        // Sending goodsId only when editing lets the same endpoint serve both create and edit.
        if (goodsId != null) {
            map.put("goodsId", goodsId);
        }
        map.put("name", etName.getText().toString());
        if (jiesuanType.equals("1")) {//积分
            map.put("price", "0");
        } else {
            map.put("price", etPrice.getText().toString());
        }
        map.put("stock",etStock.getText().toString());
        map.put("integral", etIntegral.getText().toString());
        map.put("weight", etWeight.getText().toString());
        map.put("shangjiaTime", shangjiaTime);
        map.put("jiesuanType", jiesuanType);
        map.put("thumbnail", thumbnail);
        // Carousel URLs are sent as one string built by ListUtil.separateList with "|" as the
        // separator.
        map.put("imgs", ListUtil.separateList(images, "|"));
        map.put("content",content);
        mOkHttpHelper.post_json(mContext, Url.dianshangAddJifenGoods, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提交成功！");
                // On success the screen closes, and DoGoodsEvent(3) is posted on the default
                // EventBus for any subscribers.
                act.finishSelf();
                EventBus.getDefault().post(new DoGoodsEvent(3));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    //商品详情
    private void myproductdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("goodsId", goodsId);
        mOkHttpHelper.post_json(mContext, Url.dianshangGoodsDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Keeps the whole response; the fields below copy it into the form.
                goodsBean = resultBean;
                etName.setText(resultBean.name);
                etStock.setText(resultBean.stock);

                etPrice.setText(resultBean.price);
                etWeight.setText(resultBean.weight);
                // Takes the server's settlement mode; a value other than "1" or "2" matches no
                // case, and the price row keeps its current visibility.
                jiesuanType = resultBean.jiesuanType;
                shangjiaTime = resultBean.shangjiaTime;
                tvShangjiaTime.setText(shangjiaTime);
                switch (jiesuanType) {
                    case "1":
                        llPrice.setVisibility(View.GONE);
                        // Checking rbJf can fire the group listener, which also clears etPrice;
                        // the price set above is then dropped, which is harmless because
                        // points-only mode hides and ignores it.
                        rbJf.setChecked(true);
                        break;
                    case "2":
                        llPrice.setVisibility(View.VISIBLE);
                        rbXj.setChecked(true);
                        break;
                }

                if (resultBean.imgs != null) {
                    // Appends the server's images to the current list rather than replacing it.
                    images.addAll(resultBean.imgs);
                    imageAdapter.notifyDataSetChanged();
                }

                thumbnail = resultBean.thumbnail;
                // Hides the add-cover placeholder only when a cover URL exists, then loads the
                // cover into ivImage.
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

    /**
     * 展示html标签
     */
    private void initRichTextCon(String content) {
        if (!TextUtils.isEmpty(content)) {
            Log.d("richText", "html转span:" + content);
            // Parses the stored HTML into spans; RichEditImageGetter loads the image tags into the
            // editor.
            Spanned spanned = CustomHtml.fromHtml(content, 0, new RichEditImageGetter(getContext(), richEditText), null);
            richEditText.setText(spanned);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it rerun the @AfterPermissionGranted(1005) method
        // once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 拍照权限
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With all three permissions already granted the picker opens at once; otherwise they are
        // requested under code 1005, the same code as the annotation, so this method runs again
        // after the grant.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    public void selectImage() {
        // Every branch uses request code 0, which onActivityResult checks; type alone tells the
        // branches apart there.
        if (type == 1) {//上传商品轮播图
            // The remaining carousel slots limit the pick, e.g. 5 images already present allows 7
            // more. Crop is enabled, so results are read with getCutPath.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(12 - images.size())// 最大图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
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
            // Cover pick: one image, returned directly after selection and cropped.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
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
            // Detail-image pick sets no maxSelectNum, so the library's default limit applies.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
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
            // Video branch: one video of at most 5 * 60 = 300 seconds, without the camera button.
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxVideoSelectNum(1)
                    .isSingleDirectReturn(true)
                    .imageSpanCount(3)// 每行显示个数
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(false)// 是否显示拍照按钮
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .hideBottomControls(true)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .videoMaxSecond(5 * 60)// 显示多少秒以内的视频
                    .forResult(0);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling before any result is read.
        if (data == null) {
            return;
        }
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (type == 2) {//获取并传到服务器上
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                // 只上传本次新选的图片，保证上传结果与本地路径一一对应
                int startSize = htmlPathList.size();
                for (int i = 0; i < selectList.size(); i++) {
                    try {
                        // Above API 28 the picker's getAndroidQToPath is used; older versions use
                        // getPath, falling back to getRealPath when getPath is empty.
                        if (Build.VERSION.SDK_INT > 28) {
                            htmlPathList.add(selectList.get(i).getAndroidQToPath());
                            files.addAll(Luban.with(mContext).load(selectList.get(i).getAndroidQToPath()).get());
                            // Inserts the image into the editor by local path; getHtmlContent
                            // later replaces that path with the uploaded URL.
                            richEditText.setImg(selectList.get(i).getAndroidQToPath());
                        } else {
                            if (StringUtil.isEmpty(selectList.get(i).getPath())) {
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
                        // Luban throws before setImg runs, so removing the path just added keeps
                        // htmlPathList matched to the images actually in the editor.
                        htmlPathList.remove(htmlPathList.size() - 1);
                        ToastUtil.show("图片处理失败");
                    }
                }
                // Uploads only this pick's paths, e.g. with 2 earlier paths and 3 new ones,
                // subList(2, 5). uploadImage copies the view into its own list first.
                uploadImage(htmlPathList.subList(startSize, htmlPathList.size()));
            } else if (type == 1 || type == 0) {//商品轮播图||商品封面
                imageList.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // Uses the cropped file, since crop is enabled for both cover and carousel
                    // picks.
                    imageList.add(selectList.get(i).getCutPath());
                }
                uploadImage(imageList);
            }
        }
    }

    /**
     * 上传图片或视频
     */
    private void uploadImage(List<String> imageList) {
        List<File> files = new ArrayList<>();
        final List<String> list = new ArrayList<>();
        // The copy is what onError and onFailure later remove from htmlPathList, and it does not
        // depend on the caller's subList view.
        list.addAll(imageList);
        try {
            // If compression throws, files stays empty and the request is sent without a "file"
            // entry.
            files.addAll(Luban.with(getContext()).load(list).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> map = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            map.put("file", files);
        }

        // The callbacks read the type field when the response arrives, so the URLs are routed by
        // whatever value type holds at that moment.
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.objects != null) {
                    if (type == 1) {//所有附图
                        // Appends the uploaded carousel URLs after the existing ones.
                        images.addAll(resultBean.objects);
                        imageAdapter.notifyDataSetChanged();
                    } else if (type == 2) {//商品详情
                        // Appended in response order; getHtmlContent pairs them with htmlPathList
                        // by index.
                        htmlimageList.addAll(resultBean.objects);
                    } else if (type == 0) {//缩略图
                        // Only the first returned URL is used as the cover.
                        thumbnail = resultBean.objects.get(0);
                        GlideUtil.setImag(mContext, thumbnail, ivImage);
                        llImage.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (type == 2) {
                    // Dropping the failed paths keeps htmlPathList the same length as
                    // htmlimageList; the images themselves stay in the editor, which is why the
                    // toast asks the user to delete them.
                    htmlPathList.removeAll(list);
                    ToastUtil.show("图片上传失败，请删除后重新添加");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (type == 2) {
                    htmlPathList.removeAll(list);
                    ToastUtil.show("图片上传失败，请删除后重新添加");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the placeholder or the existing cover both open the single-image cover
            // picker.
            case R.id.llImage://上传封面
            case R.id.ivImage://预览商品封面
                type = 0;
                requiresPermission();
                break;
            case R.id.tvSave://发布商品
                addproduct();
                break;
            case R.id.tvShangjiaTime://上架日期
                selectDate();
                break;
            case R.id.ivAddWebImage://添加商品详情图片
                type = 2;
                requiresPermission();
                break;
        }
    }


    /**
     * 选择日期
     */
    private void selectDate() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from today to the same month and day one year later, e.g. March 10 of
        // year Y to March 10 of year Y+1.
        endDate.set(DateUtil.getYear() + 1, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        startDate.set(DateUtil.getYear(), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Hides the soft keyboard so it does not cover the picker.
        KeyboardUtil.hideKeyboard(act);
        // The picker shows year, month and day only, starts at the end of the range, and writes
        // the choice as yyyy-MM-dd into both shangjiaTime and the label.
        TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                shangjiaTime = DateUtil.formatDate(date.getTime(), "yyyy-MM-dd");
                tvShangjiaTime.setText(shangjiaTime);
            }
        })
                .setCancelColor(getResources().getColor(R.color.txt_lv1))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(0xFF998CF5)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitColor(0xFF998CF5)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvCustomTime.show();
    }

    /**
     * 获取带本地图片的html字符串
     */
    private String getHtmlContent() {
        Editable cmsContent = richEditText.getEditableText();
        String html = CustomHtml.toHtml(cmsContent, 0);
        // Paths are swapped only when both lists have the same length; otherwise the HTML keeps
        // local paths. Example: paths [p1, p2] and URLs [u1, u2] give p1→u1 and p2→u2.
        if (html.contains("img") && htmlimageList.size() == htmlPathList.size()) {
            for (int i = 0; i < htmlPathList.size(); i++) {
                // String.replace swaps every occurrence of the path, so an image inserted twice
                // from one path gets the URL in both places.
                html = html.replace(htmlPathList.get(i), htmlimageList.get(i));
            }
        }
        return html;
    }

    //商品规则
    @Override
    public void onRightClicked(View view) {
        // Opens WebFra with the goods-rules URL and title.
        Bundle bundle = new Bundle();
        bundle.putString("url", Url.SPGZ);
        bundle.putString("title", "商品规则");
        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
    }

    @Override
    public String getTitleName() {
        return "添加商品";
    }

    @Override
    public int rightText() {
        return R.string.spgz;
    }

}
