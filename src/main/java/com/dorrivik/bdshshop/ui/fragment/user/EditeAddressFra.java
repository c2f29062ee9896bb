/*
 * Fills a consignee form and posts it as JSON to Url.addEditAddress. onCreateView binds the
 * fields, reads the "data" argument into address and pre-fills the form when one is present.
 * save() checks the fields one by one and then reads the same address field to decide whether the
 * request names an existing record. getTitleName reads the argument directly to choose between the
 * add and the edit title. Once the server accepts the request, the hosting activity is finished.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtils;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 新增/编辑地址: adds an address to the shop's address book, or edits the one handed in as "data".
 */
public class EditeAddressFra extends TitleFragment {
    private EditText etName, etPhone, etProvince, etCity, etArea, etAddress;
    private CheckBox cbDefault;
    /**
     * Null when the fragment was opened to add an address; save() relies on this to leave out
     * addressId.
     */
    private DataListBean address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_edit_address, container, false);
        etName = rootView.findViewById(R.id.etName);
        etPhone = rootView.findViewById(R.id.etPhone);
        etProvince = rootView.findViewById(R.id.etProvince);
        etCity = rootView.findViewById(R.id.etCity);
        etArea = rootView.findViewById(R.id.etArea);
        etAddress = rootView.findViewById(R.id.etAddress);
        cbDefault = rootView.findViewById(R.id.cbDefault);
        // getArguments() is used without a null check, so the fragment must be started with a
        // Bundle. A Bundle without "data" gives null and the form opens empty.
        address = (DataListBean) getArguments().getSerializable("data");
        if (address != null) {
            etName.setText(address.name);
            etPhone.setText(address.phone);
            etProvince.setText(address.province);
            etCity.setText(address.city);
            etArea.setText(address.area);
            etAddress.setText(address.address);
            // The default flag travels as the string "1". Any other value, null included, leaves
            // the box unchecked, since "1".equals(null) is false.
            cbDefault.setChecked("1".equals(address.ifDefault));
        }
        rootView.findViewById(R.id.tvSave).setOnClickListener(v -> save());
        return rootView;
    }

    private void save() {
        // Checks run in form order and return at the first failure. One tap therefore shows at
        // most one toast, and nothing is posted until every field passes.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入收货人姓名");
            return;
        }
        if (!StringUtils.isMobile(etPhone.getText().toString())) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // Province, city and area share one message, so a blank in any of the three stops the
        // save.
        if (TextUtils.isEmpty(etProvince.getText()) || TextUtils.isEmpty(etCity.getText()) || TextUtils.isEmpty(etArea.getText())) {
            ToastUtil.show("请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText())) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // Only an edit carries addressId; a new address is posted to the same Url.addEditAddress
        // without that key.
        if (address != null) {
            params.put("addressId", address.addressId);
        }
        params.put("name", etName.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("province", etProvince.getText().toString());
        params.put("city", etCity.getText().toString());
        params.put("area", etArea.getText().toString());
        params.put("address", etAddress.getText().toString());
        // Writes the checkbox back in the same "1"/"0" string form that onCreateView reads.
        params.put("ifDefault", cbDefault.isChecked() ? "1" : "0");
        mOkHttpHelper.post_json(mContext, Url.addEditAddress, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功");
                // The form closes only after a successful reply, so a failed save leaves the
                // entered text in place.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        // Reads the arguments rather than the address field, so the title does not depend on
        // onCreateView having run.
        return getArguments().getSerializable("data") == null ? "新增地址" : "编辑地址";
    }
}
