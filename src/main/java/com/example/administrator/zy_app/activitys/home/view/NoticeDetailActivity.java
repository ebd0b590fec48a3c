/*
 * Shows the detail of one notice. initParams reads the notice id from the launching intent and
 * asks the presenter for the detail. The presenter then calls setNoticeDetail, which fills the
 * title, the publish time and the HTML body, and passes any images to a single-column
 * RecyclerView. Errors and clicks on the list are received but ignored.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.NoticeDetailContract;
import com.example.administrator.zy_app.activitys.home.NoticeDetailPresenterImp;
import com.example.administrator.zy_app.activitys.home.adapter.NoticeDetailAdapter;
import com.example.administrator.zy_app.activitys.home.bean.NoticeDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MiscUtils;

import java.util.ArrayList;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseActivity<NoticeDetailPresenterImp>
        implements NoticeDetailContract.View ,BaseRecyclerViewAdapter.OnEmptyViewClickListner,BaseRecyclerViewAdapter.OnItemClickListner{
    /**
     * Id sent to the presenter; stays 0 when the intent has no "noticeId" extra.
     */
    private int noticeId = 0;
    /**
     * Images shown by the adapter; setNoticeDetail appends to it and does not clear it first.
     */
    private ArrayList<NoticeDetailBean.DataBean.ImagesBean> noticeDetail;
    @BindView(R.id.noticedetail_recyclerview)
    RecyclerView noticedetail_recyclerview;
    @BindView(R.id.noticeDetail_back)
    ImageView noticeDetailBack;//返回
    @BindView(R.id.notice_detail_title)
    TextView noticeDetailTitle;//标题
    @BindView(R.id.notice_detail_time)
    TextView noticeDetailTime;//时间
    @BindView(R.id.notice_detail_content)
    TextView noticeDetailContent;//内容

    /**
     * Starts this screen with no extras, so initParams falls back to id 0; NoticeListActivity
     * starts it with a "noticeId" extra instead.
     */
    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_notice_detail;
    }

    private NoticeDetailAdapter noticeDetailAdapter;

    @Override
    protected void initParams() {
        // getIntExtra returns the default 0 when the extra is absent.
        Intent in = getIntent();
        if (in != null) {
            noticeId = in.getIntExtra("noticeId", 0);
        }

        // Uses mPresenter, so createPresenter must have run before initParams.
        mPresenter.getNoticeDetail(noticeId);

    }

    @Override
    protected void initViews() {
        if (noticeDetail == null) noticeDetail = new ArrayList<>();
        // A grid with a span count of 1 lays rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        noticedetail_recyclerview.setLayoutManager(gridLayoutManager);
        // The adapter starts empty and gets data only when setNoticeDetail finds images.
        noticeDetailAdapter = new NoticeDetailAdapter(this, this);
        noticedetail_recyclerview.setAdapter(noticeDetailAdapter);
        // Turns off nested scrolling so this list does not take part in a parent's nested scroll.
        noticedetail_recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NoticeDetailPresenterImp(this);
    }

    @Override
    public void setNoticeDetail(NoticeDetailBean data) {//获取公告详情数据
        if (data != null) {
            if (noticeDetail == null) noticeDetail = new ArrayList<>();
            // The adapter is refreshed only when the notice has at least one image; with no images
            // the list keeps whatever it held before.
            if (!MiscUtils.isEmpty(data.getData().getImages())) {//有图
                noticeDetail.addAll(data.getData().getImages());
                noticeDetailAdapter.updateData(noticeDetail);
            }


            noticeDetailTitle.setText(data.getData().getNoticename());//标题
            // From API 24 the one-argument fromHtml is deprecated, so the legacy-mode flag is
            // passed there; older versions use the old call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                noticeDetailContent.setText(Html.fromHtml(data.getData().getContent(),Html.FROM_HTML_MODE_LEGACY));//内容
            } else {
                noticeDetailContent.setText(Html.fromHtml(data.getData().getContent()));
            }

            // A creation time T is shown as "T 发布".
            noticeDetailTime.setText(data.getData().getCreattime() + " 发布");//时间
        }
    }

    /**
     * Failures are ignored, so the fields keep their layout defaults.
     */
    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    /**
     * The back image closes the screen.
     */
    @OnClick(R.id.noticeDetail_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The adapter is built with this activity as listener, but empty-view taps do nothing.
     */
    @Override
    public void doEmptyViewClickListner(View v) {

    }

    /**
     * Image taps do nothing.
     */
    @Override
    public void doItemClickListner(View view, int position) {

    }
}
