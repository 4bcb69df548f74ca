/*
 * A server-backed list screen that fetches the gift packages in one request and shows each as a
 * single text row. It registers its own row binder, then supplies the request and the title bar.
 */
package com.fenrelor.syb.client.myself;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseToolbar;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.TextRowBinder;
import unnamed.TextToolbar;

/**
 * 我的礼包: the gift packages the user claimed, each with its code (/user/package_list).
 */
public class MyPackageFragment extends ServerListFragment {
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // The binder is registered on the adapter directly, and the method then returns null
        // instead of a map.
        getAdapter().register(GiftPkgInfo.class, new TextRowBinder<GiftPkgInfo>() {
            @Override
            protected CharSequence text(GiftPkgInfo item) {
                // For example, name 新手礼包, content 金币x100 and code ABC123 give "新手礼包  金币x100"
                // followed by 礼包码：ABC123 on the next line.
                return item.getPackageName() + "  " + item.getPackageContent() + "\n礼包码：" + item.getRedeemCode();
            }
        });
        return null;
    }

    @Override
    public void load(ResultCallback callback) {
        // Request 715; the anonymous TypeToken keeps List<GiftPkgInfo> through erasure, so the
        // list is parsed into GiftPkgInfo items.
        RequestManager.getInstance().send(new PathRequest(715, "/user/package_list", new TypeToken<List<GiftPkgInfo>>() {}.getType(), null, callback));
    }

    @Override
    public BaseToolbar createToolBar(FragmentActivity activity) {
        return new TextToolbar(activity);
    }

    @Override
    public void configTitleBar(BaseToolbar titleBar) {
        ((TextToolbar) titleBar).setTitle("我的礼包");
    }
}
