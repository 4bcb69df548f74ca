package com.fenrelor.syb.model;

import unnamed.JsonName;

/**
 * The JSON key "gameBundleId" binds to bundleId, and "gameName" binds to appName.
 */
public class LocalGameData {
    @JsonName("gameBundleId")
    public String bundleId;

    @JsonName("gameName")
    public String appName;
}
