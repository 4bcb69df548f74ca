package com.fenrelor.syb.model;

import unnamed.JsonName;
import unnamed.StringUtil;

/** The app upgrade the server offers. */
public class UpgradeInfo {
    @JsonName("version") private String version;
    @JsonName("downloadUrl") private String downloadUrl;
    @JsonName("appmd5") private String appmd5;
    @JsonName("title") private String title;
    @JsonName("content") private String content;
    /** Show the upgrade dialog. */
    @JsonName("prompt") private boolean prompt;
    @JsonName("force") private boolean force;
    @JsonName("redPoint") private boolean redPoint;
    /** Where the APK was saved. */
    @JsonName("loaclSavePath") private String loaclSavePath;
    private boolean fromCache;

    public String getVersion() { return version; }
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
