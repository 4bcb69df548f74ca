/*
 * Wraps one GameItemInfo that Gson reads from the "gameiteminfo" JSON key. The constructor and the
 * setter both replace that single held reference.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeSortListInfo {
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public HomeSortListInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }
}
