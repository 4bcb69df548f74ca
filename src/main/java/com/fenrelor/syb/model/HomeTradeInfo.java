/*
 * Carries the InventInfo entries that Gson fills from the "inventories" JSON key, marked
 * JsonRequired. The getter hands back the stored list itself.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.JsonRequired;

public class HomeTradeInfo {
    @JsonRequired @SerializedName("inventories") public List<InventInfo> inventlist;

    public List<InventInfo> getInventlist() {
        return inventlist;
    }

    public HomeTradeInfo() {}

    public HomeTradeInfo(List<InventInfo> inventlist) {
        this.inventlist = inventlist;
    }
}
