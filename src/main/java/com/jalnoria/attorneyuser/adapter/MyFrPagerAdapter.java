/*
 * Feeds a ViewPager a fixed set of fragments whose tab titles come from a parallel array at the
 * same index. The page count is taken from textArray, so fragmentArray must be at least as long or
 * getItem throws ArrayIndexOutOfBoundsException.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class MyFrPagerAdapter extends FragmentPagerAdapter {
    private String[] textArray;
    private Fragment[] fragmentArray;
    public MyFrPagerAdapter(FragmentManager fm
                          , String[] textArray
                          , Fragment[] fragmentArray) {
        super(fm);
        this.textArray = textArray;
        this.fragmentArray = fragmentArray;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return textArray[position];
    }

    @Override
    public int getCount() {
        return textArray.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArray[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Delegates unchanged; FragmentPagerAdapter first looks for a fragment already attached
        // for this position and calls getItem only when none is found.
        return super.instantiateItem(container,position);
    }
}
