/*
 * Shows the logged-in user's shopping cart as an expandable list of DataBean groups, each holding
 * ProductListBean rows that stay expanded, and shows either a login prompt, an empty view or the
 * cart depending on login state and the load result. refresh() runs on every onResume and on taps
 * on the cart area; it resets the footer and asks the presenter for the list. setShopcartList
 * builds a fresh adapter from the reply, and the adapter reports selection changes back through
 * update(). The chagneShopcar checkbox turns on edit mode, in which the footer button
 * batch-deletes the selected rows instead of packing them into an OrderData for
 * CreateOrderActivity.
 */
package com.example.administrator.zy_app.activitys.shopcar.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.view.CreateOrderActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.mine.bean.DeleteShopcartResult;
import com.example.administrator.zy_app.activitys.mine.bean.UpdateShopcartResult;
import com.example.administrator.zy_app.activitys.order.bean.OrderData;
import com.example.administrator.zy_app.activitys.shopcar.ShopcarContract;
import com.example.administrator.zy_app.activitys.shopcar.ShopcarPresenterImpl;
import com.example.administrator.zy_app.activitys.shopcar.UpdateShopcarListView;
import com.example.administrator.zy_app.activitys.shopcar.adapter.ExpandableListAdapter;
import com.example.administrator.zy_app.activitys.shopcar.bean.ShopcarListBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.SmoothCheckBox;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.List;

/**
 * Serves as the presenter's view (ShopcarContract.View), the adapter's callback
 * (UpdateShopcarListView) and the edit toggle's checked-change listener.
 */
public class ShopcarActivity extends BaseActivity<ShopcarPresenterImpl> implements CompoundButton.OnCheckedChangeListener, ShopcarContract.View, UpdateShopcarListView {


    @BindView(R.id.tv_all_money)//总金额
            TextView mTvAllMoney;
    @BindView(R.id.tv_all_point)//总积分
            TextView mTvAllPoint;
    @BindView(R.id.btn_settlement)//结算按钮
            Button mBtnBuy;
    @BindView(R.id.cb_select_all)//选择所有产品
            SmoothCheckBox mCbSelectAll;
    @BindView(R.id.expandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.update_shopcar)
    CheckBox chagneShopcar;
    @BindView(R.id.emptyRootView)
    LinearLayout emptyRootView;
    @BindView(R.id.ll_calculate_group)
    LinearLayout calculateGroup;
    @BindView(R.id.gotoLoginView)
    RelativeLayout gotoLoginView;
    @BindView(R.id.shopcar_rootview)
    LinearLayout  shopcarRootview;
    @BindView(R.id.gotoLigin)
    LinearLayout  gotoLigin;
    @BindView(R.id.empty_tip_msg)
    TextView emptyTipMsg;




    /**
     * Rebuilt on each successful, non-empty load and null until then, so both footer clicks do
     * nothing before the first list arrives.
     */
    ExpandableListAdapter mAdapter;
    /**
     * Latest list data, replaced by each successful load and by every update() from the adapter;
     * calculate(), isSelectAllPro() and onClickItemListenner read it, so they depend on a load
     * having happened first.
     */
    private ShopcarListBean shopcarBean;

    @Override
    public void showError(BaseResponseBean responseBean) {
        handleError(responseBean);
    }

