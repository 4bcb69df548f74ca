package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A game type label. */
public class GameLabel {
    @JsonName("gamelabelId") private int gamelabelId;
    @JsonName("labelName") private String labelName;

    public int getGamelabelId() { return gamelabelId; }
    public String getLabelName() { return labelName; }
}
