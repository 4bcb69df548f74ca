/*
 * Gson reads a label's numeric id and its name from JSON; both are exposed only through getters,
 * with no setters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A game type label. */
public class GameLabel {
    @SerializedName("gamelabelId") private int gamelabelId;
    @SerializedName("labelName") private String labelName;

    public int getGamelabelId() { return gamelabelId; }
    public String getLabelName() { return labelName; }
}
