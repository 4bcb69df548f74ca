package com.fenrelor.syb.model;

import unnamed.JsonName;

/** An announcement of an H5 game. */
public class H5AnnouncementInfo {
    @JsonName("id") private int id;
    /** 1, 2, 5: dialog; 3, 4: popup. */
    @JsonName("showType") private int showType;
    /** 0: at most limitTimes shows; 1: also once a day. */
    @JsonName("limitType") private int limitType;
    @JsonName("limitTimes") private int limitTimes;

    /** Announcements show in ascending sort order. */
    @JsonName("sort") private int sort;
    @JsonName("title") private String title;
    @JsonName("content") private String content;

    public int getId() { return id; }
    public int getSort() { return sort; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public int getShowType() { return showType; }
    public int getLimitType() { return limitType; }
    public int getLimitTimes() { return limitTimes; }
}
