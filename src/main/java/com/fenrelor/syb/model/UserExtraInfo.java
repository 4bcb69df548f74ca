/*
 * Gson reads the user's balances and counts. Most numbers arrive as strings, while couponCount is
 * an int.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** Extra user data shown on the user's own page. */
public class UserExtraInfo {
    /** When the latest coupon was received, a number as text; "0" when none. */
    @SerializedName("latestTime") private String latestTime;
    /**
     * Kept as the server's text; it is not parsed here.
     */
    @SerializedName("expireIntegralBalance") private String expireIntegralBalance;
    @SerializedName("balance") private String balance;
    /**
     * A missing key reads as 0.
     */
    @SerializedName("couponCount") private int couponCount;
    @SerializedName("gamePackageCount") private String gamePackageCount;

    public String getLatestTime() { return latestTime; }
    public String getExpireIntegralBalance() { return expireIntegralBalance; }
    public String getBalance() { return balance; }
    public int getCouponCount() { return couponCount; }
    public String getGamePackageCount() { return gamePackageCount; }

    /** The list row shown to a guest. */
    public static class UnLogin {
    }
}
