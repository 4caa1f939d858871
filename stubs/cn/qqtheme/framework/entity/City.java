package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WheelPicker's City: an area with its counties. */
public class City extends Area {
    private String provinceId;
    private final List<County> counties = new ArrayList<>();

    public City(String areaId, String areaName) { super(areaId, areaName); }

    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public List<County> getCounties() { return counties; }
}
