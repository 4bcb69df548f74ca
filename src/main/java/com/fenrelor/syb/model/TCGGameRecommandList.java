package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** Cloud games recommended on a screen; type says which (1 detail, 2 queue, 3 exit). */
public class TCGGameRecommandList {
    @JsonName("type") private Integer type;
    @JsonName("gameList") private List<TcgGameInfo> gameList;

    public Integer getType() { return type; }
    public List<TcgGameInfo> getGameList() { return gameList; }
}
