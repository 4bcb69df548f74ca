package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.JsonName;
import unnamed.StringUtil;

public class GameInfo implements Serializable {
    private static final int GAME_TYPE_ONLINE = 1;
    private static final int GAME_TYPE_ATTENTION = 2;

    @JsonName("gameID") private int gameId;
    @JsonName("gameName") private String gameName;
    @JsonName("gameBundleId") private String gameBundleId;
    @JsonName("iconUrl") private String iconUrl;
    @JsonName("gameCover") private String gameCover;
    @JsonName("videoUrl") private String videoUrl;
    @JsonName("gameShortIntroduction") private String gameShortIntroduction;
    /** 1: released (online); 2: not yet released, open for booking (attention). */
    @JsonName("gameType") private int gameType;
    /** Runs in the browser; independent of gameType. */
    @JsonName("isH5Game") private boolean h5Game;

    public int getGameId() { return gameId; }
    public String getGameName() { return gameName; }
    public String getGameBundleId() { return gameBundleId; }
    public String getIconUrl() { return StringUtil.formatIconUrl(iconUrl); }
    public String getGameCover() { return StringUtil.formatImageUrl(gameCover); }
    public String getVideoUrl() { return StringUtil.formatIconUrl(videoUrl); }
    public String getGameShortIntroduction() { return gameShortIntroduction; }
    public boolean isOnlineGameType() { return gameType == GAME_TYPE_ONLINE; }
    public boolean isAttentionGameType() { return gameType == GAME_TYPE_ATTENTION; }
    public boolean isH5Game() { return h5Game; }
}
