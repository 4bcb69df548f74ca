/*
 * A chosen row becomes a pay type, and orderID plus payType go through the overridable orderPay.
 * The callback then routes the server's code to the payment client, the wallet dialog or an order
 * state notice. The paying flag links the item click to onDismiss, so only a dismissal without a
 * chosen way reports a cancel.
 */
package com.fenrelor.syb.client.h5g;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PayInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.CatFishingService;
import unnamed.PayCenterBackKeyListener;
import unnamed.PayCenterClickListener;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.WalletDialogHost;

/**
 * The pay center of an H5 game order: its subject and amount, and the ways to pay. A way chosen
 * asks the server for the payment, which goes to the payment client (a wallet balance short of
 * the amount offers the wallet instead); closing it otherwise cancels the order.
 */
public class PayCenterFragment extends DialogFragment {
    /**
     * The values sent as payType follow the dialog's row order, see pay(which + 1).
     */
    public static final int PAY_ALIPAY = 1, PAY_WECHAT = 2, PAY_WALLET = 3;
    /** The server's answer to a wallet payment larger than the wallet's balance. */
    public static final int CODE_BALANCE_SHORT = -2301;
    public PayInfo payInfo;
    /**
     * Set by an item click and read by onDismiss.
     */
    private boolean paying;

    public static PayCenterFragment newInstance(PayInfo payInfo) {
        return init(new PayCenterFragment(), payInfo);
    }

    /**
     * Generic so each subclass's newInstance gets back its own type; payInfo must be set before
     * onCreateDialog reads it.
     */
    static <F extends PayCenterFragment> F init(F fragment, PayInfo payInfo) {
        fragment.payInfo = payInfo;
        return fragment;
    }

    /**
     * Both static helpers work on the child fragment manager's back stack, not the activity's.
     */
    public static int getBackStackDepth(PayCenterFragment fragment) {
        return fragment.getChildFragmentManager().getBackStackEntryCount();
    }

    public static void goBack(PayCenterFragment fragment) {
        fragment.getChildFragmentManager().popBackStack();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Row index plus one is the pay type: row 0 支付宝 sends 1 (PAY_ALIPAY) and row 2 钱包 sends 3
        // (PAY_WALLET), so the rows must stay in constant order.
        Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("支付中心：" + payInfo.getSubject() + " ￥" + payInfo.getAmount())
                .setItems(new String[]{"支付宝", "微信", "钱包"}, (d, which) -> pay(which + 1))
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
        // Set before the request goes out, because the list click runs before the dialog dismisses
        // itself and onDismiss must already see it.
        paying = true;
        FragmentActivity activity = getActivity();
        Map<String, String> params = new HashMap<>();
        params.put("orderID", payInfo.getOrderID());
        params.put("payType", String.valueOf(payType));
        orderPay(params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                CatFishingService service = ServiceLocator.get(CatFishingService.class);
                // On code 0, extra[0] holds the payment data as a String, which goes to the
                // payment client with the chosen type.
                if (code == 0) {
                    service.orderThroughClient(null, payType, (String) extra[0], null);
                    return;
                }
                // A short balance first opens the wallet dialog with the server's message; every
                // nonzero code, this one included, is then reported against the order ID.
                if (code == CODE_BALANCE_SHORT) new WalletDialogHost(activity).show(msg);
                service.notifyOrderState(code, payInfo.getOrderID());
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!paying) ServiceLocator.get(CatFishingService.class).userCancelPay();
    }
}
