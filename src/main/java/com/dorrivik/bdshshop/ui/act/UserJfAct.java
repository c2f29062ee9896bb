/*
 * Shows the points total passed in the "Integral" extra and a paged list of point records from
 * Url.myIntegralRecordPage. The total is not fetched here, so it shows whatever value the opening
 * screen sent.
 */
package com.dorrivik.bdshshop.ui.act;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;
import com.dorrivik.bdshshop.utils.PagedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的积分: the points the shop holds ("Integral") and the record of how it got or spent them.
 */
public class UserJfAct extends BaseFragAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_jf);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvIntegral)).setText(getIntent().getStringExtra("Integral"));
        Map<String, Object> params = new HashMap<>();
        // The record query is keyed by shopId, which holds this account's userId.
        params.put("shopId", userId);
        // PagedList gets the llList container, the row adapter, the URL and the query, and load()
        // fetches the first page. The rows start empty.
        new PagedList(findViewById(R.id.llList), new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // Each record row shows its title, creation time and point amount as strings.
                helper.setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvTime, item.createDate)
                        .setText(R.id.tvNum, item.integral);
            }
        }, Url.myIntegralRecordPage, params).load();
    }
}
