package com.fenrelor.syb.model;

import unnamed.JsonName;

public class NewGameAttentionInfo {

    @JsonName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    /**
     * The only constructor; it stores the item under the JSON key "gameiteminfo".
     */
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
