/*
 * Holds a floating icon's name, id, background color, bitmap, bounds and an optional click
 * callback; dispatchClick runs the callback only when one is set.
 */
package com.talletia.zmall.api.entity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class FloatingIcon {
    private String Name;
    private int Id;
    private int BgColor;

    private Bitmap Icon;
    private Rect rect;
    /**
     * Package-private, so same-package code can set it directly as well as through setListener.
     */
    ClickListener listener;

    public Bitmap getIcon() {
        return Icon;
    }

    public void setIcon(Bitmap bitmap) {
        Icon = bitmap;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setBgColor(int bgColor) {
        BgColor = bgColor;
    }

    public interface ClickListener {
        void onClick();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    // True when the point lies strictly inside the middle third of a square of the given size
    public boolean isInCenter(Point point, int parentSize) {
        // Uses integer division: size 300 gives bounds 100 and 200, so (150,150) is inside and
        // (100,150) is not; size 100 gives 33 and 66. No field of this icon is used.
        return point.x > parentSize / 3 && point.x < parentSize / 3 * 2 && point.y > parentSize / 3 && point.y < parentSize / 3 * 2;
    }

    public ClickListener getListener() {
        return listener;
    }

    public void dispatchClick() {
        // With no listener set, a click does nothing.
        if (this.listener != null) {
            listener.onClick();
        }
    }
}
