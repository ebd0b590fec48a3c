/*
 * Shows a paged list of red-packet withdrawal records for the current user. Pull-to-refresh sends
 * page 1 and load-more sends the next page through the presenter, whose replies arrive in
 * setRedPacketWithdrawList. The first reply creates the adapter and configures the list, and
 * setData replaces or appends rows depending on mPage. mPage is the single page counter for every
 * request path and is rolled back when a later page returns no rows.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.RedPacketWithdrawFragContract;
import com.example.administrator.zy_app.activitys.mine.RedPacketWithdrawFragPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.RedPacketWithdrawAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketWithdrawBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;

import java.util.List;

public class RedPacketWithdrawFrag extends BaseFragment<RedPacketWithdrawFragPresenterImpl> implements RedPacketWithdrawFragContract.View {

    @BindView(R.id.xrv)
    XRecyclerView xrv;


    private RedPacketWithdrawAdapter mWithdrawAdapter;


    /**
     * Page last requested; starts at 1.
     */
    private int mPage = 1;


    @Override
    protected int getLayout() {
        return R.layout.frag_red_packet_withdraw;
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
                // The bump happens before the request; an empty reply for that page undoes it in
                // setData.
                mPage++;
                mPresenter.getRedPacketWithdrawList(mPage, UserUtil.getInstance(getActivity()).getUserId());
            }
        });
    }

    /**
     * Resets to the first page, whose reply setData treats as a full replacement.
     */
    public void refreshOrderList()
    {
        mPage =1;
        mPresenter.getRedPacketWithdrawList(mPage,UserUtil.getInstance(getActivity()).getUserId());
    }


    @Override
    protected void initParams() {

    }

    @Override
    protected void lazyLoad()
    {
        // Loads only when the inherited flags report visible and prepared and no non-empty reply
        // has yet arrived, so an empty first reply lets a later lazyLoad retry.
        if(!mIsVisible || !mIsPrepared || mHasLoadedOnce)
        {
            return;
        }

        mPresenter.getRedPacketWithdrawList(mPage,UserUtil.getInstance(getActivity()).getUserId());
    }


    @Override
    protected void createPresenter() {
        mPresenter = new RedPacketWithdrawFragPresenterImpl(getActivity());
    }



    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @Override
    public void setRedPacketWithdrawList(RedPacketWithdrawBean bean) {
        // Created before checking the reply so the empty view can appear even with no rows.
        initAdapter();

        // A null reply, a result other than 1 or an empty list are all handled as no rows.
        if(bean == null || bean.getResult() != 1 || MiscUtils.isEmpty(bean.getData())){
            setData(null);
            return;
        }
        setData(bean.getData());
        mHasLoadedOnce=true;
    }

    private void setData(List<RedPacketWithdrawBean.DataBean> data) {
        // Stops whichever spinner, refresh or load-more, started this request.
        xrv.stopRefreshAndLoadMore();
        if (mWithdrawAdapter != null) {
            if (mPage == 1) {
                mWithdrawAdapter.updateData(data);
            } else {
                mWithdrawAdapter.addMoreData(data);
            }
        }

        // Example: page 3 comes back empty, so mPage falls to 2 and the next load-more asks for
        // page 3 again; page 1 is never lowered.
        if(MiscUtils.isEmpty(data)){
            if(mPage > 1)
                mPage--;
        }
    }

    private void initAdapter()
    {
        // Builds the adapter, layout manager and refresh/load-more settings once, on the first
        // reply.
        if(mWithdrawAdapter == null) {
            mWithdrawAdapter = new RedPacketWithdrawAdapter(getActivity(), new BaseRecyclerViewAdapter.OnItemClickListner() {
                @Override
                public void doItemClickListner(View viewHolder, int position) {

                }
            });
            mWithdrawAdapter.setEmptyViewContent("", R.drawable.zy_wode_wudingdan_order, false);
            xrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            xrv.setPullRefreshEnabled(true);
            xrv.setLoadingMoreEnabled(true);
            xrv.setAdapter(mWithdrawAdapter);

            mWithdrawAdapter.setOnEmptyViewClickListner(new BaseRecyclerViewAdapter.OnEmptyViewClickListner() {
                @Override
                public void doEmptyViewClickListner(View v) {
                    // Retries the page held in mPage.
                    mPresenter.getRedPacketWithdrawList(mPage, UserUtil.getInstance(getActivity()).getUserId());
                }
            });
        }
    }



}
