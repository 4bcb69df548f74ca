package com.fenrelor.syb.model;

/** Home role trade row. */
public class HomeRoleTradeInfo {
}
