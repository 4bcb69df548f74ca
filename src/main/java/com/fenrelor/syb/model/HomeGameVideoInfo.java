/*
 * Gson nests GameItemInfo here, so the game sits two levels down: getGameItemInfo().getGameInfo().
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** Home video row: the game whose video plays. */
public class HomeGameVideoInfo {
    @SerializedName("gameItemInfo") private GameItemInfo gameItemInfo;

    public GameItemInfo getGameItemInfo() { return gameItemInfo; }
}
