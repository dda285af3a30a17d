package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/** Stand-in for android-pickers (cn.addapp.pickers, not served): the answer of an address picker. */
public interface OnAddressPickListener {
    /** county is null when the picker hides the counties. */
    void onAddressPicked(Province province, City city, County county);
}
