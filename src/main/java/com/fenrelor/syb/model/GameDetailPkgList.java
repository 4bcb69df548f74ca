package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** A game's gift packages: the normal ones and those for paying players. */
public class GameDetailPkgList {
    @JsonName("normalPkgList") private List<GiftPkgInfo> normalPkgList;
    @JsonName("chargePkgList") private List<GiftPkgInfo> chargePkgList;

    public List<GiftPkgInfo> getNormalPkgList() { return normalPkgList; }
    public List<GiftPkgInfo> getChargePkgList() { return chargePkgList; }
}
