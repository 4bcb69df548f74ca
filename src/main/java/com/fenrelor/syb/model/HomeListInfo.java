package com.fenrelor.syb.model;

/** Home game list row. */
public class HomeListInfo {
}
