package com.fenrelor.syb.model;

/** Home role trade row: game accounts on sale. */
public class HomeRoleTradeInfo extends HomeTradeInfo {
}
