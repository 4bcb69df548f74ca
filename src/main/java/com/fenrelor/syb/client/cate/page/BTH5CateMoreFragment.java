/*
 * Lists BT or H5 games for one label string taken from the fragment arguments. requestData only
 * starts a CateHomeService request for that label; the response comes back through
 * onRequestSuccessOnUI, which checks the request code and the request's "labelName" param before
 * replacing the list. The label also serves as the fromWhere tag for the three inner item
 * providers. Those providers leave row clicks empty, while the BT download and H5 start clicks
 * send Analytics events tagged with the label.
 */
package com.fenrelor.syb.client.cate.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.H5ItemProviderBase;
import unnamed.BtItemProviderBase;
import unnamed.ServiceLocator;
import unnamed.ApiResponse;
import unnamed.CateHomeService;
import unnamed.SpecialItemProviderBase;
import unnamed.BtItemListener;
import unnamed.ItemBinder;
import unnamed.Analytics;

/**
 * 显示BT, H5游戏
 */
@SuppressWarnings("unchecked")
public class BTH5CateMoreFragment extends CateMoreLabelBaseFragment {

    public String label;

    public static BTH5CateMoreFragment newInstance(String label) {
        BTH5CateMoreFragment fragment = new BTH5CateMoreFragment();
        Bundle args = new Bundle();
        args.putString("extra_str_label", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFromWhere() {
        // Returns the page label, so analytics events carry "BT" or "H5" when the page is created
        // by BTH5Activity.
        return label;
    }

    @Override
    @NonNull
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // Replaces the base registration with this fragment's own providers and a BtItemListener.
        // The SpecialItemProvider is built without a fromWhere tag.
        getAdapter()
                .register(GameInfo.class)
                .bindProviders(
                        new BtItemProvider(getActivity(), getFromWhere()),
                        new H5ItemProvider(getActivity(), getFromWhere()),
                        new SpecialItemProvider(getActivity())
                )
                .setListener(new BtItemListener(this));
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent label reads as an empty string.
        label = getArguments().getString("extra_str_label", "");
    }

    @Override
    public void requestData() {
        // No callback is passed, so the result is expected through onRequestSuccessOnUI.
        ServiceLocator.getService(CateHomeService.class).requestCateMoreByLabel(label);
    }

    @Override
    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestCode) {
        super.onRequestSuccessOnUI(apiResponse, requestCode);
        // Only request code 102 is handled; other codes fall through to the superclass alone.
        if(requestCode == 102) {
            Map data = apiResponse.getRequest().getParams();
            String labelName = (String) data.get("labelName");
            // Responses whose labelName differs from this page's label are ignored. A BT page
            // therefore does not take an H5 list.
            if(labelName != null && labelName.equals(label)) {
                List<GameInfo> list = (List<GameInfo>) apiResponse.getData();
                updateData(list);
            }
        }
    }

    /**
     * An inner, non-static class tied to its fragment. Row clicks do nothing, and download clicks
     * log an event tagged with fromWhere.
     */
    public class BtItemProvider extends BtItemProviderBase {
        public BtItemProvider(Context context, String fromWhere) {
            super(context, fromWhere);
        }

        @Override
        public void onItemClick(int position, String fromWhere) {
        }

        @Override
        public void onDownloadClick(int position, String fromWhere) {
            Analytics.onEvent( "special_cate_bt_item_download_click", fromWhere);
        }
    }

    /**
     * An inner class like BtItemProvider; its start clicks log the H5 event and its row clicks do
     * nothing.
     */
    public class H5ItemProvider extends H5ItemProviderBase {

        public H5ItemProvider(Activity context, String fromWhere) {
            super(context, fromWhere);
        }

        @Override
        public void onItemClick(int position, String fromWhere) {
        }

        @Override
        public void onStartClick(int position, String fromWhere) {
            Analytics.onEvent( "special_cate_h5_item_start_click", fromWhere);
        }
    }

    /**
     * Row clicks are overridden to do nothing.
     */
    public class SpecialItemProvider extends SpecialItemProviderBase {

        public SpecialItemProvider(Context context) {
            super(context);
        }

        @Override
        public void onItemClick(int position) {
        }
    }
}
