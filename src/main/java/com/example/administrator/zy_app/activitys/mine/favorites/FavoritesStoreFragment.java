/*
 * Shows the user's favorited stores and lets them be bulk-deleted. initParams asks the presenter
 * for the list, and setFavorutesList copies the reply into favoritesStoreList and the adapter.
 * updateData switches manage mode, which shows a bar with a choose-all box and a delete button.
 * onClickView joins the selected store ids with commas and sends them to the presenter;
 * deleteFavorutesResult then clears every selection and fetches the list again. The field list and
 * the adapter are both created in initViews, so every later callback depends on that having run
 * first.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.adapter.FavoritesStoreAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoritesStoreFragment extends BaseFragment<FavoritesPresenterImpl> implements FavoritesContract.View
        , UpdateView, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {
    @BindView(R.id.favorites_stores_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.mine_favorities_manager_group)
    RelativeLayout managerGroup;//管理
    @BindView(R.id.mine_favorities_manager_chooseall)
    CheckBox managerChooseAll;
    @BindView(R.id.mine_favorities_manager_delete)
    TextView managerDelete;

    private FavoritesStoreAdapter favoritesListAdapter;
    /**
     * Copy of the adapter's current rows; update() refreshes it and isChooseAll reads it.
     */
    private ArrayList<FavoritesListBean.DataBean> favoritesStoreList;

    @Override
    protected void initViews() {
        System.out.println("店铺收藏：2");
        favoritesStoreList = new ArrayList<>();
        //控件
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(decoration);
        favoritesListAdapter = new FavoritesStoreAdapter(mContext, this);
        favoritesListAdapter.setEmptyViewContent("", R.drawable.zy_wode_wushuju_favorites_store, false);
        recyclerView.setAdapter(favoritesListAdapter);


        // Hands the adapter the still-empty list, so it has data before the first reply arrives.
        favoritesListAdapter.updateData(favoritesStoreList);

        //listener
        favoritesListAdapter.setOnEmptyViewClickListner(this);
        // Registers this fragment so the adapter can call update() when selections change.
        favoritesListAdapter.setUpdateListener(this);
    }

    @Override
    protected void initParams() {
        // Every list request passes the logged-in user id and the same second argument 2; cancel,
        // delete and empty-view taps repeat this call.
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(), 2);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_favorites_store;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new FavoritesPresenterImpl(mContext);
    }

    @Override
    public void setFavorutesList(FavoritesListBean favoritesListBean) {
        //收藏店铺列表。
        int result = favoritesListBean.getResult();
        // Clearing before the check means a failed reply (result other than 1) or an empty or null
        // data list leaves the screen with no rows rather than stale ones.
        favoritesStoreList.clear();
        if (result == 1 && favoritesListBean.getData() != null && favoritesListBean.getData().size() > 0) {
            favoritesStoreList.addAll(favoritesListBean.getData());
        }
        favoritesListAdapter.updateData(favoritesStoreList);
    }

    @Override
    public void cancelStoreResult(ProductOrSroreResultBean resultBean) {
        //取消收藏店铺后刷新列表
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(), 2);
    }

    @Override
    public void deleteFavorutesResult(ProductOrSroreResultBean resultBean) {
        //删除收藏店铺的结果。
        ToastUtils.showToast(mContext, resultBean.getMsg());
        // Selections are reset before the refetch so the choose-all box and the row flags start
        // unchecked; the local list here is the adapter's own list, not the field.
        managerChooseAll.setChecked(false);
        List<FavoritesListBean.DataBean> favoritesStoreList = favoritesListAdapter.getDataList();
        for (int i = 0; i < favoritesStoreList.size(); i++) {
            FavoritesListBean.DataBean dataBean = favoritesStoreList.get(i);
            dataBean.setSelectAll(false);
        }
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(), 2);
    }

    @Override
    public void doEmptyViewClickListner(View view) {
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(), 2);
    }

    @Override
    public void doItemClickListner(View view, int position) {

    }

    @Override
    public void showError(BaseResponseBean bean) {

    }

    /**
     * 修改页面为管理/完成模式
     */
    public void updateData(boolean manager) {
        // Both branches pass the flag through to the adapter; only the visibility of the manage
        // bar differs.
        if (manager) {
            managerGroup.setVisibility(View.VISIBLE);
            favoritesListAdapter.setManager(manager);
        } else {
            managerGroup.setVisibility(View.GONE);
            favoritesListAdapter.setManager(manager);
        }
        // Entering or leaving manage mode always starts with choose-all unchecked.
        managerChooseAll.setChecked(false);

    }

    @OnClick({R.id.mine_favorities_manager_chooseall, R.id.mine_favorities_manager_delete})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.mine_favorities_manager_chooseall:
                // The box has already toggled when the click arrives, so its new state is applied
                // to all rows.
                favoritesListAdapter.setChooseAll(managerChooseAll.isChecked());
                break;
            case R.id.mine_favorities_manager_delete:

                // Choose-all is unchecked before the delete request goes out.
                managerChooseAll.setChecked(false);
                //删除
                StringBuilder builder = new StringBuilder();
                List<FavoritesListBean.DataBean> favoritesStoreList = favoritesListAdapter.getDataList();
                // Collects the id of each selected row followed by a comma; for selected ids 3 and
                // 7 the builder holds "3,7,".
                for (int i = 0; i < favoritesStoreList.size(); i++) {
                    FavoritesListBean.DataBean dataBean = favoritesStoreList.get(i);
                    if (dataBean.isSelectAll()) {
                        builder.append(dataBean.getStoreinfoid())
                                .append(",");
                    }
                }

                String build = "";
                // Trims the trailing comma only if something was appended, so "3,7," becomes "3,7"
                // and an empty builder leaves build as "".
                if (builder.toString().contains(",")) {
                    build = builder.substring(0, builder.length() - 1);//去掉最后一个","
                }

                // With nothing selected, no delete request is sent.
                if (!StringUtils.isEmpty(build)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("storeinfoid", build);//收藏信息Id，多个用","号分开
                    LogUtils.logError("storeinfoid", build);
                    mPresenter.deleteFavorutes(map);
                }
                break;
        }
    }

    @Override
    public void update() {
        // Resyncs the field from the adapter, because isChooseAll reads the field.
        favoritesStoreList.clear();
        favoritesStoreList.addAll(favoritesListAdapter.getDataList());
        //判断列表中，是否全部选中
        managerChooseAll.setChecked(isChooseAll());
    }

    /**
     * 判断是否全部选中
     */
    private boolean isChooseAll() {
        // Returns false at the first unselected row; an empty list yields true, which checks the
        // choose-all box.
        for (int i = 0; i < favoritesStoreList.size(); i++) {
            if (!favoritesStoreList.get(i).isSelectAll()) {
                return false;
            }
        }
        return true;
    }
}
