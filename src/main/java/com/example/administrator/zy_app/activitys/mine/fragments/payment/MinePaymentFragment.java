/*
 * Shows the user's orders, requested with state 5, in a paged list and runs their payment. Loads
 * go through the presenter and come back through the contract's view callbacks: onResume and a
 * confirmed receipt reload page 1, scrolling to the end loads the next page, and showError takes
 * back a failed page step. Payment starts with a presenter precheck, and its result opens a
 * chooser dialog. The choice leads to an Alipay SDK call on a worker thread that reports back
 * through mHandler, a WeChat request through WXPayUtils, or a password dialog for payByjj. The
 * page counter, load-more flag, checked order id and typed password are shared fragment fields.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import com.alipay.sdk.app.PayTask;
import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.WXPayUtils;
import com.example.administrator.zy_app.ZYApplication;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.PayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.adapter.MineOrderAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.administrator.zy_app.activitys.order.PublishEvaluationActivity;
import com.example.administrator.zy_app.wxapi.PaySuccessEvent;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.weigth.MyDialog;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance acts as row listener for the adapter, as the contract view and as the load-more
 * listener. Row taps, presenter results and scroll events all land here.
 */
public class MinePaymentFragment extends BaseFragment<MinePaymentPresenterImpl> implements MineOrderAdapter.OnDealListenner, MinePaymentContract.View, XRecyclerView.LoadingListener {
    private MineOrderAdapter mineOrderAdapter;
    @BindView(R.id.payment_recyclerview)
    ComRecyclerView recyclerView;

