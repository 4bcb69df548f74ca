/*
 * type is a boxed Integer, so a missing key reads as null rather than 0. Unboxing it into an int
 * would then throw.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Cloud games recommended on a screen; type says which (1 detail, 2 queue, 3 exit). */
public class TCGGameRecommandList {
    @SerializedName("type") private Integer type;
    @SerializedName("gameList") private List<TcgGameInfo> gameList;

    public Integer getType() { return type; }
    public List<TcgGameInfo> getGameList() { return gameList; }
}
