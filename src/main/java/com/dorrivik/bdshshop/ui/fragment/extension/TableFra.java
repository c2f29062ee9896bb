/*
 * Shows a shop's tables in a pull-to-refresh list, page by page, and lets the user add, rename or
 * delete a table or save its QR code picture to the gallery. getList posts shopId, pageNo and
 * pageSize to the table-list endpoint and adds each page to listBeans, the same list the
 * TableListAdapter reads, so a reload from page 1 clears the list first. The adapter's row
 * callbacks open the add/edit dialog, call the delete endpoint or show the QR dialog. Add, edit
 * and delete each end with autoRefresh, which reloads from page 1. To save a QR picture, the code
 * stores it in the bitmap field first; requiresPermission then writes it at once, or asks for
 * storage access and runs again once access is granted.
 */
package com.dorrivik.bdshshop.ui.fragment.extension;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;
import com.dorrivik.bdshshop.ui.dialog.TableQrCodeDialog;
import com.dorrivik.bdshshop.ui.fragment.dialog.ShowTableAddDialog;
import com.dorrivik.bdshshop.ui.fragment.extension.adapter.TableListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：桌号管理
 */
public class TableFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private TableListAdapter adapter;

    /**
     * page is the page last requested and starts at 1; totalPage comes from the server and stops
     * load-more once page reaches it.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * The adapter holds this same list object, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    private ShowTableAddDialog showTableAddDialog;
    private File currentFile;
    /** The QR picture waiting for the storage permission to be saved. */
    private Bitmap bitmap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Binding has to happen before initView, because initView uses recyclerView and
        // refreshLayout at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        adapter = new TableListAdapter(mContext, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the old rows before it adds the new
                // first page; setNoMoreData(false) turns loading more back on after the list was
                // marked finished.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, a pull up only marks the list as finished
                // and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is raised before the request is sent; the failure paths in getList lower it
                // again, so a retry asks for the same page.
                page++;
                getList();
            }
        });
        getList();

        adapter.setOnUpdateListener(new TableListAdapter.onUpdateListener() {
            @Override
            public void onUpdate(String id, String name) {//编辑
                // The dialog gets the row's name and id; the two values it hands back on confirm
                // go to addOrUpdateTable as name and id.
                ShowTableAddDialog showTableAddDialog = new ShowTableAddDialog(getContext(), new ShowTableAddDialog.OnClick() {
                    @Override
                    public void onConfirmClickListener(String title, String sumPrice) {
                        addOrUpdateTable(title, sumPrice);
                    }
                }, name, id);
                showTableAddDialog.show();
            }
        });


        adapter.setOnDeleteListener(new TableListAdapter.onDeleteListener() {
            @Override
            public void OnDelete(String id) {

                deleteTable(id);
            }
        });

        adapter.setOnSaveQdCodeListener(new TableListAdapter.onSaveQdCodeListener() {
            @Override
            public void onOnSaveQdCode(String title, String qrcode) {
                showTableQrCode(title, qrcode);
            }
        });
    }

    @Override
    public void onRightClicked(View v) {
        // The dialog starts with an empty name and "0" as id; addOrUpdateTable treats a second
        // value of "0" as a new table.
        showTableAddDialog = new ShowTableAddDialog(getContext(), new ShowTableAddDialog.OnClick() {
            @Override
            public void onConfirmClickListener(String title, String sumPrice) {
                addOrUpdateTable(title, sumPrice);
            }
        }, "", "0");
        showTableAddDialog.show();
    }

    @Override
    public String getTitleName() {
        return "桌号管理";
    }

    @Override
    public int rightText() {
        return R.string.add;
    }

    /**
     * One endpoint handles both cases: with id "0" the id key is left out and a table is created,
     * otherwise the table with that id is renamed. id must not be null, because equals is called
     * on it.
     */
    private void addOrUpdateTable(String name, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("name", name);
        if (!id.equals("0")) {
            map.put("id", id);
        }
        // Failures and errors do nothing here, so the list is reloaded only after a success.
        mOkHttpHelper.post_json(getContext(), Url.addEditShopTable, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The same message is shown after an edit, and the list is reloaded from page 1.
                ToastUtil.show("添加桌号成功");
                refreshLayout.autoRefresh();
            }

            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Sends shopId and the row id to the delete endpoint, then reloads from page 1 on success; a
     * failed request shows nothing.
     */
    private void deleteTable(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", userId);
        map.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.deleteShopTable, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("删除桌号成功");
                refreshLayout.autoRefresh();
            }

            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * The QR dialog hands back a Bitmap on confirm. It is kept in the field rather than passed on,
     * because requiresPermission may run again later from the permission result and reads only the
     * field.
     */
    private void showTableQrCode(String title, String gambit_image) {

        TableQrCodeDialog tableQrCodeDialog = new TableQrCodeDialog(mContext, new TableQrCodeDialog.OnClick() {
            @Override
            public void onConfirmClickListener(Bitmap bitmap) {
                TableFra.this.bitmap = bitmap;
                requiresPermission();
            }

            @Override
            public void onCancleClickListener() {

            }
        }, title, gambit_image);
        tableQrCodeDialog.show();
    }

    private void getList() {
        // pageNo is sent as a string, while pageSize is sent as the number 10.
        Map map = new HashMap();
        map.put("shopId", userId);
        map.put("pageNo", page + "");
        map.put("pageSize", 10);

        mOkHttpHelper.post_json(getContext(), Url.shopGetShopTableList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ from onLoadMore, so the next pull up asks for the same page
                // again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // totalPage keeps its old value when the server leaves it out; a value that is not
                // a number makes parseInt throw NumberFormatException.
                if (bean.totalPage != null) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                // Both animations are stopped, because this callback does not know whether a
                // refresh or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the rows and later pages are added after them. Example: two
                // pages of 10 give 20 rows, and a refresh brings the list back to the first 10.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }

                adapter.notifyDataSetChanged();

                // The empty view appears only when no rows are loaded at all, not when a later
                // page comes back empty.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as in onFailure, so a failed load-more can be tried again for the
                // same page.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Folder on external storage where saved QR pictures are written; saveBitmap creates it if it
     * is missing.
     */
    public String sdCardDir = Environment.getExternalStorageDirectory() + "/fingerprintimages/";

    /**
     * 保存图片
     *
     * @param bitmap 要保存到本地的bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            File sdDirFile = new File(sdCardDir);

            if (!sdDirFile.exists()) {
                sdDirFile.mkdirs();
            }
            //写入目标文件
            File f = new File(sdCardDir, System.currentTimeMillis() + ".jpg");

            // The file name is the current time in milliseconds followed by .jpg, so each save
            // writes a new file.
            FileOutputStream out;
            out = new FileOutputStream(f);
            try {
                // 100 is the highest JPEG quality; the finally block closes the stream even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }


            // Adds the written file to the media store and asks the media scanner to index it so
            // it shows in the gallery; getActivity() must not be null here, so the fragment has to
            // be attached.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), f.getAbsolutePath(), f.getName(), null);
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
            ToastUtil.show("保存到图库成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions lets it run requiresPermission again through its
        // AfterPermissionGranted(1007) annotation once access is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 保存二维码
     */
    @AfterPermissionGranted(1007)
    private void requiresPermission() {
        // Both storage permissions are needed. Request code 1007 must match the annotation so the
        // method runs again after access is granted and then saves the bitmap stored by
        // showTableQrCode.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Have permissions, do the thing!
            saveBitmap(bitmap);
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(getActivity(), "需要访问设备存储权限，是否请求权限？", 1007, perms);
        }
    }
}
