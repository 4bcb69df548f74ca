/*
 * Describes a patch offered to the client: its checksum, numeric patch id, download address,
 * version code and name, and platform. Each field is mapped from a JSON key of the same name and
 * marked JsonRequired. Accessors read and write the fields directly, and platform has no accessor.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.JsonRequired;

public class HotFixUpgradeInfo{
    @JsonRequired
    @SerializedName("patchMd5")
    public String patchMd5;

    @JsonRequired
    @SerializedName("patchVersionId")
    public int patchVersionId;

    @JsonRequired
    @SerializedName("downloadUrl")
    public String downloadUrl;

    @JsonRequired
    @SerializedName("versionCode")
    public String versionCode;

    @JsonRequired
    @SerializedName("versionName")
    public String versionName;

    @JsonRequired
    @SerializedName("platform")
    public String platform;

    public String getPatchMd5() {
        return patchMd5;
    }

    public void setPatchMd5(String patchMd5) {
        this.patchMd5 = patchMd5;
    }

    /**
     * getPatchId and setPatchId read and write patchVersionId, so the accessor names differ from
     * the JSON key "patchVersionId".
     */
    public int getPatchId() {
        return patchVersionId;
    }

    public void setPatchId(int patchId) {
        this.patchVersionId = patchId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionCode(String versionCode){this.versionCode = versionCode;}

    public String getVersionCode(){return this.versionCode;}

    public void setVersionName(String versionName){this.versionName = versionName;}

    public String getVersionName(){return this.versionName;}
}
