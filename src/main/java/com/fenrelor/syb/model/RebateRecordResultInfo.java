package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** A page of rebate records. */
public class RebateRecordResultInfo {
    @JsonName("recordInfoList") private List<RebateRecordInfo> recordInfoList;

    public List<RebateRecordInfo> getRecordInfoList() { return recordInfoList; }
}
