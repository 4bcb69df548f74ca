package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** The home page's first game list payload (also cached). */
public class FirstReqGameList {
    @JsonName("appSearchKeyWord") private String appSearchKeyWord;
    /** The home page's game rows, in order. */
    @JsonName("gameItemInfos") private List<GameItemInfo> gameItemInfos;

    public String getAppSearchKeyWord() { return appSearchKeyWord; }
    public List<GameItemInfo> getGameItemInfos() { return gameItemInfos; }
}
