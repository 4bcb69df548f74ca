/*
 * Lets the seller fill in a listing title for a child account and publish it, in three round trips
 * through other screens. Tapping the title opens TextEditFragment, and its result comes back
 * through onActivityResult with request code 1. The publish button leads to publish(), which opens
 * the trade security check. A passed check comes back as any other OK result and triggers
 * publishChecked(). publishChecked() sends childUserId and the current title to ChildAccountApi.
 * On success it moves to the completed step with the returned TradeGameInfo; otherwise it shows
 * the error.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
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
 * came from (1: editing the listing extra_inventory_model; 3: with the game's name and icon). The title,
 * edited on TextEditFragment, goes with the listing.
 */
public class StepAccountBaseInfoFragment extends TextTitleBarFragment {
    public int childUserId;
    public int toWhere;
    public String gameName;
    public String gameIconUrl;
    public InventoryModel inventoryModel;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // childUserId is what publishChecked() sends. The other extras are only stored here.
        childUserId = args.getInt("extra_child_user_id");
        toWhere = args.getInt("toWhere");
        gameName = args.getString("extra_game_name");
        gameIconUrl = args.getString("extra_game_icon_url");
        inventoryModel = (InventoryModel) args.getSerializable("extra_inventory_model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        // titleText is a field because onActivityResult writes the edited title into it and
        // publishChecked() reads it back.
        titleText = new TextView(inflater.getContext());
        titleText.setId(R.id.title);
        titleText.setHint("商品标题");
        // The current text is passed as the prefill, so a second edit starts from the last title.
        // The final 1 is the request code that onActivityResult matches for the title.
        titleText.setOnClickListener(v -> NavigationUtil.getInstance().toTextEditFragment(getActivity(), "商品标题",
                titleText.getText().toString(), "请输入商品标题", 30, 1));
        form.addView(titleText);
        Button publishButton = new Button(inflater.getContext());
        publishButton.setId(R.id.confirm_btn);
        publishButton.setText("发布");
        publishButton.setOnClickListener(new StepAccountPublishClickListener(this));
        form.addView(publishButton);
        return form;
    }

    /** The publish button: the trade's security check (a code texted to the bound phone) comes first. */
    public void publish() {
        // Request code 2 is for the security check. onActivityResult treats any OK result whose
        // code is not 1 as a passed check.
        NavigationUtil.getInstance().toTradeVerifyCode(getActivity(), 2);
    }

    /** The title typed on TextEditFragment (1), or the passed security check (2). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit or an abandoned check does nothing, so the title stays unchanged and
        // nothing is published.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // The edit screen returns its text under extra_content.
            titleText.setText(data.getStringExtra("extra_content"));
        } else {
            publishChecked();
        }
    }

    /** Puts the child account up for sale; the completed step follows. */
    public void publishChecked() {
        // The loading dialog is dismissed first thing in the callback, on success and on failure
        // alike.
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(ChildAccountApi.class).publishAccount(childUserId, titleText.getText().toString(), new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                DialogUtil.dismissLoading();
                // If the fragment has been detached by the time the reply arrives, nothing more is
                // done with it.
                if (getActivity() == null) return;
                // Code 0 means success, and extra[0] is then taken as the TradeGameInfo for the
                // completed screen. Any other code shows msg through DialogUtil.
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
