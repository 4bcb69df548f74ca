/*
 * Holds one on-screen button's settings in mutable public fields with matching getters and
 * setters. The views in this document read key and the two bitmap resource ids and scale the
 * bitmaps to width and height; DpadView also sends value with each event.
 */
package com.tencent.tcgui.model;

public class ButtonViewModel {

    public int key;
    public int value;

    /**
     * Width and height are cast to int when the bitmaps are scaled, so 120.7 becomes 120; both
     * must be positive before ButtonView.init, or scaling fails.
     */
    public float width;
    public float height;
    public float left;
    public float top;
    public int normalBmpResId;
    public int hoverBmpResId;

    /**
     * Starts at 500; the constructor sets only the two resource ids, so size, position, key and
     * value start at zero.
     */
    public int triggerInterval = 500;

    public ButtonViewModel(int normalBmpResId, int hoverBmpResId) {
        this.normalBmpResId = normalBmpResId;
        this.hoverBmpResId = hoverBmpResId;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public int getNormalBmpResId() {
        return normalBmpResId;
    }

    public void setNormalBmpResId(int normalBmpResId) {
        this.normalBmpResId = normalBmpResId;
    }

    public int getHoverBmpResId() {
        return hoverBmpResId;
    }

    public void setHoverBmpResId(int hoverBmpResId) {
        this.hoverBmpResId = hoverBmpResId;
    }

    public int getTriggerInterval() {
        return triggerInterval;
    }

    public void setTriggerInterval(int triggerInterval) {
        this.triggerInterval = triggerInterval;
    }
}
