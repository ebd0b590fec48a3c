/*
 * Lists the user's favorited goods in a RecyclerView. It loads them through the presenter with
 * type 1 at start, again when the empty view is tapped, and again after each cancel or delete. The
 * activity switches manage mode through updateData, which shows a bar with select-all and delete.
 * Delete gathers the ids of the selected items into one comma-separated string and sends it. The
 * adapter calls update after a selection change, so the select-all box tracks whether every item
 * is chosen.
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
import com.example.administrator.zy_app.activitys.mine.adapter.FavoritesGoodsAdapter;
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

public class FavoritesGoodsFragment extends BaseFragment<FavoritesPresenterImpl>
        implements FavoritesContract.View, UpdateView,
        BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {


    @BindView(R.id.favorites_goods_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.mine_favorities_manager_group)
    RelativeLayout managerGroup;
    @BindView(R.id.mine_favorities_manager_chooseall)
    CheckBox managerChooseAll;
    @BindView(R.id.mine_favorities_manager_delete)
    TextView managerDelete;
    private FavoritesGoodsAdapter favoritesGoodsAdapter;
    /**
     * Refilled in place with clear and addAll and never reassigned. It mirrors the adapter's rows
     * for isChooseAll.
     */
    private ArrayList<FavoritesListBean.DataBean> favoritesGoodsList;


    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_favorites_goods;
    }

    @Override
    protected void initViews() {
        System.out.println("商品收藏：1");
        favoritesGoodsList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        favoritesGoodsAdapter = new FavoritesGoodsAdapter(mContext, this);
        favoritesGoodsAdapter.setEmptyViewContent("",R.drawable.zy_wode_wushuju_favorites_goods,false);
        recyclerView.setAdapter(favoritesGoodsAdapter);
        // The first update passes the still-empty list, so the empty view shows until the first
        // load returns.
        favoritesGoodsAdapter.updateData(favoritesGoodsList);
        favoritesGoodsAdapter.setOnEmptyViewClickListner(this);
        favoritesGoodsAdapter.setUpdateListener(this);
    }

    @Override
    protected void initParams() {
        // Type 1 asks for goods favorites, using the stored id of the logged-in user.
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(),1);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new FavoritesPresenterImpl(mContext);
    }

    @Override
    public void doItemClickListner(View v, int position) {

    }

    @Override
    public void doEmptyViewClickListner(View v) {
        // Tapping the empty view repeats the same request as the first load.
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(),1);
    }

    @Override
    public void setFavorutesList(FavoritesListBean favorutesList) {
        // The list is cleared before the check. So a result other than 1, or null or empty data,
        // leaves zero rows and the empty view shows. For example, result 1 with three items gives
        // three rows, and result 0 gives none. A null bean would throw on getResult.
        int result = favorutesList.getResult();
        favoritesGoodsList.clear();
        if(result == 1&&favorutesList.getData()!=null&&favorutesList.getData().size()>0){
            favoritesGoodsList.addAll(favorutesList.getData());
        }
        favoritesGoodsAdapter.updateData(favoritesGoodsList);
    }

    @Override
    public void cancelStoreResult(ProductOrSroreResultBean result) {
        // Whatever the result, the list is reloaded from the server.
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(),1);
    }

    @Override
    public void deleteFavorutesResult(ProductOrSroreResultBean result) {
        // After a delete the select-all box and every item's selected flag are reset, then the
        // list is fetched again.
        ToastUtils.showToast(mContext,result.getMsg());
        managerChooseAll.setChecked(false);
        List<FavoritesListBean.DataBean> dataList = favoritesGoodsAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelectAll(false);
        }
        mPresenter.getFavorutesList(UserUtil.getInstance(mContext).getUserId(),1);
    }

    //----------------------------------------------------------------------------------------------
//--------------------------------事件处理---------------------------------------------------------
//----------------------------------------------------------------------------------------------
    public void updateData(boolean isManager) {
        // Both branches pass the flag to the adapter, and only manage mode shows the bar.
        // Select-all is unchecked on every switch, so no stale state carries over.
        if (isManager) {
            managerGroup.setVisibility(View.VISIBLE);
            favoritesGoodsAdapter.setManager(isManager);
        } else {
            managerGroup.setVisibility(View.GONE);
            favoritesGoodsAdapter.setManager(isManager);
        }
        managerChooseAll.setChecked(false);
    }



    @OnClick({R.id.mine_favorities_manager_chooseall, R.id.mine_favorities_manager_delete})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.mine_favorities_manager_chooseall:
                // A CheckBox toggles itself before its click handler runs, so isChecked already
                // holds the new state here.
                favoritesGoodsAdapter.setChooseAll(managerChooseAll.isChecked());
                break;
            case R.id.mine_favorities_manager_delete:
                //获取要删除的数据
                List<FavoritesListBean.DataBean> dataList = favoritesGoodsAdapter.getDataList();
                // Example: items with ids 5 (selected), 8 (not selected) and 9 (selected) build
                // "5,9,". The trailing comma is then cut, giving "5,9". With nothing selected the
                // string stays empty and no request is sent.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < dataList.size(); i++) {
                    FavoritesListBean.DataBean dataBean = dataList.get(i);
                    if(dataBean.isSelectAll()){
                        builder.append(dataBean.getStoreinfoid());
                        builder.append(",");
                    }
                }
                String storeinfoid="";
                if(builder.toString().contains(",")){
                    storeinfoid = builder.substring(0, builder.length() - 1);
                }

                if(!StringUtils.isEmpty(storeinfoid)){
                    HashMap<String,Object> parmsMap =new HashMap<>();
                    parmsMap.put("storeinfoid",storeinfoid);
                    LogUtils.logError("storeinfoid",storeinfoid);
                    mPresenter.deleteFavorutes(parmsMap);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void update() {
        favoritesGoodsList.clear();
        favoritesGoodsList.addAll(favoritesGoodsAdapter.getDataList());
        managerChooseAll.setChecked(isChooseAll());
    }
    /**
     * Stops at the first item that is not selected. An empty list never enters the loop and counts
     * as all chosen.
     */
    private boolean isChooseAll() {
        for (int i = 0; i < favoritesGoodsList.size(); i++) {
            FavoritesListBean.DataBean dataBean = favoritesGoodsList.get(i);
            if (!dataBean.isSelectAll()) {
                return false;
            }
        }
        return true;
    }
}
