/*
 * Gson fills the public gameList field directly; there is no getter.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Home rank row: the top games, in rank order. */
public class RankGameInfo {
    @SerializedName("gameList") public List<GameInfo> gameList;
}
