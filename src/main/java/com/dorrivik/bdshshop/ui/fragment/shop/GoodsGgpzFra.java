/*
 * Edits the list of spec entries passed in the arguments under "skuBeans". The user can pick one
 * cropped image per entry; the image is uploaded and the first string the server returns becomes
 * that entry's thumbnail. The path runs from the adapter's callback, which records doPosition,
 * through the permission check and the picker (request code 0), then onActivityResult, compression
 * and upload. The edited list is handed back to the activity with result code 2, but only when
 * every entry has a thumbnail, price, weight, stock and sales.
 */
package com.dorrivik.bdshshop.ui.fragment.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.bean.SkuListBean;
import com.dorrivik.bdshshop.ui.fragment.shop.adapter.GgpzAdapter;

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
 * android 商品管理 规格配置
 */
public class GoodsGgpzFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.rvGg)
    RecyclerView rvGg;
    @BindView(R.id.tvSave)
    TextView tvSave;

    GgpzAdapter adapter;

    /**
     * Shared with the adapter and sent back on save. Entries are changed in place, so no copy is
     * kept.
     */
    ArrayList<SkuListBean> skuListBeans;
    /**
     * Index of the row whose image is being picked. It is set before the permission check and read
     * when the upload succeeds, so only one pending pick is tracked at a time.
     */
    private int doPosition;

    @Override
    public String getTitleName() {
        return "规格配置";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_ggpz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Assumes the arguments exist. When the list is missing, the method returns early, leaving
        // the adapter unset and tvSave with no listener.
        skuListBeans = (ArrayList<SkuListBean>) getArguments().getSerializable("skuBeans");
        if (skuListBeans == null) {
            return;
        }

        adapter = new GgpzAdapter(mContext, skuListBeans);
        rvGg.setLayoutManager(new LinearLayoutManager(mContext));
        rvGg.setAdapter(adapter);
        adapter.setOnDoClickListener(new GgpzAdapter.OnDoListener() {
            @Override
            public void OnDoListener(int index) {
                // Kept because the picker result comes back later, through onActivityResult, with
                // no row information.
                doPosition = index;
                requiresPermission();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < skuListBeans.size(); i++) {
                    // Any empty field in any entry blocks the save. For example, if the second
                    // entry has no stock, the toast shows and no result is set.
                    if (StringUtil.isEmpty(skuListBeans.get(i).thumbnail) || StringUtil.isEmpty(skuListBeans.get(i).price) ||
                            StringUtil.isEmpty(skuListBeans.get(i).weight) || StringUtil.isEmpty(skuListBeans.get(i).stock) ||
                            StringUtil.isEmpty(skuListBeans.get(i).sales)) {
                        ToastUtil.show("请完善规格信息");
                        return;
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("skuBeans", skuListBeans);
                // The caller gets result code 2, not RESULT_OK, with the whole list as the
                // "skuBeans" extra.
                act.setResult(2, intent);
                act.finishSelf();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to EasyPermissions lets it call the @AfterPermissionGranted(1005) method
        // once everything is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 获取权限
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        // All three permissions are required. After they are granted at the prompt, the annotation
        // makes EasyPermissions call this method again, which then reaches selectImage; the 1005
        // in requestPermissions must match the annotation.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);

        }
    }

    public void selectImage() {
        // One image only, with crop and compression on. Request code 0 is the one onActivityResult
        // checks.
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
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return null data, which ends the flow here.
        if (data == null) {
            return;
        }

        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<String> paths = new ArrayList<>();
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                // Crop is enabled, so the cropped file's path is the one uploaded.
                paths.add(localMedia.get(i).getCutPath());
            }

            // With maxSelectNum set to 1, this list normally holds a single path.
            uploadImage(paths);
        }
    }

    /**
     * 上传规格图片
     */
    private void uploadImage(List<String> paths) {
        List<File> files = new ArrayList<>();
        List<String> pathList = new ArrayList<>();
        pathList.addAll(paths);
        try {
            // Luban compresses on the calling thread. If it throws, the user is told and nothing
            // is uploaded.
            files.addAll(Luban.with(getContext()).load(pathList).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败，请重新选择");
            return;
        }
        Map<String, List<File>> filesMap = new HashMap<>();
        // The "file" key is added only when compression produced files.
        if (!ListUtil.isEmpty(files)) {
            filesMap.put("file", files);
        }
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, filesMap, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.objects != null) {
                    // With one file uploaded, the first returned entry is that image. It replaces
                    // the thumbnail of the row recorded in doPosition.
                    skuListBeans.get(doPosition).thumbnail = resultBean.objects.get(0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
