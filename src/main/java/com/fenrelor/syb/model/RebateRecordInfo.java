package com.fenrelor.syb.model;

/** One rebate record row. */
public class RebateRecordInfo {
}
