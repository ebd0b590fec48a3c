/*
 * Feeds a ViewPager a fixed list of fragments and their tab titles, pairing the two lists by
 * index. Both lists are held by reference, so the pager reads the caller's own lists.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragmentList;
    private List<CharSequence> mTitleList;

    public CommonViewPagerAdapter(FragmentManager fm, List<BaseFragment> mfragmentList, List<CharSequence> titleList) {
        super(fm);
        mFragmentList = mfragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // When MiscUtils.isEmpty reports no fragments, getCount returns 0 and there are no pages
        // to request. Otherwise the position indexes straight into the list.
        return MiscUtils.isEmpty(mFragmentList) ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return MiscUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same position as fragments, so both lists must be in the
        // same order.
        return MiscUtils.isEmpty(mTitleList) ? null : mTitleList.get(position);
    }
}
