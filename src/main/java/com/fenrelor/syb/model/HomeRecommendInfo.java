package com.fenrelor.syb.model;

/** Home recommend row. */
public class HomeRecommendInfo {
}
