package com.fenrelor.syb.model;

import com.google.gson.JsonObject;

import java.util.List;

import unnamed.JsonName;

/** The home page's first game list payload (also cached). */
public class FirstReqGameList {
    @JsonName("appSearchKeyWord") private String appSearchKeyWord;
    /** The home page's sections, in order: each has a "type" naming its kind and that kind's fields. */
    @JsonName("homeList") private List<JsonObject> homeList;

    public String getAppSearchKeyWord() { return appSearchKeyWord; }
    public List<JsonObject> getHomeList() { return homeList; }
}
