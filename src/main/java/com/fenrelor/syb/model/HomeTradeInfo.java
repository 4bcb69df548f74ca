package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonRequired;
import unnamed.JsonName;

public class HomeTradeInfo {
    /**
     * The JSON key is "inventories", although the field and its getter are named inventlist.
     */
    @JsonRequired @JsonName("inventories") public List<InventInfo> inventlist;

    public List<InventInfo> getInventlist() {
        return inventlist;
    }

    /**
     * Leaves inventlist null until it is filled from JSON or set directly.
     */
    public HomeTradeInfo() {}

    public HomeTradeInfo(List<InventInfo> inventlist) {
        this.inventlist = inventlist;
    }
}
