/*
 * Gson reads each splash ad from the server, and the same object is written back to JSON with
 * fileSavePath, lastShowTime and hadShowTime filled in. Only those three fields have setters. The
 * server-given fields are read-only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.StringUtil;

/** A splash ad; the app keeps the list as JSON and counts its shows in it. */
public class SplashInfo {
    @SerializedName("id") private int id;
    @SerializedName("title") private String title;
    @SerializedName("hyperlink") private String hyperlink;
    /** Seconds since the epoch. */
    @SerializedName("endTime") private String endTime;
    @SerializedName("countdown") private int countdown;
    /** Where the server serves the picture or video (a path under the API base URL, or a full URL). */
    @SerializedName("fileUrl") private String fileUrl;
    /** The downloaded picture or video. */
    @SerializedName("fileSavePath") private String fileSavePath;
    /** Milliseconds since the epoch; 0 before the first show. */
    @SerializedName("lastShowTime") private long lastShowTime;
    /** Days on which it was shown. */
    @SerializedName("hadShowTime") private int hadShowTime;

    public int getId() { return id; }
    public String getTitle() { return title; }
    /**
     * Formatted through StringUtil.formatIconUrl on each call; the stored hyperlink is left
     * unchanged, so the reformatted value is not what is saved back.
     */
    public String getHyperlink() { return StringUtil.formatIconUrl(hyperlink); }
    public String getEndTime() { return endTime; }
    public int getCountdown() { return countdown; }
    /**
     * Returned raw, unlike the hyperlink; any joining with the API base URL happens in the caller.
     */
    public String getFileUrl() { return fileUrl; }
    public String getFileSavePath() { return fileSavePath; }
    public void setFileSavePath(String fileSavePath) { this.fileSavePath = fileSavePath; }
    public long getLastShowTime() { return lastShowTime; }
    public void setLastShowTime(long lastShowTime) { this.lastShowTime = lastShowTime; }
    public int getHadShowTime() { return hadShowTime; }
    public void setHadShowTime(int hadShowTime) { this.hadShowTime = hadShowTime; }
}
