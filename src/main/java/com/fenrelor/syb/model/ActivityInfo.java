package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A game task (activity). */
public class ActivityInfo {
    @JsonName("id") private int id;
    @JsonName("title") private String title;

    public int getId() { return id; }
    public String getTitle() { return title; }
}
