/*
 * Feeds a ViewPager from a prebuilt list of BaseFragment pages, returning the page at each
 * position and the number of pages.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;

public class TradingAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private Context mContent;

    public TradingAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fs) {
        super(fm);
        this.mContent = context;
        this.fragments = fs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so the pager requests no pages and getItem
        // never reads the list.
        return fragments != null && fragments.size() != 0 ? fragments.size() : 0;
    }
}
