/*
 * Feeds a ViewPager from a ready list of image views for the home banner. Each page is the
 * ImageView itself: it is added to the container on instantiate and removed on destroy, and page
 * keys are compared by identity.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 首页轮播图适配器
 */

public class HomeBannerAdapter extends PagerAdapter {
    private ArrayList<ImageView> mData;

    public HomeBannerAdapter(ArrayList<ImageView> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        if (null != mData && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = mData.get(position);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed back is the same ImageView that instantiateItem returned, so removing
        // it takes out exactly that page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
