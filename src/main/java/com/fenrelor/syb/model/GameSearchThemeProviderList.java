package com.fenrelor.syb.model;

import java.util.ArrayList;

import unnamed.JsonName;

/** A search result theme; passed on when its "more" is clicked. */
public class GameSearchThemeProviderList {
    @JsonName("themeList") private ArrayList<SpecialTopicInfo> themeList;

    public ArrayList<SpecialTopicInfo> getThemeList() { return themeList; }
}
