package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.ChildAccountApi;
import unnamed.DialogUtil;
import unnamed.InventoryModel;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.StepAccountPublishClickListener;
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
        Button publishButton = new Button(inflater.getContext());
        publishButton.setText("发布");
        publishButton.setOnClickListener(new StepAccountPublishClickListener(this));
        return publishButton;
    }

    /** Puts the child account up for sale; the completed step follows. */
    public void publish() {
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(ChildAccountApi.class).publishAccount(childUserId, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                DialogUtil.dismissLoading();
                if (getActivity() == null) return;
                if (code == 0) NavigationUtil.getInstance().toStepCompletedFragment(getActivity(), (TradeGameInfo) extra[0]);
                else DialogUtil.showError(getActivity(), code, msg);
            }
        });
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("填写商品信息");
    }
}
