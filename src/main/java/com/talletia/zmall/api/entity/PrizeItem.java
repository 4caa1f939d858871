package com.talletia.zmall.api.entity;

import android.graphics.Bitmap;

/** A cell of the 9-grid lottery view: its prize text, id, background colour and image. */
public class PrizeItem {
    private String title;
    private int id;
    private int color;
    private Bitmap image;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
}
