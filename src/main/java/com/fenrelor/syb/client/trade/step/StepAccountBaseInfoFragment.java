package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.InventoryModel;
import unnamed.TextToolbar;

/**
 * 填写商品信息 for selling the child account extra_child_user_id. toWhere says where the seller
 * came from (1: editing the listing extra_inventory_model; 3: with the game's name and icon).
 */
public class StepAccountBaseInfoFragment extends TextTitleBarFragment {
    public int childUserId;
    public int toWhere;
    public String gameName;
    public String gameIconUrl;
    public InventoryModel inventoryModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        childUserId = args.getInt("extra_child_user_id");
        toWhere = args.getInt("toWhere");
        gameName = args.getString("extra_game_name");
        gameIconUrl = args.getString("extra_game_icon_url");
        inventoryModel = (InventoryModel) args.getSerializable("extra_inventory_model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("填写商品信息");
    }
}
