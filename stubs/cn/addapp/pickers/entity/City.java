package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for android-pickers' city (cn.addapp.pickers, not served): its counties. */
public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}
