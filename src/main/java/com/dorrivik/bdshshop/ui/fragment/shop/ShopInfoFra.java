/*
 * Shows the stored profile of the shop whose id is userId and lets the user replace the shop logo.
 * On creation getshopdetail fetches the profile and fills the text fields and images. Tapping the
 * business photo goes through a permission check and then the image picker; the picker's result
 * arrives in onActivityResult, which passes the cropped file paths to uploadImage. That method
 * compresses and uploads the files, then saves the returned image value as the shop logo, showing
 * it in both logo views at once and reloading the profile if the save fails.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * 店铺资料
 */
public class ShopInfoFra extends TitleFragment {
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.tvshopname)
    TextView tvshopname;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvcontactPhone)
    TextView tvcontactPhone;
    @BindView(R.id.tvprovince)
    TextView tvprovince;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.ividcardPositive)
    ImageView ividcardPositive;
    @BindView(R.id.ividcardReverse)
    ImageView ividcardReverse;
    @BindView(R.id.ivbusinessLicense)
    ImageView ivbusinessLicense;
    @BindView(R.id.ivbusinessPhoto)
    ImageView ivbusinessPhoto;
    Unbinder unbinder;
    /**
     * Paths from the latest picker result; cleared before each refill so only one selection is
     * uploaded at a time.
     */
    private List<String> imageList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shop_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Loads the profile each time the view is created.
        getshopdetail();
        ivbusinessPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requiresPermission();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed so the @AfterPermissionGranted(1005) method below runs again once
        // the user grants all requested permissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Checks camera and storage access; with all granted it opens the picker, otherwise it asks
     * for them under request code 1005, and EasyPermissions calls this method again after they are
     * granted.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(getActivity(), "使用此功能需要存储和照相机权限，是否请求权限？", 1005, permission);
        }
    }
    private void getshopdetail() {
        Map<String, Object> params = new HashMap<>();
        // userId from the base fragment is sent as the shop id.
        params.put("shopId", userId);
        mOkHttpHelper.post_json(mContext, Url.getMyInfo, params, new SpotsCallBack<ResultBean>(mContext){

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                GlideUtil.setImag(mContext,resultBean.logo,ivLogo);
                // The logo is shown twice, in the round logo view and in the tappable photo view.
                GlideUtil.setImag(mContext,resultBean.logo,ivbusinessPhoto);
                tvshopname.setText(resultBean.shopname);
                tvname.setText(resultBean.name);
                tvcontactPhone.setText(resultBean.contactPhone);
                // Province, city and area are joined with no separator.
                tvprovince.setText(resultBean.province+resultBean.city+resultBean.area);
                tvaddress.setText(resultBean.address);
                GlideUtil.setImag(mContext,resultBean.idcardPositive,ividcardPositive);
                GlideUtil.setImag(mContext,resultBean.idcardReverse,ividcardReverse);
                GlideUtil.setImag(mContext,resultBean.businessLicense,ivbusinessLicense);

            }

            // Load errors leave the views as they were.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    public void selectImage() {
        // Single selection that returns at once after cropping, with camera capture and
        // compression on; request code 0 is what onActivityResult checks.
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
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back with no Intent is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {//上传图片的回调
                imageList.clear();
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < localMedias.size(); i++) {
                    // Takes the cropped file's path, matching enableCrop in selectImage.
                    imageList.add(localMedias.get(i).getCutPath());
                }
                // Runs on the calling thread, and uploadImage's Luban compression is synchronous,
                // so it finishes before the upload starts.
                uploadImage(imageList);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<String> iconList) {
        // Copies the paths into a new list before handing them to Luban.
        List<String> files = new ArrayList<>();
        List<File> list = new ArrayList<>();
        files.addAll(iconList);
        try {
            // If compression throws, the user is told and nothing is uploaded.
            list.addAll(Luban.with(getContext()).load(files).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败");
            return;
        }
        Map<String, List<File>> params = new HashMap<>();
        // When compression returns no files the map stays empty and the upload request is still
        // sent.
        if (!ListUtil.isEmpty(list)) {
            params.put("file", list);
        }
        mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean list) {
                // A response with no object leaves the logo and the views unchanged.
                if (null == list.object) {
                    return;
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("shopId", userId);
                    // The value returned by the file upload is what gets stored as the logo and
                    // loaded into the image views.
                    params.put("logo", list.object);
                    // The views show the new image before upDataPhoto answers; if that call fails,
                    // the shop details are reloaded.
                    GlideUtil.setImag(mContext,list.object,ivLogo);
                    GlideUtil.setImag(mContext,list.object,ivbusinessPhoto);

                    mOkHttpHelper.post_json(mContext, Url.upDataPhoto, params, new SpotsCallBack<ResultBean>(mContext) {
                        @Override
                        public void onSuccess(Response response, ResultBean data) {
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            // Reloading the profile puts back the logo the server still holds.
                            getshopdetail();
                        }
                    });
                }
            }
        });
    }

    @Override
    public String getTitleName() {
        return "店铺资料";
    }
}
