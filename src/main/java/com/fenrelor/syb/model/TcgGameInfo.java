package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A cloud game in a TCGGameRecommandList. */
public class TcgGameInfo {
    @JsonName("gameId") private int gameId;
    @JsonName("gameName") private String gameName;

    public int getGameId() { return gameId; }
    public String getGameName() { return gameName; }
}
