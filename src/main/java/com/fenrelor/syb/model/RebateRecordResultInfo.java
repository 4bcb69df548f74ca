/*
 * Gson reads recordInfoList; the getter returns that list itself, which is null if the answer
 * lacks the key.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of rebate records. */
public class RebateRecordResultInfo {
    @SerializedName("recordInfoList") private List<RebateRecordInfo> recordInfoList;

    public List<RebateRecordInfo> getRecordInfoList() { return recordInfoList; }
}
