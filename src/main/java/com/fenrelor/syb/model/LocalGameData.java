/*
 * Pairs a bundle id with an app name, read from "gameBundleId" and "gameName".
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class LocalGameData {
    @SerializedName("gameBundleId")
    public String bundleId;

    @SerializedName("gameName")
    public String appName;
}
