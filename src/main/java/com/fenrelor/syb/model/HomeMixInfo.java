package com.fenrelor.syb.model;

/** Home mixed row. */
public class HomeMixInfo {
}
