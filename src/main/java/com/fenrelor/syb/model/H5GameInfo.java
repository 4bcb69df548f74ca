package com.fenrelor.syb.model;

import unnamed.JsonName;

/** Result of /game/getversionforh5. */
public class H5GameInfo {
    /** The game's page. */
    @JsonName("url") private String url;
    @JsonName("gameName") private String gameName;
    @JsonName("gameIcon") private String gameIcon;

    public String getUrl() { return url; }
    public String getGameName() { return gameName; }
    public String getGameIcon() { return gameIcon; }
}
