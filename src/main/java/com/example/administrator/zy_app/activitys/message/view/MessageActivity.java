/*
 * Hosts the message-category screen: when the user is logged in it asks the presenter for the
 * category list and shows it through MessageListAdapter, otherwise it hides the list and shows a
 * login prompt. Results come back through setMessageTypelist and clearMessageResult, which both
 * work on the shared messageDetailBeans list, and a successful clear triggers a fresh fetch.
 * Tapping a row passes that category's DataBean to MessageDetailActivity under the
 * MESSAGE_DETAIL_LIST key, and tapping the empty view retries the fetch.
 */
package com.example.administrator.zy_app.activitys.message.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.message.MessageContract;
import com.example.administrator.zy_app.activitys.message.MessagePresenterImpl;
import com.example.administrator.zy_app.activitys.message.adapter.MessageListAdapter;
import com.example.administrator.zy_app.activitys.message.adapter.MessageListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenterImpl> implements MessageContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.message_recyclerview)
    RecyclerView messageRecyclerView;
    @BindView(R.id.gotoLoginView)
    RelativeLayout gotoLoginView;
    @BindView(R.id.gotoLigin)
    LinearLayout gotoLigin;
    @BindView(R.id.empty_tip_msg)
    TextView emptyTipMsg;

    private MessageListAdapter messageListAdapter;
    /**
     * Backing list for the adapter and the source for row clicks. Adapter positions index straight
     * into it, so it must hold the same items, in the same order, that the adapter shows.
     */
    private ArrayList<MessageListBean.DataBean> messageDetailBeans;


    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_message;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        messageDetailBeans = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecyclerView.setLayoutManager(layoutManager);
        messageListAdapter = new MessageListAdapter(this, this);
        // The empty state shows only the no-messages image with blank text. Taps on it reach
        // doEmptyViewClickListner once the listener below is set.
        messageListAdapter.setEmptyViewContent("", R.drawable.zy_wode_wushuju_xiaoxi, true);
        messageRecyclerView.setAdapter(messageListAdapter);
        messageListAdapter.setOnEmptyViewClickListner(this);
        messageListAdapter.updateData(messageDetailBeans);

        gotoLigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, LoginActivity.class));
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MessagePresenterImpl(this);
    }

    /**
     * Runs each time the screen becomes visible, so login state and the list are checked again
     * when the user returns from LoginActivity or a detail page.
     */
    @Override
    protected void onStart() {
        emptyTipMsg.setText("您还没有登录哦，登录并同步消息！");
        if (UserUtil.getInstance(this).isLoggedIn()) {
            gotoLoginView.setVisibility(View.GONE);
            messageRecyclerView.setVisibility(View.VISIBLE);
            mPresenter.getMessageTypelist(UserUtil.getInstance(this).getUserId());
        } else {
            gotoLoginView.setVisibility(View.VISIBLE);
            messageRecyclerView.setVisibility(View.GONE);
        }

        super.onStart();
    }

    @Override
    public void showError(BaseResponseBean result) {

    }

    @Override
    public void setMessageTypelist(MessageListBean result) {
        // A result of 1 means success. The list is cleared first, so a reply with no data empties
        // the screen and shows a toast instead of leaving old categories in place.
        if (result.getResult() == 1) {
            List<MessageListBean.DataBean> dataList = result.getData();
            messageDetailBeans.clear();
            if (dataList != null && dataList.size() > 0) {
                messageDetailBeans.addAll(dataList);
            } else {
                ToastUtils.showToast(this, "没有消息内容");
            }
            messageListAdapter.updateData(messageDetailBeans);
        } else {
            ToastUtils.showError(this, result.getMsg());
        }
    }

    @Override
    public void clearMessageResult(ProductOrSroreResultBean result) {
        // After a successful clear the list is fetched again rather than emptied locally, so the
        // screen shows whatever the server now returns.
        if (result.getResult() == 1) {
            mPresenter.getMessageTypelist(UserUtil.getInstance(this).getUserId());
        } else {
            ToastUtils.showError(this, result.getMsg());
        }
    }

    @OnClick({R.id.clear_message})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.clear_message://清空消息
                mPresenter.clearMessage(UserUtil.getInstance(this).getUserId());
                break;
        }
    }

    @Override
    public void doItemClickListner(View view, int position) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // The bean is sent as a serializable extra, so MessageDetailActivity must read it with
        // getSerializableExtra under this same key.
        intent.putExtra("MESSAGE_DETAIL_LIST", messageDetailBeans.get(position));
        startActivity(intent);
    }

    @Override
    public void doEmptyViewClickListner(View view) {
        mPresenter.getMessageTypelist(UserUtil.getInstance(this).getUserId());
    }
}
