package com.fenrelor.syb.model;

import unnamed.JsonName;

/** The server's answer to an H5 game order. */
public class InternalOrderInfo {
    @JsonName("cpOrderID") private String cpOrderID;
    @JsonName("payUrl") private String payUrl;
    @JsonName("orderInfoUrl") private String orderInfoUrl;

    public String getCpOrderID() { return cpOrderID; }
    public String getPayUrl() { return payUrl; }
    public String getOrderInfoUrl() { return orderInfoUrl; }
}
