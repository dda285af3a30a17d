/*
 * Reads a list of provinces from the app's assets on a background thread. Then, on the main
 * thread, it either opens an address picker preselected on the names given to execute, or tells
 * the callback that loading failed. Call setHideProvince, setHideCounty and setCallback before
 * execute, because onPostExecute reads those fields when it builds the picker. doInBackground
 * copies the selection names into fields so that onPostExecute can use them later.
 */
package com.jalnoria.attorneyuser.utils.pickers;

import android.app.Activity;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnAddressPickListener;
import cn.addapp.pickers.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the provinces, cities and counties of assets/city.json away from the main thread, then
 * shows the address picker on the names given to execute (province, city, county).
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final Activity m_activity;
    private Callback m_callback;
    /**
     * Empty strings mean "no selection" when execute gets fewer than three names; for example
     * execute("P") leaves the city and county as "".
     */
    private String m_strProvince = "", m_strCity = "", m_strCounty = "";
    private boolean m_bHideProvince = false;
    private boolean m_bHideCounty = false;

    public AddressPickTask(Activity activity) {
        m_activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        m_bHideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        m_bHideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        m_callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params.length > 0) {
            m_strProvince = params[0];
        }
        if (params.length > 1) {
            m_strCity = params[1];
        }
        if (params.length > 2) {
            m_strCounty = params[2];
        }
        // try-with-resources closes the asset stream whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(m_activity.getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure to open or parse the file turns into an empty list, which onPostExecute
            // handles as a failure rather than an exception.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty list, from a failed read or from a file with no provinces, goes to
        // onAddressInitFailed and no picker is shown.
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(m_activity, result);
            picker.setHideProvince(m_bHideProvince);
            picker.setHideCounty(m_bHideCounty);
            picker.setSelectedItem(m_strProvince, m_strCity, m_strCounty);
            // Because Callback extends OnAddressPickListener, one object handles both the picks
            // and the failure. It must be set in every case, since the failure branch calls it
            // too.
            picker.setOnAddressPickListener(m_callback);
            picker.show();
        } else {
            m_callback.onAddressInitFailed();
        }
    }

    public interface Callback extends OnAddressPickListener {
        void onAddressInitFailed();
    }
}
