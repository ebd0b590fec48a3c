/*
 * Shows one product's detail page and is the starting point for buying it, adding it to the cart,
 * sharing it, favoriting it and taking its coupons. init reads the product id from the intent
 * extras or from an incoming URI, clears the previous spec choice and asks the presenter for the
 * product detail, the spec modules, the first evaluation and, when a user is logged in, the
 * favorite state. The presenter's callbacks then fill the views and, for single-option products,
 * choose the specs automatically. The chosen spec cids and quantity live in buyAallcid and
 * buyNumber, which the spec dialog, buyNow and the cart paths all read and write, and the dialog
 * can only open once both the module data and the detail data have arrived. A custom scroll view
 * ties the scroll position to the header tabs: the header and tab colors fade in with the scroll
 * percentage, and tapping a tab scrolls to its section.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.ProductDetailContract;
import com.example.administrator.zy_app.activitys.home.ProductDetailPresenterImpl;
import com.example.administrator.zy_app.activitys.home.adapter.DetailsImgViewpagerAdapter;
import com.example.administrator.zy_app.activitys.home.adapter.ParameterListAdapter;
import com.example.administrator.zy_app.activitys.home.adapter.PreferentialListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.AddShopcarResult;
import com.example.administrator.zy_app.activitys.home.bean.ParameterBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductModuleBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.main.view.MainActivity;
import com.example.administrator.zy_app.activitys.market.alevaluation.AlevaluationActivity;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationOneBean;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.order.bean.OrderData;
import com.example.administrator.zy_app.activitys.shopcar.view.ShopcarActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.IdeaScrollView;
import com.example.appframework.recyclerview.weigth.IdeaViewPager;
import com.example.appframework.recyclerview.weigth.MyListView;
import com.example.appframework.recyclerview.weigth.WrapLayoutRadioGroup;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.InputFilterMinMax;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;
import com.example.appframework.util.download.DownloadImageBitmapRunnable;
import com.example.appframework.util.download.DownloadImageListener;
import com.example.appframework.util.download.DownloadService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情页
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenterImpl> implements  ProductDetailContract.View{

    /**
     * Default product type, used when the "ProductType" extra is missing; both the buy path and
     * the cart path stay available.
     */
    public final static int PRODUCT_TYPE_DEFAULT = 0;
    /**
     * Red-packet product type. init disables the page's cart button, the spec dialog disables its
     * cart button and quantity controls, initViewsData hides the contribution points, and the
     * page's buy button goes straight to buyNow once a spec choice is held.
     */
    public final static int PRODUCT_TYPE_RED_PACKET = 1;

    /**
     * Header tabs, one per section. initViews sets their alpha to 0, and the scroll listener
     * raises it with the scroll percentage.
     */
    @BindView(R.id.product_detail_radioGroup)
    RadioGroup radioGroup;
    /**
     * The measured heights of this section and the evaluation section set the tab section offsets
     * that initViews passes to the scroll view.
     */
    @BindView(R.id.product_detail_goods_info_group)
    LinearLayout goodsInfoGroup;
    @BindView(R.id.product_detail_goods_evaluation_group)
    LinearLayout goodsEvaluationGroup;
    @BindView(R.id.product_detail_goods_details_group)
    LinearLayout goodsDetailsGroup;

    /**
     * Scroll view that reports the scroll percentage and the current section index through
     * listeners, and scrolls to a section when setPosition gets a tab index.
     */
    @BindView(R.id.product_detail_ideaScrollView)
    IdeaScrollView ideaScrollView;

    @BindView(R.id.tv_html)
    TextView tv_html;
    /**
     * Title bar whose background becomes white with an alpha that follows the scroll percentage.
     */
    @BindView(R.id.product_detail_title_group)
    RelativeLayout header;

    /**
     * Header container. Its measured height is subtracted from the section offsets and, less the
     * status bar top, passed to the scroll view with the pager.
     */
    @BindView(R.id.product_detail_title_group_parent)
    RelativeLayout headerParent;

    /**
     * Image pager, fed by imgViewList through viewpagerAdapter.
     */
    @BindView(R.id.product_detail_goods_info_viewPager)
    IdeaViewPager viewPager;

    @BindView(R.id.product_detail_price)
    TextView product_detail_price;  //现价（标签）
    @BindView(R.id.product_detail_contribution_point)
    TextView product_detail_contribution_point;  //贡献点
    @BindView(R.id.product_detail_goods_name)
    TextView product_detail_goods_name;  //商品名称
    @BindView(R.id.product_detail_goods_courier_fees)
    TextView product_detail_goods_courier_fees;  //快递快递费
    @BindView(R.id.product_detail_goods_sales)
    TextView product_detail_goods_sales;  //商品销售量
    @BindView(R.id.product_detail_goods_city)
    TextView product_detail_goods_city;  //商品所属城市
    @BindView(R.id.product_detail_goods_preferential_group)
    LinearLayout product_detail_goods_preferential_group;  //优惠券组
    @BindView(R.id.product_detail_goods_addto_shopcar)
    TextView product_detail_goods_addto_shopcar;  //添加至购物车
    @BindView(R.id.product_detail_goods_favorites_add)
    CheckBox favoritesGoodsCB;  //收藏商品
    /**
     * A WebView, not a list. initViewsData loads the product contents HTML into it after wrapping
     * them with getHtmlData.
     */
    @BindView(R.id.product_detail_goods_details_img_listview)
    WebView detailsImgListview;

    @BindView(R.id.product_detail_goods_evaluation)
    TextView product_detail_goods_evaluation;  //宝贝评价
    @BindView(R.id.product_detail_goods_evaluation_user_icon)
    ImageView product_detail_goods_evaluation_user_icon;  //宝贝评价用户头像
    @BindView(R.id.product_detail_goods_evaluation_user_phone)
    TextView product_detail_goods_evaluation_user_phone;  //宝贝评价用户手机号
    @BindView(R.id.tv_evaluation_content)
    TextView tv_evaluation_content;
    @BindView(R.id.ll_evaluation_user)
    LinearLayout ll_evaluation_user;
    
    /**
     * Null until setProductDetail gets result 1. Most click handlers check it before use, but the
     * popups and buyNow read it directly.
     */
    private ProductDetailBean.DataBean productDetailData;
    /**
     * The most recent spec dialog, replaced each time showColorAndSizePopW runs. The buy and cart
     * handlers check isShowing on it so they don't open a second dialog while one is visible.
     */
    private Dialog dialog;

    /**
     * Spec modules in server order. Each holds ModelDet options (cid and name) and ModelPrice
     * entries. init resets it to null so the dialog cannot open until setProductModule supplies
     * fresh data.
     */
    private List<ProductModuleBean.DataBean> productModuleData;

    /**
     * The same list object is handed to viewpagerAdapter, so initViewsData refills this list and
     * then calls notifyDataSetChanged to update the pager.
     */
    private ArrayList<View> imgViewList;
    private DetailsImgViewpagerAdapter viewpagerAdapter;

    private int mProductType = PRODUCT_TYPE_DEFAULT;//商品类型
    /**
     * True when the intent carried a URI and no usable id extra. onBackPressed then opens
     * MainActivity before leaving.
     */
    private boolean fromUri;

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    /**
     * Loads the page from the intent that started the activity.
     */
    @Override
    protected void initParams() {
        init(getIntent());
    }

       @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Stays 0 when neither the extra nor the URI gives an id, and 0 is still sent to the
     * presenter.
     */
    private int productId;
    /**
     * Order matters: the id is resolved first, then the previous product's selection and favorite
     * state are cleared, and only then are the requests sent, so their callbacks never see stale
     * state.
     */
    private void init(Intent intent){
        if (intent != null) {
            // getIntExtra returns 0 when the extra is absent, and 0 is what triggers the URI
            // fallback below.
            productId = intent.getIntExtra("ProductDetailID", 0);
            mProductType = intent.getIntExtra("ProductType", 0);
            fromUri = false;
            // The URI is consulted only when no non-zero id came as an extra.
            if(productId == 0) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String dataString = intent.getDataString();
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    String query = uri.getQuery();
                    try {
                        // Reads the "productid" query value; for example "?productid=15" gives 15.
                        // A non-numeric value is caught, printed, and leaves productId at 0.
                        String productidstr = uri.getQueryParameter("productid");
                        if (!TextUtils.isEmpty(productidstr)) {
                            productId = Integer.valueOf(productidstr);
                        }
                    }catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Set whenever a URI is present, even if the productid could not be parsed.
                    fromUri = true;
                    // The userid query value is read only for the debug log below.
                    String useridstr = uri.getQueryParameter("userid");
                    LogUtils.logDebug("Uri","dataString = " +dataString+ " | scheme = " +scheme+ " | " +
                            "| productid = " +productId+ " | " +
                            "| userid = " +useridstr+ " | host = " +host+ " | query = " +query);
                }else{
                    fromUri = false;
                }
            }
        }
        // Clears the previous product's spec choice and quantity; setProductModule may fill them
        // in again.
        buyAallcid = "";
        buyNumber = 0;
        productModuleData = null;
        // Unchecked until setIsFavorites reports result 1 for this product.
        favoritesGoodsCB.setChecked(false);
        // The red-packet type only disables the page's cart button here; the dialog applies its
        // own restrictions.
        if (mProductType == PRODUCT_TYPE_RED_PACKET) {
            product_detail_goods_addto_shopcar.setEnabled(false);
        }
        // 获取商品详情数据
        mPresenter.getProductDetail(productId);

        // The module data lets the dialog open, and its callback may choose the specs
        // automatically.
        mPresenter.getProductModule(productId);
        //获得宝贝评价数据
        mPresenter.getAlevaluation(productId);
        UserUtil userUtil = UserUtil.getInstance(ProductDetailActivity.this);
        // Favorite state is asked for only when logged in. The map uses the same keys (userid,
        // storeinfotype 1, productid) as saveStore and cancelStore.
        if (userUtil.isLoggedIn()) {
            HashMap hashMap = new HashMap();
            hashMap.put("userid",userUtil.getUserId());
            hashMap.put("storeinfotype",1);
            hashMap.put("productid",productId);
            mPresenter.getIsFavorites(hashMap);
        }
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ProductDetailPresenterImpl(ProductDetailActivity.this);
    }

    @Override
    protected void initViews() {
        // The visible display frame's top is where the window content starts below the status bar.
        // The scroll view gets the header height minus it; for example, a 200 px header with a 60
        // px top gives 140.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        ideaScrollView.setViewPager(viewPager,getMeasureHeight(headerParent) - frame.top);
        //初始化标题颜色
        radioGroup.setAlpha(0f);
        //默认设置当前top的RadioButton
        radioGroup.check(radioGroup.getChildAt(0).getId());
        //数组存放高度区间
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Section start offsets for tabs 0, 1 and 2, each pulled back by the header height. For
        // example, info 1200, evaluation 400 and header 150 give [0, 1050, 1450].
        arrayList.add(0);
        arrayList.add(getMeasureHeight(goodsInfoGroup) - getMeasureHeight(headerParent));
        arrayList.add(getMeasureHeight(goodsInfoGroup) + getMeasureHeight(goodsEvaluationGroup) - getMeasureHeight(headerParent));
        ideaScrollView.setArrayDistance(arrayList);
        //处理滑动后标题栏渐变
        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentage) {


                // Values above 0.9 snap to fully opaque; for example 0.95 becomes 1 and 0.5 stays
                // 0.5. The tab text colors below still receive the raw percentage.
                float alphaPercentage = percentage > 0.9f ? 1f : percentage;
                //标题栏颜色渐变
                int layerAlphaColor = getAlphaColor(alphaPercentage);
                //标题栏颜色
                header.setBackgroundDrawable(new ColorDrawable(layerAlphaColor));
                //分层颜色
                radioGroup.setBackgroundDrawable(new ColorDrawable(layerAlphaColor));
                //分层颜色透明度
                radioGroup.setAlpha(alphaPercentage);
                //RadioButton颜色渐变
                setRadioButtonTextColor(percentage);
            }

            @Override
            public void onChangedFirstColor(float percentage) {
            }

            @Override
            public void onChangedSecondColor(float percentage) {
            }
        });
        //选择变化对应滚动
        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            // Called when scrolling moves into another section, so the tab follows the scroll
            // position.
            @Override
            public void onSelectedChanged(int index) {
                // isNeedScrollTo is false while the tab is checked from code, so
                // radioGroupListener only recolors and does not call setPosition, which would pull
                // the view back to the section start during a scroll.
                isNeedScrollTo = false;
                radioGroup.check(radioGroup.getChildAt(index).getId());
                isNeedScrollTo = true;
            }
        });
        // Attached last, after the initial check, so only later checks reach it.
        radioGroup.setOnCheckedChangeListener(radioGroupListener);

        // Starts empty; initViewsData fills it once the detail arrives.
        imgViewList = new ArrayList<>();
        viewpagerAdapter = new DetailsImgViewpagerAdapter(this,imgViewList);
        viewPager.setAdapter(viewpagerAdapter);
    }

    /**
     * 顶部标签切换
     */
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            for (int j = 0; j < ProductDetailActivity.this.radioGroup.getChildCount(); j++) {
                RadioButton childAt = (RadioButton) ProductDetailActivity.this.radioGroup.getChildAt(j);
                int radioTextColor;
                if (childAt.isChecked()) {
                    radioTextColor = getRadioCheckedAlphaColor(currentPercentage);
                } else {
                    radioTextColor = getRadioAlphaColor(currentPercentage);
                }
                childAt.setTextColor(radioTextColor);

                if (childAt.isChecked() && isNeedScrollTo) {
                    ideaScrollView.setPosition(j);
                }
            }
        }
    };
    /**
     * The percentage last applied to the tab text colors. Only setRadioButtonTextColor updates it,
     * and only on a change of at least 0.1.
     */
    private float currentPercentage = 0;
    /**
     * Guard flag that stays true except during the programmatic check in the section listener.
     */
    private boolean isNeedScrollTo = true;
    /**
     * Butter Knife sends taps on these ids here. Actions that need a user send a logged-out user
     * to LoginActivity instead.
     */
    @OnClick({R.id.product_detail_back
            ,R.id.product_detail_goods_favorites_add
            ,R.id.product_detail_bottom_goto_store
            ,R.id.product_detail_addto_shopcar
            ,R.id.product_detail_talkto_store
            ,R.id.product_detail_goods_share
            ,R.id.product_detail_goods_choose_size_group
            ,R.id.product_detail_goods_goto_alevaluation
            ,R.id.product_detail_goods_rigthnow_buy
            ,R.id.product_detail_goods_addto_shopcar
            ,R.id.product_detail_goods_parameter_group
            ,R.id.product_detail_goods_preferential_receive})
    public void onClickView(View view){
        UserUtil userUtil = UserUtil.getInstance(ProductDetailActivity.this);
        switch (view.getId()){
            case R.id.product_detail_back:
                finish();
                break;
            case R.id.product_detail_goods_favorites_add:
                // The tap has already toggled the box, so its new state is the wanted one: checked
                // saves the favorite and unchecked cancels it. The result callbacks set the box
                // again only on success.
                boolean favoritesGoodsCBChecked = favoritesGoodsCB.isChecked();
                if (userUtil.isLoggedIn()) {
                    if(favoritesGoodsCBChecked) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("userid",UserUtil.getInstance(this).getUserId());
                        hashMap.put("storeinfotype",1);
                        hashMap.put("productid",productId);
                        mPresenter.saveStore(hashMap);
                    }else {
                        HashMap hashMap = new HashMap();
                        hashMap.put("userid",UserUtil.getInstance(this).getUserId());
                        hashMap.put("storeinfotype",1);
                        hashMap.put("productid",productId);
                        mPresenter.cancelStore(hashMap);
                    }
                }else {
                    // Logged out: the toggle is undone before opening login.
                    favoritesGoodsCB.setChecked(false);
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            case R.id.product_detail_goods_goto_alevaluation:
                // Needs the loaded detail; the product id is passed as the "PRODUCTID" extra.
                if(productDetailData != null){
                    Intent intent = new Intent(ProductDetailActivity.this, AlevaluationActivity.class);
                    intent.putExtra("PRODUCTID",productDetailData.getProductid());
                    startActivity(intent);
                }
                break;
            case R.id.product_detail_goods_rigthnow_buy:
                // With no spec choice, the dialog opens unless one is already visible. With a
                // choice, the red-packet type buys at once and the default type reopens the dialog
                // so the user confirms the spec and quantity.
                if (userUtil.isLoggedIn()) {
                    if(StringUtils.isEmpty(buyAallcid)){
                        if(dialog == null){
                            showModuleDialog();
                        }else {
                            if (dialog.isShowing()) {
                            }else{
                                showModuleDialog();
                            }
                        }
                    }else {
                        if (mProductType == PRODUCT_TYPE_RED_PACKET) {
                            buyNow(buyNumber,buyAallcid);
                        }else {
                            showModuleDialog();
                        }
                    }
                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            case R.id.product_detail_goods_addto_shopcar:
                if (userUtil.isLoggedIn()) {
                    if(StringUtils.isEmpty(buyAallcid)){
                        if(dialog == null){
                            showModuleDialog();
                        }else {
                            if (dialog.isShowing()) {
                            }else{
                                showModuleDialog();
                            }
                        }
                    }else {
                        // A complete choice holds one cid per module. For example, 2 modules with
                        // "12,34" split into 2 parts and go on to the stock check and the request,
                        // while "12," splits to just ["12"] and reopens the dialog.
                        if (buyAallcid.split(",").length == productModuleData.size()) {
                            if(isSelectedEnable(true)) {
                                UserUtil userutil = UserUtil.getInstance(ProductDetailActivity.this);
                                // Sends the product, seller, user, product code, the held quantity
                                // and the cid list; the result comes back in addToShopcarResult.
                                mPresenter.addToShopcar(productDetailData.getProductid(), productDetailData.getSellerid(), 1, userutil.getUserId(), productDetailData.getProductCode(), buyNumber, buyAallcid);
                            }
                        } else {
                            if(dialog == null){
                                showModuleDialog();
                            }else {
                                if (dialog.isShowing()) {
                                }else{
                                    showModuleDialog();
                                }
                            }
                        }
                    }

                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
            case R.id.product_detail_goods_choose_size_group:
                // Unlike the buy and cart paths, this calls showModuleDialog without checking
                // whether a dialog is already showing.
                showModuleDialog();
                break;
            case R.id.product_detail_addto_shopcar:
                startActivityByClass(ShopcarActivity.class,false);
                break;
            case R.id.product_detail_bottom_goto_store:
                // Needs the loaded detail; the seller id is passed as the "STOREID" extra.
                if(productDetailData != null){
                    Intent intent = new Intent(mContext,ShopStoreActivity.class);
                    intent.putExtra("STOREID",productDetailData.getSellerid());
                    startActivity(intent);
                }
                break;
            case R.id.product_detail_talkto_store:
                // Needs the loaded detail; the seller id is passed as the "SELLERID" extra.
                if(productDetailData != null){
                    Intent intent = new Intent(ProductDetailActivity.this,CustomerServiceActivity.class);
                    intent.putExtra("SELLERID",productDetailData.getSellerid());
                    startActivity(intent);
                }
                break;
            case R.id.product_detail_goods_parameter_group:
                // The popup opens only when the parameter text is non-empty; otherwise a toast
                // says there are no parameters.
                if(productDetailData == null || StringUtils.isEmpty(productDetailData.getProductPara())) {
                    ToastUtils.showInfo(ProductDetailActivity.this, "暂无产品参数");
                }else{
                    showParameterPopW();
                }

                break;
            case R.id.product_detail_goods_preferential_receive:
                // Requires at least one coupon, because showPreferentialReceivePopW reads coupon 0
                // for its header.
                if(productDetailData == null || productDetailData.getCoupon() == null || productDetailData.getCoupon().size() <= 0) {
                    ToastUtils.showInfo(ProductDetailActivity.this, "暂无优惠券");
                }else{
                    showPreferentialReceivePopW();
                }
                break;
            case R.id.product_detail_goods_share:
                // Sharing needs the loaded detail for the picture and name, and a logged-in user
                // whose id goes into the link.
                if (productDetailData == null) {
                    break;
                }
                if (userUtil.isLoggedIn()) {
                    // 初始化下载Runnable类
                    DownloadImageBitmapRunnable downloadImageRunnable = new DownloadImageBitmapRunnable(ProductDetailActivity.this, productDetailData.getProductPic(), new DownloadImageListener<Bitmap>() {
                                @Override
                                public void onSuccess(final Bitmap result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 这里是主线程，可以操作UI
                                            UMImage umImage = new UMImage(ProductDetailActivity.this,result);
                                            // The link carries the same productid and userid query
                                            // parameter names that init reads from an incoming
                                            // URI.
                                            UMWeb web = new UMWeb("http://www.shop.example/zy/web/html/productDetail?productid="+productId+"&userid="+ UserUtil.getInstance(ProductDetailActivity.this).getUserId());
                                            web.setTitle("商品详情");//标题
                                            web.setDescription(productDetailData.getProductName());//描述
                                            web.setThumb(umImage);  //缩略图
                                            //上述步骤只是用来创建一个分享实例对象
                                            new ShareAction(ProductDetailActivity.this)
                                                    .withMedia(web)
                                                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ
                                                            ,SHARE_MEDIA.QZONE)
                                                    .setCallback(new UMShareListener() {
                                                        @Override
                                                        public void onStart(SHARE_MEDIA platform) {

                                                            //分享开始的回调
                                                        }
                                                        @Override
                                                        public void onResult(SHARE_MEDIA platform) {
                                                            // Only a successful share gives feedback; errors and
                                                            // cancels are silent.
                                                            ToastUtils.showToast(ProductDetailActivity.this,"分享成功",true);
                                                        }

                                                        @Override
                                                        public void onError(SHARE_MEDIA platform, Throwable t) {

                                                        }

                                                        @Override
                                                        public void onCancel(SHARE_MEDIA platform) {


                                                        }
                                                    }).open();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure() {


                                }
                            });
                    DownloadService.getInstance().execute(downloadImageRunnable);
                }else {
                    startActivityByClass(LoginActivity.class, false);
                }

                break;
        }
    }

    /**
     * The chosen quantity; 0 means none chosen yet, and buyNow raises any value below 1 to 1.
     */
    int buyNumber = 0; //购买数量
    /**
     * The chosen option cids joined by commas in module order, for example "12,34". Empty means no
     * complete choice is held.
     */
    String buyAallcid = "";//选中的模块
    String buyAallcidStr = "";
    /**
     * For each chosen cid, finds its index k in every module's ModelDet list and reads that
     * module's ModelPrice at the same index k. For example, if cid 12 is ModelDet[0] of module 0
     * and ModelPrice[0] has amount "0", it shows an out-of-stock toast and returns false. Any
     * exception while looking up or parsing is logged, and the method then returns true.
     */
    private boolean isSelectedEnable(boolean isCheckAmount){
        try {
            boolean isEnable = true;
            String[] buyid = buyAallcid.split(",");
            for (int i=0;i<buyid.length;i++) {
                for (int j = 0; j < productModuleData.size(); j++) {
                    for (int k = 0; k < productModuleData.get(j).getModelDet().size(); k++) {
                        // The cid is compared as text, ignoring case.
                        if (buyid[i].equalsIgnoreCase(String.valueOf(productModuleData.get(j).getModelDet().get(k).getCid()))) {
                            ProductModuleBean.DataBean.ModelPriceBean modelPriceBean = productModuleData.get(j).getModelPrice().get(k);
                            if (Integer.valueOf(modelPriceBean.getPmodelamount()) <= 0) {
                                isEnable = false;
                                ToastUtils.showError(ProductDetailActivity.this, productModuleData.get(j).getModelDet().get(k).getCname()+" 规格库存不足，请重新选择");
                                return isEnable;
                            }
                        }
                    }
                }
            }

            return isEnable;
        }catch (Exception e) {
            LogUtils.logError(ProductDetailActivity.class.getSimpleName(),e.getMessage());
        }
        return true;
    }

    /**
     * When module data is missing, it only asks for it again and returns, so the user must tap
     * again after setProductModule runs. When modules exist but the detail has not loaded, nothing
     * happens.
     */
    private void showModuleDialog(){
        if(productModuleData != null){
            if(productDetailData != null){
                showColorAndSizePopW();
            }
        }else {
            mPresenter.getProductModule(productId);
        }
    }
    /**
     * Measures with UNSPECIFIED specs, so it returns the height the view wants before layout,
     * whatever its parent's size. The measure call replaces the view's measured size until the
     * next layout pass.
     */
    public int getMeasureHeight(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
        return v.getMeasuredHeight();
    }

    /**
     * 渐变
     * @param percentage
     */
    public void setRadioButtonTextColor(float percentage){
        if (Math.abs(percentage - currentPercentage) >= 0.1f) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                int titleTextColor = radioButton.isChecked() ? getRadioCheckedAlphaColor(percentage) : getRadioAlphaColor(percentage);
                radioButton.setTextColor(titleTextColor);
            }
            currentPercentage = percentage;
        }
    }

    /**
     * White with alpha scaled from 0..1 to 0..255, truncated; for example 0.5 gives alpha 127.
     */
    public int getAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 0xff, 0xff, 0xff);
    }

    public int getLayerAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 9, 193, 244);
    }

    /**
     * Checked tab text: a darker gray (98, 99, 102) whose alpha follows the percentage.
     */
    public int getRadioCheckedAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 98, 99, 102);
    }

    /**
     * Unchecked tab text: a lighter gray (157, 157, 157) with the same alpha scaling.
     */
    public int getRadioAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 157, 157, 157);
    }

    /**
     * Opens a full-width dialog with the product parameters as name/value rows; OK or a tap
     * outside closes it.
     */
    private void showParameterPopW(){
        View view = LayoutInflater.from(this).inflate(R.layout.product_details_goods_parameter_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView goodsParameterDialogOkTV = (TextView) window.findViewById(R.id.goods_parameter_dialog_ok);
        MyListView goodsParameterDialogListView = (MyListView) window.findViewById(R.id.goods_parameter_dialog_listview);

        goodsParameterDialogOkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        String productPara = productDetailData.getProductPara();
        // The parameter text is read as "name:value" pairs separated by ";". For example,
        // "Color:Red;Weight:1kg;Note" gives two rows, "Note" is skipped for lacking a colon, and
        // "a:b:c" gives a/b.
        String[] productParas = productPara.split(";");
        ArrayList<ParameterBean> parameterBeenList = new ArrayList<>();
        if(productParas.length > 0){
            for (int i=0; i<productParas.length; i++){
                String[] parameterBeanStr = productParas[i].split(":");
                if(parameterBeanStr.length > 1){
                    parameterBeenList.add(new ParameterBean(parameterBeanStr[0],parameterBeanStr[1]));
                }
            }
        }
        goodsParameterDialogListView.setAdapter(new ParameterListAdapter(this,parameterBeenList));
    }

    /**
     * Buttons of the current spec dialog, reassigned each time it is built and read by the
     * selection listener.
     */
    private TextView product_details_goods_choose_buy_now;
    private TextView product_details_goods_choose_addto_shopcar;
    /**
     * Builds the spec dialog with one radio row per module. colorAndSizeList holds the chosen cid
     * for each module index, with an empty string for none. Each choice updates the price, the
     * shown spec, the stock and the button states; buy now, add to cart and dismissal all write
     * the list back into buyNumber and buyAallcid.
     */
    private void showColorAndSizePopW(){
        final ArrayList<String> colorAndSizeList = new ArrayList<>();
        // The list is seeded from the held choice, or with one empty slot per module when nothing
        // is held.
        if(!StringUtils.isEmpty(buyAallcid)){
            String[] buyCIDs = buyAallcid.split(",");
            for (int i = 0; i<buyCIDs.length; i++) {
                colorAndSizeList.add(i,buyCIDs[i]);
            }
        }else{
            for (int i = 0; i<productModuleData.size(); i++) {
                colorAndSizeList.add(i,"");
            }
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.product_details_goods_color_size_dialog, null);
        LinearLayout product_details_goods_module_group = (LinearLayout) view.findViewById(R.id.product_details_goods_module_group);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();

        final ImageView product_details_goods_choose_icon = (ImageView) window.findViewById(R.id.product_details_goods_choose_icon);
        final TextView product_details_goods_choose_price = (TextView) window.findViewById(R.id.product_details_goods_choose_price);
        final TextView product_details_goods_choose_conditions = (TextView) window.findViewById(R.id.product_details_goods_choose_conditions);
        final TextView product_details_goods_inventory = (TextView) window.findViewById(R.id.product_details_goods_inventory);

        final LinearLayout product_details_goods_buy_num_group = (LinearLayout) window.findViewById(R.id.product_details_goods_buy_num_group);
        final ImageView product_details_goods_buy_count_reduce = (ImageView) window.findViewById(R.id.product_details_goods_buy_count_reduce);
        final ImageView product_details_goods_buy_count_add = (ImageView) window.findViewById(R.id.product_details_goods_buy_count_add);
        final EditText product_details_goods_buy_count_num = (EditText) window.findViewById(R.id.product_details_goods_buy_count);
        // Typed quantity is filtered with InputFilterMinMax using the bounds "1" and "100".
        InputFilterMinMax inputFilter = new InputFilterMinMax("1","100");
        product_details_goods_buy_count_num.setFilters(new InputFilter[]{inputFilter});
        // A held quantity is put back in the field; 0 leaves the layout's initial text.
        if (buyNumber > 0) {
            product_details_goods_buy_count_num.setText(buyNumber+"");
        }

        product_details_goods_choose_buy_now = (TextView)window.findViewById(R.id.product_details_goods_choose_buy_now);
        product_details_goods_choose_addto_shopcar = (TextView)window.findViewById(R.id.product_details_goods_choose_addto_shopcar);
        switch (mProductType) {
            case PRODUCT_TYPE_DEFAULT:
                break;
            // Red packet: the cart button and the quantity controls are disabled, so the quantity
            // stays whatever the field already shows.
            case PRODUCT_TYPE_RED_PACKET:
                product_details_goods_choose_addto_shopcar.setEnabled(false);
                product_details_goods_buy_num_group.setEnabled(false);
                product_details_goods_buy_count_reduce.setEnabled(false);
                product_details_goods_buy_count_add.setEnabled(false);
                product_details_goods_buy_count_num.setEnabled(false);
                break;
        }

        //动态生成模块选框
        for (int i = 0; i< productModuleData.size(); i++) {
            final ProductModuleBean.DataBean dataBean = productModuleData.get(i);
            final List<ProductModuleBean.DataBean.ModelDetBean> modelDetBeanList = dataBean.getModelDet();
            String moduleCID = colorAndSizeList.get(i);
            View chooseView = inflater.inflate(R.layout.product_detail_module_choose, null,false);
            TextView moduleChooseTV = (TextView) chooseView.findViewById(R.id.product_details_goods_choose);
            final WrapLayoutRadioGroup product_details_goods_choose_wrapLayout = (WrapLayoutRadioGroup) chooseView.findViewById(R.id.product_details_goods_choose_wrapLayout);
            moduleChooseTV.setText(dataBean.getPname());
            for (int j = 0; j< modelDetBeanList.size(); j++) {
                ProductModuleBean.DataBean.ModelDetBean modelDetBean = modelDetBeanList.get(j);
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.goods_choose_item, null);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins in pixels: 10 on top and 15 on the right of each option.
                layoutParams.setMargins(0, 10, 15, 0);
                radioButton.setLayoutParams(layoutParams);
                // The tag holds the option's cid as a string; the listener stores it in this
                // module's slot.
                radioButton.setTag(modelDetBean.getCid()+"");
                radioButton.setText(modelDetBean.getCname());
                product_details_goods_choose_wrapLayout.addView(radioButton);
            }

            product_details_goods_module_group.addView(chooseView);

            // Captures the row index for the listener, which runs after the loop has ended.
            final int finalI = i;
            product_details_goods_choose_wrapLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                    colorAndSizeList.set(finalI, (String) radioButton.getTag());

                    StringBuilder productModuleDetailStringBuilder = new StringBuilder();
                    StringBuilder productModuleTypes1 = new StringBuilder();

                    // Joins every slot with commas, so empty slots stay in place; for example
                    // ["12", ""] gives "12,".
                    for (int i = 0; i< colorAndSizeList.size(); i ++) {
                        if (i < colorAndSizeList.size()-1) {
                            productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                            productModuleDetailStringBuilder.append(",");
                        }else {
                            productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                        }
                    }
                    // split drops trailing empty parts, so "12," gives ["12"].
                    String[] selectedModelDetailarr = productModuleDetailStringBuilder.toString().split(",");
                    // Collects the name of each chosen option in module and option order, each
                    // followed by a comma; choosing Red and L gives "Red,L,".
                    for (int j=0;j < productModuleData.size();j ++) {
                        List<ProductModuleBean.DataBean.ModelDetBean> modelDet = productModuleData.get(j).getModelDet();
                        for(int k=0;k < modelDet.size(); k ++){
                            ProductModuleBean.DataBean.ModelDetBean modelDetBean = modelDet.get(k);
                            int modelDetCid = modelDetBean.getCid();
                            for(int z=0; z < selectedModelDetailarr.length;z++){
                                String selectedModelDetail = selectedModelDetailarr[z];
                                if(selectedModelDetail.equals(String.valueOf(modelDetCid))){
                                    productModuleTypes1.append(modelDetBean.getCname());
                                    productModuleTypes1.append(",");
                                }
                            }
                        }
                    }

                    // Price combinations are looked up only in the first module's ModelPrice list.
                    List<ProductModuleBean.DataBean.ModelPriceBean> modelPriceBeans = productModuleData.get(0).getModelPrice();
                    // The base price is shown first, so it stays visible when no combination
                    // matches.
                    product_details_goods_choose_price.setText("￥"+productDetailData.getProductPriceRmb());
                    String selectedModel = productModuleTypes1.toString();
                    String nullSelectedModel = selectedModel;
                    // Drops the final comma: "Red,L," becomes "Red,L".
                    if (!StringUtils.isEmpty(nullSelectedModel)) {
                        nullSelectedModel = nullSelectedModel.substring(0,nullSelectedModel.length()-1);
                    }
                    // 规格名称的另一种排列顺序（后者在前）
                    String selectedModeling = "";
                    // Builds the names with the first one moved to the end, so a combination
                    // stored in the other order still matches; "Red,L" becomes "L,Red".
                    try {
                        if (!TextUtils.isEmpty(nullSelectedModel) && nullSelectedModel.contains(",")) {
                            int index = nullSelectedModel.indexOf(",");
                            String firstName = nullSelectedModel.substring(0, index);
                            String restNames = nullSelectedModel.substring(nullSelectedModel.indexOf(","));
                            selectedModeling = restNames.replace(",", "") + "," +firstName;
                        }
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                        // An empty swapped form becomes "," so that an entry with an empty
                        // mdetailids cannot match through it.
                        if (selectedModeling.equalsIgnoreCase("")) {
                            selectedModeling = ",";
                        }
                    // The first entry whose mdetailids equals the names in either order supplies
                    // the price, the spec text and the stock, and sets canBuy true. If the loop
                    // ends without a match, canBuy is false; an empty list leaves canBuy
                    // unchanged.
                    for(int m = 0;m < modelPriceBeans.size();m ++){
                        ProductModuleBean.DataBean.ModelPriceBean modelPriceBean = modelPriceBeans.get(m);
                        if(modelPriceBean.getMdetailids().equals(nullSelectedModel) || modelPriceBean.getMdetailids().equals(selectedModeling)){
                            product_details_goods_choose_price.setText("￥"+ modelPriceBean.getPmodelPrice());
                            product_details_goods_choose_conditions.setText(modelPriceBean.getMdetailids());
                            // Stock of 9 or less is shown as a count; larger stock shows a blank.
                            if(Integer.parseInt(modelPriceBean.getPmodelamount()) <= 9){
                                product_details_goods_inventory.setText(modelPriceBean.getPmodelamount()+"库存");
                            }else {
                                product_details_goods_inventory.setText(" ");
                            }
                            canBuy = true;
                            break;
                        }else {
                            canBuy = false;
                        }
                    }
                    // Button state is updated here only for products with at most two modules;
                    // with more, the buttons keep their current state.
                    if (productModuleData.size() <= 2) {
                        if ( canBuy) {
                            product_details_goods_choose_buy_now.setEnabled(true);
                            product_details_goods_choose_addto_shopcar.setEnabled(true);
                            switch (mProductType) {
                                case PRODUCT_TYPE_DEFAULT:
                                    product_details_goods_choose_addto_shopcar.setEnabled(true);
                                    break;
                                case PRODUCT_TYPE_RED_PACKET:
                                    product_details_goods_choose_addto_shopcar.setEnabled(false);
                                    break;
                            }
                            product_details_goods_choose_buy_now.setText("立即购买");
                            productEnough = true;
                        }else if (productModuleData.size() == 2 && nullSelectedModel.contains(",")) {
                            product_details_goods_inventory.setText("库存不足");
                            product_details_goods_choose_price.setText("");
                            productEnough = false;
                            product_details_goods_choose_buy_now.setText("库存不足");
                            product_details_goods_choose_buy_now.setEnabled(false);
                            product_details_goods_choose_addto_shopcar.setEnabled(false);
                        }else if (productModuleData.size() == 2 && !nullSelectedModel.contains(",")) {
                            product_details_goods_inventory.setText(" ");
                            product_details_goods_choose_price.setText(" ");
                            productEnough = true;
                        }
                    }
                }
            });
        }

        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The icon and base price are set after show; the price is reset each time the dialog
        // opens.
        PicassoUtils.loadImage(this,product_details_goods_choose_icon,productDetailData.getProductPic(), R.drawable.zy_zhanweitu01);
        product_details_goods_choose_price.setText("￥"+productDetailData.getProductPriceRmb());

        product_details_goods_buy_count_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is capped at 99 before the increment, so the result never exceeds 100:
                // 50 becomes 51, and 100 stays 100. An empty field becomes 1.
                String numStr = product_details_goods_buy_count_num.getText().toString();
                int num = TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
                if (num > 99) {
                    num = 99;
                }
                product_details_goods_buy_count_num.setText(String.valueOf(++ num));
            }
        });
        // Decreases only above 1, so the field never goes below 1 this way; an empty field stays
        // empty.
        product_details_goods_buy_count_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = product_details_goods_buy_count_num.getText().toString();
                int num = TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
                if (num > 1) {
                    product_details_goods_buy_count_num.setText(String.valueOf(num - 1));
                }
            }
        });

        product_details_goods_choose_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's quantity replaces buyNumber only when non-empty; buyNow then raises
                // anything below 1 to 1.
                String buyNumStr = product_details_goods_buy_count_num.getText().toString();
                if (!TextUtils.isEmpty(buyNumStr)) {
                    buyNumber = Integer.parseInt(buyNumStr);
                }
                StringBuilder productModuleDetailStringBuilder = new StringBuilder();
                StringBuilder productModuleTypes = new StringBuilder();
                for (int i = 0; i< colorAndSizeList.size(); i ++) {
                    if (i < colorAndSizeList.size()-1) {
                        productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                        productModuleDetailStringBuilder.append(",");
                    }else {
                        productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                    }
                }
                // buyNow stores this joined choice in buyAallcid and checks that it is complete
                // before ordering.
                buyNow(buyNumber,productModuleDetailStringBuilder.toString());
            }
        });

        product_details_goods_choose_addto_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cart from the dialog needs a logged-in user and productEnough, which a failed
                // two-module combination makes false.
                if (UserUtil.getInstance(ProductDetailActivity.this).isLoggedIn()) {
                    if (productEnough) {
                        String buyNumStr = product_details_goods_buy_count_num.getText().toString();
                        if (!TextUtils.isEmpty(buyNumStr)) {
                            buyNumber = Integer.parseInt(buyNumStr);
                        }
                        StringBuilder productModuleDetailStringBuilder = new StringBuilder();

                        for (int i = 0; i< colorAndSizeList.size(); i ++) {
                            if (i < colorAndSizeList.size()-1) {
                                productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                                productModuleDetailStringBuilder.append(",");
                            }else {
                                productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                            }
                        }

                        buyAallcid = productModuleDetailStringBuilder.toString();
                        if(!StringUtils.isEmpty(buyAallcid)){
                            // A complete choice runs the stock check and the request, then closes
                            // the dialog even if the stock check failed. An incomplete choice is
                            // cleared, and the dialog stays open with a toast.
                            if (buyAallcid.split(",").length == productModuleData.size()) {
                                if(isSelectedEnable(true)) {
                                    UserUtil userutil = UserUtil.getInstance(ProductDetailActivity.this);
                                    mPresenter.addToShopcar(productDetailData.getProductid(), productDetailData.getSellerid(), 1, userutil.getUserId(), productDetailData.getProductCode(), buyNumber, buyAallcid);
                                }
                                // Dismissing runs the dismiss listener, which writes buyAallcid
                                // and buyNumber again from the same list and field.
                                dialog.dismiss();
                            }else {
                                buyAallcid = "";
                                ToastUtils.showInfo(mContext, "请选择产品规格");
                            }
                        }else {
                            ToastUtils.showInfo(mContext, "请选择产品规格");
                        }



                    } else {
                        ToastUtils.showInfo(mContext, "库存不足");
                    }
                } else {
                    startActivityByClass(LoginActivity.class, false);
                }
            }
        });

        // Every dismissal, whether by a button, an outside tap or back, saves the quantity and the
        // choice. An incomplete choice is saved as empty so the next buy or cart tap reopens the
        // dialog; for example, 2 modules with "12," gives one part and is cleared.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String buyNumStr = product_details_goods_buy_count_num.getText().toString();
                if (!TextUtils.isEmpty(buyNumStr)) {
                    buyNumber = Integer.parseInt(buyNumStr);
                }
                StringBuilder productModuleDetailStringBuilder = new StringBuilder();
                for (int i = 0; i< colorAndSizeList.size(); i ++) {
                    if (i < colorAndSizeList.size()-1) {
                        productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                        productModuleDetailStringBuilder.append(",");
                    }else {
                        productModuleDetailStringBuilder.append(colorAndSizeList.get(i));
                    }
                }
                String builder = productModuleDetailStringBuilder.toString();
                buyAallcid = builder;
                int selectArr = buyAallcid.split(",").length;
                if(selectArr != productModuleData.size()){
                    buyAallcid = "";
                }
            }
        });
    }

    /**
     * Result of the last price lookup in the dialog; only the selection listener reads it, to set
     * the buttons.
     */
    private boolean canBuy = true;
    /**
     * False after a two-module choice with no matching combination. buyNow and the dialog's cart
     * button refuse with a stock toast while it is false.
     */
    private boolean productEnough = true;

    /**
     * Needs a logged-in user and productEnough. It stores the quantity, at least 1, and the
     * choice, runs the stock check, and for a complete choice turns the cids into option names and
     * opens CreateOrderActivity with an OrderData. If the stock check fails, its toast is the only
     * feedback.
     */
    private void buyNow(int buybuyNumber,String buybuyAallcid){
        if (UserUtil.getInstance(ProductDetailActivity.this).isLoggedIn()) {
            if (productEnough) {
                this.buyNumber = buybuyNumber;
                if (this.buyNumber < 1) {
                    this.buyNumber = 1;
                }

                StringBuilder productModuleDetailStringBuilder = new StringBuilder();
                buyAallcid = buybuyAallcid;
                if (!StringUtils.isEmpty(buyAallcid)) {
                    if(isSelectedEnable(true)) {
                        String[] buyAallcidarr = buyAallcid.split(",");
                        // The choice must have one cid per module; otherwise it is cleared and a
                        // spec toast is shown.
                        if (buyAallcidarr.length == productModuleData.size()) {
                            for (int j = 0; j < productModuleData.size(); j++) {
                                List<ProductModuleBean.DataBean.ModelDetBean> modelDet = productModuleData.get(j).getModelDet();
                                for (int k = 0; k < modelDet.size(); k++) {
                                    ProductModuleBean.DataBean.ModelDetBean modelDetBean = modelDet.get(k);
                                    int modelDetCid = modelDetBean.getCid();
                                    for (int z = 0; z < buyAallcidarr.length; z++) {
                                        String selectedModelDetail = buyAallcidarr[z];
                                        if (selectedModelDetail.equals(String.valueOf(modelDetCid))) {
                                            productModuleDetailStringBuilder.append(modelDetBean.getCname());
                                            productModuleDetailStringBuilder.append(",");
                                        }
                                    }
                                }
                            }

                            String productidss = String.valueOf(productDetailData.getProductid());
                            String buymunberss = buyNumber + "";
                            // Drops the final comma of the names; for example, cids "12,34" mapped
                            // to "Red,L," give "Red,L".
                            String productTypessss =  productModuleDetailStringBuilder.substring(0, productModuleDetailStringBuilder.length() - 1);
                            OrderData orderdata = new OrderData();
                            orderdata.setProductIds(productidss);
                            orderdata.setProductNum(buymunberss);
                            orderdata.setProductType(productTypessss);
                            orderdata.setIds(productidss);
                            orderdata.setPropertyType(mProductType);
                            orderdata.setOrdertype(4);
                            Intent intent = new Intent(ProductDetailActivity.this,CreateOrderActivity.class);
                            intent.putExtra("CREATEORDER",orderdata);
                            startActivity(intent);
                            // Closes an open spec dialog, which also runs its dismiss listener and
                            // writes buyAallcid again from the dialog's list.
                            if(dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                        } else {
                            buyAallcid = "";
                            ToastUtils.showInfo(mContext, "请选择产品规格");
                        }
                    }
                } else {
                    ToastUtils.showInfo(mContext, "请选择产品规格");
                }


            } else {
                ToastUtils.showInfo(mContext, "库存不足");
            }
        } else {
            startActivityByClass(LoginActivity.class, false);
        }
    }

    private void setBuy(){

    }

    /**
     * Opens a full-width coupon dialog. Its header shows the base price, the first coupon's amount
     * and the product's contribution points, and its list holds every coupon. Tapping a coupon
     * asks the presenter to receive it for the user, and the result arrives in
     * receiveCouponResult.
     */
    private void showPreferentialReceivePopW(){
        View view = LayoutInflater.from(this).inflate(R.layout.product_details_goods_preferential_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView goodsPreferentialDialogDesTV = (TextView) window.findViewById(R.id.goods_preferential_dialog_des);
        TextView goodsPreferentialDialogReduceMoneyTV = (TextView) window.findViewById(R.id.goods_preferential_dialog_reduce_money);
        TextView goodsPreferentialDialogPointTV = (TextView) window.findViewById(R.id.goods_preferential_dialog_point);
        goodsPreferentialDialogDesTV.setText("商品售价￥"+productDetailData.getProductPriceRmb()+"，使用一下优惠至少可减");
        goodsPreferentialDialogReduceMoneyTV.setText("￥"+productDetailData.getCoupon().get(0).getCouponmoney());
        goodsPreferentialDialogPointTV.setText("购买可获得"+productDetailData.getProductOffer()+"贡献点");

        TextView goodsPreferentialDialogOkTV = (TextView) window.findViewById(R.id.goods_preferential_dialog_ok);
        RecyclerView goodsPreferentialDialogListView = (RecyclerView) window.findViewById(R.id.goods_preferential_listview);

        goodsPreferentialDialogOkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsPreferentialDialogListView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ProductDetailActivity.this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        goodsPreferentialDialogListView.addItemDecoration(itemDecoration);

        // Captured for the click listener; the tapped position indexes into the same list the
        // adapter was given.
        final List<ProductDetailBean.DataBean.CouponBean> coupon = productDetailData.getCoupon();

        final PreferentialListAdapter preferentialListAdapter = new PreferentialListAdapter(this, new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void doItemClickListner(View view, int position) {
                if (UserUtil.getInstance(ProductDetailActivity.this).isLoggedIn()) {
                    mPresenter.receiveCoupon(UserUtil.getInstance(ProductDetailActivity.this).getUserId(),coupon.get(position).getCouponid());
                }else {
                    // Logged-out users are sent to login instead of receiving the coupon.
                    startActivityByClass(LoginActivity.class, false);
                }
            }
        });
        preferentialListAdapter.updateData(coupon);
        goodsPreferentialDialogListView.setAdapter(preferentialListAdapter);
        preferentialListAdapter.setOnEmptyViewClickListner(new BaseRecyclerViewAdapter.OnEmptyViewClickListner() {
            @Override
            public void doEmptyViewClickListner(View view) {
                ToastUtils.showInfo(mContext,"暂无相关优惠");
            }
        });
    }

    @Override
    public void setProductDetail(ProductDetailBean result) {
        // Only result 1 stores the data and fills the views; any other result leaves the previous
        // data and views as they are.
        if (result.getResult() == 1) {
            productDetailData = result.getData();
            initViewsData();
        }
    }

    /**
     * Fills the page from productDetailData: price, contribution points, name, freight, monthly
     * sales, city, coupon lines, pager images and the HTML contents.
     */
    private void initViewsData(){
        product_detail_price.setText("￥"+productDetailData.getProductPriceRmb());

        String productOffer = null;
        // Commas are removed before parsing; for example "1,200" becomes "1200". Empty text, or
        // the red-packet type, becomes "0", which hides the points line.
        if(!TextUtils.isEmpty(productDetailData.getProductOffer())) {
            productOffer = productDetailData.getProductOffer().replace(",", "");
        }

        if(StringUtils.isEmpty(productOffer)|| mProductType == PRODUCT_TYPE_RED_PACKET){
            productOffer = "0";
        }
        if(Float.valueOf(productOffer) == 0){
            product_detail_contribution_point.setVisibility(View.GONE);
        }else {
            product_detail_contribution_point.setVisibility(View.VISIBLE);
            product_detail_contribution_point.setText(LangHelper.formatNumber(Float.valueOf(productOffer)) +"贡献点");
        }

        product_detail_goods_name.setText(productDetailData.getProductName());

        // The getProductEmail value is shown as the freight fee when positive; zero or less shows
        // the free-shipping text.
        double freightFee = productDetailData.getProductEmail();
        if(freightFee > 0){
            product_detail_goods_courier_fees.setText("快递："+LangHelper.formatNumber(freightFee));
        }else {
            product_detail_goods_courier_fees.setText("快递：免邮");

        }

        product_detail_goods_sales.setText("月销"+productDetailData.getProductmonthNum()+"笔");
        product_detail_goods_city.setText(productDetailData.getProductaddr());

        List<ProductDetailBean.DataBean.CouponBean> coupons = productDetailData.getCoupon();
        // Coupon lines are rebuilt from scratch, so reloading does not duplicate them. Each line
        // shows the threshold (realmoney) and the discount (couponmoney).
        product_detail_goods_preferential_group.removeAllViews();
        if(coupons != null && coupons.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < coupons.size(); i++) {
                ProductDetailBean.DataBean.CouponBean couponBean = coupons.get(i);
                TextView textView = (TextView) inflater.inflate(R.layout.product_preferential_item_layout, null,false);
                textView.setText("满"+couponBean.getRealmoney()+"减"+couponBean.getCouponmoney());
                product_detail_goods_preferential_group.addView(textView);
            }
        }
        List<ProductDetailBean.DataBean.CommonAttachBean> commonAttachData = productDetailData.getCommonAttach();
        // Images are replaced only when the new list is non-empty; otherwise the pager keeps its
        // current images.
        if(commonAttachData != null && commonAttachData.size() > 0) {
            imgViewList.clear();
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < commonAttachData.size(); i++) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.details_img_listview_item_layout, null,false);
                PicassoUtils.loadImage(this,imageView,commonAttachData.get(i).getAttachUrl(),R.drawable.zy_zhanweitu01);
                imgViewList.add(imageView);
            }
            viewpagerAdapter.notifyDataSetChanged();
        }
        // Loaded with a null base URL after getHtmlData adds a viewport and image-width rules to
        // the fragment.
        detailsImgListview.loadDataWithBaseURL(null,getHtmlData(productDetailData.getProductContents()), "text/html", "utf-8", null);
        ideaScrollView.smoothScrollBy(0,0);

    }


    /**
     * Wraps a body fragment in a page with a non-scalable device-width viewport and CSS that caps
     * images at 100% width with auto height, so wide images fit the WebView.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        int oldIntrinsicHeight = 0;
        int newImageHeight = 0;
        int totalIntrinsicHeight = 0;

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            try {
                url = new URL(source);
                drawable = Drawable.createFromStream(url.openStream(), "img");
            } catch (Exception e) {
                return null;
            }

            Rect rect = drawable.getBounds();
            float scale = (float) drawable.getIntrinsicWidth() / (float) mScreenWidth;

            int heightGrowth = drawable.getIntrinsicHeight() - oldIntrinsicHeight;
            oldIntrinsicHeight = drawable.getIntrinsicHeight();

            newImageHeight = (int) (heightGrowth/scale);

            totalIntrinsicHeight += newImageHeight;

            LogUtils.logDebug("scale","scale:"+scale);
            LogUtils.logDebug("get","IntrinsicWidth:" + drawable.getIntrinsicWidth() + " IntrinsicHeight:" + drawable.getIntrinsicHeight());
            LogUtils.logDebug("new","newImageHeight:" + newImageHeight + " totalIntrinsicHeight:" + totalIntrinsicHeight);

            drawable.setBounds(0, 0, mScreenWidth,  totalIntrinsicHeight);
            return drawable;
        }
    };

    int mScreenWidth;
    int mScreenHeight;
    private void loadHtmlText(){
        // 获取屏幕的信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final float density = dm.density; //屏幕密度
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        LogUtils.logDebug("new","mScreenWidth:" + mScreenWidth + " mScreenHeight:" + mScreenHeight);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spanned text = Html.fromHtml(getHtmlDataText(productDetailData.getProductContents()),imgGetter,null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_html.setCompoundDrawablePadding(0);
                        tv_html.setText(text);
                    }
                });
            }
        }).start();
    }

    private String getHtmlDataText(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    /**
     * 获得宝贝评价数据
     * @param alevaluationData
     */
    @Override
    public void setAlevaluation(AlevaluationOneBean alevaluationData) {
        // A successful result with data shows the count in the title when positive, plus the first
        // evaluation's avatar, mobile and content. A failed result or missing data hides the user
        // row and shows the no-evaluation text.
        if (alevaluationData.getResult() == 1) {
            if (alevaluationData.getData() != null) {
                AlevaluationOneBean.DataBean data = alevaluationData.getData();
                if (data != null) {
                    int count = alevaluationData.getCount();
                    if (count > 0) {
                        product_detail_goods_evaluation.setText("宝贝评价（" + count + "）");
                    } else {
                        product_detail_goods_evaluation.setText("宝贝评价");
                    }
                    ll_evaluation_user.setVisibility(View.VISIBLE);
                    PicassoUtils.loadCircleImage(mContext,product_detail_goods_evaluation_user_icon, data.getUsermage(), R.drawable.zy_shangcheng_dianpu_morentouxiang03);
                    product_detail_goods_evaluation_user_phone.setText(data.getMobile());
                    tv_evaluation_content.setText(data.getAssesscontent());
                } else {
                    product_detail_goods_evaluation.setText("宝贝评价");
                    ll_evaluation_user.setVisibility(View.GONE);
                    tv_evaluation_content.setText("暂无评价");
                }
            } else {
                product_detail_goods_evaluation.setText("宝贝评价");
                ll_evaluation_user.setVisibility(View.GONE);
                    tv_evaluation_content.setText("暂无评价");
            }
        } else {
            product_detail_goods_evaluation.setText("宝贝评价");
            ll_evaluation_user.setVisibility(View.GONE);
            tv_evaluation_content.setText("暂无评价");
        }
    }

    /**
     * 添加至购物车
     * @param shopcarResult
     */
    @Override
    public void addToShopcarResult(AddShopcarResult shopcarResult) {
        // Result 1 shows the added toast; any other result shows the server's message.
        if (shopcarResult.getResult() == 1) {
            ToastUtils.showSuccess(ProductDetailActivity.this,"已添加到购物车");
        }else{
            ToastUtils.showError(ProductDetailActivity.this,shopcarResult.getMsg());
        }
    }

    @Override
    public void receiveCouponResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // Any result other than 1 shows the server's message as an error.
        if(productOrSroreResultBean.getResult() !=1){
            ToastUtils.showError(ProductDetailActivity.this,productOrSroreResultBean.getMsg());
        }else {
            ToastUtils.showSuccess(mContext,"领取成功");
        }
    }

    /**
     * 收藏商品
     * @param productOrSroreResultBean
     */
    @Override
    public void saveStoreResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // The box is set checked only on success; other results leave it as the tap left it.
        if (productOrSroreResultBean.getResult() == 1) {
            ToastUtils.showSuccess(ProductDetailActivity.this,"收藏成功");
            favoritesGoodsCB.setChecked(true);
        }
    }

    /**
     * 取消收藏
     * @param productOrSroreResultBean
     */
    @Override
    public void cancelStoreResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // The box is unchecked only on success; other results leave it as the tap left it.
        if (productOrSroreResultBean.getResult() == 1) {
            ToastUtils.showSuccess(ProductDetailActivity.this,"取消收藏");
            favoritesGoodsCB.setChecked(false);
        }
    }

    @Override
    public void setIsFavorites(ProductOrSroreResultBean result) {
        // Result 1 means the product is already favorited; any other value leaves the box
        // unchecked, as init set it.
        if(result.getResult() == 1){
            favoritesGoodsCB.setChecked(true);
        }
    }

    @Override
    public void showError(BaseResponseBean errorBean) {

    }

    @Override
    public void setProductModule(ProductModuleBean productModuleBean) {
        // On success, stores the modules. When every module has exactly one option, it chooses
        // each module's only option and sets quantity 1, so buy and cart can skip the dialog; for
        // example, modules with options [5] and [9] give "5,9". Otherwise the choice is left as it
        // is. On failure, the choice is cleared and the server message shown.
        if (productModuleBean.getResult() == 1) {
            productModuleData = productModuleBean.getData();

            if(moduleDefault(productModuleData)){
                if(productModuleData != null && productModuleData.size() > 0){
                    StringBuilder productModuleDetailStringBuilder = new StringBuilder();
                    for (int i = 0; i < productModuleData.size(); i ++) {
                        ProductModuleBean.DataBean.ModelDetBean modelDetBean = productModuleData.get(i).getModelDet().get(0);

                        int modelDetCid = modelDetBean.getCid();
                        if (i < productModuleData.size()-1) {
                            productModuleDetailStringBuilder.append(modelDetCid);
                            productModuleDetailStringBuilder.append(",");
                        }else {
                            productModuleDetailStringBuilder.append(modelDetCid);
                        }
                    }
                    buyAallcid = productModuleDetailStringBuilder.toString();
                    buyNumber = 1;
                }else{
                    buyAallcid = "";
                }
            }
        }else{
            buyAallcid = "";
            ToastUtils.showError(ProductDetailActivity.this,productModuleBean.getMsg());
        }
    }

    /**
     * True only for a non-empty list in which every module's ModelDet is non-null with exactly one
     * entry. A null or empty list, or any module with zero or several options, gives false.
     */
    private boolean moduleDefault(List<ProductModuleBean.DataBean> productModuleData){
        boolean isDefault = false;

        if(productModuleData != null && productModuleData.size() > 0){
            for (int i = 0; i<productModuleData.size();i++){
                List<ProductModuleBean.DataBean.ModelDetBean> modelDetBeans = productModuleData.get(i).getModelDet();
                if(modelDetBeans == null){
                    return isDefault;
                }else if(modelDetBeans.size() != 1){
                    return isDefault;
                }
            }
            isDefault = true;
        }
        return isDefault;
    }

    @Override
    public void onBackPressed() {
        // When opened from a URI, MainActivity is started before this activity closes, so back
        // leads into the app's main screen.
        if (fromUri) {
            LogUtils.logDebug("onDestroy",fromUri+ "fromUri");
            startActivity(new Intent(this,MainActivity.class));
        }
        super.onBackPressed();
    }
}
