package com.fenrelor.syb.model;

/** A cloud game in a TCGGameRecommandList. */
public class TcgGameInfo extends GameInfo {
}
