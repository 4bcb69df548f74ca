/*
 * Gson fills gamePromoteList from JSON; the getter hands back that same list, which is null if the
 * key is absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Games promoted on the search page. */
public class GameSearchPromoteInfo {
    @SerializedName("gamePromoteList") private List<GameInfo> gamePromoteList;

    public List<GameInfo> getGamePromoteList() { return gamePromoteList; }
}
