/*
 * Runs the home screen: it sets up the views, asks the presenter for each section's data, and
 * fills each section when the presenter calls back through the HomeContract.View methods.
 * initParams sends the first requests for red packet info, banner ads, hot products, categories,
 * scrolling news, notices and the first page of recommended products, then may open the sign-in
 * page. Each set callback passes its bean to an init method that stores the data in a field and
 * updates a view or adapter. Later clicks read those fields to build intents, so the fields and
 * the shown order must match. Pull-to-refresh and load-more come from the SmartRefreshLayout and
 * end through stopRefreshLoadmore, which runs after the product list arrives and after an error.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.classification.view.ClassificationNewActivity;
import com.example.administrator.zy_app.activitys.home.HomeContract;
import com.example.administrator.zy_app.activitys.home.HomePresenterImpl;
import com.example.administrator.zy_app.activitys.home.adapter.ClassificationAdapter;
import com.example.administrator.zy_app.activitys.home.adapter.CommonMZBannerHolder;
import com.example.administrator.zy_app.activitys.home.adapter.HotAdapter;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseInfoBean;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseListBean;
import com.example.administrator.zy_app.activitys.home.bean.HomeNoticeBean;
import com.example.administrator.zy_app.activitys.home.bean.NewsQueryListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductHotBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketBean;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.mine.view.HotProductActivity;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.administrator.zy_app.widget.MarqueeTextView.MarqueeTextView;
import com.example.administrator.zy_app.widget.MarqueeTextView.MarqueeTextViewClickListener;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.mzbanner.MZBannerView;
import com.example.appframework.recyclerview.mzbanner.holder.MZHolderCreator;
import com.example.appframework.recyclerview.weigth.TextFlipper;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zxing.activity.CaptureActivity;

/**
 * 主页
 */
public class HomeActivity extends BaseActivity<HomePresenterImpl> implements ViewPager.OnPageChangeListener, View.OnClickListener, HomeContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, OnRefreshLoadmoreListener, OnBannerListener {


    private RecommendListAdapter recommendListAdapter;
    private LinearLayoutManager recommendLayoutManager;
    /**
     * Sent as the page argument of getProductList. initParams and onRefresh set it to 1; after
     * that it is set to the number of recommended rows held plus one.
     */
    private int page;
    /**
     * Row count for each product-list request, set to 5 in initParams and onRefresh.
     */
    private int rows;
    /**
     * Backs the recommended list. doItemClickListner reads product ids from it by position, so it
     * must stay in the adapter's order.
     */
    private ArrayList<ProductListBean.DataBean> recommendedBeans;

    @BindView(R.id.recyclerview_recommended)
    RecyclerView recyclerView;

    private List<String> textArrays = new ArrayList<>();
    //搜索框中取的公告数据
    @BindView(R.id.edit_query)
    TextView editText;


    //上面的角标
    @BindView(R.id.banner_indicator_item)
    TextView bannerIndicator;

    //话题榜
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;

    //商品分类
    @BindView(R.id.rv_goods_classification)
    RecyclerView rvClassification;

    //轮播图
    @BindView(R.id.home_banner)
    MZBannerView<String> banner;

    //轮播图片数据
    private ArrayList<String> viewPagerData;

    //轮播位置数据
    private List<AdvertiseListBean.DataBean> bannerData;

    private HotAdapter hotAdapter;
    /**
     * Replaced by each hot-product response. The hot grid's click handler reads this field at
     * click time, so it always sees the newest list.
     */
    private ArrayList<ProductHotBean.DataBean> hotData;

    private ClassificationAdapter classificationAdapter;
    /**
     * Holds the server's categories plus one appended entry, so its last index is the entry that
     * opens the full category page.
     */
    private ArrayList<ProductItemBean.DataBean> classificationData;

