/*
 * Gson reads an H5 game announcement. showType decides the form, limitType and limitTimes decide
 * how often it may appear, and sort orders several announcements against each other.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** An announcement of an H5 game. */
public class H5AnnouncementInfo {
    @SerializedName("id") private int id;
    /** 1, 2, 5: dialog; 3, 4: popup. */
    @SerializedName("showType") private int showType;
    /** 0: at most limitTimes shows; 1: also once a day. */
    @SerializedName("limitType") private int limitType;
    /**
     * Only the cap is held here; this class keeps no count of shows itself.
     */
    @SerializedName("limitTimes") private int limitTimes;

    /** Announcements show in ascending sort order. */
    @SerializedName("sort") private int sort;
    @SerializedName("title") private String title;
    @SerializedName("content") private String content;

    public int getId() { return id; }
    public int getSort() { return sort; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public int getShowType() { return showType; }
    public int getLimitType() { return limitType; }
    public int getLimitTimes() { return limitTimes; }
}
