package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WheelPicker's Province: an area with its cities. */
public class Province extends Area {
    private final List<City> cities = new ArrayList<>();

    public Province(String areaId, String areaName) { super(areaId, areaName); }

    public List<City> getCities() { return cities; }
}
