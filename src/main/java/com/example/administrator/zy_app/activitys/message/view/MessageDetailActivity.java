/*
 * Shows every message of one category, which MessageActivity hands over as a serialized DataBean
 * under the MESSAGE_DETAIL_LIST key. initParams copies that bean's messages into
 * messageDetailBeans, and initViews then gives that same list to MessageDetailListAdapter, so
 * initParams has to run first. Nothing is fetched here. The back button finishes the activity, and
 * tapping a row only shows its position in a toast.
 */
package com.example.administrator.zy_app.activitys.message.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.message.MessageDetailContract;
import com.example.administrator.zy_app.activitys.message.MessageDetailPresenterImpl;
import com.example.administrator.zy_app.activitys.message.adapter.MessageDetailListAdapter;
import com.example.administrator.zy_app.activitys.message.adapter.MessageListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 消息详情
 */

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenterImpl> implements MessageDetailContract.View, BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.message_detail_recyclerview)
    RecyclerView messageRecyclerView;
    @BindView(R.id.message_detail_back)
    ImageView message_detail_back;
    private MessageDetailListAdapter messageDetailAdapter;
    /**
     * Created and filled in initParams and then read by initViews, so it stays null until
     * initParams runs.
     */
    private List<MessageListBean.DataBean.MessageBean> messageDetailBeans;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initParams() {
        messageDetailBeans = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            MessageListBean.DataBean messageList = (MessageListBean.DataBean) intent.getSerializableExtra("MESSAGE_DETAIL_LIST");
            // A category with a null message list leaves the screen empty instead of passing null
            // to addAll.
            if (messageList.getMessage() != null) {
                List<MessageListBean.DataBean.MessageBean> messageBeanList = messageList.getMessage();
                // Clearing first keeps the list limited to exactly one category's messages, even
                // if initParams runs more than once.
                messageDetailBeans.clear();
                messageDetailBeans.addAll(messageBeanList);
            }
        }
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecyclerView.setLayoutManager(layoutManager);

        messageDetailAdapter = new MessageDetailListAdapter(this, this);

        messageRecyclerView.setAdapter(messageDetailAdapter);
        messageDetailAdapter.updateData(messageDetailBeans);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MessageDetailPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean result) {

    }

    @OnClick({R.id.message_detail_back})
    public void onClickView(View view) {
        // Because of the id check, only a tap on message_detail_back ends the activity.
        if (view.getId() == R.id.message_detail_back) {
            finish();
        }
    }


    @Override
    public void doItemClickListner(View view, int position) {
        // Shows the tapped row's zero-based index, for example 2 for the third message.
        ToastUtils.showToast(MessageDetailActivity.this, String.valueOf(position));
    }
}
