package com.fenrelor.syb.model;

/** Result of the all-H5-games request. */
public class GameInfoList {
}
