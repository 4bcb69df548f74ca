/*
 * Gson reads a prop's id, title and price. The price is a float, so amounts such as 0.1 are held
 * only approximately.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A props row; views carry it as their tag. */
public class PropsInfo {
    @SerializedName("id") private long id;
    @SerializedName("title") private String title;
    @SerializedName("price") private float price;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public float getPrice() { return price; }
}
