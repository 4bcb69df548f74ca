package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A game task (activity). */
public class ActivityInfo {
    @JsonName("id") private int id;
    @JsonName("title") private String title;
    @JsonName("content") private String content;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
}
