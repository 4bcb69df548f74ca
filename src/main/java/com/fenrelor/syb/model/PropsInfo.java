package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A props row; views carry it as their tag. */
public class PropsInfo {
    @JsonName("id") private long id;
    @JsonName("title") private String title;
    @JsonName("price") private float price;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public float getPrice() { return price; }
}
