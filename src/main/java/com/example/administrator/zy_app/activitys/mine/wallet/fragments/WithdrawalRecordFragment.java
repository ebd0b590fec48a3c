/*
 * Shows the current user's past withdrawal applications in a vertical list. initParams sets up the
 * RecyclerView, its divider and the adapter around one shared list. createPresenter builds the
 * presenter and requests the logs for the user id from UserUtil right away, and tapping the empty
 * view requests them again. The presenter passes each response to setgetWithdrawalAapplylogs,
 * which refills the shared list and hands it to the adapter, so initParams must have run before a
 * response arrives.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.adapter.WithdrawlrecordRecyclerAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawlrecordBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordFragment extends BaseFragment<WithdrawlRecordPresenterImpl> implements WithdrawlReacordContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.withdrawlrecord_recyclerview)
    RecyclerView withdrawlrecordRecyclerview;
    private WithdrawlrecordRecyclerAdapter adapter;
    /**
     * The one list instance given to the adapter; responses clear and refill it in place instead
     * of replacing it.
     */
    private ArrayList<WithdrawlrecordBean.DataBean> withdrawlRecordList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_bwithdralrecord;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        withdrawlrecordRecyclerview.setLayoutManager(manager);

        adapter = new WithdrawlrecordRecyclerAdapter(mContext, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_little_divider));
        withdrawlrecordRecyclerview.addItemDecoration(dividerItemDecoration);
        // The adapter gets the still-empty list before any request has finished.
        withdrawlRecordList = new ArrayList<WithdrawlrecordBean.DataBean>();
        adapter.updateData(withdrawlRecordList);
        withdrawlrecordRecyclerview.setAdapter(adapter);
        // A tap on the empty view re-sends the same log request as createPresenter.
        adapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WithdrawlRecordPresenterImpl(mContext);
        // Starts loading as soon as the presenter exists.
        mPresenter.getWithdrawalAapplylogs(UserUtil.getInstance(mContext).getUserId());
    }

    @Override
    public void doEmptyViewClickListner(View view) {
        mPresenter.getWithdrawalAapplylogs(UserUtil.getInstance(mContext).getUserId());
    }

    @Override
    public void doItemClickListner(View view, int position) {

    }

    @Override
    public void setgetWithdrawalAapplylogs(WithdrawlrecordBean bean) {
        // A result of 1 means success; any other code shows the server message as an error toast.
        if (bean.getResult() == 1) {
            List<WithdrawlrecordBean.DataBean> data = bean.getData();
            // A successful response with null or empty data leaves the earlier rows in place, so a
            // retry that returns nothing keeps the old list on screen.
            if (data != null && data.size() > 0) {
                withdrawlRecordList.clear();
                withdrawlRecordList.addAll(data);
                adapter.updateData(withdrawlRecordList);
            }
        } else {
            ToastUtils.showError(mContext, bean.getMsg());
        }
    }

    @Override
    public void showError(BaseResponseBean bean) {
    }
}
