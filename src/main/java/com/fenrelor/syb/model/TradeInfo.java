package com.fenrelor.syb.model;

import unnamed.JsonName;

/** Trade data; MyPlay is a game the user has played. */
public class TradeInfo {
    public static class MyPlay {
        @JsonName("gameInfo") private GameInfo gameInfo;

        public GameInfo getGameInfo() { return gameInfo; }
    }
}
