/*
 * A game's gift packages, kept as two Gson lists: normal packages and packages for paying players.
 * A list is null when its key is missing.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A game's gift packages: the normal ones and those for paying players. */
public class GameDetailPkgList {
    @SerializedName("normalPkgList") private List<GiftPkgInfo> normalPkgList;
    @SerializedName("chargePkgList") private List<GiftPkgInfo> chargePkgList;

    public List<GiftPkgInfo> getNormalPkgList() { return normalPkgList; }
    public List<GiftPkgInfo> getChargePkgList() { return chargePkgList; }
}
