/*
 * Plain holder for one wheel slot: name, id, background color, icon string and bonus description
 * and type, each exposed through a getter and setter.
 */
package com.talletia.zmall.api.entity;

import android.graphics.Rect;

public class WheelItem {
    private String Name;
    private int Id;

    private int bgColor;
    private String icon;
    /**
     * rect and listener have no accessors here; listener is package-private, and BonusListener
     * declares no methods.
     */
    private Rect rect;

    private String bonus_desc;
    private String bonus_type;
    BonusListener listener;

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getBonusDesc() {
        return bonus_desc;
    }

    public void setBonusDesc(String desc) {
        this.bonus_desc = desc;
    }

    public String getBonusType() {
        return bonus_type;
    }

    public void setBonusType(String type) {
        this.bonus_type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public interface BonusListener {


    }



}
