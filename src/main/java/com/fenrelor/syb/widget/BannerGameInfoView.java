/*
 * A horizontal row built in code: a 40dp icon, the name filling the remaining width and a text
 * button, all padded by 8dp. bindGameInfo must run before the row shows a game or reacts to taps.
 * Each call replaces the image, the text and both click handlers.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.DensityUtil;
import unnamed.IImageLoader;
import unnamed.ServiceLocator;

/** A game's icon and name under a banner or video, with a download button; a tap opens the game. */
public class BannerGameInfoView extends LinearLayout {
    private final SimpleDraweeView icon;
    private final TextView name;
    private final TextView button;

    public BannerGameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dip2px(context, 8);
        setPadding(pad, pad, pad, pad);
        icon = new SimpleDraweeView(context);
        addView(icon, DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 40));
        name = new TextView(context);
        name.setPadding(pad, 0, pad, 0);
        // Zero width with weight 1 makes the name take all the width the icon and button leave.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button = new TextView(context);
        button.setText("下载");
        addView(button);
    }

    public void bindGameInfo(GameInfo gameInfo, BaseActivity activity, String from) {
        // The image loader is looked up anew on each bind.
        ServiceLocator.get(IImageLoader.class).loadGameIcon(activity, gameInfo.getIconUrl(), icon);
        name.setText(gameInfo.getGameName());
        setOnClickListener(v -> NavigationUtil.getInstance().toGameDetailInfo(activity, gameInfo.getGameId(), gameInfo, from));
        // Once it has a listener the button is clickable, so its taps go to this longer navigation
        // call and never reach the row's handler.
        button.setOnClickListener(v -> NavigationUtil.getInstance().toGameDetailInfo(activity, gameInfo.getGameId(), gameInfo, from, from, 0, true));
    }
}
