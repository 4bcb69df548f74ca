/*
 * Reads the prize id and an optional cover from its arguments and inflates the detail layout. Once
 * the view exists it requests the prize with tag 505, sending the id as a parameter and parsing
 * the response as PrizeInfo. On success, if the view still exists, it fills in the title, the
 * points text and the cover image. A cover passed in the arguments is preferred over the prize's
 * own origin cover.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.PrizeInfo;

import java.util.Collections;

import unnamed.AppInitializer;
import unnamed.IImageLoader;
import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.StringUtil;
import unnamed.TextToolbar;

/**
 * 积分奖品详情: the prize's name, points and cover (/credits/prize_detail; the list's cover when it gave one).
 */
public class CreditPrizeDetailFragment extends TextTitleBarFragment {
    public int prizeId;
    public String cover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prizeId = getArguments().getInt("extra_prize_id");
        // getString returns null when extra_cover is absent, and the null selects the prize's own
        // cover later.
        cover = getArguments().getString("extra_cover");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit_prize_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is sent as a string in a one-entry map: prizeId 12 is sent as id "12".
        RequestManager.getInstance().send(new PathRequest(505, "/credits/prize_detail", PrizeInfo.class,
                Collections.singletonMap("id", String.valueOf(prizeId)), new RequestCallbackBase(this) {
                    @Override
                    public void onSuccess(int code, String msg, Object... extra) {
                        // The callback captures view, so this check keeps a page whose view has
                        // been destroyed from being filled.
                        if (getView() == null) return;
                        // extra[0] holds the response parsed as PrizeInfo.
                        PrizeInfo prize = (PrizeInfo) extra[0];
                        ((TextView) view.findViewById(R.id.title)).setText(prize.getTitle());
                        ((TextView) view.findViewById(R.id.credits)).setText(AppInitializer.getString(R.string.credits_consume, prize.getCredits()));
                        // Whichever cover is chosen goes through formatImageUrl before loading,
                        // and no placeholder shows while it loads.
                        ServiceLocator.get(IImageLoader.class).loadIconWithoutPlaceHolder(getContext(),
                                StringUtil.formatImageUrl(cover != null ? cover : prize.getCoverOrigin()), view.findViewById(R.id.cover));
                    }
                }));
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("奖品详情");
    }
}
