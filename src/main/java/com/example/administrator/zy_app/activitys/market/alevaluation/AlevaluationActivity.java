/*
 * Shows the reviews of one product as a paged list that can be filtered by all, text-only or
 * with-pictures. The product id comes from the launching intent. initParams requests page 1,
 * initViews builds the filter buttons and the list, and results come back through
 * setAlevaluationList or showError. The fields page, type and changeType are shared by the filter
 * listener, onLoadMore and these callbacks. A page-1 result replaces the list and later pages
 * append to it. A failed later page steps page back so that the same page is requested again.
 */
package com.example.administrator.zy_app.activitys.market.alevaluation;

import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.market.adapter.AlevaluationListAdapter;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.weigth.WrapLayoutRadioGroup;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.TextSizeUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AlevaluationActivity extends BaseActivity<AlevaluationPresenterImpl>
                           implements  AlevaluationContract.View,BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener
{
    @BindView(R.id.goods_alevaluation_back)
    ImageView  alevaluationBack;
    @BindView(R.id.goods_alevaluation_choose_wrapLayout)
    WrapLayoutRadioGroup chooseWrapLayout;
    @BindView(R.id.goods_alevaluation_recyclerview)
    ComRecyclerView alevaluationRecyclerview;
    /**
     * Labels of the filter buttons; the checked-change listener matches their text to pick type,
     * so these strings and the switch cases must stay in step.
     */
    private ArrayList<String> chooseItemList;
    private AlevaluationListAdapter adapter;
    /**
     * Backing list for the adapter; it is cleared on a page-1 result and appended to on later
     * pages.
     */
    private ArrayList<AlevaluationListBean.DataBean> alevaluationList;
    private int type;   //评论类型（0全部，1文字，2有图）
    private int productid;
    /**
     * 1-based number of the last requested page; each request asks for 10 rows.
     */
    private  int page=1;
    private boolean changeType;


    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_alevaluation;
    }

    @Override
    protected void initParams() {
         // When the intent lacks the extra, product id 0 is sent unchanged in every request.
         productid = getIntent().getIntExtra("PRODUCTID",0);
         chooseItemList = new ArrayList<>();
        chooseItemList.add("全部");
        chooseItemList.add("文字");
        chooseItemList.add("有图");
       alevaluationList = new ArrayList<>();
        // The first request sends no type, as loadData also does for type 0 (all). rows goes as
        // the string "10", while page goes as an int.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productid",productid);
        map.put("rows", "10");
        map.put("page", page);
        mPresenter.getAlevaluationList(map);
    }

    @Override
    protected void initViews() {
       //填充选择项
        LayoutInflater inflater = LayoutInflater.from(this);
        for(int i=0;i<chooseItemList.size();i++){
            // Buttons are inflated without a parent, so their layout params are set by hand: a 15
            // dp right margin and a 5 dp bottom margin.
            RadioButton  chooseItem= (RadioButton)inflater.inflate(R.layout.goods_choose_item_layout,null,false);
            chooseItem.setText(chooseItemList.get(i));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, TextSizeUtils.dip2px(this,15),  TextSizeUtils.dip2px(this,5));
            chooseItem.setLayoutParams(layoutParams);
            chooseWrapLayout.addView(chooseItem);
        }
      // The listener is attached only after all buttons are added, so adding them does not trigger
      // a request; the first page comes from initParams.
      getCheckPosition();
        //recyclerview处理
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        alevaluationRecyclerview.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        alevaluationRecyclerview.addItemDecoration(dividerItemDecoration);
        alevaluationRecyclerview.setLoadingMoreEnabled(true);
        // Pull-to-refresh is switched off, so the list grows only through onLoadMore.
        alevaluationRecyclerview.setPullRefreshEnabled(false);
        alevaluationRecyclerview.setLoadingListener(this);
        adapter=new AlevaluationListAdapter(this,this);
        alevaluationRecyclerview.setAdapter(adapter);
        // Shows the list while it is still empty; setAlevaluationList calls updateData again once
        // results arrive.
        adapter.updateData(alevaluationList);
    }

    private void getCheckPosition() {
        chooseWrapLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked id is matched against each child, and the matching label picks type,
                // e.g. 有图 gives type 2. A label outside the switch keeps the previous type.
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                int childCount = group.getChildCount();
                // A filter change shows its first page and is recorded, so that the next onLoadMore
                // counts on from page 1.
                changeType=true;
                page = 1;

                for(int i=0;i<childCount;i++){
                    RadioButton childAt = (RadioButton)group.getChildAt(i);
                    if(checkedRadioButtonId == childAt.getId() ){
                        String text = childAt.getText().toString();
                        switch (text){
                            case "全部":
                                type=0;
                                break;
                            case "文字":
                                type=1;
                                break;
                            case "有图":
                                type=2;
                                break;

                        }
                        // loadData runs only for the matching child, so one checked change sends
                        // at most one request.
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * Builds the query from productid, type, page and a fixed 10 rows. type is sent only for 1 or
     * 2; for 0 (all) the key is left out, matching the first request in initParams.
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productid",productid);
        if(type!=0){
            map.put("type",type);
        } 
        map.put("rows", "10");
        map.put("page", page);
        mPresenter.getAlevaluationList(map);
    }


    @Override
    protected void createPresenter() {
        mPresenter = new AlevaluationPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean bean) {
        handleError(bean);
        // Undoes the increment from onLoadMore so the failed page is asked for again, and page
        // never drops below 1. Example: page 3 fails, page becomes 2, and the next load-more
        // requests page 3 again.
        if(page>1){
            page--;
        }
        // Ends the load-more state even on failure, so scrolling can trigger another load.
        alevaluationRecyclerview.loadMoreComplete();
    }

    @OnClick({R.id.goods_alevaluation_back})
    public void onClickView(View view) {
   switch (view.getId()){
       case R.id.goods_alevaluation_back:
           finish();
           break;
   }

    }

    @Override
    public void doItemClickListner(View v, int position) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next result replace the list instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The first load-more after a filter change counts on from page 1 and clears the flag;
        // each load-more asks for the page after the last one.
        if(changeType){
            page = 1;
            changeType=false;
        }
        // Example: after a filter change, page is 1 and changeType is set. The next load-more
        // keeps page at 1, clears the flag and then asks for page 2.
        page++;
         loadData();
    }


    @Override
    public void setAlevaluationList(AlevaluationListBean bean) {
      // A result code of 1 means success. Any other code shows the returned message and leaves the
      // list as it was.
      if(bean.getResult() == 1){
          // Page 1 comes from the first load, a filter change or a refresh, so the old rows are
          // replaced rather than kept.
          if (page==1){
              alevaluationList.clear();
          }
          alevaluationList.addAll(bean.getData());
          adapter.updateData(alevaluationList);
      }else {
          ToastUtils.showToast(this,bean.getMsg());
      }
      // This runs on both branches so that load-more can fire again.
      alevaluationRecyclerview.loadMoreComplete();
        

    }

  
}
