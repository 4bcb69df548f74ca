/*
 * Holds the home page's first list: the suggested search word and the ordered sections, left as
 * raw JsonObjects. Each section is decoded later by its type.
 */
package com.fenrelor.syb.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The home page's first game list payload (also cached). */
public class FirstReqGameList {
    @SerializedName("appSearchKeyWord") private String appSearchKeyWord;
    /** The home page's sections, in order: each has a "type" naming its kind and that kind's fields. */
    @SerializedName("homeList") private List<JsonObject> homeList;

    public String getAppSearchKeyWord() { return appSearchKeyWord; }
    public List<JsonObject> getHomeList() { return homeList; }
}
