/*
 * Shows a paged list of the user's orders with status 7, fetched through
 * MineEvaluatePresenterImpl, and sends each row action to evaluation, order details, receipt
 * confirmation or a payment-method dialog. onResume and a successful receipt confirmation reload
 * from page 1, and reaching the end of the list raises page and appends the next rows. The
 * presenter answers through setAllOrderList or showError; both end the load-more footer. page,
 * rows and isLoadMore are shared by the requests and by these answers, and showError uses
 * isLoadMore to undo the page step of a failed load-more.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.evaluate;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
 * Serves as the presenter's view, the adapter's row-action listener and the list's load-more
 * listener, all wired in initViews.
 */
public class MineEvaluateFragment extends BaseFragment<MineEvaluatePresenterImpl> implements MineOrderAdapter.OnDealListenner, MineEvaluateContract.View,  XRecyclerView.LoadingListener{

    @BindView(R.id.evaluate_recyclerview)
    ComRecyclerView recyclerView;//订单显示列表

    @BindView(R.id.order_empty_rootview)
    RelativeLayout order_empty_rootview;//空订单


    /**
     * Rows shown so far across all loaded pages; handed to the adapter in initViews and cleared
     * when page 1 arrives.
     */
    private ArrayList<MineOrderBean.DataBean> orderListData;//列表数据
    private MineOrderAdapter mineOrderAdapter;//列表适配器
    /**
     * 1-based page to request next; reset to 1 on resume and after a confirmation, raised by
     * onLoadMore.
     */
    private int page;//分页页数
    /**
     * Fixed at 10 in createPresenter.
     */
    private int rows;//每页显示条数

    /**
     * True only while a load-more request is outstanding, so showError can tell whether to step
     * page back.
     */
    private boolean isLoadMore = false;//加载更多

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_evaluate;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

        orderListData = new ArrayList<>();
        //初始化RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Load-more is on and pull-to-refresh is off, so reaching the end of the list calls
        // onLoadMore through the listener set below.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.recyclerview_custom_divider);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        mineOrderAdapter = new MineOrderAdapter(mContext,orderListData);
        recyclerView.setAdapter(mineOrderAdapter);

        // The list was just created empty, so the empty view shows until the first response fills
        // the list.
        if(orderListData != null && orderListData.size() > 0) {
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
            order_empty_rootview.setVisibility(View.VISIBLE);
        }

