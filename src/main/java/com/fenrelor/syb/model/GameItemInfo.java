/*
 * Gson-filled wrapper holding one GameInfo under the JSON key gameInfo.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class GameItemInfo {
    @SerializedName("gameInfo") private GameInfo gameInfo;

    public GameInfo getGameInfo() { return gameInfo; }
}
