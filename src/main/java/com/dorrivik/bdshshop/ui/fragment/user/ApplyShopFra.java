/*
 * Runs a merchant application form: an incoming "type" argument ("1" or "2") decides the title and
 * whether a shop category row is shown and loaded, and the user then fills in text fields, picks a
 * map location, a delivery method, a category and four images. Image taps set the type slot, go
 * through requiresPermission and selectImage, return in onActivityResult and are uploaded by
 * uploadImage, whose callback stores the returned URL in the field that type names. The map picker
 * also returns through onActivityResult, with request code 1 and result code 2. applyShop checks
 * every required value in a fixed order and posts them all to the registration endpoint only when
 * none is missing.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.Md5;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.StringUtils;
import com.dorrivik.baselibrary.utils.TimerUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.map.SelectAddressFra;
import com.dorrivik.bdshshop.ui.fragment.dialog.SelectClassifyDialogFra;
import com.dorrivik.bdshshop.ui.fragment.dialog.SingleSelectDialogFra;
import com.dorrivik.bdshshop.ui.fragment.login.SubmitSuccessFra;
import com.dorrivik.bdshshop.ui.fragment.system.WebFra;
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
 * 描述: 商家入驻
 */
public class ApplyShopFra extends TitleFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Default title for the TitleFragment base; initView later overwrites the activity title text
     * when the type is "1" or "2".
     */
    @Override
    public String getTitleName() {
        return "入驻";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_apply_shop, container, false);
        // Views must be bound before initView runs, because initView dereferences the bound fields
        // right away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Handle returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    private void initView() {
        // The fragment must be started with a "type" argument, because a switch on a null String
        // throws NullPointerException. Any value other than "1" or "2" keeps the default title,
        // leaves the category row as laid out and loads no categories.
        shopType = getArguments().getString("type");
        switch (shopType) {
            case "1":
                act.titleTv.setText("电商商家入驻");
                llShopType.setVisibility(View.GONE);
                break;
            case "2":
                act.titleTv.setText("外卖商家入驻");
                llShopType.setVisibility(View.VISIBLE);
                // Categories are fetched only here. The llShopType tap opens its dialog only when
                // classifyList is non-empty, so a tap before this request returns does nothing.
                getWaimaiType();
                break;
            default:
                break;
        }
        tvSubmit.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvFwtk.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        ivCardZ.setOnClickListener(this);
        ivCardF.setOnClickListener(this);
        ivYyzz.setOnClickListener(this);
        ivAddress.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        llShopType.setOnClickListener(this);
        tvsendType.setOnClickListener(this);

        // applyShop reads isAgree rather than the checkbox, so this listener is what keeps the two
        // in step.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });

        // 配送方式选项
        for (int i = 0; i < 3; i++) {
            // Builds the three fixed delivery options: type is the value later sent as sendType,
            // and content is the label shown in the dialog and in tvsendType.
            DataListBean dataListBean = new DataListBean();
            if (i == 0) {
                dataListBean.type = "1";
                dataListBean.content = "商家配送";
            } else if (i == 1) {
                dataListBean.type = "2";
                dataListBean.content = "平台配送";
            } else if (i == 2) {
                dataListBean.type = "3";
                dataListBean.content = "骑手配送";
            }
            sendTypes.add(dataListBean);
        }

        // Any scroll of the form takes focus away from all seven edit texts.
        scrollView.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                etAddress.clearFocus();
                etCode.clearFocus();
                etmemberCode.clearFocus();
                etname.clearFocus();
                etpassword.clearFocus();
                etshopname.clearFocus();
                etphone.clearFocus();
            }
        });

    }

    /**
     * 申请入驻
     */
    private void applyShop() {
        // The checks run top to bottom and return at the first failure, so a tap shows at most one
        // toast. Several of them reuse the field's hint as the message, so changing a hint in the
        // layout also changes its error text.
        if (StringUtil.isEmpty(logo)) {
            ToastUtil.show("请上传店铺Logo");
            return;
        }
        if (TextUtils.isEmpty(etshopname.getText())) {
            ToastUtil.show(etshopname.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etname.getText())) {
            ToastUtil.show(etname.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etphone.getText())) {
            ToastUtil.show(etphone.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.show(etCode.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etpassword.getText())) {
            ToastUtil.show("请输入密码");
            return;
        }
        if (StringUtil.isEmpty(province)) {
            ToastUtil.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText())) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        if (StringUtil.isEmpty(latitude)) {
            ToastUtil.show("请选择具体地图位置");
            return;
        }
        if (StringUtil.isEmpty(sendType)) {
            ToastUtil.show("请选择配送方式");
            return;
        }
        if (StringUtil.isEmpty(idcardPositive)) {
            ToastUtil.show("请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(idcardReverse)) {
            ToastUtil.show("请上传身份证反面");
            return;
        }
        if (StringUtil.isEmpty(businessLicense)) {
            ToastUtil.show("请上传营业执照");
            return;
        }
        // A category is required only for takeaway shops ("2"). For type "1", waimaiType1 and
        // waimaiType2 stay null but are still put into the request below.
        if (shopType.equals("2")) {
            if (StringUtil.isEmpty(waimaiType1)) {
                ToastUtil.show("请选择店铺分类");
                return;
            }
        }
        if (!isAgree) {
            ToastUtil.show("请同意《商家入驻服务条款》");
            return;
        }
        // The password is sent as its Md5.encode hash, never as typed. The member code is optional
        // and is sent even when empty. The location fields all come from the map picker result.
        Map<String, Object> params = new HashMap<>();
        params.put("type", shopType);
        params.put("logo", logo);
        params.put("shopname", etshopname.getText().toString());
        params.put("name", etname.getText().toString());
        params.put("phone", etphone.getText().toString());
        params.put("code", etCode.getText().toString());
        params.put("password", Md5.encode(etpassword.getText().toString()));
        params.put("province", province);
        params.put("city", city);
        params.put("area", district);
        params.put("address", etAddress.getText().toString());
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("sendType", sendType);
        params.put("idcardPositive", idcardPositive);
        params.put("idcardReverse", idcardReverse);
        params.put("businessLicense", businessLicense);
        params.put("memberCode", etmemberCode.getText().toString());
        params.put("waimaiType1", waimaiType1);
        params.put("waimaiType2", waimaiType2);
        // On success the response body is not read: SubmitSuccessFra is opened with an empty
        // bundle and the hosting activity is finished.
        mOkHttpHelper.post_json(getContext(), Url.register, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                Bundle bundle = new Bundle();
                ActivitySwitcher.startFragment(act, SubmitSuccessFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Category tree from getWaimaiType. Each entry has an id, a name and items holding its
     * second-level entries, as read by the category dialog callback in onClick.
     */
    private List<DataListBean> classifyList = new ArrayList<>();

    private void getWaimaiType() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty body. Results are appended to classifyList, so every successful call adds
        // its whole list again.
        mOkHttpHelper.post_json(mContext, Url.getWaimaiType, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                if (t.dataList != null) {
                    classifyList.addAll(t.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    private void getValidateCode() {
        // The phone is trimmed and format-checked with StringUtils.isMobile only for the SMS
        // request; applyShop sends the field text without trimming.
        String mobile = etphone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(mobile)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobile);
        mOkHttpHelper.post_json(mContext, Url.sendSms, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                // The countdown on tvGetCode starts only after the server accepts the SMS request,
                // so a failed request leaves the button usable.
                TimerUtil timer = new TimerUtil(tvGetCode);
                timer.timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions is what lets it call onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted(1005) method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //转发权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The code 1005 here matches the one passed to requestPermissions below. When every permission
     * is granted for that code, EasyPermissions calls this method again; it then finds the
     * permissions and opens the picker, which is why onPermissionsGranted can be empty.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Camera and both storage permissions must all be granted before selectImage runs.
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            selectImage();
        } else {
            // 没有权限，现在去申请
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only a permanent denial shows the settings dialog. After an ordinary denial nothing happens,
     * and the next image tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 判断是否有权限被永久拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new NormalDialog(mContext, "提示", "权限未开启，请在系统设置应用管理中开启存储和照相机权限", "去开启", "取消", true)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            // 跳转到系统设置权限页面
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // On SDK 9 and above this opens the system app details page for this
                            // package. The other branch names the older settings activity with the
                            // package passed as an extra.
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                            }
                            // FLAG_ACTIVITY_NEW_TASK is added above, so the intent is launched
                            // from mContext rather than through the fragment.
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void OnLeftClick() {
                        }
                    }).show();
        }
    }

    /**
     * 打开相册
     */
    public void selectImage() {
        // The picker returns one cropped image under request code 0, which onActivityResult
        // matches. onActivityResult reads getCutPath, which depends on enableCrop staying true
        // here.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .isSingleDirectReturn(true)
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪框
                .synOrAsy(true)
                .forResult(0);
    }


    /**
     * Reused for each pick and cleared before it is filled, so it only ever holds the latest
     * selection.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after a cancelled picker, returns before either request code is
        // checked.
        if (data == null) return;

        // maxSelectNum(1) gives at most one entry, so uploadImage normally receives a single
        // cropped path.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            imageList.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                imageList.add(selectList.get(i).getCutPath());
            }
            uploadImage(imageList);
        }

        // The map picker answers with result code 2 rather than RESULT_OK. latitude, longitude and
        // the three region names are stored for applyShop, and the region is shown in tvArea.
        if (requestCode == 1 && resultCode == 2) {
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lng");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            String addressInfo = data.getStringExtra("address");
            tvArea.setText(province + city + district);
            // If the returned address contains the province, every occurrence of the joined
            // province+city+district is cut out so that only the street part stays. For example,
            // "ProvCityDistRoad 5" with province "Prov", city "City" and district "Dist" becomes
            // "Road 5". If the address contains the province but not the full joined string, it is
            // kept whole.
            if (addressInfo.contains(province))
                etAddress.setText(addressInfo.replace(province + city + district, ""));
            else etAddress.setText(addressInfo);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<String> imageList) {
        // Luban compresses the copied paths synchronously through get(). An IOException shows a
        // toast and skips the upload entirely.
        List<String> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        list.addAll(imageList);
        try {
            files.addAll(Luban.with(getContext()).load(list).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败，请重试");
            return;
        }
        Map<String, List<File>> params = new HashMap<>();
        // The "file" part is added only when compression produced files; otherwise the upload runs
        // with no file entry.
        if (!ListUtil.isEmpty(files))
            params.put("file", files);
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                // Only the first returned URL is used. The slot is taken from type when the
                // callback runs, so the most recent image tap decides: after tapping ivCardF, type
                // is 1 and the URL becomes idcardReverse and is shown in ivCardF.
                if (t.objects != null) {
                    if (type == 0) {
                        idcardPositive = t.objects.get(0);
                        GlideUtil.setImag(mContext, idcardPositive, ivCardZ);
                    } else if (type == 1) {
                        idcardReverse = t.objects.get(0);
                        GlideUtil.setImag(mContext, idcardReverse, ivCardF);
                    } else if (type == 2) {
                        logo = t.objects.get(0);
                        GlideUtil.setImag(mContext, logo, ivLogo);
                    } else if (type == 3) {
                        businessLicense = t.objects.get(0);
                        GlideUtil.setImag(mContext, businessLicense, ivYyzz);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * shopType comes from the arguments. The other five are set only by the map picker result, and
     * applyShop checks province and latitude as their proxies.
     */
    private String shopType, province, city, district, latitude, longitude;

    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.etshopname)
    EditText etshopname;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.etphone)
    EditText etphone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etpassword)
    EditText etpassword;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.ivCardZ)
    ImageView ivCardZ;
    @BindView(R.id.ivCardF)
    ImageView ivCardF;
    @BindView(R.id.ivYyzz)
    ImageView ivYyzz;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvFwtk)
    TextView tvFwtk;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llShopType)
    LinearLayout llShopType;
    @BindView(R.id.tvwaimaiType)
    TextView tvwaimaiType;
    @BindView(R.id.tvsendType)
    TextView tvsendType;
    @BindView(R.id.etmemberCode)
    EditText etmemberCode;
    /**
     * Image slot chosen in onClick and read in the upload callback: 0 ID front, 1 ID back, 2 logo,
     * 3 business license.
     */
    private int type;
    private boolean isAgree = false;
    /**
     * First- and second-level category ids from the category dialog. When the chosen first-level
     * entry has no second level, both hold the same id.
     */
    private String waimaiType1, waimaiType2;

    /**
     * sendType is the chosen option's type. The other four are server URLs returned by
     * uploadImage, and all of them are checked in applyShop.
     */
    private String sendType, idcardPositive, idcardReverse, businessLicense, logo;

    /**
     * Filled once with three fixed options in initView and indexed by position in the delivery
     * dialog.
     */
    private List<DataListBean> sendTypes = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Every image tap sets type before asking for permissions, so the upload callback that
        // follows writes into the slot for that tap.
        switch (v.getId()) {
            case R.id.ivLogo:
                type = 2;
                requiresPermission();
                break;
            case R.id.ivCardZ:
                type = 0;
                requiresPermission();
                break;
            case R.id.ivCardF:
                type = 1;
                requiresPermission();
                break;
            case R.id.ivYyzz:
                type = 3;
                requiresPermission();
                break;
            case R.id.tvSubmit:
                applyShop();
                break;
            case R.id.tvGetCode:
                getValidateCode();
                break;
            case R.id.ivAddress:
            case R.id.tvArea:
                // Request code 1 is the one onActivityResult matches, together with result code 2,
                // to read the picked location.
                ActivitySwitcher.startFrgForResult(act, SelectAddressFra.class, 1);
                break;
            case R.id.tvsendType:
                // position indexes sendTypes directly, so the dialog's order must match the list's
                // order.
                new SingleSelectDialogFra().setData(sendTypes, new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvsendType.setText(sendTypes.get(position).content);
                        sendType = sendTypes.get(position).type;
                    }
                }).show(getChildFragmentManager(), "tag");
                break;
            case R.id.llShopType:
                // Without loaded categories the tap is ignored, with no message.
                if (ListUtil.isNoEmpty(classifyList))
                    new SelectClassifyDialogFra().setData(classifyList).setOnConfirmClick(new SelectClassifyDialogFra.OnConfirmClick() {
                        @Override
                        public void onConform(int firstPosition, int secondPosition) {
                            waimaiType1 = classifyList.get(firstPosition).id;
                            if (secondPosition != -1) {
                                waimaiType2 = classifyList.get(firstPosition).items.get(secondPosition).id;
                                tvwaimaiType.setText(classifyList.get(firstPosition).items.get(secondPosition).name);
                            } else {
//                                没有二级分类时 二级分类取一级分类id
                                waimaiType2 = classifyList.get(firstPosition).id;
                                tvwaimaiType.setText(classifyList.get(firstPosition).name);
                            }
                        }
                    }).show(getChildFragmentManager(), "");
                break;
            case R.id.tvFwtk:
                // Opens the service terms in WebFra, with the title and Url.HZXY passed in the
                // bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", "商家入驻服务条款");
                bundle.putString("url", Url.HZXY);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            default:
                break;
        }
    }
}
