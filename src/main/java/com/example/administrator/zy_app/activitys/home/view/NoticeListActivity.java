/*
 * Shows a paged list of notices under a banner image. At start it requests page 1 and the banner.
 * A pull to refresh clears the list and starts again from page 1, and load-more requests the next
 * page. The presenter returns rows through setNoticeList, which appends them and advances page,
 * and returns the banner through setNoticeListBanner. Tapping a row with a nonzero id opens
 * NoticeDetailActivity with that id.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.NoticeListContract;
import com.example.administrator.zy_app.activitys.home.NoticeListPresenterImp;
import com.example.administrator.zy_app.activitys.home.adapter.NoticeListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBannerBean;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

/**
 * 公告列表
 */
public class NoticeListActivity extends BaseActivity<NoticeListPresenterImp>
        implements NoticeListContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, OnRefreshLoadmoreListener {

    @BindView(R.id.noticelist_recyclerview)
    RecyclerView noticelist_recyclerview;
    @BindView(R.id.noticelist_back)
    ImageView noticelist_back;
    @BindView(R.id.ptr_loadmore)
    SmartRefreshLayout ptrLoadmore;
    /**
     * Holds the same noticeList instance, which is refilled in place.
     */
    private NoticeListAdapter noticeListAdapter;
    private ArrayList<NoticeListBean.DataBean> noticeList;
    private static final int imageId = 2577;//图片ID2577
    @BindView(R.id.noticelist_banner)
    ImageView noticelistBanner;
    /**
     * Next page to request. It starts at 1, goes up by one after each delivered page, and goes
     * back to 1 on refresh or restart.
     */
    private int page = 1;

    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, NoticeListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initParams() {
        // Uses mPresenter, so createPresenter must run first. The load-more listener is attached
        // after the first requests are sent.
        mPresenter.getNoticeList(page);
        mPresenter.getNoticeListBanner(imageId);
        initLoadMore();
    }


    @Override
    protected void initViews() {
        if (noticeList == null) noticeList = new ArrayList<>();
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this.mContext);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticelist_recyclerview.setLayoutManager(gridLayoutManager);
        noticeListAdapter = new NoticeListAdapter(this, this);
        // The adapter is given the empty list first; later pages fill that same list.
        noticeListAdapter.updateData(noticeList);
        noticelist_recyclerview.setAdapter(noticeListAdapter);
        noticelist_recyclerview.setNestedScrollingEnabled(false);
        noticeListAdapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NoticeListPresenterImp(this);
    }

    @Override
    public void setNoticeList(NoticeListBean data) {//获取公告列表数据
        if (data != null) {
            if (noticeList == null) noticeList = new ArrayList<>();
            // Example: page 1 clears, adds rows and moves page to 2; a load-more then requests 2,
            // appends and moves page to 3.
            if (page == 1) {
                noticeList.clear();
            }
            noticeList.addAll(data.getData());
            noticeListAdapter.updateData(noticeList);
            page++;
            // Ends whichever indicator, refresh or load-more, started this request.
            stopRefreshLoadmore();
        }
    }

    @Override
    public void setNoticeListBanner(NoticeListBannerBean data) {//获取banner图片成功
        if (data != null) {
            // Loads the banner picture URL into the banner image with Glide.
            GlideUtils.loadUrl(mContext, noticelistBanner, data.getData().getAdvertisePic());
        }
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        // page is not advanced on failure, so the next load-more asks for the same page again.
        stopRefreshLoadmore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        ButterKnife.bind(this);
    }


    @Override
    public void doEmptyViewClickListner(View v) {

    }

    @Override
    public void doItemClickListner(View view, int position) {
        // Rows whose notice id is 0 do not open anything.
        if (noticeList.get(position).getNoticeid() != 0) {
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // NoticeDetailActivity reads this "noticeId" extra in its initParams.
            intent.putExtra("noticeId", noticeList.get(position).getNoticeid());
            startActivity(intent);
        }
    }

    @OnClick({R.id.noticelist_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back image is wired to this handler.
            case R.id.noticelist_back:
                finish();
                break;
        }
    }

    private void stopRefreshLoadmore() {
        ptrLoadmore.finishRefresh();
        ptrLoadmore.finishLoadmore();
    }

    private void initLoadMore() {
        ptrLoadmore.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {//加载更多监听
        // page already points at the first page not yet loaded.
        mPresenter.getNoticeList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {//刷新监听
        if (noticeList != null) {
            // The old rows disappear at once, before the page 1 reply arrives.
            noticeList.clear();
            noticeListAdapter.updateData(noticeList);
        }
        page = 1;
        mPresenter.getNoticeList(page);
        // The banner is requested again too, unlike on load-more.
        mPresenter.getNoticeListBanner(imageId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to this screen page 1 is requested again, and setNoticeList clears the old
        // rows when it arrives.
        page = 1;
        mPresenter.getNoticeList(page);
    }
}
