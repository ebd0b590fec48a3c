/*
 * Shows one paged list of red-packet orders, filtered by a status code passed in at creation, and
 * lets the user confirm receipt or open an order's details. Refresh, load-more, lazyLoad and the
 * empty view all call the presenter with mPage, the user id and mStatus. Replies arrive in
 * setRedPacketOrderList, which builds the adapter on first use and hands the rows to setData. A
 * successful confirmation reloads page 1 and tells the hosting activity, found in onAttach,
 * through notifyChange. mPage is shared across all these paths and is wound back when a later page
 * comes back empty.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.RedPacketOrderContract;
import com.example.administrator.zy_app.activitys.mine.RedPacketOrderFragContract;
import com.example.administrator.zy_app.activitys.mine.RedPacketOrderFragPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.RedPacketOrderAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketOrderBean;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.ToastUtils;

import java.util.List;

public class RedPacketOrderFrag extends BaseFragment<RedPacketOrderFragPresenterImpl> implements RedPacketOrderFragContract.View {


    @BindView(R.id.xrv)
    XRecyclerView xrv;


    private RedPacketOrderAdapter mOrderAdapter;


    /**
     * Status filter from the "status" argument, sent unchanged with every list request; 0 if no
     * arguments were set.
     */
    private int mStatus;
    private int mPage = 1;

    /**
     * Host activity callback; set in onAttach and cleared in onDetach, so it is null while the
     * fragment is detached.
     */
    private RedPacketOrderContract.View mContractView;


    /**
     * Puts the index in the arguments Bundle so it survives the framework recreating the fragment;
     * initParams reads it back.
     */
    public static RedPacketOrderFrag newInstance(int index){
        RedPacketOrderFrag f= new RedPacketOrderFrag();
        Bundle  bundle= new Bundle();
        bundle.putInt("status",index);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayout() {
        return R.layout.frag_red_packet_order;
    }

    @Override
    protected void initViews()
    {
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refreshOrderList();

            }

            @Override
            public void onLoadMore() {
                // Steps to the next page before asking; setData steps back if that page is empty.
                mPage++;
                mPresenter.getRedPacketOrderList(mPage,UserUtil.getInstance(getActivity()).getUserId(),mStatus);
            }
        });
    }

    /**
     * Also called by the host activity's notifyChange to reload this list from the first page.
     */
    public void refreshOrderList()
    {
        mPage =1;
        mPresenter.getRedPacketOrderList(mPage,UserUtil.getInstance(getActivity()).getUserId(),mStatus);
    }


    @Override
    protected void initParams() {
        Bundle args = getArguments();
        if(args!=null)
            mStatus = args.getInt("status");
    }

    @Override
    protected void lazyLoad()
    {
        // Same gate as the other lists: visible, prepared, and no non-empty reply yet; an empty
        // first reply leaves mHasLoadedOnce false, so a later lazyLoad retries.
        if(!mIsVisible || !mIsPrepared || mHasLoadedOnce)
        {
            return;
        }

        mPresenter.getRedPacketOrderList(mPage,UserUtil.getInstance(getActivity()).getUserId(),mStatus);
    }


    @Override
    protected void createPresenter() {
        mPresenter = new RedPacketOrderFragPresenterImpl(getActivity());
    }



    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        ToastUtils.showToast(getActivity(),baseResponseBean.getMsg());
    }

    @Override
    public void setRedPacketOrderList(RedPacketOrderBean orderBean) {
        initAdapter();

        // A null reply, a result other than 1 or no rows all go through setData(null), which on
        // page 1 passes null to updateData and on later pages undoes the page bump.
        if(orderBean == null || orderBean.getResult() != 1 || MiscUtils.isEmpty(orderBean.getData())){
            setData(null);
            return;
        }
        setData(orderBean.getData());
        mHasLoadedOnce=true;
    }

    private void setData(List<RedPacketOrderBean.DataBean> data) {
        xrv.stopRefreshAndLoadMore();
        if (mOrderAdapter != null) {
            // Page 1 replaces the rows; higher pages append to those already shown.
            if (mPage == 1) {
                mOrderAdapter.updateData(data);
            } else {
                mOrderAdapter.addMoreData(data);
            }
        }

        // Example: load-more asks for page 4 and gets nothing, so mPage returns to 3 and the next
        // load-more asks for page 4 again.
        if(MiscUtils.isEmpty(data)){
            if(mPage > 1)
                mPage--;
        }
    }

    private void initAdapter()
    {
        if(mOrderAdapter == null) {
            mOrderAdapter = new RedPacketOrderAdapter(getActivity(), new RedPacketOrderAdapter.OnConfirmClickListener() {
                @Override
                public void doItemClickListner(View viewHolder, int position) {

                    LogUtils.logDebug("doItemClickListner ",""+viewHolder.getId());

                    RedPacketOrderBean.DataBean bean = mOrderAdapter.getDataList().get(position);
                    // The listener reports which view inside the row was tapped: the confirm
                    // button sends a receipt confirmation for that red-packet order, and any other
                    // view opens its details.
                    if(viewHolder.getId() == R.id.tv_confirm){
                        mPresenter.confirmGoods(UserUtil.getInstance(getActivity()).getUserId(),bean.getRedOrderId());
                    }else {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        // The order id goes as a String under "ORDERID", together with ProductType
                        // 1, as extras for OrderDetailActivity.
                        intent.putExtra("ORDERID", String.valueOf(bean.getRedOrderId()));
                        intent.putExtra("ProductType", 1);
                        getActivity().startActivity(intent);

                    }
                }
            });
            mOrderAdapter.setEmptyViewContent("", R.drawable.zy_wode_wudingdan_order, false);
            xrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            xrv.setPullRefreshEnabled(true);
            xrv.setLoadingMoreEnabled(true);
            xrv.setAdapter(mOrderAdapter);

            mOrderAdapter.setOnEmptyViewClickListner(new BaseRecyclerViewAdapter.OnEmptyViewClickListner() {
                @Override
                public void doEmptyViewClickListner(View v) {
                    // Retries the page mPage currently holds, with the same status filter.
                    mPresenter.getRedPacketOrderList(mPage, UserUtil.getInstance(getActivity()).getUserId(), mStatus);
                }
            });
        }
    }

    @Override
    public void setConfirmGoodsResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // Anything but result 1 leaves the list and the host untouched.
        if(productOrSroreResultBean == null ||productOrSroreResultBean.getResult() != 1)
            return ;

        // Reloads this tab from page 1, then tells the host, whose notifyChange reloads the first
        // tab as well.
        mPage =1;
        mPresenter.getRedPacketOrderList(mPage,UserUtil.getInstance(getActivity()).getUserId(),mStatus);

        if(mContractView != null){
            mContractView.notifyChange(mStatus);
        }

    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        LogUtils.logDebug("onAttach",context.toString());
        // RedPacketOrderActivity implements RedPacketOrderContract.View, so with that host the
        // first branch matches and the callback is stored; other hosts leave it null.
        if(context instanceof RedPacketOrderContract.View) {
            LogUtils.logDebug("onAttach", "111111");
            mContractView = (RedPacketOrderContract.View) context;
        }else if(context instanceof  RedPacketOrderActivity){
            LogUtils.logDebug("onAttach", "2222222222");
            mContractView = (RedPacketOrderContract.View) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropping the reference keeps setConfirmGoodsResult from calling back into an activity
        // the fragment has left.
        mContractView = null;
    }


}
