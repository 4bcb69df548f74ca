package com.fenrelor.syb.model;

import unnamed.JsonName;

/** The user's real-name certification for H5 games, and the seconds played today. */
public class H5gCertificationInfo {
    @JsonName("certified") private boolean certified;
    @JsonName("onlineTime") private long onlineTime;

    public boolean isCertified() { return certified; }
    public long getOnlineTime() { return onlineTime; }
}
