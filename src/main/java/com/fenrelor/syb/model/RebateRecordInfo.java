/*
 * Gson reads one rebate application, and all of its fields are read-only. rechargeDate stays the
 * server's text and is never parsed.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** One rebate application as the record list shows it. */
public class RebateRecordInfo {
    @SerializedName("gameName") private String gameName;
    @SerializedName("serverName") private String serverName;
    @SerializedName("roleName") private String roleName;
    @SerializedName("rechargeDate") private String rechargeDate;
    /**
     * Kept as the server's number; this class gives it no meaning.
     */
    @SerializedName("applyType") private int applyType;

    public String getGameName() { return gameName; }
    public String getServerName() { return serverName; }
    public String getRoleName() { return roleName; }
    public String getRechargeDate() { return rechargeDate; }
    public int getApplyType() { return applyType; }
}
