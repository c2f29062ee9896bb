/*
 * Shows the shop's messages as a paged list. onCreateView builds a parameter map holding the shop
 * id and hands the shared recycler layout, a MessageAdapter, Url.messagePage and that map to
 * PagedList. load() then fetches page 1.
 */
package com.dorrivik.bdshshop.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.adapter.MessageAdapter;
import com.dorrivik.bdshshop.utils.PagedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心: the platform's messages to the shop.
 */
public class MessageFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", userId);
        // PagedList keeps this map and writes pageNo and pageSize into it on every request.
        new PagedList(rootView, new MessageAdapter(new ArrayList<>()), Url.messagePage, params).load();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "消息中心";
    }
}
