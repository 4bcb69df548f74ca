package com.fenrelor.syb.model;

import unnamed.JsonName;
import unnamed.StringUtil;

/** A prize in the credits shop. */
public class PrizeInfo {
    @JsonName("id") private int id;
    @JsonName("title") private String title;
    @JsonName("cover") private String cover;
    @JsonName("credits") private int credits;
    @JsonName("price") private int price;
    @JsonName("leftPercent") private int leftPercent;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getCover() { return StringUtil.formatImageUrl(cover); }
    /** The cover as the server gave it. */
    public String getCoverOrigin() { return cover; }
    public int getCredits() { return credits; }
    public int getPrice() { return price; }
    public int getLeftPercent() { return leftPercent; }
}
