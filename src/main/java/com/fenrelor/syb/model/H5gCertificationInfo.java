/*
 * Two Gson-read values exposed only through getters. A missing key reads as false and 0, meaning
 * uncertified and no play time.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** The user's real-name certification for H5 games, and the seconds played today. */
public class H5gCertificationInfo {
    @SerializedName("certified") private boolean certified;
    @SerializedName("onlineTime") private long onlineTime;

    public boolean isCertified() { return certified; }
    public long getOnlineTime() { return onlineTime; }
}
