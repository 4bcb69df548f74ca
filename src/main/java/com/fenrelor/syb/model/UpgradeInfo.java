/*
 * Gson reads the offered upgrade from the server. loaclSavePath and fromCache are then set through
 * their setters after download or cache lookup.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.StringUtil;

/** The app upgrade the server offers. */
public class UpgradeInfo {
    @SerializedName("version") private String version;
    @SerializedName("downloadUrl") private String downloadUrl;
    /**
     * Returned as read; this class checks no file against it.
     */
    @SerializedName("appmd5") private String appmd5;
    @SerializedName("title") private String title;
    @SerializedName("content") private String content;
    /** Show the upgrade dialog. */
    @SerializedName("prompt") private boolean prompt;
    @SerializedName("force") private boolean force;
    @SerializedName("redPoint") private boolean redPoint;
    /** Where the APK was saved. */
    @SerializedName("loaclSavePath") private String loaclSavePath;
    /**
     * Has no annotation, so Gson maps it under its own field name. It is therefore read and
     * written along with the other fields.
     */
    private boolean fromCache;

    public String getVersion() { return version; }
    /**
     * Formatted through StringUtil.formatIconUrl on each call; the stored value is unchanged.
     */
    public String getDownloadUrl() { return StringUtil.formatIconUrl(downloadUrl); }
    public String getAppmd5() { return appmd5; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public boolean getPrompt() { return prompt; }
    public boolean getForce() { return force; }
    public boolean getRedPoint() { return redPoint; }
    public String getLoaclSavePath() { return loaclSavePath; }
    public void setLoaclSavePath(String loaclSavePath) { this.loaclSavePath = loaclSavePath; }
    public boolean isFromCache() { return fromCache; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
}
