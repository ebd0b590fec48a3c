/*
 * Shows a paged list of bonus entries, loads the next page when the user scrolls to the end, and
 * refetches when the empty view is tapped. createPresenter builds the presenter and at once
 * requests page 1 with 10 rows, adding a fixed profittype to the userid and paging values.
 * onLoadMore raises pageId and sets isLoadMore before its request, so setBonusDetail knows whether
 * to append to the adapter or replace bonusList. setBonusDetail and showError both end a pending
 * load-more, step pageId back when that page failed, and clear isLoadMore every time they run.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.adapter.BonusRecyclerAdapter;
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
 * 奖金明细
 */

public class BonusDetailsFragment extends BaseFragment<BonusDetailPresenterImpl> implements BonusDetailContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener {

    @BindView(R.id.bonus_recyclerview)
    ComRecyclerView bonusRecyclerview;
    private BonusRecyclerAdapter bonusRecyclerviewAdapter;

    /**
     * This list is handed to the adapter and refilled whenever a response that is not a load-more
     * carries data.
     */
    private ArrayList<BonusDetailListBean.DataBean> bonusList;

    private boolean isEmpty;
    /**
     * True only between onLoadMore and the response or error that answers it; it decides append
     * versus replace and whether pageId is stepped back.
     */
    private boolean isLoadMore;
    private int showCount;
    /**
     * The 1-based page number sent as pageId: set to 1 in createPresenter, raised by onLoadMore,
     * and lowered again when a load-more fails.
     */
    private int pageId;

    @Override
    protected void initParams() {


    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bonus_detail;
    }

    @Override
    protected void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bonusRecyclerview.setLayoutManager(layoutManager);
        bonusRecyclerview.setLoadingMoreEnabled(true);
        bonusRecyclerview.setPullRefreshEnabled(false);
        // Load-more callbacks come back to this fragment; pull-to-refresh is disabled, and
        // onRefresh does nothing.
        bonusRecyclerview.setLoadingListener(this);

        bonusRecyclerviewAdapter = new BonusRecyclerAdapter(mContext,this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_little_divider));
        bonusRecyclerview.addItemDecoration(dividerItemDecoration);

        bonusList = new ArrayList<>();
        // The adapter starts on an empty list until the first successful response fills it.
        bonusRecyclerviewAdapter.updateData(bonusList);
        bonusRecyclerview.setAdapter(bonusRecyclerviewAdapter);

        bonusRecyclerviewAdapter.setOnEmptyViewClickListner(this);

    }

    @Override
    protected void createPresenter() {
        // The presenter must exist before the first request below is sent. That request goes out
        // with isLoadMore false, so its data replaces bonusList.
        mPresenter = new BonusDetailPresenterImpl(mContext);

        HashMap<String, Object> userInfo = new HashMap<>();

        pageId = 1;
        showCount = 10;
        userInfo.put("showCount", showCount);
        userInfo.put("pageId", pageId);
        userInfo.put("userid", UserUtil.getInstance(mContext).getUserId());
        // The same fixed profittype is sent here, in the empty-view retry and in onLoadMore, so
        // changing it means editing all three maps.
        userInfo.put("profittype", "2560");
        mPresenter.getBonusDetail(userInfo);
    }


    @Override
    public void showError(BaseResponseBean responseBean) {
        // A failed load-more undoes its page step. For example, pageId 3 goes back to 2, so the
        // next scroll asks for page 3 again.
        if (isLoadMore) {
            bonusRecyclerview.loadMoreComplete();
            pageId -= 1;
        }
        isLoadMore = false;
        isEmpty = false;
    }

    @Override
    public void doEmptyViewClickListner(View emptyView) {
        isEmpty = true;
        // Retries with the current pageId while isLoadMore stays false, so a successful answer
        // replaces the list instead of appending to it.
        HashMap<String, Object> userInfo = new HashMap<>();
        userInfo.put("showCount", showCount);
        userInfo.put("pageId", pageId);
        userInfo.put("userid", UserUtil.getInstance(mContext).getUserId());
        userInfo.put("profittype", "2560");
        mPresenter.getBonusDetail(userInfo);

    }

    @Override
    public void doItemClickListner(View itemView, int position) {

    }

    @Override
    public void setBonusDetail(BonusDetailListBean bonusDetailList) {
        if (bonusDetailList.getResult() == 1) {
            List<BonusDetailListBean.DataBean> data = bonusDetailList.getData();
            // A result of 1 with null or empty data leaves the list unchanged and only shows a
            // no-more-records toast.
            if (data != null && data.size() > 0) {
                if (isLoadMore) {
                    // Load-more pages are appended through the adapter's addMoreData, while the
                    // other branch clears and refills bonusList and passes it back through
                    // updateData.
                    bonusRecyclerviewAdapter.addMoreData(data);
                } else {
                    bonusList.clear();
                    bonusList.addAll(data);
                    bonusRecyclerviewAdapter.updateData(bonusList);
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
            bonusRecyclerview.loadMoreComplete();
        }
        isLoadMore = false;
        isEmpty = false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The flag is set before the request so the answer is treated as a load-more. pageId is
        // raised before it is put in the map, so going from pageId 1 sends page 2.
        isLoadMore = true;
        HashMap<String, Object> userInfo = new HashMap<>();
        pageId += 1;
        userInfo.put("showCount", showCount);
        userInfo.put("pageId", pageId);
        userInfo.put("userid", UserUtil.getInstance(mContext).getUserId());
        userInfo.put("profittype", "2560");
        mPresenter.getBonusDetail(userInfo);
    }

}
