package com.fenrelor.syb.model;

import unnamed.JsonName;

/**
 * 新游剧透单个游戏数据类
 */

public class NewGameInfo {

    @JsonName("type")
    public int type;

    /**
     * The JSON key "newID" binds to newGameId.
     */
    @JsonName("newID")
    public int newGameId;

    @JsonName("gameInfo")
    public GameInfo gameInfo;
}
