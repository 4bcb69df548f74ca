package com.fenrelor.syb.model;

import unnamed.JsonName;

/** Result of the pay request that follows an H5 order. */
public class PayInfo {
    @JsonName("orderID") private String orderID;
    @JsonName("subject") private String subject;
    /** In yuan, as the pay center shows it. */
    @JsonName("amount") private String amount;

    public String getOrderID() { return orderID; }
    public String getSubject() { return subject; }
    public String getAmount() { return amount; }
}
