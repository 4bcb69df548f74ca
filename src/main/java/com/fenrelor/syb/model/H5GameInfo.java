/*
 * Gson reads the answer of /game/getversionforh5. The getters return the page URL, name and icon
 * exactly as read, with no URL formatting applied.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** Result of /game/getversionforh5. */
public class H5GameInfo {
    /** The game's page. */
    @SerializedName("url") private String url;
    @SerializedName("gameName") private String gameName;
    @SerializedName("gameIcon") private String gameIcon;

    public String getUrl() { return url; }
    public String getGameName() { return gameName; }
    public String getGameIcon() { return gameIcon; }
}
