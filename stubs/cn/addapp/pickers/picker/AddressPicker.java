/*
 * A dialog at the bottom of the screen with three NumberPicker wheels for province, city and
 * county. Turning the province wheel refills the city and county wheels, and turning the city
 * wheel refills the county wheel, each time on the first entry. The hidden wheels are still
 * filled, and 确定 reads all three positions. fill gives an empty list one blank entry, and selects
 * the lowest index whose name starts with the preselected text.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnAddressPickListener;

import java.util.List;

/**
 * Stand-in for android-pickers' AddressPicker (cn.addapp.pickers, not served): a dialog at the
 * bottom with a wheel each for province, city and county, linked so that a province shows its
 * cities and a city its counties; "确定" hands the chosen areas on.
 */
public class AddressPicker {
    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideProvince, hideCounty;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** The areas shown first: the first whose name starts with each given name. */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = wheel(wheels, !hideProvince);
        cityWheel = wheel(wheels, true);
        countyWheel = wheel(wheels, !hideCounty);
        root.addView(wheels);

        fill(provinceWheel, provinces, selectedProvince);
        showCities(selectedCity, selectedCounty);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showCities("", ""));
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showCounties(""));

        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            Province province = provinces.get(provinceWheel.getValue());
            City city = province.getCities().get(cityWheel.getValue());
            County county = hideCounty || city.getCounties().isEmpty() ? null : city.getCounties().get(countyWheel.getValue());
            if (listener != null) {
                listener.onAddressPicked(province, city, county);
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        return button;
    }

    private NumberPicker wheel(LinearLayout wheels, boolean shown) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void showCities(String city, String county) {
        fill(cityWheel, provinces.get(provinceWheel.getValue()).getCities(), city);
        showCounties(county);
    }

    private void showCounties(String county) {
        fill(countyWheel, provinces.get(provinceWheel.getValue()).getCities().get(cityWheel.getValue()).getCounties(), county);
    }

    private static void fill(NumberPicker wheel, List<? extends Area> areas, String selected) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        int value = 0;
        for (int i = areas.size() - 1; i >= 0; i--) {
            names[i] = areas.get(i).getAreaName();
            if (!selected.isEmpty() && names[i].startsWith(selected)) {
                value = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }
}
