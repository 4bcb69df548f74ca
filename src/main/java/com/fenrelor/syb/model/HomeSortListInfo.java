package com.fenrelor.syb.model;

import unnamed.JsonName;

/**
 * Wraps one GameItemInfo under the JSON key "gameiteminfo". The only constructor requires the
 * item.
 */
public class HomeSortListInfo {
    @JsonName("gameiteminfo")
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
