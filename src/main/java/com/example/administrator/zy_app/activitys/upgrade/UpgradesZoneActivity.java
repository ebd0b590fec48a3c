/*
 * Screen that hosts a WholeFragment in its frame layout and closes when the back view is tapped.
 * initParams reads PRO_ITEM and SUBAREA from the launching intent, and initViews forwards both as
 * the fragment's arguments, so initParams must run first.
 */
package com.example.administrator.zy_app.activitys.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.market.fragments.whole.view.WholeFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;

public class UpgradesZoneActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {
    @BindView(R.id.fragment_whole_frameLayout)
    FrameLayout framLayout;
    /**
     * Stay 0 when there is no intent; -1 when the intent lacks the extra.
     */
    private int itemId,subarea;
    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_upgrades_zone;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if(intent!=null){
            itemId=intent.getIntExtra("PRO_ITEM", -1);
            subarea=intent.getIntExtra("SUBAREA", -1);
        }
    }

    @Override
    protected void initViews() {
        WholeFragment fragment=new WholeFragment();
        Bundle bundle=new Bundle();
        // Keys match what initParams read, so the fragment gets the same item and subarea values.
        bundle.putSerializable("PRO_ITEM",itemId);
        bundle.putSerializable("SUBAREA",subarea);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_whole_frameLayout,fragment).commit();
    }

    @Override
    protected void createPresenter() {

    }
    /**
     * Only the back view is bound; finish closes this screen and returns to the previous one.
     */
    @OnClick({R.id.upgrade_zone_back})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.upgrade_zone_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean bean) {

    }
}
