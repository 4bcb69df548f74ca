/*
 * 搜索商品 fragment that reads the search word in onCreate and shows an empty View.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 搜索商品
 */
public class SearchInventoryFragment extends TextTitleBarFragment {
    public String searchWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller set no extra_inventory_searchword; getArguments must be non-null.
        searchWord = getArguments().getString("extra_inventory_searchword");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("搜索商品");
    }
}
