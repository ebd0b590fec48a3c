/*
 * Shows the current user's recommended businesses in a vertical list. The presenter fetches the
 * list each time the activity starts, and again when the empty view is tapped. Results come back
 * through setRecommendList, which refills the one shared businessList and hands it to the adapter.
 * The add button opens AddRecommendBusinessActivity. Because onStart fetches again, the list
 * reloads when the user returns from that screen.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.adapter.RecommendBusinessAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.RecommendBusinessBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;

/*推荐商家*/
public class RecommendBusinessActivity extends BaseActivity<RecommendBusinessPresenterImpl> implements RecommendBusinessContract.View
        , BaseRecyclerViewAdapter.OnEmptyViewClickListner
        , BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.recommend_business_recyclerview)
    ComRecyclerView recyclerView;

    private RecommendBusinessAdapter adapter;
    /**
     * The one list instance the adapter is given. Each load clears and refills it in place, so the
     * object itself is never replaced.
     */
    private ArrayList<RecommendBusinessBean.DataBean> businessList; // 推荐商家列表

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_recommend_business;
    }

    @Override
    protected void initParams() {
        // Allocated once per activity. Later responses reuse this list instead of creating a new
        // one.
        businessList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Paging and pull-to-refresh are both off, so the list only reloads through onStart or a
        // tap on the empty view.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        DividerItemDecoration divider = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(divider);

        adapter = new RecommendBusinessAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // Binds the still-empty list. The first successful response fills this same list in
        // setRecommendList.
        adapter.updateData(businessList);
        // Taps on the empty view go to doEmptyViewClickListner, which sends the same request
        // again.
        adapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new RecommendBusinessPresenterImpl(this);
    }

    @OnClick({R.id.recommend_business_back, R.id.recommend_business_add})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.recommend_business_back:
                this.finish();
                break;
            case R.id.recommend_business_add:
                // Nothing in this class handles the result for request code 44. The list is
                // refreshed by onStart when this activity comes back to the front.
                startActivityForResult(new Intent(this, AddRecommendBusinessActivity.class), 44);
                break;
        }
    }

    // 获取推荐商家列表
    @Override
    public void setRecommendList(RecommendBusinessBean recommendBusinessBean) {
        // A result of 1 counts as success. The server's data then replaces the whole list; any
        // other code shows the server message as an error toast and keeps the old list.
        if (recommendBusinessBean.getResult() == 1) {
            businessList.clear();
            businessList.addAll(recommendBusinessBean.getData());
            adapter.updateData(businessList);
        } else {
            ToastUtils.showError(this,recommendBusinessBean.getMsg());
        }
    }


    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @Override
    protected void onStart() {
        // Runs on every start, first launch and each return from another screen alike, so the list
        // is fetched again every time.
        mPresenter.getRecommendList(UserUtil.getInstance(this).getUserId());
        super.onStart();
    }

    @Override
    public void doEmptyViewClickListner(View view) {
        // Sends the same request as onStart, for the same user id.
        mPresenter.getRecommendList(UserUtil.getInstance(this).getUserId());
    }

    @Override
    public void doItemClickListner(View view, int i) {

    }
}
