package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** Home rank row: the top games, in rank order. */
public class RankGameInfo {
    @JsonName("gameList") public List<GameInfo> gameList;
}
