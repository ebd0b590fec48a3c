/*
 * Hosts a WholeFragment for an item id taken from the launching intent. The header shows either a
 * fixed title, when "PRO_TITLE" is given, or a search box. A static field points to the live
 * instance so other code can reach it. Tapping the search box closes any open SearchActivity
 * before starting a new one.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.market.fragments.whole.view.WholeFragment;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;

public class ProductActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {

    @BindView(R.id.search_edit_group)
    LinearLayout search_edit_group;
    @BindView(R.id.search_back)
    ImageView back;
    @BindView(R.id.edit_query)
    TextView searchEdit;
    @BindView(R.id.fragment_whole_frameLayout)
    FrameLayout framLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Not read or written anywhere in this class.
     */
    private int subarea;
    private int itemId;
    private String title;
    /**
     * Set in initParams and cleared in onDestroy only while it still points to this object.
     */
    public static ProductActivity instance = null;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_product;
    }

    @Override
    protected void initParams() {
        instance = this;
        Intent intent = getIntent();
        if (intent != null) {
            // -1 when the intent has no "PRO_ITEM" extra; it is passed on to the fragment.
            itemId = intent.getIntExtra("PRO_ITEM", -1);
            title = intent.getStringExtra("PRO_TITLE");
        }
    }

    @Override
    protected void initViews() {
        WholeFragment fragment = new WholeFragment();
        Bundle bundle = new Bundle();
        // The int is boxed to Integer, which is Serializable.
        bundle.putSerializable("PRO_ITEM", itemId);
        // TextUtils.isEmpty is true for both null and "", so a missing title shows the search bar
        // and hides the title.
        if(TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        }else{
            // The title goes to the fragment only when it is present.
            bundle.putString("PRO_TITLE",title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        }
        fragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_whole_frameLayout, fragment);
        transaction.commit();
    }

    /**
     * No presenter is created, and this class makes no presenter calls.
     */
    @Override
    protected void createPresenter() {

    }

    @OnClick({R.id.edit_query, R.id.search_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.edit_query:
                // The previous search screen is finished so it is not left beneath the new one.
                if(SearchActivity.instance!=null){
                   SearchActivity.instance.finish();
                }
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.search_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @Override
    protected void onDestroy() {
        // A newer ProductActivity may already have replaced instance, so it is cleared only when
        // it still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
