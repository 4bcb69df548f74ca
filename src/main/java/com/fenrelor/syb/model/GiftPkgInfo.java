/*
 * Gson reads a game's gift package from JSON. Most fields are fixed once read, but remainAmounts
 * and redeemCode have setters, so the stored count and code can be changed in place on the same
 * instance. Anything holding that instance then reads the new values.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A gift package of a game. */
public class GiftPkgInfo {
    @SerializedName("packageId") private int packageId;
    @SerializedName("packageName") private String packageName;
    @SerializedName("packageContent") private String packageContent;
    /**
     * Kept as the server's number; this class attaches meaning only through the amounts comment on
     * type 1.
     */
    @SerializedName("packageType") private int packageType;
    /** Shown as the limit of a type 1 package; 0 means unlimited. */
    @SerializedName("packageAmounts") private int packageAmounts;
    /** How many of a limited package are left to claim. */
    @SerializedName("remainAmounts") private int remainAmounts;
    @SerializedName("gameBundleId") private String gameBundleId;
    /** The user's code once received; empty before. */
    @SerializedName("redeemCode") private String redeemCode;

    public int getPackageId() { return packageId; }
    public String getPackageName() { return packageName; }
    public String getPackageContent() { return packageContent; }
    public int getPackageType() { return packageType; }
    public int getPackageAmountsByInt() { return packageAmounts; }
    /**
     * Gives the same count as getPackageAmountsByInt as decimal text, so an unlimited package (0)
     * yields "0", not a word.
     */
    public String getPackageAmountsByString() { return String.valueOf(packageAmounts); }
    public int getRemainAmounts() { return remainAmounts; }
    /**
     * Stores any int as given; no range check is made here.
     */
    public void setRemainAmounts(int remainAmounts) { this.remainAmounts = remainAmounts; }
    public String getGameBundleId() { return gameBundleId; }
    public String getRedeemCode() { return redeemCode; }
    /**
     * Stores the code exactly as passed, replacing the empty pre-receipt value.
     */
    public void setRedeemCode(String redeemCode) { this.redeemCode = redeemCode; }
}
