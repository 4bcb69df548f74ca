package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A gift package of a game. */
public class GiftPkgInfo {
    @JsonName("packageId") private int packageId;
    @JsonName("packageName") private String packageName;
    @JsonName("packageContent") private String packageContent;
    @JsonName("packageType") private int packageType;
    /** Shown as the limit of a type 1 package; 0 means unlimited. */
    @JsonName("packageAmounts") private int packageAmounts;
    /** How many of a limited package are left to claim. */
    @JsonName("remainAmounts") private int remainAmounts;
    @JsonName("gameBundleId") private String gameBundleId;
    /** The user's code once received; empty before. */
    @JsonName("redeemCode") private String redeemCode;

    public int getPackageId() { return packageId; }
    public String getPackageName() { return packageName; }
    public String getPackageContent() { return packageContent; }
    public int getPackageType() { return packageType; }
    public int getPackageAmountsByInt() { return packageAmounts; }
    public String getPackageAmountsByString() { return String.valueOf(packageAmounts); }
    public int getRemainAmounts() { return remainAmounts; }
    public void setRemainAmounts(int remainAmounts) { this.remainAmounts = remainAmounts; }
    public String getGameBundleId() { return gameBundleId; }
    public String getRedeemCode() { return redeemCode; }
    public void setRedeemCode(String redeemCode) { this.redeemCode = redeemCode; }
}
