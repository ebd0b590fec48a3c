/*
 * Store list screen. initViews builds a vertical list, seeds the adapter with five placeholder
 * beans, adds a drawable divider and turns on load-more only. When the list asks for more,
 * onLoadMore waits one second on a background thread, then on the UI thread appends the seed list
 * again and tells the list the load is done. The adapter and seed list are set in initViews and
 * read in onLoadMore, so initViews must run before any load-more. createPresenter gives the
 * presenter this activity as its context.
 */
package com.example.administrator.zy_app.activitys.store.view;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.store.StoreContract;
import com.example.administrator.zy_app.activitys.store.StorePresenterImpl;
import com.example.administrator.zy_app.activitys.store.adapter.StoreListAdapter;
import com.example.administrator.zy_app.activitys.store.bean.StoreListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;

import java.util.ArrayList;

public class StoreActivity extends BaseActivity<StorePresenterImpl> implements StoreContract.View, BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener {
    /**
     * Set by StoreActivity_ViewBinding from R.id.store_recyclerview; null before binding and after
     * unbind.
     */
    @BindView(R.id.store_recyclerview)
    ComRecyclerView storeRecyclerView;
    private StoreListAdapter storeListAdapter;
    /**
     * Seed list built once in initViews; each load-more appends these same five beans again.
     */
    private ArrayList<StoreListBean> storeListBeans;

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为一个线性布局方式，默认为纵向
        storeRecyclerView.setLayoutManager(layoutManager);//设置布局管理器
        storeListAdapter = new StoreListAdapter(this, this);
        storeListBeans = new ArrayList<StoreListBean>();
        // Five placeholder beans, each with an empty icon string and the name "ss".
        for (int i = 0; i < 5; i++) {
            StoreListBean bean = new StoreListBean();
            bean.setStoreIcon("");
            bean.setStoreName("ss");
            storeListBeans.add(bean);
        }
        // Data goes in before the adapter is attached, so the first layout already shows five
        // rows.
        storeListAdapter.updateData(storeListBeans);
        storeRecyclerView.setAdapter(storeListAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

//自定义分割线图片
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.recyclerview_custom_divider);

        itemDecoration.setDrawable(dividerDrawable);

        storeRecyclerView.addItemDecoration(itemDecoration);

        // Pull-to-refresh is off, so onRefresh is never needed; load-more on plus this listener
        // makes the list call onLoadMore.
        storeRecyclerView.setPullRefreshEnabled(false);
        storeRecyclerView.setLoadingMoreEnabled(true);
        storeRecyclerView.setLoadingListener(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new StorePresenterImpl(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_store;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The sleep runs on a new thread so the UI is not blocked; the adapter and list are only
        // touched inside runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);//延时1秒
                    Log.e("Thread", Thread.currentThread().getName());
                    StoreActivity.this.runOnUiThread(new Runnable() {//回到主线程更新列表
                        @Override
                        public void run() {
                            storeListAdapter.addMoreData(storeListBeans);
                            // Reports the end of this load after the rows are added.
                            storeRecyclerView.loadMoreComplete();
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, nothing is appended and loadMoreComplete is not
                    // called.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void doItemClickListner(View v, int position) {

    }
    @Override
    public void showError(BaseResponseBean bean) {

    }
}
