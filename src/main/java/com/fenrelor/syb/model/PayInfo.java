/*
 * Gson reads the order id, subject and amount from the pay request. The amount stays a string and
 * is never parsed here, so the yuan value is passed on unrounded.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** Result of the pay request that follows an H5 order. */
public class PayInfo {
    @SerializedName("orderID") private String orderID;
    @SerializedName("subject") private String subject;
    /** In yuan, as the pay center shows it. */
    @SerializedName("amount") private String amount;

    public String getOrderID() { return orderID; }
    public String getSubject() { return subject; }
    public String getAmount() { return amount; }
}
