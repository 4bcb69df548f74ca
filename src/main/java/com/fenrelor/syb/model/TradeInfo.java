package com.fenrelor.syb.model;

/** Trade data; MyPlay is a game the user has played. */
public class TradeInfo {
    public static class MyPlay {
    }
}
