/*
 * Lets the user score and review each goods row of an order, attach up to nine pictures per row,
 * and submit all reviews in one request. initView loads the order's goods from Url.orderDetails
 * into goodsListBeans and then builds items, one GoodsEvaluateBean per row at the same index; text
 * and score callbacks write into both lists at that index. Adding pictures runs through
 * requiresPermission, selectImage and onActivityResult, which uploads each picked image and
 * appends the returned value to the row's imageList. orderevaluate fills empty texts, builds each
 * item's imgs from its row's imageList, sends items as JSON, posts DoOrderEvent(5) and closes the
 * screen.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.EvaluateGoodsAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.GoodsEvaluateBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;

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
 *
 * 评价页面
 */
public class EvaluateOrderFra extends TitleFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitTv)
    TextView submitTv;

    EvaluateGoodsAdapter orderGoodsAdapter;
    /**
     * Rows shown by the adapter; each row's imageList holds the values returned by uploads and is
     * the source of imgs at submit time.
     */
    List<DataListBean> goodsListBeans;

    /**
     * The review data that is submitted; entry i belongs to goodsListBeans row i and is created
     * only when the order details arrive.
     */
    List<GoodsEvaluateBean> items = new ArrayList<>();
    /**
     * Sent as orderId both when loading the goods and when submitting.
     */
    private String ordernum;

    @Override
    public String getTitleName() {
        // Empty because initView sets the title text directly.
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.titleTv.setText(getResources().getString(R.string.sppj));
        ordernum = getArguments().getString("ordernum");
        goodsListBeans = new ArrayList<>();
        orderGoodsAdapter = new EvaluateGoodsAdapter(act, goodsListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setOnItemClickListener(new EvaluateGoodsAdapter.OnItemClickListener() {
            @Override
            public void onAddImageListencer(int position) {
                // Remembers which goods row gets the picked images; each upload keeps the row
                // doPosition names when it starts.
                doPosition = position;
                // Picture selection only starts after the permission check in requiresPermission.
                requiresPermission();
            }

            @Override
            public void onDeleteImageListener(int position) {
                // The adapter has removed the picture from that goods row's imageList.
                orderGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onInputTextListener(int position, String text) {
                // items keeps the value for submission, while goodsListBeans keeps it for the
                // adapter when rows are redrawn.
                items.get(position).content = text;
                goodsListBeans.get(position).content = text;
            }

            @Override
            public void onProductScoreListener(int position, String text) {
                items.get(position).pingfen = text;
                goodsListBeans.get(position).pingfen = text;
            }

            @Override
            public void OnItemClick(int position) {

            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderevaluate();
            }
        });

        myorderdetail();
    }

    //订单详情
    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.orderDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Rows are appended first, then one review entry per row is created carrying that
                // row's goodsId, keeping both lists aligned by index.
                goodsListBeans.addAll(resultBean.dataList);
                orderGoodsAdapter.notifyDataSetChanged();
                for (int i = 0; i < goodsListBeans.size(); i++) {
                    GoodsEvaluateBean item = new GoodsEvaluateBean();
                    item.goodsId = goodsListBeans.get(i).goodsId;
                    items.add(item);
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //评价
    private void orderevaluate() {
        // Each pass reads goodsListBeans at the same index, relying on the two lists being built
        // in the same order.
        for (int i = 0; i < items.size(); i++) {
            if (StringUtil.isEmpty(items.get(i).content)) {
                // A fixed default text replaces empty content, so every submitted item carries
                // text.
                items.get(i).content = "此用户没有评价";
            }
            // Builds imgs from this row's uploaded images with "|" as the separator.
            items.get(i).imgs = ListUtil.separateList(goodsListBeans.get(i).imageList, "|");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", ordernum);
        map.put("uid", userId);
        // The items list travels as a single JSON string inside the request body.
        map.put("items", new Gson().toJson(items));
        mOkHttpHelper.post_json(getContext(), Url.orderPingjia, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Notifies subscribers such as order lists, then finishes the hosting activity.
                EventBus.getDefault().post(new DoOrderEvent(5));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    /*************************************添加图片start**************************************************/
    private List<String> imageList = new ArrayList<>();
    private int doPosition;//操作位置

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, when all are granted, reruns the method annotated with the same
        // request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //请求权限
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        // Request code 1005 matches the annotation, so after the user grants all three permissions
        // EasyPermissions calls this method again and it reaches selectImage.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            //有权限
            selectImage();
        } else {
            //没有权限，请求权限
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    public void selectImage() {
        // Opens the gallery with camera and cropping under request code 0, which onActivityResult
        // checks; the limit is 9 minus the pictures the row already has, for example 4 attached
        // leaves 5.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - goodsListBeans.get(doPosition).imageList.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)// Minimum compress file size is 100kb
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick delivers no data.
        if (data == null) {
            return;
        }
        //图片选择
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Drops paths from the previous pick so only the new selection is uploaded.
            imageList.clear();
            List<LocalMedia> mImageData = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < mImageData.size(); i++) {
                // The cropped file path is used, matching enableCrop(true) in selectImage.
                imageList.add(mImageData.get(i).getCutPath());
            }
            for (int i = 0; i < imageList.size(); i++) {
                // One upload per image; each success appends to the row doPosition named when the
                // upload started, in the order responses arrive.
                uploadImage(imageList.get(i));
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //没有权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only permanently denied permissions get a dialog; otherwise nothing happens and the
            // user can tap add again to be asked again.
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启存储和照相机权限", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnLeftClick() {

                }

                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    // NEW_TASK is set because the activity is started from mContext.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Opens this app's details page in system settings so the user can enable the
                    // permissions there.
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
            }).show();
        }
    }


    private void uploadImage(String path) {
        final int position = doPosition;
        List<String> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        list.add(path);
        try {
            // Images are compressed before upload; on IOException the uncompressed image is
            // uploaded instead.
            files.addAll(Luban.with(getContext()).load(list).get());
        } catch (IOException e) {
            e.printStackTrace();
            files.add(new File(path));
        }
        Map<String, List<File>> fileMap = new HashMap<>();
        // The file list is put under "file" only when non-empty.
        if (!ListUtil.isEmpty(files)) {
            fileMap.put("file", files);
        }
        mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, fileMap, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null result adds no picture, though the list is still redrawn.
                if (resultBean.object != null) {
                    goodsListBeans.get(position).imageList.add(resultBean.object);
                }
                orderGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /*************************************添加图片end**************************************************/


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

}
