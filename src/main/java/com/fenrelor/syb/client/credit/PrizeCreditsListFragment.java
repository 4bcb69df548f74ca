/*
 * Lists the prizes that can be bought with points in a server-backed list. The base list calls
 * load to fetch /credits/prize_list with no parameters. Each PrizeInfo row in the result is drawn
 * by the CreditsPrizeItemBinder registered in getClassProvider.
 */
package com.fenrelor.syb.client.credit;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseToolbar;
import unnamed.CreditsPrizeItemBinder;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.TextToolbar;

/**
 * 积分奖品 (tag 504, /credits/prize_list): a row a prize, which opens its detail.
 */
public class PrizeCreditsListFragment extends ServerListFragment {
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // The binder is registered on the adapter directly and keyed by PrizeInfo, so rows of that
        // class are drawn with it.
        getAdapter().register(PrizeInfo.class, new CreditsPrizeItemBinder(getActivity()));
        return null;
    }

    @Override
    public void load(ResultCallback callback) {
        // The TypeToken carries the generic List<PrizeInfo> type, so the reply is parsed as a list
        // and not as a single object.
        RequestManager.getInstance().send(new PathRequest(504, "/credits/prize_list", new TypeToken<List<PrizeInfo>>() {}.getType(), new HashMap<>(), callback));
    }

    @Override
    public BaseToolbar createToolBar(FragmentActivity activity) {
        return new TextToolbar(activity);
    }

    @Override
    public void configTitleBar(BaseToolbar titleBar) {
        ((TextToolbar) titleBar).setTitle("积分奖品");
    }
}
