package com.fenrelor.syb.model;

import unnamed.JsonName;

/** The server's answer to an H5 game order. */
public class InternalOrderInfo {
    @JsonName("cpOrderID") private String cpOrderID;
    @JsonName("payUrl") private String payUrl;

    public String getCpOrderID() { return cpOrderID; }
    public String getPayUrl() { return payUrl; }
}
