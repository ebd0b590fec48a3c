/*
 * Shows a page with a title bar above an embedded web view. initViews reads a title and a page
 * address from the launching intent, places an AgentWeb view inside rootview and loads the
 * address. The lifecycle overrides pass pause, resume and destroy on to that web view. The back
 * control closes the screen, and the presenter does no work here.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.just.library.AgentWeb;

public class AdvertiseInfoActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {
    @BindView(R.id.ad_name)
    TextView adName;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    /**
     * Stays null when initViews finds no intent, which is why each lifecycle hook checks it before
     * use.
     */
    private AgentWeb mAgentWeb;
    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }


    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if(intent != null){
            String title = intent.getStringExtra("INFO_TiTLE");
            String info = intent.getStringExtra("INFO_DETAIL");
           // -1 is MATCH_PARENT for both width and height, so the web view fills rootview; go
           // receives the "INFO_DETAIL" string as the page to open, and a missing extra passes
           // null.
           mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(rootview, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .defaultProgressBarColor()
                    .createAgentWeb()
                    .ready().go(info);
            adName.setText(title);
        }
    }

    @Override
    protected void onPause() {
        // The web view is notified before the activity's own onPause runs; onResume and onDestroy
        // below follow the same order.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EmptyPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_advertise_info;
    }

    @OnClick({ R.id.ad_back})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.ad_back:
                finish();
                break;
        }
    }
}
