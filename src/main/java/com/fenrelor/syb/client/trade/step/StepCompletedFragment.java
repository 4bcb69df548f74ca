/*
 * Shows the end of the publish flow, titled 发布成功, as one line: the listing's title followed by
 * 已上架. The TradeGameInfo comes from the extra_trade_game_info argument.
 */
package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.TradeGameInfo;

import unnamed.TextToolbar;

/**
 * 发布成功: the account put on sale.
 */
public class StepCompletedFragment extends TextTitleBarFragment {
    public TradeGameInfo tradeGameInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read in onCreate, which runs before onCreateView needs it. The title is taken
        // from the object at that point, so later changes to it are not shown.
        tradeGameInfo = (TradeGameInfo) getArguments().getSerializable("extra_trade_game_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // For example, a title of X becomes "X 已上架".
        text.setText(tradeGameInfo.getTitle() + " 已上架");
        return text;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("发布成功");
    }
}
