/*
 * Market screen that asks its presenter for product items and turns each item into a radio tab
 * backed by its own WholeFragment. onResume requests the items with argument 2 only while no tabs
 * exist. setProductItem accepts only replies whose result is 1, and the tabs are built once.
 * Checking a tab swaps the fragment inside framelayout through switchContent, which keeps
 * contentFragment pointing at the one shown. Two click targets open the classification screen, or
 * open search or login depending on whether a user is logged in.
 */
package com.example.administrator.zy_app.activitys.market.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.classification.view.ClassificationActivity;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.market.MarketContract;
import com.example.administrator.zy_app.activitys.market.MarketPresenterImpl;
import com.example.administrator.zy_app.activitys.market.fragments.whole.view.WholeFragment;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends BaseActivity<MarketPresenterImpl> implements MarketContract.View{

    @BindView(R.id.item_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Fragment now shown in framelayout; it stays null until the first switchContent call, which
     * is how that method knows there is nothing to remove.
     */
    private WholeFragment contentFragment;
    /**
     * One fragment per tab, in the same order as the reply's data and the radio buttons. A null or
     * empty list means the tabs are not built yet, which both onResume and initProductTab test.
     */
    private ArrayList<WholeFragment> fragmentList;



    @Override
    protected void initstatusBarColor() {

        super.initstatusBarColor();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void createPresenter() {
        mPresenter = new MarketPresenterImpl(this);
    }

    @Override
    public void setProductItem(ProductItemBean o) {
        // A reply with any result other than 1 is ignored silently, and the tabs stay unbuilt.
        if(o.getResult() ==  1) {
            initProductTab(o);
        }
    }

    private void initProductTab(ProductItemBean o) {
        // Held final so the tab listener below can match the checked button's text against these
        // entries later.
        final List<ProductItemBean.DataBean> data = o.getData();
        // A later reply while tabs already exist, or a reply with no item, builds nothing.
        if ((fragmentList != null && !fragmentList.isEmpty()) || data.isEmpty()) {
            return;
        }
        RadioButton layout;
        LayoutInflater from = LayoutInflater.from(this);
        fragmentList = new ArrayList<>();
        // Index i links the data entry, its fragment and its button. For example, three entries
        // give three fragments, each with its itemid under PRO_ITEM, and three buttons added to
        // radioGroup in the same order.
        for (int i = 0; i < data.size(); i++) {
            WholeFragment fragment = new WholeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PRO_ITEM",data.get(i).getItemid());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            // With a null parent and false, the inflated button is not attached anywhere; addView
            // below places it in radioGroup.
            layout = (RadioButton) from.inflate(R.layout.horizontallistview_item_layout,null,false);
            layout.setText(data.get(i).getItemName());
            radioGroup.addView(layout);
        }
        //默认第一个选中
        RadioButton childAt = (RadioButton) radioGroup.getChildAt(0);
        // The listener is not set yet, so checking here fires no onCheckedChanged, and the first
        // fragment is shown by the direct switchContent call.
        childAt.setChecked(true);
        switchContent(fragmentList.get(0));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tabs are matched by text, not by id: the checked button's text is compared with
                // every item name, and the fragment at the matching index is shown.
                RadioButton radioButton = group.findViewById(checkedId);
                for (int i = 0; i < data.size(); i++) {
                    ProductItemBean.DataBean dataBean = data.get(i);
                    if(radioButton.getText().equals(dataBean.getItemName())){
                        switchContent(fragmentList.get(i));
                    }
                }

            }
        });
    }

    private void switchContent(WholeFragment fragment) {
        // Each switch is a new transaction. commitAllowingStateLoss lets it commit even after the
        // activity state is saved, at the cost of the change possibly not being restored.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first call only adds; later calls remove the old fragment and add the new one in a
        // single transaction, so framelayout holds one fragment at a time.
        if(contentFragment == null){
            fragmentTransaction.add(R.id.framelayout, fragment).commitAllowingStateLoss();
        }else {
            fragmentTransaction
                    .remove(contentFragment)
                    .add(R.id.framelayout, fragment)
                    .commitAllowingStateLoss();
        }
        contentFragment = fragment;
    }


    /*********************点击事件**************************/
    @OnClick({R.id.invite_code, R.id.edit_query})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.invite_code:
                startActivityByClass(ClassificationActivity.class,false);
                break;
            case R.id.edit_query://搜索
                // Search needs a logged-in user; anyone else is sent to LoginActivity instead.
                if(UserUtil.getInstance(this).isLoggedIn()){
                    startActivityByClass(SearchActivity.class,false);
                }else{
                    startActivityByClass(LoginActivity.class,false);
                }
                break;
        }
    }


    /*******************系统方法**************************/

    @Override
    protected void onResume() {

         // Requests items on each resume until tabs exist, so a failed reply or one with empty
         // data is retried the next time the screen resumes.
         if(fragmentList == null || fragmentList.size()<=0){
            mPresenter.getProductItem(2);
        }

        super.onResume();
    }

    /**
     * Errors are dropped: nothing is shown, and the request is only repeated on the next onResume.
     */
    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_market;
    }
}
