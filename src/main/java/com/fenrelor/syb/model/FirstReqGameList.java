package com.fenrelor.syb.model;

import unnamed.JsonName;

/** The home page's first game list payload (also cached). */
public class FirstReqGameList {
    @JsonName("appSearchKeyWord") private String appSearchKeyWord;

    public String getAppSearchKeyWord() { return appSearchKeyWord; }
}
