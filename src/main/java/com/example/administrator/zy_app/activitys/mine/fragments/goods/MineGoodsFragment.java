/*
 * Shows the signed-in user's orders in a paged list that loads more when scrolled to the end, with
 * actions on each order. Every load goes through the presenter's getAllOrderList with orderstatus
 * 6 and type 0. The presenter calls back setAllOrderList, which replaces the rows when page is 1
 * and appends them otherwise. The page field is shared by every request path: onResume and a
 * successful receipt confirmation reset it to 1, onLoadMore increments it, and showError steps it
 * back after a failed load-more. Adapter callbacks open the detail or evaluation screens, confirm
 * receipt through the presenter, or show a payment-choice dialog.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.adapter.MineOrderAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.administrator.zy_app.activitys.order.PublishEvaluationActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>我的商品<p/>
 */
public class MineGoodsFragment extends BaseFragment<MineGoodsPresenterImpl> implements MineOrderAdapter.OnDealListenner, MineGoodsContract.View, XRecyclerView.LoadingListener {

    /**
     * Filled in by MineGoodsFragment_ViewBinding. This recycler and the empty-state layout below
     * have their visibility set opposite to each other whenever a load changes what is shown.
     */
    @BindView(R.id.mine_goods_recyclerview)
    ComRecyclerView recyclerView;
    @BindView(R.id.order_empty_rootview)
    RelativeLayout order_empty_rootview;
    private MineOrderAdapter mineOrderAdapter;
    /**
     * Passed to the adapter's constructor in initViews; setAllOrderList clears and appends to this
     * same list and then calls notifyDataSetChanged.
     */
    private ArrayList<MineOrderBean.DataBean> orderListData;
    /**
     * 1-based page number sent with every list request; rows is the page size, and both are given
     * their defaults in createPresenter.
     */
    private int page;
    private int rows;
    /**
     * Set only by onLoadMore and cleared when a load returns or fails, so showError can tell
     * whether the failed request had advanced page.
     */
    private boolean isLoadMore;

