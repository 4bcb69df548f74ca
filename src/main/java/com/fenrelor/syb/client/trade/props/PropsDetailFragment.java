/*
 * Shows one props item as text. onCreateView creates the TextView, sends request 1704 with propsID
 * and returns the view at once. The success callback later writes the title and price into that
 * view.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.PropsInfo;

import java.util.HashMap;

import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.TextToolbar;

/**
 * 道具详情: the props props_id (tag 1704, /props/detail), its title and price.
 */
public class PropsDetailFragment extends TextTitleBarFragment {
    public long propsId;
    public boolean hideOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read as a long and sent as its decimal string, so 42 goes out as propsID "42". A missing
        // key gives 0.
        propsId = getArguments().getLong("props_id");
        hideOrder = getArguments().getBoolean("hide_order");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("propsID", String.valueOf(propsId));
        // The request is sent on every onCreateView, so recreating the view fetches the item
        // again.
        RequestManager.getInstance().send(new PathRequest(1704, "/props/detail", PropsInfo.class, params, new RequestCallbackBase(this) {
            @Override
            public void onSuccess(int code, String msg, Object... extra) {
                PropsInfo props = (PropsInfo) extra[0];
                // Two lines: the title, then the price, so a price of 5 reads ¥5.
                text.setText(props.getTitle() + "\n¥" + props.getPrice());
            }
        }));
        return text;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("道具详情");
    }
}
