/*
 * Holds a game task as Gson reads it from the JSON keys id, title and content. It has getters
 * only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A game task (activity). */
public class ActivityInfo {
    @SerializedName("id") private int id;
    @SerializedName("title") private String title;
    @SerializedName("content") private String content;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
}
