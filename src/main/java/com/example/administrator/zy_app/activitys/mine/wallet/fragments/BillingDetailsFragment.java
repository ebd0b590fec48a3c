/*
 * Shows a paged list of billing entries, loads the next page when the user scrolls to the end, and
 * refetches when the empty view is tapped. createPresenter builds the presenter and at once
 * requests page 1 with 10 rows. onLoadMore raises pageId and sets isLoadMore before its request,
 * so setBillingDetail knows whether to append to the adapter or replace billingList.
 * setBillingDetail and showError both end a pending load-more and clear isLoadMore every time they
 * run.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.adapter.BoillingRecyclerAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账单明细
 */

public class BillingDetailsFragment extends BaseFragment<BillingDetailPresenterImpl> implements BillingDetailContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener{

    @BindView(R.id.billing_recyclerview)
    ComRecyclerView billingRecyclerView;
    private BoillingRecyclerAdapter billingRecyclerviewAdapter;

    /**
     * This list is handed to the adapter and refilled whenever a response that is not a load-more
     * carries data.
     */
    private ArrayList<BonusDetailListBean.DataBean> billingList;
    /**
     * True only between onLoadMore and the response or error that answers it; it decides append
     * versus replace and whether pageId is stepped back.
     */
    private boolean isLoadMore;
    /**
     * The 1-based page number sent as pageId: set to 1 in createPresenter, raised by onLoadMore,
     * and lowered again when a load-more fails.
     */
    private int pageId;
    private int showCount;

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_billing_detail;
    }

    @Override
    protected void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billingRecyclerView.setLayoutManager(layoutManager);
        billingRecyclerView.setLoadingMoreEnabled(true);
        billingRecyclerView.setPullRefreshEnabled(false);
        // Load-more callbacks come back to this fragment; pull-to-refresh is disabled, and
        // onRefresh does nothing.
        billingRecyclerView.setLoadingListener(this);

        billingRecyclerviewAdapter = new BoillingRecyclerAdapter(mContext,this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_little_divider));
        billingRecyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter starts on an empty list until the first successful response fills it.
        billingList = new ArrayList<>();
        billingRecyclerviewAdapter.updateData(billingList);

        billingRecyclerView.setAdapter(billingRecyclerviewAdapter);

        billingRecyclerviewAdapter.setOnEmptyViewClickListner(this);

    }

    @Override
    protected void createPresenter() {
        // Besides creating the presenter, this sends the first request with pageId 1 and showCount
        // 10. isLoadMore is still false at that point, so the returned data replaces billingList.
        mPresenter = new BillingDetailPresenterImpl(mContext);

        HashMap<String, Object> userInfo = new HashMap<>();
        pageId = 1;
        showCount = 10;
        userInfo.put("showCount",showCount );
        userInfo.put("pageId", pageId);
        userInfo.put("userid", UserUtil.getInstance(mContext).getUserId());

        mPresenter.getBillingDetail(userInfo);
    }


    @Override
    public void showError(BaseResponseBean responseBean) {
        // A failed load-more undoes its page step. For example, if onLoadMore raised pageId from 2
        // to 3, it goes back to 2, so the next scroll asks for page 3 again.
        if (isLoadMore) {
            billingRecyclerView.loadMoreComplete();
            pageId -= 1;
        }
        isLoadMore = false;
    }

    @Override
    public void doEmptyViewClickListner(View emptyView) {

        // Retries with the current pageId while isLoadMore stays false, so a successful answer
        // replaces the list instead of appending to it.
        HashMap<String, Object> userInfo = new HashMap<>();
        userInfo.put("userid", UserUtil.getInstance(mContext).getUserId());
        userInfo.put("showCount", showCount);
        userInfo.put("pageId", pageId);
        mPresenter.getBillingDetail(userInfo);

    }

    @Override
    public void doItemClickListner(View itemView, int position) {

    }

    @Override
    public void setBillingDetail(BonusDetailListBean bonusDetailList) {
        if (bonusDetailList.getResult() == 1) {
            List<BonusDetailListBean.DataBean> data = bonusDetailList.getData();
            // A result of 1 with null or empty data leaves the list unchanged and only shows a
            // no-more-records toast.
            if (data != null && data.size() > 0) {
                if (isLoadMore) {
                    // Load-more pages are appended through the adapter's addMoreData, while the
                    // other branch clears and refills billingList and passes it back through
                    // updateData.
                    billingRecyclerviewAdapter.addMoreData(data);
                } else {
                    billingList.clear();
                    billingList.addAll(data);
                    billingRecyclerviewAdapter.updateData(billingList);
                }
            } else {

                ToastUtils.showInfo(mContext, "暂无更多记录");

            }

        } else {
            ToastUtils.showError(mContext, bonusDetailList.getMsg());
            // A rejected load-more page is rolled back the same way showError does it.
            if (isLoadMore) {
                pageId -= 1;
            }
        }
        // Any load-more response ends the footer's loading state.
        if (isLoadMore) {
            billingRecyclerView.loadMoreComplete();
        }
        isLoadMore = false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The flag and page are set before the request goes out. For example, pageId 1 becomes 2,
        // and page 2 is requested with showCount 10.
        isLoadMore = true;
        pageId += 1;
        HashMap<String, Object> userInfo = new HashMap<>();
        userInfo.put("userid", UserUtil.getInstance(mContext).getUserId());
        userInfo.put("showCount", showCount);
        userInfo.put("pageId", pageId);
        mPresenter.getBillingDetail(userInfo);
    }

}
