/*
 * Gson reads one GameInfo together with a list of ChildAccount entries for that game.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A game with the user's child accounts in it. */
public class TradeChildAccountInfo {
    @SerializedName("gameInfos") private GameInfo gameInfos;
    @SerializedName("childAccounts") private List<ChildAccount> childAccounts;

    public GameInfo getGameInfos() { return gameInfos; }
    public List<ChildAccount> getChildAccounts() { return childAccounts; }

    /**
     * For each child account only the id and nickname are mapped; Gson skips any other keys.
     */
    public static class ChildAccount {
        @SerializedName("childUserId") private int childUserId;
        @SerializedName("nickName") private String nickName;

        public int getChildUserId() { return childUserId; }
        public String getNickName() { return nickName; }
    }
}
