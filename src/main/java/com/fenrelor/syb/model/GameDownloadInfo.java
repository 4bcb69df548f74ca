package com.fenrelor.syb.model;

/** A game download kept by the download service. */
public class GameDownloadInfo {
    /** The home list counts state 2 as an open download task. */
    public int state;
}