        // Tapping the empty view retries the load with the current page and rows.
        order_empty_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows,7,0);
            }
        });

        mineOrderAdapter.setOnDealListenner(this);
    }

    @Override
    protected void createPresenter() {
        // Starting paging state: first page, ten rows per page.
        page = 1;
        rows = 10;
        mPresenter = new MineEvaluatePresenterImpl(mContext);
    }

    @Override
    public void onStart() {
        Log.e("sdfffffff","EonStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.e("sdfffffff","EONresume");

        page = 1;
        // Reloads the first page on every resume, so returning from evaluation or order details
        // refreshes the list. Status 7 with a last argument of 0 makes the presenter send
        // orderstatus instead of type.
        mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows,7,0);
        super.onResume();
    }

    /**
     * 初始化所有的订单
     * @param bean
     */
    @Override
    public void setAllOrderList(MineOrderBean bean) {
        // Ends the load-more footer whether or not the response carries rows.
        recyclerView.loadMoreComplete();
        // A non-1 result only shows its message; any data in the bean is still handled below.
        if(bean.getResult() != 1){
            ToastUtils.showError(mContext, bean.getMsg());
        }

        if(orderListData == null) {
            orderListData = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append: after onLoadMore raises page to 2, ten
        // new rows follow the first ten.
        if(page == 1) {
            orderListData.clear();
        }
        isLoadMore = false;
        List<MineOrderBean.DataBean> data = bean.getData();
        // An empty page keeps the rows already loaded and shows the empty view only when nothing
        // has been loaded at all.
        if(MiscUtils.isEmpty(data)){
            if(orderListData.isEmpty()){
                recyclerView.setVisibility(View.GONE);
                order_empty_rootview.setVisibility(View.VISIBLE);
            }
        }else {
            // The adapter is notified after the add so the new rows are drawn.
            orderListData.addAll(data);
            mineOrderAdapter.notifyDataSetChanged();
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 确认收货返回
     * @param bean
     */
    @Override
    public void confirmGoodsResult(ProductOrSroreResultBean bean) {
        // On success the list is reloaded from page 1 so it reflects the confirmation; on failure
        // only the server message is shown.
        if(bean.getResult() == 1) {
            ToastUtils.showSuccess(mContext, bean.getMsg());
            page = 1;
            mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows,7,0);
        }else
            ToastUtils.showError(mContext,bean.getMsg());
    }

    /**
     * 去评价
     * @param position
     */
    @Override
    public void gotoEvaluation(int position) {
        // position indexes the list returned by the adapter's getOrderListData.
        Intent evaluateIntent = new Intent(mContext, PublishEvaluationActivity.class);
        // This picks putExtra(String, Serializable), so DataBean must implement Serializable.
        // "ORDERDETAIL" must match the key the receiving activity reads.
        evaluateIntent.putExtra("ORDERDETAIL",mineOrderAdapter.getOrderListData().get(position));
        mContext.startActivity(evaluateIntent);
    }

    /**
     * 去支付
     * @param position
     */
    @Override
    public void gotoPay(int position) {
        // position is not used; every row gets the same dialog.
        showPayStyleChoose();
    }

    //支付方式提交按钮
    private void showPayStyleChoose() {
        // Builds and shows a bottom dialog with three mutually exclusive payment choices; the pay
        // button reports the chosen one and closes the dialog.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.order_pay_style_choose_dialog,null);

        //整个dialog布局
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);//透明样式
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // Moves the window down by the full display height so it sits against the bottom edge,
        // matching the slide-up animation.
        layoutParams.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度占满屏幕
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        //将属性设置给窗体
        dialog.onWindowAttributesChanged(layoutParams);
        //设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();//显示对话框

        ImageView closeImg = view.findViewById(R.id.pay_choose_close_img);
        final CheckBox chooseAlipay = view.findViewById(R.id.pay_choose_zhifubao_cb);
        final CheckBox chooseWeichar = view.findViewById(R.id.pay_choose_weixin_cb);
        final CheckBox chooseBonus = view.findViewById(R.id.pay_choose_jiangjin_cb);

        TextView gotoPayView = view.findViewById(R.id.pay_choose_gotopay);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Checking one box unchecks the other two. Unchecking a box that was on fires that box's
        // own listener, which unchecks this one as well, so the final setChecked(b) puts this box
        // back to the state the user chose. The next two listeners repeat the pattern.
        chooseAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chooseWeichar.setChecked(false);
                chooseBonus.setChecked(false);
                chooseAlipay.setChecked(b);
            }
        });

        chooseWeichar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chooseAlipay.setChecked(false);
                chooseBonus.setChecked(false);
                chooseWeichar.setChecked(b);
            }
        });

        chooseBonus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chooseAlipay.setChecked(false);
                chooseWeichar.setChecked(false);
                chooseBonus.setChecked(b);
            }
        });

        // Only one box can be checked, so the first match in the order Alipay, WeChat, bonus
        // decides. With none checked it asks for a choice, and the dialog closes in every case.
        gotoPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseAlipay.isChecked()) {
                    ToastUtils.showInfo(mContext,"支付宝支付开发中");
                }else if(chooseWeichar.isChecked()){
                    ToastUtils.showInfo(mContext,"微信支付开发中");
                }else if(chooseBonus.isChecked()){
                    ToastUtils.showInfo(mContext,"开始奖金支付");
                }else{
                    ToastUtils.showInfo(mContext,"请选择支付方式");
                }
                dialog.dismiss();
            }
        });

    }
    /**
     * 查看订单详情
     * @param position
     */
    @Override
    public void gotoOrderDetail(int position) {
        // Passes only the row's order id, under the key ORDERID.
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ORDERID", mineOrderAdapter.getOrderListData().get(position).getOrderid());
        mContext.startActivity(intent);
    }

    /**
     * 确认收货
     * @param position
     */
    @Override
    public void confirmGoods(int position) {
        // The presenter answers in confirmGoodsResult on success or in showError on failure.
        mPresenter.confirmGoods(mineOrderAdapter.getOrderListData().get(position).getOrderid(), UserUtil.getInstance(mContext).getUserId());
    }

    /**
     * 查看物流
     * @param position
     */
    @Override
    public void checkExpress(int position) {
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        // Set before the request so showError can tell a failed load-more from other failures.
        isLoadMore = true;
        // page is raised before the request. showError lowers it again if this request fails.
        page ++;
        mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows,7,0);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void showError(BaseResponseBean bean) {
        // Every request failure, from a list load or a confirm, stops the footer. A failed
        // load-more also steps page back so the same page is requested again.
        recyclerView.loadMoreComplete();
        // The page > 1 guard keeps page from dropping to 0.
        if(isLoadMore && page > 1) {
            page --;
        }
        isLoadMore = false;
    }


}
