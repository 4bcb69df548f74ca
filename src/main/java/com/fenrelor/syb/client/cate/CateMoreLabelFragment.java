/*
 * Loads the games for one sort id and label id pair. Both values come from the fragment arguments
 * under the same keys CateMoreActivity puts in its page bundles, and newInstance builds the same
 * bundle. requestData passes them to CateHomeService with a callback built from this fragment.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;

import unnamed.ServiceLocator;
import unnamed.CateHomeService;
import unnamed.CateLabelListCallback;

/**
 * 分类 全部、更多
 */
public class CateMoreLabelFragment extends CateMoreLabelBaseFragment {

    public int sortId;

    public int labelId;

    public static CateMoreLabelFragment newInstance(int sortId, int labelId) {
        CateMoreLabelFragment fragment = new CateMoreLabelFragment();
        Bundle args = new Bundle();
        args.putInt("extra_sort_id", sortId);
        args.putInt("extra_label_id", labelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; a missing key reads as 0.
        sortId = getArguments().getInt("extra_sort_id");
        labelId = getArguments().getInt("extra_label_id");
    }

    @Override
    public String getFromWhere() {
        return "分类更多";
    }

    @Override
    public void requestData() {
        // The callback receives this fragment twice, for the two constructor parameters of
        // CateLabelListCallback.
        ServiceLocator.getService(CateHomeService.class).requestCateLabelList(sortId, labelId, new CateLabelListCallback(this,this));
    }
}
