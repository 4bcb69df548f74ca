/*
 * Holds a single GameItemInfo under the JSON key "gameiteminfo", set through the constructor or
 * the setter. No no-argument constructor is declared, so code must pass an item when building one.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeThemeInfo {

    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public HomeThemeInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }
}
