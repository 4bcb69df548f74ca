/*
 * Gson reads the session string and the remaining seconds from both cloud game requests. The
 * getters return them unchanged, and leftTime is 0 when the key is absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** Result of the cloud game session and exit requests. */
public class TencentYunGameSeverInfo {
    /** What the cloud-gaming SDK starts the stream with. */
    @SerializedName("serverSession") private String serverSession;
    /** Play time the user has left, in seconds. */
    @SerializedName("leftTime") private int leftTime;

    public String getServerSession() { return serverSession; }
    public int getLeftTime() { return leftTime; }
}
