package com.fenrelor.syb.model;

/** Home rank row. */
public class RankGameInfo {
}
