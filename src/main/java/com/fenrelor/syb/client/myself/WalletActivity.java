/*
 * Opens the wallet page in the app's web view; its address is the API base URL followed by
 * /web/wallet.html.
 */
package com.fenrelor.syb.client.myself;

import com.fenrelor.syb.client.web.RAWebViewActivity;

import unnamed.ApiConfig;

/**
 * 我的钱包: the wallet web page.
 */
public class WalletActivity extends RAWebViewActivity {
    public static String getUrl() {
        return ApiConfig.getBaseUrl() + "/web/wallet.html";
    }
}
