package cn.addapp.pickers.entity;

/**
 * Stand-in for android-pickers (cn.addapp.pickers), which is not served: a named area of the
 * address data.
 */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
