/*
 * Supplies a ViewPager with pages taken from a list of BaseFragment instances given at
 * construction. It extends FragmentStatePagerAdapter, and getItemPosition always returns
 * POSITION_NONE. As a result, each notifyDataSetChanged makes the pager drop and recreate its
 * pages.
 */
package com.example.administrator.zy_app.activitys.market.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;

public class MarketViewPagerAdapter  extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private Context mContent;

    /**
     * This constructor leaves the fragment list null, so getCount returns 0 and the pager asks for
     * no pages.
     */
    public MarketViewPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public MarketViewPagerAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.mContent = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield 0; getItem relies on the pager only asking for
        // positions below this count.
        return  (fragments != null && fragments.size() > 0 )? fragments.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
