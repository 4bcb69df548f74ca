/*
 * One coupon tab. newInstance stores the status in the coupon_status argument, and load sends it
 * as the status parameter of /user/coupon_list, with the reply parsed into a list of
 * InvitationInfo.Coupon. Each coupon is drawn as a text row showing its name.
 */
package com.fenrelor.syb.client.myself.coupon;

import android.os.Bundle;

import com.fenrelor.syb.model.InvitationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.TextRowBinder;

/** A tab of 我的代金券: the user's coupons of one status (0 未使用, 1 已使用, 2 已过期; /user/coupon_list). */
public class CouponListFragment extends ServerListFragment {
    public static CouponListFragment newInstance(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("coupon_status", status);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // The binder is registered directly on the adapter, and the method returns null instead of
        // a binder map.
        getAdapter().register(InvitationInfo.Coupon.class, new TextRowBinder<InvitationInfo.Coupon>() {
            @Override
            protected CharSequence text(InvitationInfo.Coupon item) {
                return item.getCouponsName();
            }
        });
        return null;
    }

    @Override
    public void load(ResultCallback callback) {
        // The status is read from the arguments on every load, so each refresh keeps the same
        // tab's status.
        RequestManager.getInstance().send(new PathRequest(713, "/user/coupon_list", new TypeToken<List<InvitationInfo.Coupon>>() {}.getType(),
                Collections.singletonMap("status", String.valueOf(getArguments().getInt("coupon_status"))), callback));
    }
}
