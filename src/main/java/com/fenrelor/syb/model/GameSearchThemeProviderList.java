/*
 * Gson fills themeList with SpecialTopicInfo entries; the field is typed ArrayList, and the getter
 * returns that list itself.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A search result theme; passed on when its "more" is clicked. */
public class GameSearchThemeProviderList {
    @SerializedName("themeList") private ArrayList<SpecialTopicInfo> themeList;

    public ArrayList<SpecialTopicInfo> getThemeList() { return themeList; }
}
