/*
 * Gson reads recommendList as HomeMixRecommendInfo wrappers, so each game is reached through
 * getGameInfo() on an element.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Home recommend row: the games recommended today. */
public class HomeRecommendInfo {
    @SerializedName("recommendList") private List<HomeMixRecommendInfo> recommendList;

    public List<HomeMixRecommendInfo> getRecommendList() { return recommendList; }
}
