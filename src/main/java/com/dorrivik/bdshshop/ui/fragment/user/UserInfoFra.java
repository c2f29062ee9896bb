/*
 * Edits the user's profile: it loads the current nickname, birthday, avatar and sex, lets the user
 * change them, and saves when the title bar's right button is pressed. Changing the avatar runs in
 * order: a tap on the head row, a permission check, the picture selector with cropping,
 * onActivityResult, then Luban compression and upload, whose returned URL lands in icon. The date
 * picker fills birthday and the radio group fills sex. editmemberInfo always sends the nickname
 * text, plus whichever of icon, sex and birthday are non-null.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.KeyboardUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class UserInfoFra extends TitleFragment implements View.OnClickListener, NaviRightListener {

    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.etnickname)
    EditText etnickname;

    @BindView(R.id.rbNan)
    RadioButton rbNan;
    @BindView(R.id.rbNv)
    RadioButton rbNv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.tvBrithday)
    TextView tvBrithday;
    @BindView(R.id.llBirthday)
    LinearLayout llBirthday;
    Unbinder unbinder;

    /**
     * icon, sex and birthday stay null until set in this screen, and null ones are left out of the
     * save request.
     */
    private String icon;
    private String sex;
    private String birthday;

    ResultBean userBean;
    /**
     * Cropped paths from the latest pick; cleared before each fill.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_userinfo, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "";
    }

    /**
     * Label resource for the right title button, whose tap arrives in onRightClicked.
     */
    @Override
    public int rightText() {
        return R.string.save;
    }

    private void initView() {
        // The title is set on the host activity directly, because getTitleName returns an empty
        // string.
        act.titleTv.setText(getResources().getString(R.string.grzl));
        llHead.setOnClickListener(this::onClick);
        llBirthday.setOnClickListener(this::onClick);
        // Checking a button stores its sex string. This also fires when memberinfo checks a button
        // after loading, so the loaded sex is resent on save even if the user never touches the
        // group.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbNan:
                        sex = "男";
                        break;
                    case R.id.rbNv:
                        sex = "女";
                        break;
                }
            }
        });
        // Called after the listeners are in place, so the loaded sex reaches the listener.
        memberinfo();
    }

    private void memberinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.getInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                userBean = resultBean;
                etnickname.setText(userBean.nickname);
                tvBrithday.setText(userBean.birthday);
                GlideUtil.setImag(mContext, userBean.headimg, ivIcon);
                // A switch on a null String throws, hence the guard. Any value other than the two
                // known strings leaves both buttons unchecked.
                if (userBean.sex!=null){
                    switch (userBean.sex){
                        case "男":
                            rbNan.setChecked(true);
                            break;
                        case "女":
                            rbNv.setChecked(true);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The nickname is sent even when empty. On success it shows a toast and closes the host
     * activity.
     */
    private void editmemberInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nickname", etnickname.getText().toString());
        if (icon != null) {
            map.put("headimg", icon);
        }
        if (sex != null) {
            map.put("sex", sex);
        }
        if (birthday != null) {
            map.put("birthday", birthday);
        }
        mOkHttpHelper.post_json(mContext, Url.updateInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The selectable range runs from January 1 of the year 100 years before the current one up to
     * today, and the picker opens on today. Example: in year Y, the earliest date is January 1 of
     * Y-100. The boolean array shows only year, month and day. The keyboard is hidden first so it
     * does not cover the picker.
     */
    private void selectBirthday() {
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        startDate.set(DateUtil.getYear() - 100, Calendar.JANUARY, 1);
        endDate.set(DateUtil.getYear(), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        KeyboardUtil.hideKeyboard(act);
        TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as yyyy-MM-dd for the save request and shown in the row.
                birthday = DateUtil.formatDate(date.getTime(), "yyyy-MM-dd");
                tvBrithday.setText(birthday);
            }
        }).setCancelColor(getResources().getColor(R.color.txt_lv1))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(0xff998cf5)
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(0xff998cf5)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false});
        pvTime.build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The 1005 here matches the request code below, so after the user grants the permissions
     * EasyPermissions calls this method again and it reaches selectImage.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        //拍照和存储所需要的权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            selectImage();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }

    /**
     * Allows one image with free-style cropping and asks for request code 0, which
     * onActivityResult handles.
     */
    public void selectImage() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())                            //外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .isSingleDirectReturn(true)
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)                       // glide 加载图片大小 0~1之间 如设置 .glideOverride() 此方法失效
                .compress(true)// 是否压缩
                .hideBottomControls(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)                      // 是否显示拖动矩形裁剪框(此项为true时 withAspectRatio和showCropGrid失效)
                .synOrAsy(true)
                .forResult(0);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick cancelled without a data intent stops here.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    imageList.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // The cropped path is used, since cropping is enabled in selectImage.
                        imageList.add(selectList.get(i).getCutPath());
                    }
                    uploadImage(imageList);
                }
                break;
        }
    }

    /**
     * Compresses with Luban synchronously on the calling thread, then uploads. If compression
     * fails, the user is told and nothing is uploaded.
     */
    private void uploadImage(List<String> list) {
        // This local list shadows the field of the same name; Luban works on the copy.
        List<String> imageList = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        imageList.addAll(list);

        try {
            fileList.addAll(Luban.with(getContext()).load(imageList).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败，请重试");
            return;
        }

        Map<String, List<File>> params = new HashMap<>();
        // If compression yields no files, the upload goes out with an empty params map.
        if (!ListUtil.isEmpty(fileList)) {
            params.put("file", fileList);
        }

        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The first returned URL becomes the avatar sent on save, and it is shown right
                // away.
                if (resultBean.objects != null) {
                    icon = resultBean.objects.get(0);
                    GlideUtil.setImag(mContext, icon, ivIcon);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onRightClicked(View v) {
        editmemberInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHead:
                requiresPermission();
                break;
            case R.id.llBirthday:
                selectBirthday();
                break;
        }
    }
}
