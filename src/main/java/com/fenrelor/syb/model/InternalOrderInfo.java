/*
 * Gson reads the order id and the pay URL from the server's answer. Both are plain strings,
 * returned unformatted.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** The server's answer to an H5 game order. */
public class InternalOrderInfo {
    @SerializedName("cpOrderID") private String cpOrderID;
    @SerializedName("payUrl") private String payUrl;

    public String getCpOrderID() { return cpOrderID; }
    public String getPayUrl() { return payUrl; }
}
