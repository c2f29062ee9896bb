/*
 * Runs an after-sale request form for one order. On creation it fetches the order's goods and the
 * list of reasons, then lets the user tap a reason, pick one of two spinner entries, type a
 * description and attach images. Adding an image first passes the permission check in
 * requiresPermission, then opens the gallery in selectImage. The result comes back in
 * onActivityResult, which hands each cropped path to uploadImage, and uploadImage appends the
 * returned URL to images. orderback sends the reason, the spinner value, the image URLs and the
 * text, posts a DoOrderEvent, and closes the screen once the success dialog is dismissed.
 */
package com.dorrivik.bdshshop.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.OrderGoodsAdapter;
import com.dorrivik.bdshshop.adapter.SingleChooseAdapter;
import com.dorrivik.bdshshop.adapter.UpLoadImageAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.event.DoOrderEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * Describe: 售后申请
 */
public class RefundOrderFra extends TitleFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.rvReason)
    RecyclerView rvReason;
    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.llIsReceive)
    LinearLayout llIsReceive;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.submitTv)
    TextView submitTv;

    Unbinder unbinder;

    /**
     * Goods of this order, replaced from the order detail response and displayed by adapter.
     */
    List<DataListBean> listBeans;
    OrderGoodsAdapter adapter;
    /**
     * Reasons returned by the server; choosePos indexes into this list, so it must keep the order
     * the reason adapter shows.
     */
    List<DataListBean> reasons;
    SingleChooseAdapter reasonAdapter;
    /**
     * Server URLs of uploaded images in the order their uploads finish; shared by imageAdapter,
     * the pick cap in selectImage and the "imgs" field of the submit request.
     */
    List<String> images;
    UpLoadImageAdapter imageAdapter;
    private String orderId;
    /**
     * Local cropped paths from the latest gallery result; cleared on each new result before they
     * are uploaded one by one.
     */
    private List<String> imageList;

    /**
     * -1 means no reason has been tapped yet, and orderback refuses to submit in that state.
     */
    private int choosePos = -1;
    /**
     * Value sent as "ifShouhuo". It is "1" for spinner position 0 and "0" for any other position,
     * and it starts at "1", the value for position 0.
     */
    private String backtype = "1";
    /**
     * Last order detail response; only its dataList is read here.
     */
    ResultBean orderBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_refund_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        imageList = new ArrayList<>();

        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "";
    }

    private void initView() {
        act.titleTv.setText(getResources().getString(R.string.sqsh));
        // The fragment must be created with arguments holding "orderId", because getArguments
        // returns null otherwise and this line would throw.
        orderId = getArguments().getString("orderId");
        listBeans = new ArrayList<>();
        adapter = new OrderGoodsAdapter(listBeans);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(adapter);
        reasons = new ArrayList<>();
        reasonAdapter = new SingleChooseAdapter(reasons);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped row so orderback can read reasons.get(choosePos).id;
                // setSelectPoi lets the adapter mark that row as chosen.
                choosePos = position;
                reasonAdapter.setSelectPoi(position);
            }
        });
        rvReason.setLayoutManager(new LinearLayoutManager(mContext));
        rvReason.setAdapter(reasonAdapter);

        // The spinner gets exactly two entries, so position 0 maps to "1" and position 1 maps to
        // "0" in the listener below.
        LinkedList<String> data = new LinkedList<>(Arrays.asList(getResources().getString(R.string.ysdh), getResources().getString(R.string.wsdh)));
        spinner.attachDataSource(data);
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                if (position == 0) {
                    backtype = "1";
                } else {
                    backtype = "0";
                }
            }
        });


        images = new ArrayList<>();
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                // Removing the URL from images means it is not sent and no longer counts against
                // the pick cap in selectImage.
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // The gallery opens only when the camera and storage permissions are already held;
                // otherwise they are requested first.
                requiresPermission();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderback();
            }
        });
        // The detail and reason requests start together and fill separate lists, so either one may
        // finish first.
        myorderdetail();
        getorderreason();
    }

    /**
     * Posts uid and orderId and, on success, replaces listBeans with the returned dataList. A null
     * dataList keeps the current list, and errors are ignored, so the goods list stays as it was.
     */
    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(mContext, Url.orderDetails, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                orderBean = resultBean;
                if (orderBean.dataList != null) {
                    listBeans.clear();
                    listBeans.addAll(orderBean.dataList);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * Posts an empty body and appends the returned reasons rather than replacing them, so each
     * call adds rows to the list.
     */
    private void getorderreason() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getGoodsOrderShouhouReason, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.dataList != null) {
                    reasons.addAll(bean.dataList);
                    reasonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Validates the reason choice, then builds the request map. With no reason tapped it shows a
     * toast and sends nothing; the description and images may be empty.
     */
    private void orderback() {
        if (choosePos == -1) {
            ToastUtil.show(getResources().getString(R.string.qxztkyy));
            return;
        }
        String content = etContent.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("ifShouhuo", backtype);
        // Safe only because reasons only ever grows after the tap, so choosePos still points at
        // the row the user saw.
        map.put("reasonId", reasons.get(choosePos).id);
        map.put("orderId", orderId);
        // Passes the URL list and "|" to ListUtil.separateList to form the single "imgs" value.
        map.put("imgs", ListUtil.separateList(images, "|"));
        map.put("miaoshu", etContent.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.orderApplyShouhou, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                NormalDialog normalDialog = new NormalDialog(mContext, "提交成功", "请耐心等待服务商处理", "知道了", "取消", false);
                normalDialog.show();
                // Finishing the activity is tied to dismissal, so any way the dialog closes ends
                // the screen.
                normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        act.finishSelf();
                    }
                });
                // Posted right away with code 6, before the user has dismissed the dialog.
                EventBus.getDefault().post(new DoOrderEvent(6));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Compresses one picked file, uploads it, and appends the returned URL to images. If
     * compression throws, the user is told and no upload call is made.
     */
    private void uploadImage(String path) {
        List<String> fileListToCompress = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        fileListToCompress.add(path);

        try {
            // Luban's get() compresses on the calling thread and returns the files, which is why
            // it can throw IOException here.
            fileList.addAll(Luban.with(getContext()).load(fileListToCompress).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败");
            return;
        }

        Map<String, List<File>> map = new HashMap<>();
        // If compression yields no files, the upload is still sent, but with no "file" entry.
        if (!ListUtil.isEmpty(fileList))
            map.put("file", fileList);

        mOkHttpHelper.uploadFile(mContext, Url.uploadoneFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only a non-null URL is kept, but the grid is refreshed either way.
                if (resultBean.object != null) {
                    images.add(resultBean.object);
                }
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied. For code 1005 it also reruns requiresPermission once every
        // permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 权限申请
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            // Request code 1005 must match the annotation above so EasyPermissions can rerun this
            // method after all three permissions are granted.
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限被禁止，如果选了不再询问
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only when a permission is permanently denied; an
            // ordinary denial does nothing.
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启存储和照相机权限", "去开启", "取消", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                @Override
                public void OnRightClick() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // SDK 9 and above open the app-details settings page for this package, and 8
                    // and below use the older settings class. Every device falls into one of the
                    // two branches.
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

                @Override
                public void OnLeftClick() {

                }
            }).show();
        }
    }

    /**
     * 选择图片
     */
    public void selectImage() {
        // Each pick is capped at three minus the images already uploaded; for example, with 1 URL
        // in images, 3 - 1 = 2 more can be chosen. Request code 0 here must match the check in
        // onActivityResult.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(3 - images.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)
                .minimumCompressSize(100)// 小于xkb的图片不压缩
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as from a cancelled picker, is ignored.
        if (data == null) return;
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            imageList.clear();

            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMediaList.size(); i++) {
                // Cropping is enabled, so the cropped file's path is the one that gets uploaded.
                imageList.add(localMediaList.get(i).getCutPath());
            }

            for (int i = 0; i < imageList.size(); i++) {

                // Each path is compressed and uploaded separately, so URLs reach images in the
                // order their uploads complete.
                uploadImage(imageList.get(i));
            }
        }
    }
}
