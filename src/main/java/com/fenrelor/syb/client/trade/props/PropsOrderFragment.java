/*
 * Backs the props ordering screen, titled 下单. onCreate copies the item id, the merchant's id, QQ
 * and name, the title, the URL, the delivery days and the price from the arguments into public
 * fields. The body is an empty View, so the screen shows only its title bar.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 道具下单
 */
public class PropsOrderFragment extends TextTitleBarFragment {
    public long propsId;
    public String merchantId;
    public String merchantQq;
    public String title;
    public String url;
    public String merchant;
    public int deliveryDay;
    public float price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value comes from its own key. A missing key gives Bundle's default: 0 for props_id
        // and delivery_day, 0f for price, and null for the strings.
        propsId = getArguments().getLong("props_id");
        merchantId = getArguments().getString("merchant_id");
        merchantQq = getArguments().getString("merchant_qq");
        title = getArguments().getString("extra_title");
        url = getArguments().getString("url");
        merchant = getArguments().getString("merchant");
        deliveryDay = getArguments().getInt("delivery_day");
        price = getArguments().getFloat("price");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("下单");
    }
}
