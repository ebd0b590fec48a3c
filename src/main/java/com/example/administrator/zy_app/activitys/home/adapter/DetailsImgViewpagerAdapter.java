/*
 * Pages through a fixed list of views that are built beforehand for the product detail carousel.
 * instantiateItem adds the view at a position to the pager and returns that view as the page key,
 * and isViewFromObject matches pages by identity.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 商品详情轮播图适配器
 */

public class DetailsImgViewpagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<View> mData;

    public DetailsImgViewpagerAdapter(Context context, ArrayList<View> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (null != mData && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mData.get(position));
        return mData.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the list rather than using the passed object, so the list must
        // still hold the same view at that index.
        container.removeView(mData.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
        // a replaced list of views is picked up.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
