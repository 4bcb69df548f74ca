package com.fenrelor.syb.model;

/** The cloud game list, shown as one item by TCGListFragment. */
public class CGGameList {
}
