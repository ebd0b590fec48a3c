/*
 * Shows the user's orders in a paged list that grows by scrolling, and lets each row open its
 * detail screen, start an evaluation, confirm receipt or pay. Requests go through
 * AllorderPresenterImpl, whose replies come back through the View callbacks here. The fields page,
 * isLoadMore, orderId and passWord are shared across those callbacks. Paying is a chain: gotoPay
 * asks the server for an order id, ptoductCountResult stores it and opens a method chooser, and
 * the chosen method either runs an Alipay order string on a background thread, launches WeChat pay
 * with server-built parameters, or asks for a security password first. onResume and a successful
 * receipt confirmation reset page to 1, so the list is replaced rather than extended.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.allorder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllorderFragment extends BaseFragment<AllorderPresenterImpl> implements MineOrderAdapter.OnDealListenner, AllorderContract.View, XRecyclerView.LoadingListener{
    /**
     * Tag the background Alipay thread puts on its result message so that handleMessage can pick
     * it out.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.allorder_recyclerview)
    ComRecyclerView recyclerView;
    private MineOrderAdapter mineOrderAdapter;
    /**
     * List handed to MineOrderAdapter in initViews. setAllOrderList clears it or appends to it,
     * then notifies the adapter.
     */
    private ArrayList<MineOrderBean.DataBean> orderListData;
    @BindView(R.id.order_empty_rootview)
    RelativeLayout order_empty_rootview;
    /**
     * 1-based page sent with each list request. It is set to 1 by createPresenter, onResume and
     * confirmGoodsResult, raised by onLoadMore, and lowered again by showError when a load-more
     * fails.
     */
    private int page;
    /**
     * Rows asked for per page, set to 10 in createPresenter.
     */
    private int rows ;
    /**
     * Order id from the last successful ptoductCountResult; weichatPay wraps it in a
     * PaySuccessEvent.
     */
    private String orderId;
    /**
     * Security password typed in showCodeSet's dialog. It is emptied when that dialog opens and
     * again whenever it is dismissed.
     */
    private String passWord;
    /**
     * True only from onLoadMore until the next list reply or error; showError reads it to decide
     * whether to roll page back.
     */
    private boolean isLoadMore;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showSuccess(mContext, "支付成功");

                        // Finishes the host activity 100 ms after the success toast rather than at
                        // once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContext.finish();
                            }
                        },100);

                    } else {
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
    public void showError(BaseResponseBean baseResponseBean) {
        recyclerView.loadMoreComplete();
        if (isLoadMore && page > 1) {
            page--;
        }
        isLoadMore = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_all_order;
    }

    @Override
    protected void initViews() {
        // The list must exist before the adapter is built from it.
        orderListData = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        mineOrderAdapter = new MineOrderAdapter(mContext, orderListData);
        recyclerView.setAdapter(mineOrderAdapter);
        // orderListData was created empty just above, so this always shows the empty view until
        // the first setAllOrderList reply arrives.
        if(orderListData !=null &&orderListData.size()>0){
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
            order_empty_rootview.setVisibility(View.VISIBLE);

        }
        order_empty_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view requests the current page again. Unlike onResume, it does
                // not reset page first.
                mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows, 0, 2 );

            }
        });
        mineOrderAdapter.setOnDealListenner(this);

    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void createPresenter() {
        // The first page is 1 and each request asks for 10 rows.
        page=1;
        rows =10;
        mPresenter = new AllorderPresenterImpl(mContext);
        Log.e("sdfffffff","AllcreatePresenter");
    }

    @Override
    public void onStart() {
        Log.e("sdfffffff","AllonStart");

        super.onStart();
    }

    @Override
    public void onResume() {
        // Resetting page before the request makes setAllOrderList clear the list. Coming back from
        // an activity started here therefore reloads from the first page instead of appending.
        page=1;
        Log.e("sdfffffff","AllONresume");

        // Arguments are user id, page, rows, status 0 and type 2. Because type is not 0, the
        // presenter sends "type" and leaves the status out.
        mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows, 0, 2 );
        super.onResume();
    }

    @Override
    public void setAllOrderList(MineOrderBean mineOrderBean) {
        // Stops the load-more indicator whatever the reply holds.
        recyclerView.loadMoreComplete();
        // A result other than 1 shows the server message, but any data in the reply is still
        // applied below.
        if(mineOrderBean.getResult() !=1){
            ToastUtils.showError(mContext, mineOrderBean.getMsg());
        }
        if(orderListData ==null){
            orderListData = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append. For example, 10 rows from page 1 and
        // then 4 from page 2 give 14 rows.
        if(page == 1){
            orderListData.clear();
        }
        isLoadMore = false;
        List<MineOrderBean.DataBean> data = mineOrderBean.getData();
        // An empty page switches to the empty view only when no rows are held, so an empty page 2
        // leaves earlier rows showing.
        if(MiscUtils.isEmpty(data)){
            if (orderListData.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                order_empty_rootview.setVisibility(View.VISIBLE);
            }
        }else {
            orderListData.addAll(data);
            mineOrderAdapter.notifyDataSetChanged();
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void confirmGoodsResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // On success the list is fetched again from page 1.
        if(productOrSroreResultBean.getResult() == 1){
            page = 1;
            ToastUtils.showSuccess(mContext, productOrSroreResultBean.getMsg());
            mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows, 0, 2);
        }else {
            ToastUtils.showError(mContext, productOrSroreResultBean.getMsg());
        }
    }

    @Override
    public void payByAlipayResult(AlipayResultBean aliPayBean) {
        if(aliPayBean.getResult() ==1 ){
            // The order string from the server is passed unchanged to payV2 in aliString.
            String data = aliPayBean.getData();
            Log.e("aliPayBean",data);
            aliString(data);
        }else {
            ToastUtils.showError(mContext,"支付失败");
        }
    }

    @Override
    public void payByWeichatResult(WeiChatPayResult weChatPayResult) {
        if(weChatPayResult.getResult() ==1 ){
            // Holds the WeChat pay fields that weichatPay copies into the builder.
            WeiChatPayResult.DataBean data = weChatPayResult.getData();
            Log.e("aliPayBean",data.toString());
            weichatPay(data);
        }else {
            ToastUtils.showWarning(mContext,"支付失败");
        }
    }

    /**
     * Stores a PaySuccessEvent carrying orderId on ZYApplication before starting the payment. It
     * then copies each server field into the builder and starts payment with the host activity.
     */
    private void weichatPay(WeiChatPayResult.DataBean dataBean) {
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        ZYApplication.setPaySuccessEvent(new PaySuccessEvent(orderId));
        builder.setAppId(dataBean.getAppId())
                .setPartnerId(dataBean.getPartnerid())
                .setPrepayId(dataBean.getPrepayid())
                .setPackageValue(dataBean.getPackagevalue())
                .setNonceStr(dataBean.getNonceStr())
                .setTimeStamp(dataBean.getTimeStamp())
                .setSign(dataBean.getSign())
                .build().pay(mContext);
    }

    @Override
    public void ptoductCountResult(ProductOrSroreResultBean productOrSroreResultBean) {
        if(productOrSroreResultBean.getResult() ==1 ){
            // On success, data is the order id to pay with. It is kept in orderId and also handed
            // to the chooser.
            orderId = productOrSroreResultBean.getData();
            showPayStyleChoose(productOrSroreResultBean.getData());
        }else {
            ToastUtils.showError(mContext,productOrSroreResultBean.getMsg());
        }
    }

    /**
     * payV2 waits until the payment ends, so it runs on a new thread. Its result map comes back to
     * mHandler as an SDK_PAY_FLAG message.
     */
    private void aliString(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    @Override
    public void checkExpress(int position) {

    }

    @Override
    public void gotoEvaluation(int position) {
        Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
        // The row object crosses to the next activity as Serializable, so DataBean must keep
        // implementing it.
        intent.putExtra("ORDERDETAIL", mineOrderAdapter.getOrderListData().get(position));
        mContext.startActivity(intent);
    }

    @Override
    public void confirmGoods(int position) {
        // Sends the row's order id and the user id; the reply arrives in confirmGoodsResult.
        mPresenter.confirmGoods(mineOrderAdapter.getOrderListData().get(position).getOrderid(), UserUtil.getInstance(mContext).getUserId() );
    }

    @Override
    public void gotoPay(int position) {
        // Reads the row from orderListData, while the other row handlers read the adapter's
        // getOrderListData(). The reply arrives in ptoductCountResult.
        mPresenter.jpayGetproductcount(orderListData.get(position).getOrderid());

    }

    @Override
    public void gotoOrderDetail(int position) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ORDERID",mineOrderAdapter.getOrderListData().get(position).getOrderid());
        mContext.startActivity(intent);
    }
    /**
     * Opens a full-width dialog at the bottom with three method boxes that act as a single choice.
     * The pay button acts on the first checked box and closes the dialog in every case, even when
     * nothing is chosen.
     */
    private void showPayStyleChoose(final String orderid) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.order_pay_style_choose_dialog, null);
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height pushes the window to the bottom edge.
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView close_img = (ImageView) inflate.findViewById(R.id.pay_choose_close_img);
        final CheckBox pay_choose_zhifubao_cb = (CheckBox) inflate.findViewById(R.id.pay_choose_zhifubao_cb);
        final CheckBox pay_choose_weixin_cb = (CheckBox) inflate.findViewById(R.id.pay_choose_weixin_cb);
        final CheckBox pay_choose_jiangjin_cb = (CheckBox) inflate.findViewById(R.id.pay_choose_jiangjin_cb);
        TextView pay_choose_gotopay = (TextView) inflate.findViewById(R.id.pay_choose_gotopay);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Unchecking a sibling fires that sibling's listener, which can uncheck this box too. The
        // final setChecked(isChecked) puts this box back. For example, with the WeChat box ticked,
        // ticking the Alipay box ends with only Alipay ticked.
        pay_choose_zhifubao_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pay_choose_weixin_cb.setChecked(false);
                pay_choose_jiangjin_cb.setChecked(false);
                pay_choose_zhifubao_cb.setChecked(isChecked);
            }
        });
        pay_choose_weixin_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pay_choose_zhifubao_cb.setChecked(false);
                pay_choose_jiangjin_cb.setChecked(false);
                pay_choose_weixin_cb.setChecked(isChecked);
            }
        });
        pay_choose_jiangjin_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pay_choose_zhifubao_cb.setChecked(false);
                pay_choose_weixin_cb.setChecked(false);
                pay_choose_jiangjin_cb.setChecked(isChecked);
            }
        });
        pay_choose_gotopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boxes are checked in order: Alipay, then WeChat, then the password-based
                // method. Only one can be ticked, so the order matters only as a fallback.
                if(pay_choose_zhifubao_cb.isChecked()){
                    mPresenter.payByAlipay(orderid);
                }else if(pay_choose_weixin_cb.isChecked()){
                    mPresenter.payByWeichat(orderid);
                }else if(pay_choose_jiangjin_cb.isChecked()){
                    showCodeSet(orderid);
                }else {
                    ToastUtils.showWarning(mContext, "请选择支付方式");
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Asks for a security password in a grid input. OK calls payByjj only when something was
     * typed. Any way of closing the dialog empties passWord.
     */
    private void showCodeSet(final String orderId) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.securitycode_edit_dialog, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0,inflate, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        TextView securitycode_edit_ok = (TextView) inflate.findViewById(R.id.securitycode_edit_ok);
        TextView securitycode_edit_cancel = (TextView) inflate.findViewById(R.id.securitycode_edit_cancel);
        GridPasswordView securitycode_edit_password = (GridPasswordView) inflate.findViewById(R.id.securitycode_edit_password);
        // Cleared so that an entry from an earlier dialog cannot be sent with this order.
        passWord = "";
        securitycode_edit_password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                passWord = psw;
            }

            @Override
            public void onInputFinish(String psw) {
                passWord = psw;
            }
        });
        securitycode_edit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry keeps the dialog open and shows a warning instead of paying.
                if(!StringUtils.isEmpty(passWord)){
                    mPresenter.payByjj(orderId, passWord);
                    dialog.dismiss();
                }else {
                    ToastUtils.showWarning(mContext, "请输入安全密码");
                }
            }
        });
        securitycode_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for OK, cancel and a back press alike, since each one ends in dismiss.
                passWord ="";
            }
        });
    }
    @Override
    public void payByjjResult(ProductOrSroreResultBean result) {
        // Success finishes the host activity and then shows the server message.
        if(result.getResult() ==1){
            mContext.finish();
            ToastUtils.showSuccess(mContext, result.getMsg());
        }else {
            ToastUtils.showError(mContext, result.getMsg());
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request. showError undoes the step if the request
        // fails, and setAllOrderList appends because page is above 1.
        isLoadMore = true;
        page++;
        mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows, 0 ,2);

    }
}
