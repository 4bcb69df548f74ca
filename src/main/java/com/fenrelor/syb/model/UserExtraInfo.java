package com.fenrelor.syb.model;

import unnamed.JsonName;

/** Extra user data shown on the user's own page. */
public class UserExtraInfo {
    /** When the latest coupon was received, a number as text; "0" when none. */
    @JsonName("latestTime") private String latestTime;
    @JsonName("expireIntegralBalance") private String expireIntegralBalance;
    @JsonName("balance") private String balance;
    @JsonName("couponCount") private int couponCount;
    @JsonName("gamePackageCount") private String gamePackageCount;

    public String getLatestTime() { return latestTime; }
    public String getExpireIntegralBalance() { return expireIntegralBalance; }
    public String getBalance() { return balance; }
    public int getCouponCount() { return couponCount; }
    public String getGamePackageCount() { return gamePackageCount; }

    /** The list row shown to a guest. */
    public static class UnLogin {
    }
}
