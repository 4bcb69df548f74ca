package com.fenrelor.syb.model;

public class TradeGameInfo {
}
