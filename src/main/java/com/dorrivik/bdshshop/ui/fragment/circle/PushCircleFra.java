/*
 * Builds and publishes a circle post. The category picker is filled from Url.getTypeList when the
 * view is created. Picked pictures are cropped, compressed with Luban and uploaded to
 * Url.uploadmanyFile straight away, and the returned image addresses collect in images, the list
 * the grid adapter was built with. Publishing sends the chosen typeId, the trimmed text, the
 * joined image addresses and the phone to Url.releaseShangquan, then closes the page.
 */
package com.dorrivik.bdshshop.ui.fragment.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.imageloader.GlideEngine;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.UpLoadImageAdapter;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.fragment.dialog.SingleSelectDialogFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 * 发布动态: a post in a circle category, with text, up to nine pictures (uploaded as they are
 * picked) and a contact phone.
 */
public class PushCircleFra extends TitleFragment {
    @BindView(R.id.tvClassifyName)
    TextView tvClassifyName;
    @BindView(R.id.llClassify)
    LinearLayout llClassify;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvPush)
    TextView tvPush;

    /**
     * Holds server image addresses, not local paths. Their order here is the order sent in imgs.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Filled from getTypeList's response.
     */
    private final List<DataListBean> types = new ArrayList<>();
    private UpLoadImageAdapter imageAdapter;
    /**
     * Null until a category is picked. releaseShangquan refuses to publish while it is null.
     */
    private String typeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after inflation and before initView, which uses the bound views.
        rootView = inflater.inflate(R.layout.fra_push_circle, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "发布动态";
    }

    private void initView() {
        imageAdapter = new UpLoadImageAdapter(mContext, images);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int position) {
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnAddClick() {
                // Caps the total at nine. With 4 pictures already uploaded, maxSelectNum(9 - 4)
                // lets the gallery pick at most 5 more.
                if (images.size() >= 9) {
                    ToastUtil.show("最多选择9张图片");
                    return;
                }
                PictureSelector.create(act)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(9 - images.size())
                        .imageSpanCount(3)
                        .isCamera(true)
                        .enableCrop(true)
                        .forResult(0);
            }
        });
        llClassify.setOnClickListener(v -> new SingleSelectDialogFra().setData(types, position -> {
            // position indexes into types, the list handed to the dialog.
            typeId = types.get(position).id;
            tvClassifyName.setText(types.get(position).name);
        }).show(getChildFragmentManager(), "classify"));
        tvPush.setOnClickListener(v -> releaseShangquan());
        getTypeList();
    }

    private void getTypeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        mOkHttpHelper.post_json(mContext, Url.getTypeList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // the picker shows a row's content
                    for (DataListBean type : resultBean.dataList) type.content = type.name;
                    types.addAll(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (data == null || requestCode != 0 || resultCode != Activity.RESULT_OK) return;
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // Takes each pick's cropped path, because the picker was opened with cropping on.
            paths.add(media.getCutPath());
        }
        List<File> files = new ArrayList<>();
        try {
            // Luban's get() compresses synchronously on this thread and returns the compressed
            // files.
            files.addAll(Luban.with(mContext).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
            // If compression fails, any partial result is dropped and the uncompressed cropped
            // files are uploaded instead.
            files.clear();
            for (String path : paths) files.add(new File(path));
        }
        // Stops when there is nothing to upload.
        if (ListUtil.isEmpty(files)) return;
        Map<String, List<File>> params = new HashMap<>();
        // All files go in one request under the single form field "file".
        params.put("file", files);
        mOkHttpHelper.uploadFile(mContext, Url.uploadmanyFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The returned addresses are appended after the ones already held, so pictures
                // keep their pick order across batches.
                if (resultBean.objects != null) images.addAll(resultBean.objects);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void releaseShangquan() {
        // The content must be non-empty after trimming and a category must be chosen. Pictures and
        // phone are optional.
        String content = etContent.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtil.show("请输入动态内容");
            return;
        }
        if (typeId == null) {
            ToastUtil.show("请选择分类");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        params.put("typeId", typeId);
        params.put("content", content);
        // Sends the image addresses as one string, built by ListUtil.separateList with a comma
        // separator.
        params.put("imgs", ListUtil.separateList(images, ","));
        params.put("phone", etPhone.getText().toString().trim());
        mOkHttpHelper.post_json(mContext, Url.releaseShangquan, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("发布成功");
                // Closes the hosting activity only on success. On error, the form stays as it was
                // filled.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
