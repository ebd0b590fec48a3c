/*
 * Drives the search screen. The screen has category chips, search-history chips and a three-column
 * grid of hot labels, and all three are requested from the presenter in onStart and rebuilt when
 * each callback arrives. A query can start from the IME search key, from the search buttons or
 * from tapping a chip. Each of these clears the result list, calls searchList with the user id and
 * swaps the hint area for the result list. A successful search also asks for history again, so the
 * new term shows up. Emptying the text brings the hint area back. Tapping a result opens the
 * product detail screen.
 */
package com.example.administrator.zy_app.activitys.search.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.view.ProductActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.search.SearchContract;
import com.example.administrator.zy_app.activitys.search.SearchPresenterImpl;
import com.example.administrator.zy_app.activitys.search.adapter.HotLabelAdapter;
import com.example.administrator.zy_app.activitys.search.adapter.SearchListAdapter;
import com.example.administrator.zy_app.activitys.search.adapter.SearchProductKeyAdapter;
import com.example.administrator.zy_app.activitys.search.bean.SearchHistoryBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchProductKeyBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchResultList;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.weigth.WrapLayout;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.SoftKeyboardUtil;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenterImpl> implements SearchContract.View, BaseRecyclerViewAdapter.OnItemClickListner {


    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.edit_query)
    EditText edit_query;
    @BindView(R.id.start_search)
    TextView start_search;
    @BindView(R.id.ll_hot_label)
    LinearLayout llHotLabel;
    @BindView(R.id.rv_hot_label)
    ComRecyclerView rvHotLabel;
    @BindView(R.id.clear_search_history)
    ImageView clearSearchHistory;
    @BindView(R.id.search_history_viewgroup)
    WrapLayout searchHistoryViewGroup;
    @BindView(R.id.search_history)
    LinearLayout searchHistoryGroup;
    @BindView(R.id.search_find_viewgroup)
    WrapLayout searchFindViewGroup;
    @BindView(R.id.search_find)
    LinearLayout searchFindGroup;
    @BindView(R.id.search_hint)
    LinearLayout searchHint;
    @BindView(R.id.search_list)
    ListView searchList;


    /**
     * These lists back the chip groups. initParams creates them, and setProductItem and
     * setSearchHistory clear and refill them.
     */
    private ArrayList<ProductItemBean.DataBean> searchFind;//搜索列表
    private ArrayList<SearchHistoryBean.DataBean> searchHistory;
    /**
     * One third of the display height in pixels, set in initViews; for example, a 1920-pixel-high
     * display gives 640.
     */
    private int keyHeight;
    /**
     * The rows shown in searchList. The adapter is built over this same list, so clear() followed
     * by notifyDataSetChanged empties the screen before a new query is sent.
     */
    private ArrayList<SearchResultList.DataBean.ProductdatailBean> searchListData;
    private SearchListAdapter searchListAdapter;
    private SearchProductKeyAdapter searchProductKeyAdapter;
    private ArrayList<SearchProductKeyBean.DataBean> searchProductKeyListData;
    private ArrayList<ProductItemBean.DataBean> hotLabelData;
    private HotLabelAdapter hotLabelAdapter;
    /**
     * Holds the most recently created instance. It is set in initParams and cleared in onDestroy.
     */
    public static SearchActivity instance;

    @Override
    protected void initParams() {
        instance =this;
        //用来存在搜索find和history的结果，用来之后的响应刷新
        searchFind = new ArrayList<>();
        searchHistory  = new ArrayList<>();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_search;
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initViews() {

        LayoutInflater inflater=LayoutInflater.from(this);
        //load search history
        for (int i = 0; i < searchHistory.size(); i++) {
            TextView button=(TextView)inflater.inflate(R.layout.search_gridview_item,null);
            button.setText(searchHistory.get(i).getSearchName());
            searchHistoryViewGroup.addView(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView view = (TextView) v;
                    search(view.getText().toString());

                }
            });
        }
        // The history section is hidden whenever the group has no chips.
        if (searchHistoryViewGroup.getChildCount() < 1) {
            searchHistoryGroup.setVisibility(View.GONE);
        } else {
            searchHistoryGroup.setVisibility(View.VISIBLE);
        }
        //load search find
        for (int i = 0; i < searchFind.size(); i++) {
            TextView button=(TextView)inflater.inflate(R.layout.search_gridview_item,null);
            button.setText(searchFind.get(i).getItemName());
            searchFindViewGroup.addView(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView view = (TextView) v;
                    search(view.getText().toString());
                }
            });
        }
        keyHeight = (getWindowManager().getDefaultDisplay().getHeight())/3;


        //初始化搜索列表
        searchListData = new ArrayList<>();
        searchListAdapter = new SearchListAdapter(SearchActivity.this,searchListData);
        searchList.setAdapter(searchListAdapter);
        // A tap first finishes the ProductActivity held in its static instance, if there is one.
        // It then opens ProductDetailActivity with the row's product id and hides the keyboard.
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (ProductActivity.instance!=null){
                    ProductActivity.instance.finish();
                }

                Intent i = new Intent(SearchActivity.this, ProductDetailActivity.class);
                i.putExtra("ProductDetailID",searchListAdapter.getItem(position).getProductid());
                startActivity(i);
                ArrayList<View> list=new ArrayList<>();
                list.add(edit_query);
                SoftKeyboardUtil.hideSoftKeyboard(SearchActivity.this,list);
            }
        });

        //热门标签
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvHotLabel.setLayoutManager(gridLayoutManager);
        rvHotLabel.setLoadingMoreEnabled(false);
        rvHotLabel.setPullRefreshEnabled(false);
        hotLabelAdapter = new HotLabelAdapter(SearchActivity.this, new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void doItemClickListner(View view, int position) {
                // The bounds check ignores taps that come before the hot labels have loaded. A
                // valid tap opens ProductActivity with the label's item id and name.
                if (hotLabelData!=null&&position<hotLabelData.size()){
                    Intent intent = new Intent(SearchActivity.this, ProductActivity.class);
                    intent.putExtra("PRO_ITEM",hotLabelData.get(position).getItemid());
                    intent.putExtra("PRO_TITLE",hotLabelData.get(position).getItemName());
                    startActivity(intent);
                }
            }
        });
        rvHotLabel.setAdapter(hotLabelAdapter);





        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (true is returned), even when the text is
                // empty and no search runs. Any other action returns false, so default handling
                // goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edit_query.getText().toString())) {
                        searchListData.clear();
                        searchListAdapter.notifyDataSetChanged();
                        mPresenter.searchList(edit_query.getText().toString(), UserUtil.getInstance(SearchActivity.this).getUserId());

                        searchHint.setVisibility(View.GONE);
                        searchList.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void createPresenter() {
        mPresenter = new SearchPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Each onStart, including a return from another screen, asks again for category items,
        // history and hot labels. Both item requests pass the id 2 as a Long.
        mPresenter.getProductItem(Long.valueOf(2));
        mPresenter.getSearchHistory(UserUtil.getInstance(this).getUserId());
        mPresenter.getHotLabelItem(Long.valueOf(2));
        super.onStart();
    }

    @Override
    public void showError(BaseResponseBean resultBean) {
        handleError(resultBean);
    }



    @Override
    public void setSearchList(SearchResultList searchList) {

        // Only a result of 1 counts as success; any other value shows the server message as an
        // error toast.
        if (searchList.getResult() == 1) {
            mPresenter.getSearchHistory(UserUtil.getInstance(this).getUserId());
            searchListData.clear();
            if (searchList.getData() != null && searchList.getData().size() > 0) {
                List<SearchResultList.DataBean> allSResult = searchList.getData();
                // Each group holds its own product-detail list, and the lists are joined in order;
                // groups with 2 and 3 products give 5 rows. Each list must be non-null, since
                // addAll throws on null.
                for (int i = 0; i < allSResult.size(); i++) {
                    List<SearchResultList.DataBean.ProductdatailBean> sResult = allSResult.get(i).getProductdatail();
                    searchListData.addAll(sResult);
                }
            } else {
                ToastUtils.showInfo(SearchActivity.this, "暂无更多商品");
            }
            searchListAdapter.update(searchListData);
        } else {
            ToastUtils.showError(SearchActivity.this, searchList.getMsg());
        }
    }

    @Override
    public void setSearchProductKeyList(SearchProductKeyBean searchProductKeyBean) {
        // On success, history is requested again and each key bean is appended to
        // searchProductKeyListData, which is not cleared first. The key adapter is then updated,
        // while searchListData is emptied without a notify.
        if (searchProductKeyBean.getResult()==1){
            //拿到搜索结果
            mPresenter.getSearchHistory(UserUtil.getInstance(this).getUserId());
            searchListData.clear();
            if (searchProductKeyBean.getData()!=null&&searchProductKeyBean.getData().size()>0){
                List<SearchProductKeyBean.DataBean> listData = searchProductKeyBean.getData();
                for (SearchProductKeyBean.DataBean bean:listData){
                    searchProductKeyListData.add(bean);
                }
            }else {
                ToastUtils.showInfo(SearchActivity.this,"暂无更多商品");
            }
            searchProductKeyAdapter.update(searchProductKeyListData);
        }else {
            ToastUtils.showError(SearchActivity.this,searchProductKeyBean.getMsg());
        }
    }

    @Override
    public void setProductItem(ProductItemBean searchFind) {
        int result = searchFind.getResult();
        // The backing list is cleared before the result is checked. On failure it is left empty,
        // but the old chips stay, because removeAllViews runs only on success.
        this.searchFind.clear();
        if (result == 1) {
            List<ProductItemBean.DataBean> sData = searchFind.getData();
            searchFindViewGroup.removeAllViews();
            if (sData != null && sData.size() > 0) {
                this.searchFind.addAll(sData);
                initSearchFind(this.searchFind);
            }
        } else {
            ToastUtils.showError(SearchActivity.this, searchFind.getMsg());
        }
    }

    @Override
    public void setSearchHistory(SearchHistoryBean searchHistory) {
        int result = searchHistory.getResult();
        // Same pattern as setProductItem. The section's visibility is worked out again only on
        // success, from the chip count after the rebuild.
        this.searchHistory.clear();
        if (result == 1) {
            List<SearchHistoryBean.DataBean> sData = searchHistory.getData();
            searchHistoryViewGroup.removeAllViews();
            if (sData != null && sData.size() > 0) {
                this.searchHistory.addAll(sData);
                initSearchHistory(this.searchHistory);
            }

            if (searchHistoryViewGroup.getChildCount() < 1) {
                searchHistoryGroup.setVisibility(View.GONE);
            } else {
                searchHistoryGroup.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils.showError(SearchActivity.this, searchHistory.getMsg());
        }
    }

    @Override
    public void deleateSearchHistoryResult(ProductOrSroreResultBean resultBean) {
        // The response is not inspected. The section is hidden at once and history is fetched
        // again; setSearchHistory shows it again if the server still returns entries.
        searchHistoryGroup.setVisibility(View.GONE);
        mPresenter.getSearchHistory(UserUtil.getInstance(SearchActivity.this).getUserId());
    }

    @Override
    public void setHotLabelItem(ProductItemBean data) {
        if (data.getResult() == 1) {
            initHotLabel(data);
        } else {
            ToastUtils.showError(SearchActivity.this, data.getMsg());
        }
    }

    private void initHotLabel(ProductItemBean productItemBean) {
        // Null or empty data hides the section and returns before hotLabelData is replaced, so the
        // adapter keeps its earlier items.
        if (productItemBean.getData() == null || productItemBean.getData().size() == 0) {
            llHotLabel.setVisibility(View.GONE);
            return;
        } else {
            llHotLabel.setVisibility(View.VISIBLE);
        }
        // The bean's list must be an ArrayList at runtime; any other List type makes this cast
        // throw ClassCastException.
        hotLabelData =  (ArrayList<ProductItemBean.DataBean>)productItemBean.getData();
        hotLabelAdapter.updateData(hotLabelData);
    }

    //加载搜索查找
    private void initSearchFind(ArrayList<ProductItemBean.DataBean> searchFind) {

        LayoutInflater inflater=LayoutInflater.from(this);
        for (int i = 0; i < searchFind.size(); i++) {
            TextView button=(TextView)inflater.inflate(R.layout.search_gridview_item,null);
            button.setText(searchFind.get(i).getItemName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView view = (TextView) v;
                    search(view.getText().toString());
                }
            });
            searchFindViewGroup.addView(button);
        }

    }

    //加载搜索历史
    private void initSearchHistory(ArrayList<SearchHistoryBean.DataBean> searchHistory) {
        LayoutInflater inflater=LayoutInflater.from(this);
        for (int i = 0; i < searchHistory.size(); i++) {
            TextView button=(TextView)inflater.inflate(R.layout.search_gridview_item,null);
            button.setText(searchHistory.get(i).getSearchName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView view = (TextView) v;
                    search(view.getText().toString());
                }
            });
            searchHistoryViewGroup.addView(button);
        }
    }


    @Override
    public void doItemClickListner(View view, int position) {
        Toast.makeText(SearchActivity.this, position + "", Toast.LENGTH_SHORT).show();
    }

    @OnTextChanged(value = R.id.edit_query, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnTextChanged(value = R.id.edit_query, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("TAG", "onTextChanged , s = " + s);
        // Only empty text switches back to the hint area, whether typed away or set by
        // search_edit_clear. Non-empty text leaves the views alone until a search starts.
        if (TextUtils.isEmpty(s)) {
            searchHint.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(value = R.id.edit_query, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        Log.e("TAG", "afterTextChanged , s = " + s);
    }

    @OnClick({R.id.search_back
            , R.id.start_search
            , R.id.clear_search_history
            , R.id.search_edit_clear

            , R.id.search_edit_img})
    public void onClickView(View view) {
        switch (view.getId()) {
            // The search image falls through to the search button. Unlike the IME path, the
            // keyboard is hidden here even when the text is empty.
            case R.id.search_edit_img:
            case R.id.start_search://使用商品名称搜索
                if (!TextUtils.isEmpty(edit_query.getText())) {
                    searchListData.clear();
                    searchListAdapter.notifyDataSetChanged();
                    mPresenter.searchList(edit_query.getText().toString(), UserUtil.getInstance(this).getUserId());
                    searchHint.setVisibility(View.GONE);
                    searchList.setVisibility(View.VISIBLE);
                }
                ArrayList<View> list=new ArrayList<>();
                list.add(edit_query);
                SoftKeyboardUtil.hideSoftKeyboard(this,list);
                break;
            case R.id.search_edit_clear: //清空edittext
                // Setting empty text fires onTextChanged, which shows the hint area again.
                edit_query.setText("");
                break;

            case R.id.search_back:
                finish();
                break;
            case R.id.clear_search_history:
                // The delete request is sent only when the dialog is confirmed.
                // deleateSearchHistoryResult then hides the section and fetches history again.
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("清空历史搜索")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mPresenter.deleateSearchHistory(UserUtil.getInstance(SearchActivity.this).getUserId());
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Used by every chip. Setting the text first fires onTextChanged with non-empty text, which
     * changes no visibility. The list is then cleared, the query is sent and the result list is
     * shown. Text that MiscUtils.isEmpty treats as empty does nothing.
     */
    private void search(String hwords) {
        if (!MiscUtils.isEmpty(hwords)) {
            edit_query.setText(hwords);
            searchListData.clear();
            searchListAdapter.notifyDataSetChanged();
            mPresenter.searchList(hwords, UserUtil.getInstance(this).getUserId());

            searchHint.setVisibility(View.GONE);
            searchList.setVisibility(View.VISIBLE);
            ArrayList<View> list=new ArrayList<>();
            list.add(edit_query);
            SoftKeyboardUtil.hideSoftKeyboard(this,list);
        }
    }



}
