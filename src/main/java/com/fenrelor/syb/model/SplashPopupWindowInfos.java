package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** The splash ads. */
public class SplashPopupWindowInfos {
    @JsonName("splashScreen") private List<SplashInfo> splashScreen;

    public List<SplashInfo> getSplashScreen() { return splashScreen; }
}
