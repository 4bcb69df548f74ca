/*
 * Gson-read wrapper around one GameInfo, used as the element type of HomeRecommendInfo's list.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A game recommended in the home mix row. */
public class HomeMixRecommendInfo {
    @SerializedName("gameInfo") private GameInfo gameInfo;

    public GameInfo getGameInfo() { return gameInfo; }
}
