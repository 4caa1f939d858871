package cn.qqtheme.framework.entity;

/** Stand-in for WheelPicker's County. */
public class County extends Area {
    private String cityId;

    public County(String areaId, String areaName) { super(areaId, areaName); }

    public void setCityId(String cityId) { this.cityId = cityId; }
}
