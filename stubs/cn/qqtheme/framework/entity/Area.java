package cn.qqtheme.framework.entity;

/** Stand-in for WheelPicker's region entity (the library is not served): an id and a name. */
public abstract class Area implements java.io.Serializable {
    private String areaId;
    private String areaName;

    public Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() { return areaId; }
    public String getAreaName() { return areaName; }

    @Override
    public String toString() { return areaName; }
}
