/*
 * A pay center variant that keeps all of PayCenterFragment's dialog and result handling. It
 * changes only two hooks: the listener the cancel button gets and the service call that places the
 * order.
 */
package com.fenrelor.syb.client.h5g;

import android.content.DialogInterface;

import com.fenrelor.syb.model.PayInfo;

import java.util.Map;

import unnamed.CatFishingService;
import unnamed.PayCenterDialogListener;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;

/** The pay center of a mini game (the cat-fishing game) order: paid through the mini game's pay path. */
public class MGPayCenterFragment extends PayCenterFragment {
    public static MGPayCenterFragment newInstance(PayInfo payInfo) {
        // init sets payInfo and returns the fragment typed as MGPayCenterFragment.
        return init(new MGPayCenterFragment(), payInfo);
    }

    @Override
    protected DialogInterface.OnClickListener cancelListener() {
        return new PayCenterDialogListener(this);
    }

    @Override
    protected void orderPay(Map<String, String> params, ResultCallback callback) {
        // Takes the same orderID and payType parameters and callback as the base class; only the
        // service method differs.
        ServiceLocator.get(CatFishingService.class).mgOrderPay(params, callback);
    }
}
