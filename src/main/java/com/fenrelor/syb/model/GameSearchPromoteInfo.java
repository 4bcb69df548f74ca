package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** Games promoted on the search page. */
public class GameSearchPromoteInfo {
    @JsonName("gamePromoteList") private List<GameInfo> gamePromoteList;

    public List<GameInfo> getGamePromoteList() { return gamePromoteList; }
}
