package com.fenrelor.syb.client.h5g;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenrelor.syb.model.PayInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.CatFishingService;
import unnamed.PayCenterBackKeyListener;
import unnamed.PayCenterClickListener;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;

/**
 * The pay center of an H5 game order: its subject and amount, and the ways to pay. A way chosen
 * asks the server for the payment, which goes to the payment client; closing it otherwise
 * cancels the order.
 */
public class PayCenterFragment extends DialogFragment {
    public static final int PAY_ALIPAY = 1, PAY_WECHAT = 2;
    public PayInfo payInfo;
    private boolean paying;

    public static PayCenterFragment newInstance(PayInfo payInfo) {
        return init(new PayCenterFragment(), payInfo);
    }

    static <F extends PayCenterFragment> F init(F fragment, PayInfo payInfo) {
        fragment.payInfo = payInfo;
        return fragment;
    }

    public static int getBackStackDepth(PayCenterFragment fragment) {
        return fragment.getChildFragmentManager().getBackStackEntryCount();
    }

    public static void goBack(PayCenterFragment fragment) {
        fragment.getChildFragmentManager().popBackStack();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("支付中心")
                .setMessage(payInfo.getSubject() + "\n￥" + payInfo.getAmount())
                .setPositiveButton("支付宝", (d, which) -> pay(PAY_ALIPAY))
                .setNeutralButton("微信", (d, which) -> pay(PAY_WECHAT))
                .setNegativeButton("取消", cancelListener())
                .create();
        dialog.setOnKeyListener(new PayCenterBackKeyListener(this));
        return dialog;
    }

    protected DialogInterface.OnClickListener cancelListener() {
        return new PayCenterClickListener(this);
    }

    protected void orderPay(Map<String, String> params, ResultCallback callback) {
        ServiceLocator.get(CatFishingService.class).orderPay(params, callback);
    }

    private void pay(final int payType) {
        paying = true;
        Map<String, String> params = new HashMap<>();
        params.put("orderID", payInfo.getOrderID());
        params.put("payType", String.valueOf(payType));
        orderPay(params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                CatFishingService service = ServiceLocator.get(CatFishingService.class);
                if (code == 0) service.orderThroughClient(null, payType, (String) extra[0], null);
                else service.notifyOrderState(code, payInfo.getOrderID());
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!paying) ServiceLocator.get(CatFishingService.class).userCancelPay();
    }
}
