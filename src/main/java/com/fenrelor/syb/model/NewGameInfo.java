/*
 * Maps one entry: an int type, the id from the key "newID", and its GameInfo.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * 新游剧透单个游戏数据类
 */

public class NewGameInfo {

    @SerializedName("type")
    public int type;

    @SerializedName("newID")
    public int newGameId;

    @SerializedName("gameInfo")
    public GameInfo gameInfo;
}
