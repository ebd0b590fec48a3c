/*
 * A pull-to-refresh header for the XRecyclerView family. It holds an inflated layout whose height
 * follows the user's drag, and an arrow that is swapped for a frame animation while refreshing.
 * The list drives it by calling onMove with drag deltas and onRelease when the finger lifts. These
 * calls move state between NORMAL, RELEASE_TO_REFRESH and REFRESHING, using headerHeight as the
 * threshold. onRefreshComplete switches to DONE, then reset animates the height back to 0 and
 * returns to NORMAL after a delay.
 */
package com.example.appframework.recyclerview.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.appframework.R;
import com.example.appframework.recyclerview.xrecyclerview.BaseRefreshHeader;
import com.example.appframework.recyclerview.xrecyclerview.SimpleViewSwitcher;

public class CustomerRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    /**
     * Height taken from one measure pass in initView. Dragging beyond it arms a refresh, and a
     * running refresh holds the header at this height.
     */
    public int headerHeight;
    private LinearLayout header;
    private ImageView arrowView;

    // refresh states
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_DONE = 3;
    /**
     * Holds the loading image, which is shown only in the REFRESHING state.
     */
    private SimpleViewSwitcher progressView;
    private AnimationDrawable loadingAnimation;
    /**
     * The state values are ordered, and onMove and onRelease compare them with <= and <. Any new
     * state must keep NORMAL and RELEASE_TO_REFRESH below REFRESHING.
     */
    private int state = STATE_NORMAL;

    public CustomerRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public CustomerRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // 初始情况，设置下拉刷新view高度为0
        header = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.custom_listview_header, null);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The inner layout starts with height 0, so the header is collapsed until a drag grows it.
        // Gravity BOTTOM keeps its content at the bottom edge as it grows.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        this.setGravity(Gravity.BOTTOM);
        arrowView = (ImageView) findViewById(R.id.listview_header_arrow);
        progressView = (SimpleViewSwitcher) findViewById(R.id.listview_header_progressbar);
        ImageView footerImageView = new ImageView(getContext());
        footerImageView.setImageResource(R.drawable.refresh_headview);
        // The cast requires the refresh_headview drawable to be an AnimationDrawable; any other
        // type throws ClassCastException.
        loadingAnimation = (AnimationDrawable) footerImageView.getDrawable();
        progressView.setView(footerImageView);
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerHeight = getMeasuredHeight();
    }



    public void setProgressStyle(int style) {

    }

    /**
     * Ignores a null view or a view with no drawable. Otherwise the drawable is cast, so it must
     * be an AnimationDrawable.
     */
    public void setProgressStyle(ImageView animaView) {
        if (animaView == null || animaView.getDrawable() == null)
            return;
        progressView.setView(animaView);
        loadingAnimation = (AnimationDrawable) animaView.getDrawable();

    }

    public void setRefreshBackground(int red) {
        header.setBackgroundColor(red);
    }

    public void setArrowImageView(int resid) {
        arrowView.setImageResource(resid);

    }

    /**
     * A call with the current state returns early, so the animation start and stop and the height
     * animation run only on real transitions. DONE and every state other than REFRESHING show the
     * arrow and stop the loading animation.
     */
    public void setState(int state) {
        if (state == this.state)
            return;

        if (state == STATE_REFRESHING) { // 显示进度
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            loadingAnimation.start();
            animateHeight(headerHeight);
        } else if(state == STATE_DONE) {
            arrowView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
            loadingAnimation.stop();
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
            loadingAnimation.stop();
        }

        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onRefreshComplete() {
        setState(STATE_DONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0. This happens when an upward drag delta exceeds the
        // visible height.
        if (height < 0)
            height = 0;
        LinearLayout.LayoutParams lp = (LayoutParams) header
                .getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        LinearLayout.LayoutParams lp = (LayoutParams) header
                .getLayoutParams();
        return lp.height;
    }

    @Override
    public void onMove(float delta) {
        // Does nothing when an upward drag reaches a collapsed header. For example, with
        // headerHeight 100, visible height 80 and delta 30, the height becomes 110 and the state
        // becomes RELEASE_TO_REFRESH. A later delta of -20 gives 90 and NORMAL. While REFRESHING
        // or DONE, the height still follows the drag but the state is left alone.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (state <= STATE_RELEASE_TO_REFRESH) { // 未处于刷新状态，更新箭头
                if (getVisibleHeight() > headerHeight) {
                    setState(STATE_RELEASE_TO_REFRESH);
                } else {
                    setState(STATE_NORMAL);
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (height > headerHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        if (state == STATE_REFRESHING) {
            int destHeight = headerHeight;
        }
        if (state != STATE_REFRESHING) {
            animateHeight(0);
        }
        if (state == STATE_REFRESHING) {
            animateHeight(headerHeight);
        }

        return isOnRefresh;

    }

    /**
     * The collapse animation lasts 300 ms, and NORMAL is set after 500 ms, once the header is
     * already closed.
     */
    public void reset() {
        animateHeight(0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(STATE_NORMAL);
            }
        }, 500);
    }

    /**
     * Animates from the current height to the target height over 300 ms, setting the layout height
     * on each frame.
     */
    private void animateHeight(int i) {

        ValueAnimator animator=ValueAnimator.ofInt(getVisibleHeight(), i);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setVisibleHeight(value);
            }
        });
        animator.start();

    }
}
