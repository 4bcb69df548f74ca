package com.fenrelor.syb.model;

/** A search result theme; passed on when its "more" is clicked. */
public class GameSearchThemeProviderList {
}
