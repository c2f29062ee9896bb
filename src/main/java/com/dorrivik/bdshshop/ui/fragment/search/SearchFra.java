/*
 * Searches with the typed keyword and shows the results inside this screen. A trimmed, empty
 * keyword only shows a toast. The first valid search adds ShopSearchResultFra to flResult with the
 * keyword as an argument. Once a fragment sits in flResult, later searches post a SearchEvent on
 * EventBus instead of adding another one.
 */
package com.dorrivik.bdshshop.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.event.SearchEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索: a keyword search of the mall's shops. The first search shows ShopSearchResultFra below the
 * box; later ones hand it the new keyword as a SearchEvent.
 */
public class SearchFra extends TitleFragment {
    private EditText etSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        etSearch = rootView.findViewById(R.id.etSearch);
        rootView.findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        return rootView;
    }

    private void search() {
        // Trimming makes input of only spaces count as empty.
        String keyWord = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.show("请输入关键字");
            return;
        }
        // Any fragment already in flResult counts as the result screen, so the keyword goes out as
        // an event.
        if (getChildFragmentManager().findFragmentById(R.id.flResult) != null) {
            EventBus.getDefault().post(new SearchEvent(keyWord));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        ShopSearchResultFra resultFra = new ShopSearchResultFra();
        resultFra.setArguments(bundle);
        getChildFragmentManager().beginTransaction().add(R.id.flResult, resultFra).commit();
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }
}
