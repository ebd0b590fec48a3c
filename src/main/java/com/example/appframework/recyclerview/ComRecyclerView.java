/*
 * An XRecyclerView preset with a vertical LinearLayoutManager, fixed refresh and load-more
 * progress styles, and a custom arrow image, all applied from every constructor. When it is given
 * a BaseRecyclerViewAdapter, it hooks the adapter's empty-view click to the inherited refresh().
 */
package com.example.appframework.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.example.appframework.R;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;

public class ComRecyclerView extends XRecyclerView {

    /**
     * Copy of the last value passed to setLoadingMoreEnabled, stored here as well as being
     * forwarded to the superclass.
     */
    private boolean loadingMoreEnabled;

    public ComRecyclerView(Context context) {
        super(context);
        initView(context);

    }

    public ComRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ComRecyclerView( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    /**
     * Called after super in all three constructors, so code and XML inflation both end with the
     * same layout manager, progress styles and arrow.
     */
    private void initView(Context context){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.setLayoutManager(layoutManager);
            setRefreshProgressStyle(22);
            setLoadingMoreProgressStyle(7);
            this.setArrowImageView(R.mipmap.mloading_0);

    }


    @Override
    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        super.setLoadingMoreEnabled(enabled);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter is attached before the listener is set, so the superclass setup runs for
        // every adapter type.
        super.setAdapter(adapter);
        // Adapters of any other type are attached without the empty-view hook.
        if(adapter instanceof BaseRecyclerViewAdapter<?>){
            // clicking the empty view reloads the list
            ((BaseRecyclerViewAdapter)adapter).setOnEmptyViewClickListner(new BaseRecyclerViewAdapter.OnEmptyViewClickListner() {
                @Override
                public void doEmptyViewClickListner(View view) {
                    refresh();
                }
            });
        }
    }

}
