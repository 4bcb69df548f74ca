package com.fenrelor.syb.model;

import unnamed.JsonName;

/** Home video row: the game whose video plays. */
public class HomeGameVideoInfo {
    @JsonName("gameItemInfo") private GameItemInfo gameItemInfo;

    public GameItemInfo getGameItemInfo() { return gameItemInfo; }
}
