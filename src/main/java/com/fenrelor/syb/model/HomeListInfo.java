/*
 * A heading row leaves gameInfo null, while each game row is built through the second constructor
 * with its own GameInfo.
 */
package com.fenrelor.syb.model;

/** Home game list: the section (new games) is the heading row; each of its games is a row of its own. */
public class HomeListInfo extends NewGameInfoList {
    public GameInfo gameInfo;

    public HomeListInfo() {
    }

    public HomeListInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
