package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for android-pickers' province (cn.addapp.pickers, not served): its cities. */
public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}
