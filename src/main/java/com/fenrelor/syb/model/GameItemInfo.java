package com.fenrelor.syb.model;

import unnamed.JsonName;

public class GameItemInfo {
    @JsonName("gameInfo") private GameInfo gameInfo;

    public GameInfo getGameInfo() { return gameInfo; }
}
