/*
 * Runs a customer-service message screen for either the platform or one seller, chosen by the
 * SELLERID extra. initParams asks the presenter for the message history, and the presenter answers
 * through setMessageList. initViews builds the list, sets the title and adds a send action to the
 * input field. Sending goes through leaveMessages, and a successful leaveMessagesResult requests
 * the whole history again, so the list refreshes by reloading rather than by appending locally.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.CustomerServicePresenterImpl;
import com.example.administrator.zy_app.activitys.home.CustomerServicelContract;
import com.example.administrator.zy_app.activitys.home.adapter.CustomerMessageAdapter;
import com.example.administrator.zy_app.activitys.home.bean.MessageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.SoftKeyboardUtil;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenterImpl> implements CustomerServicelContract.View {
    @BindView(R.id.customer_service_leave_messages_back)
    ImageView back;
    @BindView(R.id.customer_service_leave_messages_title)
    TextView title;
    @BindView(R.id.customer_service_leave_messages_list)
    RecyclerView recyclerView;
    @BindView(R.id.customer_service_leave_messages_et)
    EditText messagesEt;
    private CustomerMessageAdapter adapter;
    /**
     * Passed to the adapter's constructor; it is updated only with clear and addAll, never
     * reassigned, and notifyDataSetChanged follows each update.
     */
    private ArrayList<MessageBean.DataBean> dataList;
    //如果为-1是平台客服否则为商家客服
    private int sellerid;

    @Override
    protected void initParams() {
        // A missing extra gives -1, the platform case. For example, no SELLERID sends
        // getMessageList(userId, -1, 1), while SELLERID 25 sends getMessageList(userId, 25, -1);
        // every request in this class maps the id to the last argument the same way.
        sellerid = getIntent().getIntExtra("SELLERID",-1);
        if(sellerid == -1){
            mPresenter.getMessageList(UserUtil.getInstance(this).getUserId(),sellerid,1);
        }else{
            mPresenter.getMessageList(UserUtil.getInstance(this).getUserId(),sellerid,-1);
        }
    }

    @Override
    protected void initViews() {
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new CustomerMessageAdapter(this,dataList);
       recyclerView.setAdapter(adapter);
        messagesEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 当actionId == IME_ACTION_SEND时触发
            // 或者event.getKeyCode == ENTER时也触发
            // 注意，这里一定要判断event != null
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's send action or an Enter key triggers sending; any other
                // action returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
                    if(!TextUtils.isEmpty(messagesEt.getText())){
                        LogUtils.logError("IME_ACTION_SEND","message");
                        if (sellerid == -1) {
                            mPresenter.leaveMessages(UserUtil.getInstance(CustomerServiceActivity.this).getUserId(),
                                    messagesEt.getText().toString(),sellerid,1);
                        }else{
                            mPresenter.leaveMessages(UserUtil.getInstance(CustomerServiceActivity.this).getUserId(),
                                    messagesEt.getText().toString(),sellerid,-1);
                        }
                        // The field is cleared as soon as the request is issued, not when
                        // leaveMessagesResult later reports success.
                        messagesEt.setText("");
                    }
                    // Reached even when the field was empty, so the keyboard hides and the action
                    // is consumed either way.
                    ArrayList<View> list = new ArrayList<>();
                    list.add(messagesEt);
                    SoftKeyboardUtil.hideSoftKeyboard(CustomerServiceActivity.this, list);
                    return true;
                }
                return false;
            }
        });
        // The title follows the same -1 rule: "平台客服" for the platform, "商家客服" for a seller.
        if(sellerid == -1){
          title.setText("平台客服");
        }else{
            title.setText("商家客服");
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new CustomerServicePresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    @Override
    public void leaveMessagesResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // Only result 1 counts as success and triggers a fresh getMessageList with the same
        // id-to-flag rule; any other value shows the server's msg as a toast.
        if (productOrSroreResultBean.getResult() == 1) {
            if (sellerid == -1) {
                mPresenter.getMessageList(UserUtil.getInstance(CustomerServiceActivity.this).getUserId(),sellerid, 1);
            }else{
                mPresenter.getMessageList(UserUtil.getInstance(CustomerServiceActivity.this).getUserId(),sellerid,-1);
            }
        } else {
            ToastUtils.showToast(this, productOrSroreResultBean.getMsg());
        }
    }

    @Override
    public void setMessageList(MessageBean bean) {
        if(bean.getResult() == 1){
            List<MessageBean.DataBean> list = bean.getData();
            // A null or empty list leaves the current messages on screen untouched, so a load that
            // returns nothing never clears the view.
            if(list != null && list.size() > 0){
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }else{
           ToastUtils.showToast(this,bean.getMsg());
        }
    }

    @OnClick({R.id.customer_service_leave_messages_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.customer_service_leave_messages_back:
                finish();
                break;
        }
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_customer_service;
    }
}
