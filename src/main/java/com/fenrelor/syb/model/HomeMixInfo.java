package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** Home mixed row: one large and two small pictures, each opening its page. */
public class HomeMixInfo {
    @JsonName("mixList") public List<Mix1to2Info> mixList;
}
