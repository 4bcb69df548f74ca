/*
 * TradeInfo holds no fields of its own; only its nested MyPlay, a Gson-read GameInfo wrapper,
 * carries data.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** Trade data; MyPlay is a game the user has played. */
public class TradeInfo {
    public static class MyPlay {
        @SerializedName("gameInfo") private GameInfo gameInfo;

        public GameInfo getGameInfo() { return gameInfo; }
    }
}
