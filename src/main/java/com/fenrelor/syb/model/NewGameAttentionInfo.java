/*
 * Wraps one GameItemInfo read from the "gameiteminfo" key. The only constructor takes that item,
 * and the setter can replace it later.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class NewGameAttentionInfo {

    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public NewGameAttentionInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }


}
