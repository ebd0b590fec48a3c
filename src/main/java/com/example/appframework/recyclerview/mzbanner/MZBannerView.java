/*
 * A ViewPager and a bottom-centred row of indicator dots sit inside a RelativeLayout. With more
 * than one item, the adapter reports size×LOOP_COUNT pages and starts in the middle, and
 * toRealPosition maps any page to a data index with position % size. Auto-play is a runnable on
 * the main handler that reposts itself and is gated by mIsAutoPlay; pause clears both the flag and
 * the queued runnable. An internal page listener keeps the dots in step and passes real positions
 * on to every listener added through addPageChangeListener.
 */
package com.example.appframework.recyclerview.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.appframework.recyclerview.mzbanner.holder.MZHolderCreator;
import com.example.appframework.recyclerview.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setPages 设置数据和每页的 holder，start 开始自动轮播，pause 暂停。
 * 多于一页时可循环（isCanLoop），手指按住时暂停轮播，松开后继续。
 * 页面监听与点击监听收到的都是数据里的真实位置。
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * Milliseconds between automatic advances, and also the wait after a touch is released.
     */
    private static final int DELAYED_TIME = 3000;
    /**
     * 循环时 ViewPager 的页数是数据条数的这么多倍，从中间开始
     */
    private static final int LOOP_COUNT = 500;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    /**
     * Never null: setPages replaces a null list with an empty one.
     */
    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    /**
     * Every listener gets positions already mapped to data indices; the scroll state is passed on
     * unchanged.
     */
    private final List<ViewPager.OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    private boolean mIsCanLoop;
    private boolean mIsAutoPlay;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops the loop when auto-play is off or no pages have been set.
            if (!mIsAutoPlay || mViewPager.getAdapter() == null) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // Example with 3 items: 1500 pages, so next reaching 1500 jumps without animation back
            // to 750; 750 % 3 is 0, the same index page 1500 would have shown.
            if (next >= mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(getStartItem(), false);
            } else {
                mViewPager.setCurrentItem(next);
            }
            // Reposting is what keeps the loop running until pause removes it or the flag is
            // cleared.
            mHandler.postDelayed(this, DELAYED_TIME);
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context) {
        super(context);
        init();
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mViewPager = new ViewPager(getContext());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // The dots sit 8dp above the bottom edge, centred horizontally.
        lp.bottomMargin = dp(8);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener listener : mOnPageChangeListeners) {
                    listener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = toRealPosition(position);
                for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
                    // Only the dot at the real index is selected, which switches it to the
                    // solid-white drawable.
                    mIndicatorContainer.getChildAt(i).setSelected(i == realPosition);
                }
                for (ViewPager.OnPageChangeListener listener : mOnPageChangeListeners) {
                    listener.onPageSelected(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener listener : mOnPageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    /**
     * 设置数据：每页由 creator 新建一个 holder 创建并绑定。会先停止自动轮播
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        pause();
        // The caller's list is kept as given, not copied; the adapter is only rebuilt by another
        // setPages call.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mHolderCreator = creator;
        // With zero or one item there is no loop, and the page count equals the item count.
        mIsCanLoop = mDatas.size() > 1;
        initIndicator();
        // A new adapter on every call makes the ViewPager ask for the count again and rebuild all
        // pages.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // Example with 4 items: start item 250×4 = 1000, and 1000 % 4 = 0, so item 0 is shown
        // first and matches the first selected dot.
        mViewPager.setCurrentItem(getStartItem(), false);
    }

    /**
     * 开始自动轮播（可循环时）
     */
    public void start() {
        // A no-op before setPages, or with fewer than two items.
        if (mViewPager.getAdapter() == null || !mIsCanLoop) {
            return;
        }
        // Pausing first stops a repeated start from queueing a second runnable, which would double
        // the advance speed.
        pause();
        mIsAutoPlay = true;
        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
    }

    public void pause() {
        mIsAutoPlay = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /**
     * 是否可循环轮播：多于一页时为 true
     */
    public boolean isCanLoop() {
        return mIsCanLoop;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only acts while auto-play is on: ACTION_DOWN removes the pending advance so the page
        // does not move under the finger, and UP or CANCEL restarts the full delay; the event is
        // always passed on to children.
        if (mIsAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoopRunnable);
                mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int getStartItem() {
        // LOOP_COUNT / 2 is 250 in integer division, so this is 250×size when looping and 0
        // otherwise.
        return mIsCanLoop ? LOOP_COUNT / 2 * mDatas.size() : 0;
    }

    private int toRealPosition(int position) {
        // The empty check avoids a modulo by zero; without looping, positions are already below
        // size and map to themselves.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void initIndicator() {
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable selected = new GradientDrawable();
            selected.setShape(GradientDrawable.OVAL);
            selected.setColor(Color.WHITE);
            GradientDrawable normal = new GradientDrawable();
            normal.setShape(GradientDrawable.OVAL);
            normal.setColor(Color.parseColor("#88FFFFFF"));
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first state that matches, and an empty state set matches
            // everything, so the selected entry must be added first.
            background.addState(new int[]{android.R.attr.state_selected}, selected);
            background.addState(new int[]{}, normal);
            dot.setBackgroundDrawable(background);
            // The first dot starts selected to match start item 0.
            dot.setSelected(i == 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
        }
    }

    private int dp(int value) {
        // The cast truncates, e.g. density 1.5 makes dp(3) give 4 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mIsCanLoop ? mDatas.size() * LOOP_COUNT : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key is the view itself, the same object instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            // A new holder is created for each page as it is built; holders are never reused.
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            // The click listener captures the real position, so clicks report the data index and
            // not the looped page number.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            // The view has to be added to the container before it is returned, as PagerAdapter
            // requires.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