    /**
     * Called by the presenter when either request fails. If a load-more had advanced page, it is
     * stepped back so the next scroll asks for the same page again: for example, if page 3 fails,
     * page returns to 2 and the next onLoadMore requests 3 again. The page > 1 check keeps page
     * from going below 1.
     */
    @Override
    public void showError(BaseResponseBean able) {
        recyclerView.loadMoreComplete();
        if (isLoadMore && page > 1) {
            page--;
        }
        isLoadMore = false;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_goods;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        // Created before the adapter so the adapter is given a non-null list; because the list
        // starts empty, the check below shows the empty layout until the first load returns rows.
        orderListData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Only loading more at the bottom is enabled, and this fragment is the listener, so
        // reaching the end of the list calls onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(divider);
        mineOrderAdapter = new MineOrderAdapter(mContext, orderListData);
        recyclerView.setAdapter(mineOrderAdapter);
        if (orderListData == null || orderListData.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            order_empty_rootview.setVisibility(View.VISIBLE);
        }

        // Tapping the empty-state layout retries the load with the current page and the same
        // filters that the other loads use.
        order_empty_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows, 6, 0);
            }
        });
        mineOrderAdapter.setOnDealListenner(this);
    }

    /**
     * The paging defaults are set here together with the presenter; every request reads page and
     * rows from these fields.
     */
    @Override
    protected void createPresenter() {
        page = 1;
        rows = 10;
        mPresenter = new MineGoodsPresenterImpl(mContext);
    }

    @Override
    public void onStart() {
        Log.e("sdfffffff", "GonStart");
        super.onStart();
    }

    /**
     * Reloads from page 1 each time the fragment resumes, so returning from the detail or
     * evaluation screens shows current data, and page 1 makes setAllOrderList drop the old rows.
     */
    @Override
    public void onResume() {
        Log.e("sdfffffff", "GONresume");
        page = 1;
        mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows, 6, 0);
        super.onResume();
    }

    /**
     * Receives each successful list response. A result other than 1 shows the server message as an
     * error toast, but the data is still processed. On page 1 the list is cleared first, so the
     * response replaces the rows; later pages append. An empty page keeps the existing rows and
     * shows the empty layout only when nothing is loaded at all: for example, page 2 returning no
     * data leaves the page-1 rows visible.
     */
    @Override
    public void setAllOrderList(MineOrderBean mineOrderBean) {
        recyclerView.loadMoreComplete();
        if (mineOrderBean.getResult() != 1) {
            ToastUtils.showError(mContext, mineOrderBean.getMsg());
        }
        if (orderListData == null) {
            orderListData = new ArrayList<>();
        }
        if (page == 1) {
            orderListData.clear();
        }
        // Cleared here so that a later failure is not treated as a failed load-more.
        isLoadMore = false;
        List<MineOrderBean.DataBean> nextListData = mineOrderBean.getData();
        if (MiscUtils.isEmpty(nextListData)) {
            //没有数据时显示没有订单布局
            if (orderListData.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                order_empty_rootview.setVisibility(View.VISIBLE);
            }
        } else {
            orderListData.addAll(nextListData);
            mineOrderAdapter.notifyDataSetChanged();
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success, turns the adapter's clickable flag off and reloads page 1, so the confirmed
     * order's new state comes from the server. On failure, it turns the flag back on so the user
     * can try again.
     */
    @Override
    public void confirmGoodsResult(ProductOrSroreResultBean resultBean) {
        if (1 == resultBean.getResult()) {
            ToastUtils.showSuccess(mContext, resultBean.getMsg());
            if (mineOrderAdapter != null) {
                mineOrderAdapter.setClickable(false);
            }
            //刷新订单列表
            page = 1;
            mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows, 6, 0);
        } else {
            ToastUtils.showError(mContext, resultBean.getMsg());
            if (mineOrderAdapter != null) {
                mineOrderAdapter.setClickable(true);
            }
        }
    }

    //前去评价
    @Override
    public void gotoEvaluation(int position) {
        Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
        // The whole order item is passed under ORDERDETAIL, so DataBean must be Serializable or
        // this call does not compile.
        intent.putExtra("ORDERDETAIL", mineOrderAdapter.getOrderListData().get(position));
        mContext.startActivity(intent);
    }

    //确认收货
    @Override
    public void confirmGoods(int position) {
        mPresenter.confirmGoods(mineOrderAdapter.getOrderListData().get(position).getOrderid(), UserUtil.getInstance(mContext).getUserId());
    }

    //查看物流
    @Override
    public void checkExpress(int position) {

    }

    //去支付
    @Override
    public void gotoPay(int position) {
        showPayStyleChoose();
    }

    /**
     * 显示支付方式选择
     */
    private void showPayStyleChoose() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.order_pay_style_choose_dialog, null);
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window toward the bottom edge of the screen.
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView closeImg = (ImageView) dialogView.findViewById(R.id.pay_choose_close_img);
        final CheckBox chooseAlipay = (CheckBox) dialogView.findViewById(R.id.pay_choose_zhifubao_cb);
        final CheckBox chooseWeichar = (CheckBox) dialogView.findViewById(R.id.pay_choose_weixin_cb);
        final CheckBox chooseBonus = (CheckBox) dialogView.findViewById(R.id.pay_choose_jiangjin_cb);
        TextView payButton = (TextView) dialogView.findViewById(R.id.pay_choose_gotopay);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Each listener clears the other two boxes and then reapplies its own new value last, so
        // after the nested change callbacks this triggers, only the tapped box can remain checked;
        // unchecking a box leaves none checked.
        chooseAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedval) {
                chooseWeichar.setChecked(false);
                chooseBonus.setChecked(false);
                chooseAlipay.setChecked(checkedval);
            }
        });
        chooseWeichar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedval) {
                chooseAlipay.setChecked(false);
                chooseBonus.setChecked(false);
                chooseWeichar.setChecked(checkedval);
            }
        });
        chooseBonus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedval) {
                chooseAlipay.setChecked(false);
                chooseWeichar.setChecked(false);
                chooseBonus.setChecked(checkedval);
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseAlipay.isChecked()) {
                    ToastUtils.showInfo(mContext, "支付宝支付开发中");
                } else if (chooseWeichar.isChecked()) {
                    ToastUtils.showInfo(mContext, "微信支付开发中");
                } else if (chooseBonus.isChecked()) {
                    ToastUtils.showInfo(mContext, "开始奖金支付开发中");
                } else {
                    ToastUtils.showInfo(mContext, "请选择支付方式");
                }
                dialog.dismiss();
            }
        });
    }

    //查看订单详情
    @Override
    public void gotoOrderDetail(int position) {
        // Passes only the order id, under ORDERID, whereas gotoEvaluation passes the whole order
        // item.
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ORDERID", mineOrderAdapter.getOrderListData().get(position).getOrderid());
        mContext.startActivity(intent);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Advances page before the request so that setAllOrderList appends instead of clearing, and
     * isLoadMore lets showError undo the increment if the request fails. For example, with 10 rows
     * loaded, page becomes 2 and the next 10 rows are requested.
     */
    @Override
    public void onLoadMore() {
        isLoadMore = true;
        page++;
        mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows, 6, 0);
    }
}
