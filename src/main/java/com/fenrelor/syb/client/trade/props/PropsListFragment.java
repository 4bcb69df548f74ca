/*
 * Props list built on ServerListFragment. getClassProvider registers PropsBinder for PropsInfo on
 * the adapter. load sends request 1702 through the callback it is given. The toolbar is a
 * TextToolbar titled 道具交易.
 */
package com.fenrelor.syb.client.trade.props;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PropsInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseToolbar;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.PropsBinder;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.TextToolbar;

/**
 * 道具交易 (tag 1702, /props/list): a row a props on sale, which opens its detail.
 */
public class PropsListFragment extends ServerListFragment {
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // Registers straight on getAdapter() and returns null rather than a class map.
        getAdapter().register(PropsInfo.class, new PropsBinder(getActivity()));
        return null;
    }

    @Override
    public void load(ResultCallback callback) {
        // The caller's callback receives the parsed List<PropsInfo>. No parameters are sent.
        RequestManager.getInstance().send(new PathRequest(1702, "/props/list", new TypeToken<List<PropsInfo>>() {}.getType(), new HashMap<>(), callback));
    }

    @Override
    public BaseToolbar createToolBar(FragmentActivity activity) {
        return new TextToolbar(activity);
    }

    /**
     * The cast holds because createToolBar makes a TextToolbar.
     */
    @Override
    public void configTitleBar(BaseToolbar titleBar) {
        ((TextToolbar) titleBar).setTitle("道具交易");
    }
}
