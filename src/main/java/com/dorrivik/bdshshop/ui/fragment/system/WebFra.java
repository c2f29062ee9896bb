/*
 * Loads a web page into the layout's MyWebView, taking both the page and the title-bar text from
 * the fragment arguments.
 */
package com.dorrivik.bdshshop.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.widget.MyWebView;
import com.dorrivik.bdshshop.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 网页: shows the page at "url" under the title "title".
 */
public class WebFra extends TitleFragment {
    MyWebView myWebView;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        // The title comes straight from the "title" argument, so a caller that omits it gets a
        // null title.
        return getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The raw "url" argument passes through OkHttpHelper.address before loading.
        myWebView.loadUrl(OkHttpHelper.address(getArguments().getString("url")));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call releases the bound views together with the view
        // tree.
        unbinder.unbind();
    }
}
