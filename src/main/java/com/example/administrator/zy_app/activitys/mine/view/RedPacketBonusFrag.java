/*
 * Shows a paged list of red-packet bonus records for the current user in an XRecyclerView.
 * Pull-to-refresh resets mPage to 1 and load-more raises it, and each path asks the presenter for
 * that page. The presenter answers through setRedPacketBonusList or showError. The first answer
 * creates the adapter and wires up the list, and setData then replaces the rows for page 1 or
 * appends them for later pages. Every request path shares mPage, which is stepped back when a
 * later page comes back empty or fails, so the next load-more asks for the same page again.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.RedPacketBonusFragContract;
import com.example.administrator.zy_app.activitys.mine.RedPacketBonusFragPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.RedPacketBonusAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketBonusBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;

import java.util.List;

public class RedPacketBonusFrag extends BaseFragment<RedPacketBonusFragPresenterImpl> implements RedPacketBonusFragContract.View {


    @BindView(R.id.xrv)
    XRecyclerView xrv;


    private RedPacketBonusAdapter mAdapter;



    /**
     * Page number of the last request; starts at 1 and is the value every request path sends.
     */
    private int mPage = 1;


    @Override
    protected int getLayout()
    {
        return R.layout.frag_red_packet_bonus;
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
                // Raised before the request so the presenter fetches the next page; setData or
                // showError lowers it again if that page yields nothing.
                mPage++;
                mPresenter.getRedPacketBonusList(mPage, UserUtil.getInstance(getActivity()).getUserId());
            }
        });
    }

    /**
     * Public so a host can force a reload of the first page, which setData then treats as a full
     * replacement.
     */
    public void refreshOrderList()
    {
        mPage =1;
        mPresenter.getRedPacketBonusList(mPage,UserUtil.getInstance(getActivity()).getUserId());
    }


    @Override
    protected void initParams() {

    }

    @Override
    protected void lazyLoad()
    {
        // Requests only when the inherited flags say the fragment is visible and prepared and no
        // successful load has happened yet; mHasLoadedOnce is set only after a non-empty reply, so
        // an empty first reply lets a later lazyLoad ask again.
        if(!mIsVisible || !mIsPrepared || mHasLoadedOnce)
        {
            return;
        }

        mPresenter.getRedPacketBonusList(mPage,UserUtil.getInstance(getActivity()).getUserId());
    }


    @Override
    protected void createPresenter() {
        mPresenter = new RedPacketBonusFragPresenterImpl(getActivity());
    }



    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        // Ends the pull or load-more spinner, then undoes the page bump, e.g. a failed request for
        // page 3 leaves mPage at 2.
        xrv.stopRefreshAndLoadMore();
        if(mPage > 1)
            mPage--;
    }

    @Override
    public void setRedPacketBonusList(RedPacketBonusBean bean) {
        // Runs before the checks so the adapter exists even when the reply is empty or failed,
        // which lets its empty view show.
        initAdapter();

        // A missing reply, a result other than 1 or an empty data list are all treated as no rows.
        if(bean == null || bean.getResult() != 1 || MiscUtils.isEmpty(bean.getData())){
            setData(null);
            return;
        }
        setData(bean.getData());
        mHasLoadedOnce=true;
    }

    private void setData(List<RedPacketBonusBean.DataBean> data) {
        xrv.stopRefreshAndLoadMore();
        if (mAdapter != null) {
            // Page 1 replaces the rows (refresh or first load); any later page appends to what is
            // shown.
            if (mPage == 1) {
                mAdapter.updateData(data);
            } else {
                mAdapter.addMoreData(data);
            }
        }

        // Example: load-more to page 2 returns nothing, so mPage goes back to 1 and the next
        // load-more asks for page 2 again; page 1 is never lowered.
        if(MiscUtils.isEmpty(data)){
            if(mPage > 1)
                mPage--;
        }
    }

    private void initAdapter()
    {
        // Creates the adapter, layout manager and pull/load-more setup only once, on the first
        // reply.
        if(mAdapter == null) {
            mAdapter = new RedPacketBonusAdapter(getActivity(), new BaseRecyclerViewAdapter.OnItemClickListner() {
                @Override
                public void doItemClickListner(View viewHolder, int position) {

                }
            });
            mAdapter.setEmptyViewContent("", R.drawable.zy_wode_wudingdan_order, false);
            xrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            xrv.setPullRefreshEnabled(true);
            xrv.setLoadingMoreEnabled(true);
            xrv.setAdapter(mAdapter);

            mAdapter.setOnEmptyViewClickListner(new BaseRecyclerViewAdapter.OnEmptyViewClickListner() {
                @Override
                public void doEmptyViewClickListner(View v) {
                    // Retries whatever page mPage currently holds.
                    mPresenter.getRedPacketBonusList(mPage, UserUtil.getInstance(getActivity()).getUserId());
                }
            });
        }
    }


}
