package com.fenrelor.syb.model;

import unnamed.JsonName;

/** One rebate application as the record list shows it. */
public class RebateRecordInfo {
    @JsonName("gameName") private String gameName;
    @JsonName("serverName") private String serverName;
    @JsonName("roleName") private String roleName;
    @JsonName("rechargeDate") private String rechargeDate;
    @JsonName("applyType") private int applyType;

    public String getGameName() { return gameName; }
    public String getServerName() { return serverName; }
    public String getRoleName() { return roleName; }
    public String getRechargeDate() { return rechargeDate; }
    public int getApplyType() { return applyType; }
}