    /**
     * Backing list given to the adapter. A page 1 result replaces its contents, and later pages
     * are appended to it.
     */
    private ArrayList<MineOrderBean.DataBean> orderListData;
    /**
     * Page index, starting at 1, sent with every list request. createPresenter, onResume and a
     * confirmed receipt reset it to 1.
     */
    private int page;
    private int rows;
    /**
     * Set by onLoadMore and cleared by the next result or error. This lets showError undo only the
     * increment that a load-more made.
     */
    private boolean isLoadMore;
    /**
     * Password typed in the security-code dialog. It is cleared when that dialog opens and again
     * when it is dismissed.
     */
    private String passWord;
    @BindView(R.id.order_empty_rootview)
    RelativeLayout order_empty_rootview;
    /**
     * Order id returned by the payment precheck. It is stored in the WeChat success event before
     * that request is sent.
     */
    private String orderId;
    /**
     * The what value that tags Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Override
    public void gotoEvaluation(int position) {
        Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
        // Passes the whole order bean of the tapped row to the evaluation screen under
        // ORDERDETAIL.
        intent.putExtra("ORDERDETAIL", mineOrderAdapter.getOrderListData().get(position));
        mContext.startActivity(intent);
    }

    @Override
    public void checkExpress(int position) {
    }

    @Override
    public void confirmGoods(int position) {
    // The server's answer arrives in confirmGoodsResult.
    mPresenter.confirmGoods(  mineOrderAdapter.getOrderListData().get(position).getOrderid(), UserUtil.getInstance(mContext).getUserId() );



    }

    @Override
    public void gotoPay(int position) {
        // Payment starts with the precheck, not a direct pay call. When the check succeeds,
        // ptoductCountResult opens the method chooser.
        mPresenter.jpayGetproductcount( orderListData.get(position).getOrderid());
    }

    @Override
    public void gotoOrderDetail(int position) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ORDERID", mineOrderAdapter.getOrderListData().get(position).getOrderid());
        mContext.startActivity(intent);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        // Stops the loading indicator. A failed load-more gives back the increment made by onLoadMore.
        recyclerView.loadMoreComplete();
        if (isLoadMore && page > 1) {
            page--;
        }
        // Clearing the flag keeps a later failed page-1 reload from changing page. For example, a
        // failed load of page 3 leaves page at 2 and the flag false.
        isLoadMore = false;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that PayTask.payV2 returned in aliString.
                    PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showSuccess(mContext, "支付成功");
                        // Closes the host activity 100 ms after the success toast is shown.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContext.finish();
                            }
                        }, 100);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showError(mContext, "支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    @Override
    protected void initViews() {
        orderListData = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mineOrderAdapter = new MineOrderAdapter( mContext,  orderListData);
        recyclerView.setAdapter(mineOrderAdapter);
        // The list was created empty just above, so this always takes the empty branch.
        // setAllOrderList switches the views once data arrives.
        if (orderListData != null && orderListData.size() > 0) {
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
//订单列表为空
            recyclerView.setVisibility(View.GONE);
            order_empty_rootview.setVisibility(View.VISIBLE);
        }
        order_empty_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the load with the current page.
                mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(),page,rows,5,0);
            }
        });
        mineOrderAdapter.setOnDealListenner(this);

    }
    @Override
    protected void createPresenter() {
        // Paging defaults used by every list request.
        page = 1;
        rows = 10; //每页10条数据
        mPresenter = new MinePaymentPresenterImpl(mContext);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_payment;
    }

    @Override
    protected void initParams() {

    }


    @Override
    public void onStart() {
        Log.e("sdfffffff", "PonStart");
        super.onStart();
    }
    @Override
    public void onResume() {
        Log.e("sdfffffff", "PONresume");
        page=1;
        // Reloads page 1 each time the fragment resumes, so the list reflects changes made while
        // it was not in the foreground.
        mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(),page,rows,5,0);
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        isLoadMore = true;
        // If this request fails, showError takes the increment back.
        page++;
        mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(),page,rows,5,0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setAllOrderList(MineOrderBean bean) {
       // Stops the load-more indicator for every response, whatever its result.
       recyclerView.loadMoreComplete();

        // A result other than 1 only shows the message, and the data below is still processed.
        if (bean.getResult()!=1) {
            ToastUtils.showError(mContext,bean.getMsg());
        }
        if (orderListData==null){
            orderListData = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append to it. With rows at 10, page 2 adds
        // items 11 to 20 after the ten already there.
        if (page==1){
            orderListData.clear();
        }
        isLoadMore = false;
        List<MineOrderBean.DataBean> data = bean.getData();//订单列表

        // An empty page shows the empty view only when no rows remain. For example, an empty page
        // 3 keeps the 20 rows already shown, while an empty page 1 after the clear above switches
        // to the empty view.
        if (MiscUtils.isEmpty(data)) {
            if (orderListData.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                order_empty_rootview.setVisibility(View.VISIBLE);
            }

            return;

        }
        orderListData.addAll(data);
        mineOrderAdapter.notifyDataSetChanged();
        order_empty_rootview.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmGoodsResult(ProductOrSroreResultBean resultBean) {
        // On success the list restarts from page 1, so the confirmed order's new state is fetched.
        if (resultBean.getResult() == 1) {
            ToastUtils.showSuccess(mContext,resultBean.getMsg());
            //更新数据
            page = 1;
            mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(),page,rows,5,0);

        }else{
            ToastUtils.showError(mContext, resultBean.getMsg());
        }
    }

    @Override
    public void payByjjResult(ProductOrSroreResultBean bean) {
        // A result of 1 closes the host activity and then shows the server message. Any other
        // result only shows the message.
        if (bean.getResult() == 1) {
            //支付成功
            mContext.finish();
            ToastUtils.showSuccess(mContext,bean.getMsg());

        }else{

            ToastUtils.showError(mContext, bean.getMsg());
        }
    }

    @Override
    public void payByAlipayResult(AlipayResultBean bean) {
        int result = bean.getResult();
        // A result of 1 carries the order string for the Alipay SDK, and -1 carries a server
        // message to show. Any other value shows a generic failure.
        if (result==1){
            String aliPayBean = bean.getData();
            Log.e("aliPayBean",aliPayBean);
            aliString(aliPayBean);
        }else if (result==-1){
            System.out.println("支付宝支付结果"+result+" "+bean.getMsg());
            ToastUtils.showError(mContext,bean.getMsg());
        } else {
            ToastUtils.showInfo(mContext,"支付失败");

        }
    }

    @Override
    public void payByWeiChatResult(WeiChatPayResult result) {
        int resultCode = result.getResult();
        // Uses the same result coding as payByAlipayResult, except that the data holds the WeChat
        // request fields.
        if (resultCode==1){
            WeiChatPayResult.DataBean weiChatPayBean = result.getData();
            Log.e("aliPayBean",weiChatPayBean.toString());
            weichatPay(weiChatPayBean);
        }else if (resultCode==-1){
            System.out.println("支付宝支付结果"+resultCode+" "+ result.getMsg());
            ToastUtils.showError(mContext, result.getMsg());
        } else {
            ToastUtils.showInfo(mContext,"支付失败");

        }
    }




    private void weichatPay(WeiChatPayResult.DataBean param) {
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        // Stores the order id from the precheck in application-wide state before the request is
        // launched.
        ZYApplication.setPaySuccessEvent(new PaySuccessEvent(orderId ));
        // Copies each field of the server's pay parameters into the builder, then build().pay
        // sends the request from the host activity.
        builder.setAppId(param.getAppId()).//微信开放平台申请的APPID
                setPartnerId(param.getPartnerid()).//(商户id)
                setPrepayId(param.getPrepayid()).
                setPackageValue(param.getPackagevalue()).
                setNonceStr(param.getNonceStr()).
                setTimeStamp(param.getTimeStamp()).
                setSign(param.getSign()).
                build().
                pay(mContext);
    }

    @Override
    public void ptoductCountResult(ProductOrSroreResultBean bean) {

        if (bean.getResult() == 1  ) {
          // The precheck's data is taken as the order id for the payment that follows.
          orderId =bean.getData();//订单号
            showPayStyleChoose(orderId);


        }else{

            ToastUtils.showError(mContext, bean.getMsg());
        }
    }


    private void showPayStyleChoose(String orderid) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.order_pay_style_choose_dialog, null);
        final Dialog mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Sets the window's y offset to the display height, with full width set just below.
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(wl);
        mDialog.setCanceledOnTouchOutside(true);

        mDialog.show();

        //关闭
        ImageView pay_choose_close_img = (ImageView) inflate.findViewById(R.id.pay_choose_close_img);
        CheckBox pay_choose_zhifubao_cb = (CheckBox) inflate.findViewById(R.id.pay_choose_zhifubao_cb);
        CheckBox pay_choose_weixin_cb = (CheckBox) inflate.findViewById(R.id.pay_choose_weixin_cb);
        CheckBox pay_choose_jiangjin_cb = (CheckBox) inflate.findViewById(R.id.pay_choose_jiangjin_cb);
        TextView pay_choose_gotopay = (TextView) inflate.findViewById(R.id.pay_choose_gotopay);
        pay_choose_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        //微信、支付宝、奖金支付只能选一种
        pay_choose_zhifubao_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pay_choose_weixin_cb.setChecked(false);
                pay_choose_jiangjin_cb.setChecked(false);
                // Unchecking another box fires that box's listener, and that listener unchecks
                // this box. Setting b again afterwards restores the user's choice. Example: WeChat
                // is checked and the user taps Alipay. The WeChat listener runs with false and
                // clears Alipay, and then this line checks Alipay again.
                pay_choose_zhifubao_cb.setChecked(b);
            }
        });

        pay_choose_weixin_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pay_choose_zhifubao_cb.setChecked(false);
                pay_choose_jiangjin_cb.setChecked(false);
                pay_choose_weixin_cb.setChecked(b);
            }
        });

        pay_choose_jiangjin_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pay_choose_zhifubao_cb.setChecked(false);
                pay_choose_weixin_cb.setChecked(false);
                pay_choose_jiangjin_cb.setChecked(b);
            }
        });

        pay_choose_gotopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first checked box is used. The dialog closes after the click even when
                // nothing is checked and only the hint is shown.
                if (pay_choose_zhifubao_cb.isChecked()) {
                    mPresenter.payByAlipay(orderid);
                } else if (pay_choose_weixin_cb.isChecked()) {
                    mPresenter.payByWeichat(orderid);
                } else if (pay_choose_jiangjin_cb.isChecked()) {
                    // This method needs a password, so it opens a second dialog instead of calling
                    // the presenter directly.
                    showCodeSet(orderid);
                } else {
                    ToastUtils.showInfo(mContext,"请选择支付方式");
                }
                mDialog.dismiss();
            }
        });
    }

    private void showCodeSet(String orderid) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.securitycode_edit_dialog, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, inflate, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();

        TextView securitycode_edit_ok = (TextView) inflate.findViewById(R.id.securitycode_edit_ok);
        TextView securitycode_edit_cancel = (TextView) inflate.findViewById(R.id.securitycode_edit_cancel);
        GridPasswordView passwordView = (GridPasswordView) inflate.findViewById(R.id.securitycode_edit_password);
        // Reset here so that a password from an earlier dialog is never reused.
        passWord = "";
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Both callbacks store the current text, so OK also sees a partly typed code, not
                // only a finished one.
                passWord = psw;
                LogUtils.logError("passwordView", "password changed");
            }

            @Override
            public void onInputFinish(String psw) {
                passWord = psw;
                LogUtils.logError("passwordView", "password input finished");
            }
        });
        securitycode_edit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty password keeps the dialog open and shows a hint.
                if (!StringUtils.isEmpty(passWord)) {
                    //调支付接口
                    mPresenter.payByjj(orderid, passWord);

                    dialog.dismiss();
                } else {
                    ToastUtils.showInfo(mContext,"请输入安全密码");
                }
            }
        });
        securitycode_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the password however the dialog closes: through OK, cancel or a back
                // press.
                passWord = "";
            }
        });
    }

    private void aliString(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this worker
                // thread. Its result map is handed to mHandler for the main-thread toast.
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
