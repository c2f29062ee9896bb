/*
 * Shop decoration screen: it loads the current shop info into an editable form, lets the user
 * replace the background image and logo, pick a province/city/area, and submit. On creation it
 * requests myShopInfo and fills the form, and it parses the bundled province.json into three
 * index-aligned lists for the picker. Tapping an image records imageType, checks camera and
 * storage permissions, and opens a one-image cropping gallery. The result returns through
 * onActivityResult to uploadImage, which compresses and uploads the file and stores the returned
 * URL in image or logo. Submit needs image, logo and a name, then posts the form and finishes the
 * activity.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GetJsonDataUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.KeyboardUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.CityJsonBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * 店铺装修
 */
public class DpzxFra extends TitleFragment implements View.OnClickListener {
    /**
     * These view fields are set by ButterKnife.bind in onCreateView and are used by every handler
     * below.
     */
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvPhone)
    EditText tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.ivShopYignyezhizhao)
    ImageView ivShopYignyezhizhao;
    @BindView(R.id.ivShopXuhezheng)
    ImageView ivShopXuhezheng;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    private String shopid;
    /**
     * Holds the cropped paths from the latest gallery result; it is cleared at the start of each
     * result.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Background image URL, set from the server's first shop image or from an upload; while null,
     * submit is refused.
     */
    private String image;
    /**
     * Logo URL, filled the same way as image; while null, submit is refused.
     */
    private String logo;
    /**
     * 0 sends the next upload to the background image and 1 to the logo; set on tap and read when
     * the upload response arrives.
     */
    private int imageType;
    /**
     * Three parallel lists: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Set together only by the picker callback, so a non-null area means province and city are set
     * too.
     */
    private String province, city, area;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_dpzx, container, false);
        // Binding must happen before initView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.titleTv.setText(getResources().getString(R.string.dpzx));
        // The request is asynchronous, so the form is filled later in onSuccess, while
        // initJsonData reads the asset file synchronously right after.
        myShopInfo();
        initJsonData();
        llImage.setOnClickListener(this);
        ivImage.setOnClickListener(this::onClick);
        ivLogo.setOnClickListener(this::onClick);
        tvCity.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
    }

    private void myShopInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // onSuccess overwrites only non-empty values, so layout defaults stay for missing ones;
        // the name is the exception and is always set.
        mOkHttpHelper.post_json(getContext(), Url.myShopInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.shopAddress)) {
                    etAddress.setText(resultBean.shopAddress);
                }
                etName.setText(resultBean.shopName);
                if (!StringUtil.isEmpty(resultBean.shopArea)) {
                    tvCity.setText(resultBean.shopArea);
                }
                if (!StringUtil.isEmpty(resultBean.shopPhone)) {
                    tvPhone.setText(resultBean.shopPhone);
                }
                if (!ListUtil.isEmpty(resultBean.shopImgs)) {
                    // Only the first shop image is used. Storing it in image lets submit pass
                    // without a new upload, and the placeholder llImage is hidden.
                    image = resultBean.shopImgs.get(0);
                    GlideUtil.setImag(mContext, resultBean.shopImgs.get(0), ivImage);
                    llImage.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(resultBean.shopLogo)) {
                    logo = resultBean.shopLogo;
                    GlideUtil.setImag(mContext, resultBean.shopLogo, ivLogo);
                }
                // These two images are only displayed; no field keeps their URLs, and addshops
                // does not send them.
                if (!StringUtil.isEmpty(resultBean.shopYignyezhizhao)) {
                    GlideUtil.setImag(mContext, resultBean.shopYignyezhizhao, ivShopYignyezhizhao);
                }
                if (!StringUtil.isEmpty(resultBean.shopXuhezheng)) {
                    GlideUtil.setImag(mContext, resultBean.shopXuhezheng, ivShopXuhezheng);
                }
            }

            // Failures are ignored and the form keeps whatever it already shows.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 添加编辑店铺
     */
    private void addshops() {
        // Optional keys are added only when their values exist; name and address are always sent,
        // even as empty strings.
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("name", etName.getText().toString());
        if (logo != null)
            map.put("logo", logo);
        if (image != null)
            map.put("imgs", image);
        // The parts are joined with no separator, so "A", "B" and "C" become "ABC". If no picker
        // choice was made, the area key is omitted.
        if (area != null)
            map.put("area", province + city + area);
        map.put("address", etAddress.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.myShopDecorate, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提交成功");
                // The activity closes only after a successful response; on error the screen stays
                // open.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the method annotated with the matching
        // request code again once all permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 1005 must match the request code passed to requestPermissions, or a grant will not re-enter
     * this method.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // All three permissions must be held; otherwise a rationale dialog is shown and
        // selectImage waits for the grant callback.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？",
                    1005, perms);
        }
    }

    /**
     * 打开相册
     */
    public void selectImage() {
        // Opens a one-image gallery with camera and free-style cropping enabled; the result comes
        // back under request code 0, which onActivityResult handles.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data intent, as on cancel, ends handling before any upload starts.
        if (data == null)
            return;
        switch (requestCode) {
            case 0:
                // 图片选择结果回调
                if (resultCode == Activity.RESULT_OK) {
                    imageList.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // The cropped path is taken because enableCrop(true) is set above.
                        imageList.add(selectList.get(i).getCutPath());
                    }
                    for (int i = 0; i < imageList.size(); i++) {
                        // Each path is uploaded separately; with maxSelectNum(1) there is at most
                        // one.
                        uploadImage(imageList.get(i));
                    }
                }
                break;
        }
    }

    /**
     * Compresses the file with Luban before upload. If compression throws, the error is shown
     * and no request is sent.
     */
    private void uploadImage(String file) {
        List<String> files = new ArrayList<>();
        List<File> images = new ArrayList<>();
        files.add(file);
        try {
            // Luban's get() compresses synchronously on the calling thread and returns one file
            // per input path.
            images.addAll(Luban.with(getContext()).load(files).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片压缩失败");
            return;
        }
        Map<String, List<File>> fileMap = new HashMap<>();
        // If compression returns no files, the map stays empty and the upload is still sent
        // without a file.
        if (!ListUtil.isEmpty(images)) {
            fileMap.put("file", images);
        }
        mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, fileMap, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // imageType is read when the response arrives, so the URL goes to whichever target
                // was tapped last.
                if (imageType == 0) {
                    image = resultBean.object;
                    GlideUtil.setImag(mContext, image, ivImage);
                    llImage.setVisibility(View.GONE);
                } else {
                    logo = resultBean.object;
                    GlideUtil.setImag(mContext, logo, ivLogo);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public String getTitleName() {
        // An empty name is returned here, because initView sets the visible title directly on
        // act.titleTv.
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ivImage and llImage share one case, so both the placeholder and the image start a
            // background upload.
            case R.id.ivImage:
            case R.id.llImage://上传门店背景图
                imageType = 0;
                requiresPermission();
                break;
            case R.id.ivLogo://上传门店logo
                imageType = 1;
                requiresPermission();
                break;
            case R.id.tvCity://选择城市
                KeyboardUtil.hideKeyboard(act);
                showPickerView();
                break;
            case R.id.tvSubmit:
                // Checks run in order: image, then logo, then name; the first one missing shows a
                // toast and stops before addshops.
                if (image == null) {
                    ToastUtil.show("请上传店铺背景图");
                    return;
                }
                if (logo == null) {
                    ToastUtil.show("请上传店铺Logo");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show("请输入店铺名称");
                    return;
                }
                addshops();
                break;
        }
    }


    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker indices address the parallel lists. For example, options1=2,
                // options2=0, options3=1 gives province options1Items.get(2), city
                // options2Items.get(2).get(0) and area options3Items.get(2).get(0).get(1).
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                tvCity.setText(province + city + area);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Passing the three linked lists makes the second and third columns follow the selection
        // in the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据
        // The local list shadows the field and is assigned to it, so the loop below reads the same
        // data the picker uses.
        ArrayList<CityJsonBean> options1Items = parseData(JsonData);
        this.options1Items = options1Items;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            // These locals shadow the fields; the this. prefixes further down append to the field
            // lists.
            ArrayList<String> options2Items = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> options3Items = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getCityList().get(c).getName();
                options2Items.add(cityName);//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).getCityList().get(c).getArea() == null
                        || options1Items.get(i).getCityList().get(c).getArea().size() == 0) {
                    // An empty string means the city has one blank area, so the third column
                    // always has a valid index and area becomes "".
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
                }
                options3Items.add(cityAreaList);//添加该省所有地区数据
            }
            // One entry is appended per province, in the same order as options1Items, which keeps
            // index p aligned across all three lists.
            this.options2Items.add(options2Items);
            this.options3Items.add(options3Items);
        }
    }

    /**
     * 解析省市区json数据
     */
    public ArrayList<CityJsonBean> parseData(String result) {
        // Any parse failure is caught, and the entries parsed before it are returned; on total
        // failure the list is empty and the picker has no options.
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // If an element is not a JSON object, optJSONObject returns null and toString
                // throws; the catch below then ends parsing.
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