    @Override
    protected void initParams() {
        // Sets the visibility for the first frame; refresh() repeats the same split on every
        // resume.
        boolean    isLoggedIn=UserUtil.getInstance(this).isLoggedIn();
        if (isLoggedIn) {//已登录
            gotoLoginView.setVisibility(View.GONE);
            shopcarRootview.setVisibility(View.VISIBLE);
        }else {
            gotoLoginView.setVisibility(View.VISIBLE);
            shopcarRootview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }


    StringBuffer stringBuffer;

    @OnClick({R.id.btn_settlement,/*结算按钮*/
            R.id.cb_select_all/*选择所有产品*/})
    public void onClickView(View v) {


        switch (v.getId()) {
            case R.id.btn_settlement:
                if (mAdapter == null) {
                    break;
                }
                // Edit mode: collect the cart ids of every selected row across all groups and
                // delete them in one request.
                if (chagneShopcar.isChecked()) {
                    List<ShopcarListBean.DataBean> list = mAdapter.getData().getData();
                    StringBuilder objectids = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        List<ShopcarListBean.DataBean.ProductListBean> productList = list.get(i).getProductList();
                        for (int j = 0; j < productList.size(); j++) {
                            ShopcarListBean.DataBean.ProductListBean proData = productList.get(j);
                            if (proData.isSelectAll()) {
                                // Both branches append the id and a comma, so when anything is
                                // selected the string ends with exactly one trailing comma.
                                if (j < productList.size() - 1) {
                                    objectids.append(proData.getShopcartid());
                                    objectids.append(",");
                                } else {
                                    objectids.append(proData.getShopcartid());
                                    objectids.append(",");
                                }
                            }
                        }
                    }
                    String scheckids = objectids.toString();
                    //去掉末尾的逗号如果有
                    int commaNo = scheckids.lastIndexOf(",");
                    // Each id is followed by a comma, so the last comma is the trailing one; e.g.
                    // selected ids 11 and 12 give "11,12," and then "11,12".
                    if (commaNo > 0) {
                        scheckids = scheckids.substring(0, commaNo);
                    }
                    System.out.println("批量删除购物车列表:" + scheckids);
                    // With nothing selected the string is empty and no request is sent; the reply
                    // to a sent request comes back in deleteShopcartResult.
                    if (!StringUtils.isEmpty(scheckids))
                             mPresenter.batchDeleteShopCar(UserUtil.getInstance(this).getUserId(), scheckids);

                } else {
                    //产品ids
                    List<ShopcarListBean.DataBean> list = mAdapter.getData().getData();
                    StringBuilder proId = new StringBuilder();
                    StringBuilder proNum = new StringBuilder();
                    StringBuilder proType = new StringBuilder();
                    //购物车选中的产品ids
                    StringBuilder shopcartIds = new StringBuilder();

                    //组装数据
                    //遍历选中的产品，并且组装数据
                    for (int i = 0; i < list.size(); i++) {
                        List<ShopcarListBean.DataBean.ProductListBean> productList = list.get(i).getProductList();
                        for (int j = 0; j < productList.size(); j++) {
                            ShopcarListBean.DataBean.ProductListBean proData = productList.get(j);
                            // The four builders are filled in the same row order, so the n-th
                            // product id, count, detail ids and cart id all belong to the same
                            // selected row.
                            if (proData.isSelectAll()) {

                                proId.append(proData.getProductid());
                                proId.append(",");

                                proNum.append(proData.getProductnum());
                                proNum.append(",");

                                // Detail ids are separated by semicolons, unlike the other three
                                // lists, which use commas.
                                proType.append(proData.getMdetailids());
                                proType.append(";");

                                shopcartIds.append(proData.getShopcartid());
                                shopcartIds.append(",");
                            }
                        }
                    }

                    String proIds = proId.toString();
                    String proNums = proNum.toString();
                    String proTypes = proType.toString();
                    String shopIds = shopcartIds.toString();

                    //判空
                    if (StringUtils.isEmpty(proId.toString())||
                            StringUtils.isEmpty(proNum.toString())||
                            StringUtils.isEmpty(proType.toString()))
                        return;
                    //判断末尾逗号分隔符
                    if (proIds.endsWith(",")) {
                        // This point is reached only when at least one row is selected, because
                        // the empty check above returns early. Each strip drops the single
                        // trailing separator; e.g. two selected rows with product ids 5 and 8 give
                        // "5,8," and then "5,8".
                        proIds = proIds.substring(0, proIds.length() - 1);
                    }
                    if (proNums.endsWith(",")) {
                        proNums = proNums.substring(0, proNums.length() - 1);
                    }
                    if (proTypes.endsWith(";")) {
                        proTypes = proTypes.substring(0, proTypes.length() - 1);
                    }
                    //购物车ids
                    if (shopIds.endsWith(",")) {
                        shopIds = shopIds.substring(0, shopIds.length() - 1);
                    }

                    OrderData orderData = new OrderData();
                    orderData.setProductIds(proIds);
                    orderData.setProductNum(proNums);
                    orderData.setProductType(proTypes);
                    orderData.setIds(shopIds);
                    //来源 2走购物车下单
                    orderData.setOrdertype(2);


                    // The order travels to CreateOrderActivity under the extra key CREATEORDER.
                    Intent intent = new Intent(this, CreateOrderActivity.class);
                    intent.putExtra("CREATEORDER", orderData);
                    startActivity(intent);

                }
                break;
            case R.id.cb_select_all://选择所有产品
                if (mAdapter == null) {
                    break;
                }
                // The handler flips the box itself, then passes the new state to
                // mAdapter.setSelectAll.
                mCbSelectAll.setChecked(!mCbSelectAll.isChecked());
                mAdapter.setSelectAll(mCbSelectAll.isChecked());
                break;
        }
    }

