package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** A game with the user's child accounts in it. */
public class TradeChildAccountInfo {
    @JsonName("gameInfos") private GameInfo gameInfos;
    @JsonName("childAccounts") private List<ChildAccount> childAccounts;

    public GameInfo getGameInfos() { return gameInfos; }
    public List<ChildAccount> getChildAccounts() { return childAccounts; }

    public static class ChildAccount {
        @JsonName("childUserId") private int childUserId;
        @JsonName("nickName") private String nickName;

        public int getChildUserId() { return childUserId; }
        public String getNickName() { return nickName; }
    }
}
