/*
 * Lists the games passed in by the caller under extra_game_icon_urls as a row of icons, and moves
 * on to the cancellation confirm step when the next button is tapped. The URLs are read from the
 * arguments in onCreate and turned into views in onCreateView. The arguments must therefore be set
 * before the fragment is created.
 */
package com.fenrelor.syb.client.myself.accountCancellation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.DensityUtil;
import unnamed.TextToolbar;

/**
 * 注销时列出的游戏账号: the downloaded games whose accounts go with the cancelled one; next is the confirm step.
 */
public class ACGameAccountFragment extends TextTitleBarFragment {
    public String[] gameIconUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameIconUrls = getArguments().getStringArray("extra_game_icon_urls");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ac_game_account, container, false);
        ViewGroup icons = view.findViewById(R.id.game_icons);
        // Each URL becomes one 48dp square SimpleDraweeView, converted to pixels for the current
        // density. Icons keep the array's order, and an empty array leaves the row empty.
        for (String url : gameIconUrls) {
            SimpleDraweeView icon = new SimpleDraweeView(inflater.getContext());
            icon.setImageURI(url);
            icons.addView(icon, DensityUtil.dip2px(getContext(), 48), DensityUtil.dip2px(getContext(), 48));
        }
        view.findViewById(R.id.btn_next).setOnClickListener(v -> NavigationUtil.getInstance().toAccountCancellationConfirm(getContext()));
        return view;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("游戏账号");
    }
}
