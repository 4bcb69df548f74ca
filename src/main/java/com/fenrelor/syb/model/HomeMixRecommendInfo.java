package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A game recommended in the home mix row. */
public class HomeMixRecommendInfo {
    @JsonName("gameInfo") private GameInfo gameInfo;

    public GameInfo getGameInfo() { return gameInfo; }
}
