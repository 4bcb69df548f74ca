package com.fenrelor.syb.model;

/** Home image row. */
public class HomeImageInfo {
}
