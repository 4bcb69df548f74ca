/*
 * Gson reads the splash ad list from the key splashScreen; the list is null when the key is
 * absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The splash ads. */
public class SplashPopupWindowInfos {
    @SerializedName("splashScreen") private List<SplashInfo> splashScreen;

    public List<SplashInfo> getSplashScreen() { return splashScreen; }
}
