/*
 * Shows one dialog that cannot be dismissed, so the screen stays until the user confirms the
 * restart.
 */
package com.fenrelor.syb.client.home;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.BlankActivityDialogListener;

/**
 * An empty screen that asks to restart the app; confirming goes back through the splash screen.
 */
public class BlankActivity extends BaseActivity {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // With setCancelable(false), back and outside taps do nothing, and the button's listener
        // is the only way out.
        new AlertDialog.Builder(this).setMessage("应用需要重新启动").setCancelable(false)
                .setPositiveButton("确定", new BlankActivityDialogListener(this)).show();
    }
}
