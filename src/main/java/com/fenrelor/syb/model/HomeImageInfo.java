package com.fenrelor.syb.model;

/** Home image row: one picture with its title, opening its page. */
public class HomeImageInfo extends Mix1to2Info {
}