    private List<NewsQueryListBean.DataBean> queryData;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.invite_code)
    ImageView inviteCode;

    @BindView(R.id.ptr_loadmore)
    SmartRefreshLayout ptrLoadmore;
    @BindView(R.id.news_textflipper)
    TextFlipper newsTextflipper;
    @BindView(R.id.fab_to_top)
    FloatingActionButton fabToTop;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.nsv)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.activity_img)
    ImageView activity_img;
    /**
     * Holds half the screen height, not the full height. It is the scroll threshold that shows or
     * hides the back-to-top button.
     */
    private int screenHeightPixels;
    @BindView(R.id.marqueeTextView_home)
    MarqueeTextView marqueeTextViewHome;

    /**
     * 查询首页显示的红包信息对象
     */
    private RedPacketBean mRedPacketDataBean;
    @BindView(R.id.ll_notice_home)
    LinearLayout ll_notice;
    @BindView(R.id.home_notice)
    LinearLayout homeNotice_ll;
    /**
     * Initialised here, so it is never null. doEmptyViewClickListner uses its size to decide
     * whether notices need fetching again.
     */
    private List<String> noticeData = new ArrayList<String>();

    /**
     * Stops both refresh spinners, so a failed request also ends a pull or load-more that is
     * running.
     */
    @Override
    public void showError(BaseResponseBean bean) {
        handleError(bean);
        stopRefreshLoadmore();//Refresh失败
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initViews() {
        // The toolbar acts as the action bar with no back arrow and no title. The search field and
        // icons in the layout take that space.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);// 设置成false，即：不显示返回图标
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Created only when null, so the list keeps its rows if initViews runs on an instance that
        // already holds data.
        if (recommendedBeans == null) {
            recommendedBeans = new ArrayList<>();
        }
        recommendLayoutManager = new LinearLayoutManager(mContext);
        //布局方式垂直
        recommendLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recommendLayoutManager);
        recommendListAdapter = new RecommendListAdapter(this, this);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);  // 初始化分割线
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_custom_divider));  // 添加自定义分割线
        recyclerView.addItemDecoration(dividerDecoration);
        recommendListAdapter.updateData(recommendedBeans);

        //列表
        recyclerView.setAdapter(recommendListAdapter);
        // The list sits inside the NestedScrollView. With nested scrolling off it scrolls with the
        // outer view instead of on its own, and that outer scroll position drives the button
        // below.
        recyclerView.setNestedScrollingEnabled(false);
        //设置为空布局监听
        recommendListAdapter.setOnEmptyViewClickListner(this);

        // 显示或隐藏悬浮按钮
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a screen 1920 px high gives a threshold of 960 px of scroll.
        screenHeightPixels = displayMetrics.heightPixels / 2;
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The visibility check means show() runs only when the button is not already
                // visible, not on every scroll event.
                if (scrollY > screenHeightPixels) { //当滚动超过屏幕1/2时 显示悬浮按钮
                    if (fabToTop.getVisibility() != View.VISIBLE) {
                        //此嵌套方法设置兼容低版本API
                        fabToTop.setVisibility(View.VISIBLE);
                        fabToTop.show();
                    }
                } else {
                    // Hides the button when it is still visible or still shown. From API 24 (N) it
                    // becomes INVISIBLE at once; below that hide() is used.
                    if (fabToTop.getVisibility() != View.INVISIBLE || fabToTop.isShown()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            fabToTop.setVisibility(View.INVISIBLE);
                        } else {
                            fabToTop.hide();
                        }
                    }
                }
            }
        });

        fabToTop.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                // Scrolls the content to the top and expands the AppBarLayout too. Otherwise the
                // collapsed header would stay hidden after the jump.
                mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                mAppBarLayout.setExpanded(true);//展开AppBarLayout （in CoordinatorLayout）
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    fabToTop.setVisibility(View.INVISIBLE);
                } else {
                    fabToTop.hide();
                }
            }
        });
    }

    @Override
    protected void initParams() {
        //轮播广告
        mPresenter.getRedPacketInfo(UserUtil.getInstance(this).getUserId());//获取红包信息
        // Requests go out one after another, and each response comes back through its own set
        // callback. Nothing here depends on the order in which they finish.
        mPresenter.getAdvertiseList();//轮播广告位图片链接地址。
        //热门商品列表
        mPresenter.getHotProduct();//android首页热门商品
        mPresenter.getProductItem(2L);//商品分类
        mPresenter.getQueryList();//搜索     ==滚动广告
        mPresenter.getHomeNotice();//首页通知
        // Paging starts at 1 with 5 rows. onLoadmore changes page later.
        page = 1;
        rows = 5;
        //推荐商品列表
        mPresenter.getProductList(page, rows, 1);
        //加载更多
        initLoadMore();
        // Runs right after getRedPacketInfo is requested. mRedPacketDataBean is set only in
        // setRedPacketInfo, so if that has not run yet the sign-in intent goes without the
        // RedProductDetailID extra.
        goSignInActivityIfNeeded();

    }

    /**
     * 判断是否需要自动弹出签到页面
     * 1、已经登录
     * 2、当前日期没有进入过签到页面
     */
    private void goSignInActivityIfNeeded() {
        // Only a logged-in user gets the page. A missing stored time (0) counts as never visited,
        // so the page opens.
        if (UserUtil.getInstance(this).isLoggedIn()) {
            long lastSignInActivityMillis = SharePreferenceUtils.getLong(this, "SIGN_IN_ACTIVITY_MILLIS", 0L);
            boolean needSignIn = true;
            if (lastSignInActivityMillis != 0L) {
                // A 10-digit value is taken as seconds and turned into milliseconds. For example
                // 1234567890 becomes 1234567890000; a 13-digit value is used as it is.
                long lastMillis = String.valueOf(lastSignInActivityMillis).length() == 10 ? lastSignInActivityMillis * 1000L : lastSignInActivityMillis; //处理10位时间戳的情况
                Calendar lastDate = Calendar.getInstance(); //上次签到的时间
                Calendar instance = Calendar.getInstance(); //当前时间
                lastDate.setTimeInMillis(lastMillis); //设置上次签到的时间
                // The dates are compared by year and day of the year. On a matching day the page
                // opens again only while the first-register flag is true.
                if (instance.get(Calendar.DAY_OF_YEAR) == lastDate.get(Calendar.DAY_OF_YEAR)
                        && instance.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR)) { //当前日期和上次签到日期一样
                    needSignIn = SharePreferenceUtils.getBoolean(this, "FIRST_REGISTER_FOR_SIGN_IN_ACTIVITY", false); //注册用户首次进入
                }
            }
            // Saves the current time and clears the first-register flag before opening the page. A
            // second check on the same day then finds a matching date and a false flag, and skips
            // the page.
            if (needSignIn) {
                //记录本次进入签到页面
                SharePreferenceUtils.putLong(HomeActivity.this, "SIGN_IN_ACTIVITY_MILLIS", System.currentTimeMillis());
                SharePreferenceUtils.putBoolean(HomeActivity.this, "FIRST_REGISTER_FOR_SIGN_IN_ACTIVITY", false);
                Intent intent = new Intent(this, SignInActivity.class);
                // The red packet data is turned into an Integer here, so it must hold a number
                // string when present.
                if (mRedPacketDataBean != null)
                    intent.putExtra("RedProductDetailID", Integer.valueOf(mRedPacketDataBean.getData()));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new HomePresenterImpl(this);

    }


    /**
     * Clicks on the recommended list use the adapter position directly as an index into
     * recommendedBeans.
     */
    @Override
    public void doItemClickListner(View view, int position) {
        //点击主力施工商品
        Intent intent = new Intent(HomeActivity.this, ProductDetailActivity.class);
        intent.putExtra("ProductDetailID", recommendedBeans.get(position).getProductid());
        startActivity(intent);

    }

    @Override
    public void OnBannerClick(int position) {
        //点击轮播，跳入详情
        Intent intent = new Intent(HomeActivity.this, ProductDetailActivity.class);
        // Uses the position as an index into bannerData, which initBanner built in the same order
        // as the banner pages.
        intent.putExtra("ProductDetailID", bannerData.get(position).getProductid());
        startActivity(intent);

    }

    @Override
    public void onPageSelected(int position) {
        //滚动时 刷新右上角角标值
        if (viewPagerData != null && viewPagerData.size() > 0) {
            if (bannerIndicator != null) {
                // The indicator counts from 1. For example, index 0 of 3 pages shows "1/3".
                bannerIndicator.setText((position + 1) + "/" + viewPagerData.size());
            }
        }

    }

    @Override
    @OnClick({R.id.richscan, R.id.view_sign_in, R.id.invite_code, R.id.view_red_packet, R.id.edit_query,R.id.activity_img})
    public void onClick(View v) {
        // Search, invite, sign-in and red packet need a logged-in user and open LoginActivity
        // otherwise. The scanner and the hot-product image open without a login.
        switch (v.getId()) {
            case R.id.edit_query:
                if (UserUtil.getInstance(this).isLoggedIn()) {
                    startActivityByClass(SearchActivity.class, false);
                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            case R.id.richscan:
                // Request code 11002 must match the check in onActivityResult, which shows the
                // scan result.
                startActivityForResult(new Intent(HomeActivity.this, CaptureActivity.class), 11002);
                break;
            case R.id.invite_code:
                //跳转邀请页面activity_invitation_code
                if (UserUtil.getInstance(this).isLoggedIn()) {
                    startActivity(new Intent(HomeActivity.this, InvitationActivity.class));
                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            case R.id.view_sign_in:
                if (UserUtil.getInstance(this).isLoggedIn()) {
                    Intent intent = new Intent(this, SignInActivity.class);
                    if (mRedPacketDataBean != null)
                        intent.putExtra("RedProductDetailID", Integer.valueOf(mRedPacketDataBean.getData()));
                    startActivity(intent);
                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            case R.id.view_red_packet:
                if (UserUtil.getInstance(this).isLoggedIn()) {
                    // With no red packet data yet, it asks for the data again, tells the user to
                    // retry and opens nothing. The next tap can work once setRedPacketInfo has
                    // stored a bean.
                    if (mRedPacketDataBean == null) {
                        mPresenter.getRedPacketInfo(UserUtil.getInstance(this).getUserId());
                        ToastUtils.showToast(this, "未获取到数据，请重试");
                        return;
                    }
                    Intent intent = new Intent(HomeActivity.this, ProductDetailActivity.class);
                    intent.putExtra("ProductDetailID", Integer.valueOf(mRedPacketDataBean.getData()));
                    // ProductType 1 is passed together with the red packet's product id for the
                    // detail page.
                    intent.putExtra("ProductType", 1);//商品类型
                    startActivity(intent);
                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            //点击首页图片，跳转热卖商品页面
            case R.id.activity_img:
                Intent intent1 = new Intent(this, HotProductActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 设置红包信息
     */
    @Override
    public void setRedPacketInfo(RedPacketBean bean) {
        if (bean == null || bean.getResult() != 1) {
        } else {
            mRedPacketDataBean = bean;
        }
    }


    /**
     * Sets up the whole banner from the response through initBanner. A refresh calls it again with
     * new data.
     */
    @Override
    public void setAdvertiseList(AdvertiseListBean bean) {
        Log.e("TTT", bean.toString());
        initBanner(bean);

    }

    @Override
    public void setAdvertiseInfo(AdvertiseInfoBean bean) {
        Intent intent = new Intent(HomeActivity.this, ProductDetailActivity.class);
        // Opens the detail page of the single advertised product in the response.
        intent.putExtra("ProductDetailID", bean.getData().getProductid());
        startActivity(intent);

    }

    @Override
    public void setProductItem(ProductItemBean bean) {
        // A result of 1 means success and fills the category grid. Any other result shows the
        // server's message and leaves the old categories in place.
        if (bean.getResult() == 1) {
            initProductGrid(bean);
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void setQueryList(NewsQueryListBean bean) {
        initNewsQuery(bean);
    }

    @Override
    public void setProductList(ProductListBean bean) {
        // New rows are added to the recommended list, not swapped in. onRefresh empties the list
        // first when a fresh start is needed.
        initProductList(bean.getData());
    }

    @Override
    public void setHotAdvertise(ProductOrSroreResultBean bean) {
        if (bean.getResult() == 1) {

            // The image is loaded only when the result is 1; otherwise activity_img keeps what it
            // showed before.
            PicassoUtils.loadImage(this, activity_img, bean.getData(), R.drawable.boyin_guangtu1);
        }
    }

    @Override
    public void setHotProduct(ProductHotBean bean) {
        initHotProduct(bean);

    }

    @Override
    public void setHomeNotice(HomeNoticeBean bean) {
        initNotice(bean);
    }


    private void initLoadMore() {
        ptrLoadmore.setOnRefreshLoadmoreListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner returns its text in the "qr_scan_result" extra, which is only shown as a
        // toast.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            ToastUtils.showToast(this, result);
        }
    }

    /**
     * @param datas
     * @description 初始化商品列表
     */
    private void initProductList(List<ProductListBean.DataBean> datas) {
        //主动施工，网络请求的数据,刷新显示 。
        if (recommendedBeans.size() == 0) {
            // Both branches add the new rows to the end and push the whole list to the adapter.
            recommendedBeans.addAll(datas);
            recommendListAdapter.updateData(recommendedBeans);
        } else {
            recommendedBeans.addAll(datas);
            recommendListAdapter.updateData(recommendedBeans);

        }
        // For example, after the first 5 rows page becomes 6; onLoadmore uses the same rule.
        page = recommendedBeans.size() + 1;

        // Ends the refresh and load-more states once rows have arrived.
        stopRefreshLoadmore();//Refresh完成后 调用方法

    }


    private void initNewsQuery(NewsQueryListBean bean) {
        // Kept in a field, so doEmptyViewClickListner can tell whether news has loaded.
        queryData = bean.getData();
        ArrayList<String> data2 = new ArrayList<>();
        for (int i = 0; i < queryData.size(); i++) {
            data2.add(queryData.get(i).getNewsSimpTitle());
        }
        newsTextflipper.setData(data2);
        //设置动画效果
        AnimationSet set = new AnimationSet(false);
        set.setDuration(500);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(alpha);
        set.addAnimation(translate);
        newsTextflipper.setInAnimation(set);
        // The outgoing animation comes from the anim_out resource, not from code.
        newsTextflipper.setOutAnimation(getApplicationContext(), R.anim.anim_out);
        newsTextflipper.startFlipping();
        newsTextflipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsTextflipper.getDisplayedChild();
            }
        });
    }

    /**
     * @param bean
     * @description 初始化热卖商品
     */
    private void initHotProduct(ProductHotBean bean) {
        // The cast needs getData to return an ArrayList at runtime.
        hotData = (ArrayList<ProductHotBean.DataBean>) bean.getData();

        // The layout manager and adapter are made only once. Later responses, such as those after
        // a refresh, only replace the data.
        if (hotAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rvHot.setLayoutManager(gridLayoutManager);
            hotAdapter = new HotAdapter(this, new BaseRecyclerViewAdapter.OnItemClickListner() {
                @Override
                public void doItemClickListner(View view, int position) {
                    //热卖商品跳转页面
                    ProductHotBean.DataBean dataBean = null;
                    // The bounds check lets a click open HotProductActivity without title or
                    // dictionid when the position is past the current data.
                    if (hotData != null && hotData.size() > position) {
                        dataBean = hotData.get(position);
                    }
                    //导航到热卖商品界面，请求对应的数据
                    Intent mIntent = new Intent(HomeActivity.this, HotProductActivity.class);
                    if (dataBean != null) {
                        mIntent.putExtra("title", dataBean.getDictname());
                        mIntent.putExtra("dictionid", dataBean.getDictionid());
                    }
                    startActivity(mIntent);

                }
            });
            rvHot.setAdapter(hotAdapter);
        }
        hotAdapter.updateData(hotData);

    }

    /**
     * @description 商品分类
     */
    private void initProductGrid(ProductItemBean bean) {
        // Like the hot list, this cast needs an ArrayList at runtime. The list is then changed in
        // place by the add below.
        classificationData = (ArrayList<ProductItemBean.DataBean>) bean.getData();
        //末尾追加“分类”入口
        ProductItemBean.DataBean dataBean = new ProductItemBean.DataBean();
        dataBean.setItemName("分类");
        // The item has only a name. After any successful load the list holds at least this entry,
        // so the empty check in doEmptyViewClickListner then never refetches categories.
        classificationData.add(dataBean);
        if (classificationAdapter == null) {
            // Five columns: for example, 9 server categories plus the added entry fill two rows of
            // 5.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
            rvClassification.setLayoutManager(gridLayoutManager);
            classificationAdapter = new ClassificationAdapter(this, new BaseRecyclerViewAdapter.OnItemClickListner() {
                @Override
                public void doItemClickListner(View view, int position) {
                    if (classificationData != null) {
                        //点击分页按钮事件处理
                        if (position == classificationData.size() - 1) {
                            startActivity(new Intent(HomeActivity.this, ClassificationNewActivity.class));

                        } else {
                            Intent intent = new Intent(HomeActivity.this, ProductActivity.class);
                            intent.putExtra("PRO_ITEM", classificationData.get(position).getItemid());
                            startActivity(intent);
                        }

                    }
                }
            });
            rvClassification.setAdapter(classificationAdapter);
        }
        classificationAdapter.updateData(classificationData);
    }


    /**
     * 轮播广告位
     */
    private void initBanner(AdvertiseListBean entity) {
        // bannerData and viewPagerData are built in the same order, so a page index finds its
        // product in bannerData.
        bannerData = entity.getData();
        viewPagerData = new ArrayList<>();//轮播数组值
        for (int i = 0; i < bannerData.size(); i++) {
            AdvertiseListBean.DataBean dataBean = bannerData.get(i);
            viewPagerData.add(dataBean.getAdvertisePic());
        }
        // 设置是否显示轮播 DotsIndicator
        banner.setIndicatorVisible(false);

        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                //点击轮播，跳入详情
                Intent intent = new Intent(HomeActivity.this, ProductDetailActivity.class);
                // Same lookup as OnBannerClick: the page position indexes bannerData to get the
                // product id.
                intent.putExtra("ProductDetailID", bannerData.get(position).getProductid());
                startActivity(intent);
            }
        });
        // 设置数据
        banner.setPages(viewPagerData, new MZHolderCreator<CommonMZBannerHolder>() {
            @Override
            public CommonMZBannerHolder createViewHolder() {
                return new CommonMZBannerHolder();
            }
        });
        // 设置页面监听
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //滚动时 刷新右上角角标值
                if (viewPagerData != null && viewPagerData.size() > 0) {
                    if (bannerIndicator != null) {
                        // Same indicator rule as onPageSelected above: 1-based index over the page
                        // count.
                        bannerIndicator.setText((i + 1) + "/" + viewPagerData.size());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts auto-scrolling once the pages are set. onPause and onResume later pause and
        // restart it.
        banner.start();
    }

    /**
     * With no notices the notice bar is hidden. With notices it is shown and its texts are
     * replaced completely.
     */
    private void initNotice(HomeNoticeBean bean) {
        List<HomeNoticeBean> datas = bean.getData();
        if (datas.size() == 0) {
            if (homeNotice_ll.getVisibility() == View.VISIBLE) {
                homeNotice_ll.setVisibility(View.GONE);
            }
        } else {
            if (homeNotice_ll.getVisibility() == View.GONE) {
                homeNotice_ll.setVisibility(View.VISIBLE);
            }
            // Cleared first, so a refresh replaces the old notices instead of adding to them.
            noticeData.clear();
            for (int i = 0; i < datas.size(); i++) {
                noticeData.add(datas.get(i).getNoticename());
            }
            // The marquee gets two colours from resources before its texts are set.
            marqueeTextViewHome.setColors(getResources().getColor(R.color.gray), getResources().getColor(R.color.color_yellow_light));
            marqueeTextViewHome.setTexts(noticeData, new MarqueeTextViewClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeListActivity.startActivity(HomeActivity.this);
                }
            });
        }
    }


    /*******************************内部方法，非初始化**********************************************************************************************************/

    @Override
    public void doEmptyViewClickListner(View view) {
        //加载完毕显示循环重新获取数据
        if (recommendedBeans == null || recommendedBeans.size() == 0) {
            // Reuses the current page and rows values rather than resetting them to 1 and 5.
            mPresenter.getProductList(page, rows, 1);
        }
        if (bannerData == null || bannerData.size() == 0) {
            mPresenter.getAdvertiseList();
        }
        if (hotData == null || hotData.size() == 0) {
            mPresenter.getHotProduct();
        }
        if (classificationData == null || classificationData.size() == 0) {
            mPresenter.getProductItem(2L);
        }
        if (queryData == null || queryData.size() == 0) {
            mPresenter.getQueryList();
        }
        if (noticeData == null || noticeData.size() == 0) {
            mPresenter.getHomeNotice();
        }
    }

    /**
     * For example, with 10 rows held it asks for page 11 with 5 rows. The new rows are added in
     * initProductList, which also ends the load-more state.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page = recommendedBeans.size() + 1;
        mPresenter.getProductList(page, rows, 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh resets paging to the first 5 rows and reloads every section except the
        // red packet info. The rows shown so far go, so the first page is not added to them.
        recommendedBeans.clear();
        // The adapter gets the empty list at once, so old rows vanish before the new first page
        // arrives.
        recommendListAdapter.updateData(recommendedBeans);
        page = 1;
        rows = 5;
        mPresenter.getProductList(page, rows, 1);
        mPresenter.getAdvertiseList();
        mPresenter.getHotProduct();
        mPresenter.getProductItem(2L);
        mPresenter.getQueryList();
        mPresenter.getHomeNotice();
    }

    /**
     * Called on every product-list response and on every error. Ending both states covers
     * whichever gesture started the request.
     */
    private void stopRefreshLoadmore() {
        ptrLoadmore.finishRefresh();//Refresh完成
        ptrLoadmore.finishLoadmore();//LoadMore完成
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods for this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_notice_home)
    public void onViewClicked() {
        NoticeListActivity.startActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner only when it loops and has pages, so a banner with no data is left
        // alone.
        if (banner.isCanLoop()) {
            if (viewPagerData != null && viewPagerData.size() > 0)
                banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts auto-scroll on return, with the same conditions as onPause.
        if (banner.isCanLoop()) {
            if (viewPagerData != null && viewPagerData.size() > 0)
                banner.start();
        }
    }

    /**
     * 页面销毁对应方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the marquee's resources when the screen is destroyed.
        if (marqueeTextViewHome != null) {
            marqueeTextViewHome.release();//释放资源
        }

    }

    @Override
    protected int initLayoutInflater() {
        // The home layout with the collapsing app bar; the ids bound above must exist in it.
        return R.layout.activity_home_collasping;
    }

    @Override
    protected void initPadding() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
