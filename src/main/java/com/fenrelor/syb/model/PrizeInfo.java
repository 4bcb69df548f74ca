/*
 * Gson reads a credits-shop prize from JSON. Only the cover getter transforms its value, through
 * StringUtil.formatImageUrl; every other getter returns the field as read.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.StringUtil;

/** A prize in the credits shop. */
public class PrizeInfo {
    @SerializedName("id") private int id;
    @SerializedName("title") private String title;
    @SerializedName("cover") private String cover;
    @SerializedName("credits") private int credits;
    @SerializedName("price") private int price;
    @SerializedName("leftPercent") private int leftPercent;

    public int getId() { return id; }
    public String getTitle() { return title; }
    /**
     * Formatted afresh on each call from the stored cover; the field itself is never changed.
     */
    public String getCover() { return StringUtil.formatImageUrl(cover); }
    /** The cover as the server gave it. */
    public String getCoverOrigin() { return cover; }
    public int getCredits() { return credits; }
    public int getPrice() { return price; }
    public int getLeftPercent() { return leftPercent; }
}
