package com.fenrelor.syb.model;

/** Result of /game/getversionforh5. */
public class H5GameInfo {
}
