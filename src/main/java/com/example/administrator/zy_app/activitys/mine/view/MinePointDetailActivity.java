/*
 * Shows the current user's point-detail records in a vertical list. initParams reads the point
 * type from the launching intent and asks the presenter to load records for the logged-in user and
 * that type. The presenter answers through setTotalList, which refills the shared pointListData
 * and hands it back to the adapter. Tapping the adapter's empty view repeats the same request with
 * the stored type. The back image finishes the screen, and the explain image opens
 * AdvertiseInfoActivity with a title and a page address.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.view.AdvertiseInfoActivity;
import com.example.administrator.zy_app.activitys.mine.adapter.PointRecyclerAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.PointDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:展示积分详情的Activity
 * 包名:com.example.administrator.zy_app.activitys.mine.view
 */
public class MinePointDetailActivity extends BaseActivity<MinePointDetailPresenterImpl>
        implements MinePointDetailContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.mine_point_detail_recyclerview)
    RecyclerView detailRecyclerview;
    @BindView(R.id.mine_point_detail_back)
    ImageView detailBack;
    @BindView(R.id.mine_point_explain)
    ImageView pointExplain;
    /**
     * Backing list for the adapter. It is created once in initViews, and setTotalList refills that
     * same instance in place.
     */
    private ArrayList<PointDetailBean.DataBean> pointListData;
    private PointRecyclerAdapter pointAdapter;
    /**
     * Point type taken from the "POINT_TYPE" extra. The empty-view retry reuses it so it asks for
     * the same records as the first load.
     */
    private int type;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_mine_point_detail;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent; if the intent is null, type also stays 0.
            type = intent.getIntExtra("POINT_TYPE", 0);
        }
        // The reply comes back later through setTotalList, not as a return value.
        mPresenter.getTotalList(UserUtil.getInstance(mContext).getUserId(), type);
    }

    @Override
    protected void initViews() {
        pointListData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRecyclerview.setLayoutManager(linearLayoutManager);
        pointAdapter=new PointRecyclerAdapter(this,this);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        detailRecyclerview.addItemDecoration(dividerItemDecoration);
        // Binds the still-empty list before the adapter is attached. Later loads change this same
        // list object and pass it again.
        pointAdapter.updateData(pointListData);

        detailRecyclerview.setAdapter(pointAdapter);
        // Routes empty-view taps to doEmptyViewClickListner, which reloads the list.
        pointAdapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MinePointDetailPresenterImpl(this);
    }

    @OnClick({R.id.mine_point_detail_back, R.id.mine_point_explain})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.mine_point_detail_back:
                finish();
                break;
            case R.id.mine_point_explain:
                Intent intent = new Intent(this, AdvertiseInfoActivity.class);
                intent.putExtra("INFO_TiTLE", "等级提升策略");
                intent.putExtra("INFO_DETAIL", "http://www.shop.example/file/yq/100910370334.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean responseBean) {
    }

    @Override
    public void setTotalList(PointDetailBean bean) {
        // A result of 1 means success. Any other value shows the server message as a toast and
        // keeps the rows already shown.
        if (bean.getResult() == 1) {
            List<PointDetailBean.DataBean> data = bean.getData();
            // A null or empty data list leaves the previous rows in place rather than clearing
            // them. For example, a reload that returns zero records keeps the old records on
            // screen.
            if (data != null && data.size() > 0) {
                // Clearing and re-adding, rather than assigning a new list, keeps the object the
                // adapter already holds.
                pointListData.clear();
                pointListData.addAll(data);
                pointAdapter.updateData(pointListData);
            }
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    /**
     * RecyclerView 的空布局点击事件，重新请求数据
     * @param view
     */
    @Override
    public void doEmptyViewClickListner(View view) {
        mPresenter.getTotalList(UserUtil.getInstance(mContext).getUserId(), type);
    }

    @Override
    public void doItemClickListner(View view, int position) {

    }
}
