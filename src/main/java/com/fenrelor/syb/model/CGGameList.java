package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** The cloud game list, shown as one item by TCGListFragment. */
public class CGGameList {
    @JsonName("gameList") private List<TcgGameInfo> gameList;

    public List<TcgGameInfo> getGameList() { return gameList; }
}
