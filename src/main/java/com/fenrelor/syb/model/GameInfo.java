/*
 * Holds a game as Gson reads it. It is Serializable so it can go into Bundles and into
 * CateLabelInfo's parcel. The URL getters format the stored value on each call and leave the raw
 * string untouched. The gameType checks compare against 1 and 2.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StringUtil;

public class GameInfo implements Serializable {
    /**
     * Values of gameType.
     */
    private static final int GAME_TYPE_ONLINE = 1;
    private static final int GAME_TYPE_ATTENTION = 2;

    @SerializedName("gameID") private int gameId;
    @SerializedName("gameName") private String gameName;
    @SerializedName("gameBundleId") private String gameBundleId;
    @SerializedName("iconUrl") private String iconUrl;
    @SerializedName("gameCover") private String gameCover;
    @SerializedName("videoUrl") private String videoUrl;
    @SerializedName("gameShortIntroduction") private String gameShortIntroduction;
    /** 1: released (online); 2: not yet released, open for booking (attention). */
    @SerializedName("gameType") private int gameType;
    /** Runs in the browser; independent of gameType. */
    @SerializedName("isH5Game") private boolean h5Game;

    public int getGameId() { return gameId; }
    public String getGameName() { return gameName; }
    public String getGameBundleId() { return gameBundleId; }
    /**
     * The icon and the video go through formatIconUrl, while the cover goes through
     * formatImageUrl.
     */
    public String getIconUrl() { return StringUtil.formatIconUrl(iconUrl); }
    public String getGameCover() { return StringUtil.formatImageUrl(gameCover); }
    public String getVideoUrl() { return StringUtil.formatIconUrl(videoUrl); }
    public String getGameShortIntroduction() { return gameShortIntroduction; }
    public boolean isOnlineGameType() { return gameType == GAME_TYPE_ONLINE; }
    public boolean isAttentionGameType() { return gameType == GAME_TYPE_ATTENTION; }
    public boolean isH5Game() { return h5Game; }
}