    @Override
    protected void initViews() {

        // Tapping the cart area reloads it.
        shopcarRootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        //跳转登录
        gotoLigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopcarActivity.this, LoginActivity.class));
            }
        });

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_shop_car_test;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ShopcarPresenterImpl(this);
    }


    @Override
    protected void onStart() {
        Log.e("SHOPCAR", "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.e("SHOPCAR", "onResume");


        // Runs before super.onResume on every return to the screen, so a login finished in
        // LoginActivity is picked up when the user comes back.
        refresh();

        super.onResume();
    }

    /**
     * Checks login again on each call. When logged in, it resets the footer and listeners and then
     * requests the list, whose reply arrives in setShopcartList. When logged out, it hides the
     * cart and shows the login prompt.
     */
    private void refresh() {
        emptyTipMsg.setText("您还没有登录哦，登录并同步购物车商品！");
        boolean    isLoggedIn=UserUtil.getInstance(this).isLoggedIn();
        if (isLoggedIn) {//已登录
            gotoLoginView.setVisibility(View.GONE);

            shopcarRootview.setVisibility(View.VISIBLE);

            initRigthView();
            initRigthParams();
        }else {
            gotoLoginView.setVisibility(View.VISIBLE);

            shopcarRootview.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onStop() {
        Log.e("SHOPCAR", "onStop");
        super.onStop();
    }

    private void initRigthParams() {


        LoginResultBean.DataBean userInfo = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(this, "USERINFO");
        // Unchecks select-all before the load so the old state does not carry over to the new
        // list.
        mCbSelectAll.setChecked(false);
        mPresenter.getShopcartList(userInfo.getUserid());


    }

    private void initRigthView() {
        //结算
        mBtnBuy.setText("结算(0)");
        mTvAllMoney.setText("0.0");
        mTvAllPoint.setText("0.0");
        // Registered on every refresh; onCheckedChanged switches the footer between edit and
        // checkout modes.
        chagneShopcar.setOnCheckedChangeListener(this);
        mExpandableListView.setGroupIndicator(null);

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        //禁用  是否显示一级标签
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks stops groups from collapsing, so the expandGroup loop in
                // setShopcartList keeps every row visible.
                return true;
            }
        });

        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the user starts dragging the list, the keyboard is hidden and focus is
                // cleared from whichever view held it.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focuView = getCurrentFocus();
                    if (focuView != null) {
                        imm.hideSoftInputFromWindow(focuView.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        focuView.clearFocus();
                    }
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });

    }

    @Override
    public void setShopcartList(ShopcarListBean bean) {

        mCbSelectAll.setChecked(false);
        // Result 1 means success. Any other result, or a successful reply with no groups, shows
        // the empty view instead of the cart.
        if (bean.getResult() == 1) {
            this.shopcarBean = bean;
            if (!MiscUtils.isEmpty(this.shopcarBean.getData())) {

                emptyRootView.setVisibility(View.GONE);
                shopcarRootview.setVisibility(View.VISIBLE);

                // A new adapter for each load means the selection flags come only from the freshly
                // loaded beans.
                mAdapter = new ExpandableListAdapter(this, shopcarBean);
                mAdapter.setUpdateShopcarListListener(this);
                mExpandableListView.setAdapter(mAdapter);
                // the totals follow the new, unselected rows (a count change reloads the list)
                update(shopcarBean);

                //扩展全部子列表
                for (int i = 0; i < shopcarBean.getData().size(); i++) {
                    mExpandableListView.expandGroup(i);
                }
            } else {

                emptyRootView.setVisibility(View.VISIBLE);
                shopcarRootview.setVisibility(View.GONE);
            }
        } else {

            emptyRootView.setVisibility(View.VISIBLE);
            shopcarRootview.setVisibility(View.GONE);
        }

    }



    @Override
    public void updateShopcartResult(UpdateShopcartResult updateShopcartResult) {
        // The list is reloaded whether or not the count change succeeded, so after a failure toast
        // the shown count returns to the reloaded value.
        int result = updateShopcartResult.getResult();
        if (result != 1) {//修改数量不成功
           ToastUtils.showToast(ShopcarActivity.this, updateShopcartResult.getMsg());
        }
//刷新购物车
        mPresenter.getShopcartList(UserUtil.getInstance(this).getUserId());
    }

    @Override
    public void deleteShopcartResult(DeleteShopcartResult batchDeleteResult) {
        int result = batchDeleteResult.getResult();
        System.out.println("批量删除购物车结果:" + batchDeleteResult.getMsg());
        // Unlike a count change, a failed delete only shows a toast and does not reload.
        if (result != 1) {//删除不成功
            ToastUtils.showToast(ShopcarActivity.this, batchDeleteResult.getMsg());
        } else {//删除成功，刷新购物车
            mPresenter.getShopcartList(UserUtil.getInstance(this).getUserId());
        }

    }


    @Override
    public void update(ShopcarListBean shopcarListBean) {
        // The select-all box mirrors whether every group and every row is selected. Totals are
        // hidden in edit mode, so they are recalculated only in checkout mode; onCheckedChanged
        // recalculates when edit mode ends.
        shopcarBean = shopcarListBean;
        mCbSelectAll.setChecked(isSelectAllPro());
        if (!chagneShopcar.isChecked()) {
            calculate();
        }
    }

    @Override
    public void onClickItemListenner(int one, int two) {
        // one is the group index and two is the row index within that group.
        ShopcarListBean.DataBean.ProductListBean proData = shopcarBean.getData().get(one).getProductList().get(two);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("ProductDetailID", proData.getProductid());
        startActivity(intent);
    }

    @Override
    public void updateShopcartNum(int one, int two, int newNum) {

        // Sends the row's cart id, product id and stored count taken from the adapter's data; the
        // reply arrives in updateShopcartResult, which reloads the list.
        ShopcarListBean.DataBean proData = mAdapter.getData().getData().get(one);
        ShopcarListBean.DataBean.ProductListBean childData = proData.getProductList().get(two);
        mPresenter.updateShopcartNum(UserUtil.getInstance(this).getUserId(), childData.getShopcartid(), childData.getProductid(), childData.getProductnum());

    }

    /**
     * 判断是否全选
     */
    private boolean isSelectAllPro() {


        // An empty list returns true because no group fails the check. A group passes only if its
        // own flag and every row's flag are set.
        List<ShopcarListBean.DataBean> items = this.shopcarBean.getData();

        for (int i = 0; i < items.size(); i++) {

            ShopcarListBean.DataBean item = items.get(i);

            //父控件如果未选择，则直接返回
            if (!item.isSelectAll()) {
                return false;
            }

            List<ShopcarListBean.DataBean.ProductListBean> sonList = item.getProductList();


            for (int j = 0; j < sonList.size(); j++) {
                ShopcarListBean.DataBean.ProductListBean sonItem = sonList.get(j);
                //子控件如果未选择，则直接返回
                if (!sonItem.isSelectAll()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Edit mode hides the totals and turns the footer button into delete; onClickView reads
        // the same checkbox to pick delete or checkout.
        if (isChecked) {
            chagneShopcar.setText("完成");
            mBtnBuy.setText("删除");
            calculateGroup.setVisibility(View.GONE);
        } else {
            chagneShopcar.setText("编辑");
            mBtnBuy.setText("结算");
            calculateGroup.setVisibility(View.VISIBLE);
            // Puts the selected count back in the button label, overwriting the plain label set
            // just above.
            calculate();
        }

    }

    private void calculate() {
        //选中子项数量
        int i = 0;
        //总金额
        double allMoney = 0;
        //总积分
        double allPoint = 0;

        List<ShopcarListBean.DataBean> list = shopcarBean.getData();

        for (int j = 0; j < list.size(); j++) {

            List<ShopcarListBean.DataBean.ProductListBean> productList = list.get(j).getProductList();

            for (int k = 0; k < productList.size(); k++) {
                ShopcarListBean.DataBean.ProductListBean proData = productList.get(k);
                if (proData.isSelectAll()) {
                    // Counts selected rows, not units: a selected row with count 3 adds 1.
                    i = i + 1;
                    // The price arrives as text and is parsed for each row; e.g. a selected row
                    // with count 2, price "9.5" and offer 3 adds 19.0 to the money and 6 to the
                    // points.
                    allMoney = allMoney + (proData.getProductnum() * Double.valueOf(proData.getProductPriceRmb()));
                    allPoint = allPoint + (proData.getProductnum() * proData.getProductOffer());
                }
            }

        }

        //设置总金额
        mTvAllMoney.setText(LangHelper.formatNumber(allMoney));
        //总积分
        mTvAllPoint.setText(LangHelper.formatNumber(allPoint));
        //最后设置结算数量
        mBtnBuy.setText("结算(" + i + ")");
    }
}
