/*
 * Drives the signed-in user's profile screen. On every resume it checks the login state and shows
 * either a login prompt or the profile, a banner and three presenter requests whose callbacks fill
 * the views and keep the user detail and red packet data that the tile clicks need. Tapping the
 * avatar runs a chain of permission request, album or camera, crop to a cache file, then a
 * multipart upload whose returned image URL is shown and passed to the presenter. When the team
 * count request fails, a bound MineTeamService posts the count back through a static handler, and
 * onDestroy drops that handler's messages and unbinds.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.EmptyActivity;
import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationActivity;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationDetailActivity;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.mine.MineContract;
import com.example.administrator.zy_app.activitys.mine.MinePresenterImpl;
import com.example.administrator.zy_app.activitys.mine.bankcar.BankCardActivity;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketAccountBean;
import com.example.administrator.zy_app.activitys.mine.bean.UploadResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserRedTeamBean;
import com.example.administrator.zy_app.activitys.mine.coupons.CouponsActivity;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesActivity;
import com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales.MineRefundAfterSalesActivity;
import com.example.administrator.zy_app.activitys.mine.recommendbusiness.RecommendBusinessActivity;
import com.example.administrator.zy_app.activitys.mine.withdrawal.WithdrawalActivity;
import com.example.administrator.zy_app.activitys.order.MineOrderActivity;
import com.example.administrator.zy_app.activitys.upgrade.UpgradesZoneActivity;
import com.example.appframework.http.HttpConfig;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.permission.permissionIcon.PermissionHelper;
import com.example.appframework.permission.permissionIcon.PermissionSuccess;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.GlideUtils;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.StatusBarHelper;
import com.example.appframework.util.StatusBarUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.TextSizeUtils;
import com.example.appframework.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements the MVP view callbacks for MinePresenterImpl and receives banner clicks; most state
 * below is filled asynchronously by presenter callbacks or activity results.
 */
public class MineActivity extends BaseActivity<MinePresenterImpl> implements MineContract.View, OnBannerListener {
    /**
     * PIC_CODE and CAM_CODE are permission request codes. CHOOSE_PHOTO, TAKE_PHOTO, CROP_PHOTO and
     * WithdrawalActivity.REQUEST_WITH_DRAW_RED_PACKET are activity result codes, and each must stay
     * distinct within its own set.
     */
    private static final int PIC_CODE = 100;
    private static final int CAM_CODE = 101;
    private static final int CHOOSE_PHOTO = 1001;
    private static final int TAKE_PHOTO = 1002;
    private static final int CROP_PHOTO = 1003;
    /************ 申请 动态权限 **************/
    private String[] PERMISSION_PIC = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * The camera path needs CAMERA on top of the same two storage permissions as PERMISSION_PIC;
     * it is requested under CAM_CODE, so a grant reaches openCamera and not openAlbum.
     */
    private String[] PERMISSION_CAM = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Each child is cast to TextView in onPageSelected, so the layout must only hold TextViews
     * here, one per banner page.
     */
    @BindView(R.id.block_chain_banner_indicator)
    LinearLayout bannerIndicator;
    @BindView(R.id.block_chain_banner)
    Banner banner;
    @BindView(R.id.mine_group)
    RelativeLayout mine_group;
    @BindView(R.id.mine_code)
    TextView mine_code;
    @BindView(R.id.mine_phone)
    TextView mine_phone;
    @BindView(R.id.mine_level)
    ImageView mine_level;
    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.mine_level_tv)
    TextView mine_level_tv;
    @BindView(R.id.red_packet_yu_e)
    TextView red_packet_yu_e;
    @BindView(R.id.red_packet_ti_xian)
    TextView red_packet_ti_xian;
    @BindView(R.id.mine_promote_point_num)
    TextView mine_promote_point_num;
    @BindView(R.id.mine_my_bank_num)
    TextView mine_my_bank_num;
    @BindView(R.id.mine_coupons_num)
    TextView mine_coupons_num;
    @BindView(R.id.mine_withdraw_num)
    TextView mine_withdraw_num;
    @BindView(R.id.mine_my_invitation_num)
    TextView mine_my_invitation_num;
    @BindView(R.id.mine_recommend_the_businessman_num)
    TextView mine_recommend_the_businessman_num;
    @BindView(R.id.mine_my_team_num)
    TextView mine_my_team_num;
    @BindView(R.id.mine_consumption_point_num)
    TextView mine_consumption_point_num;
    @BindView(R.id.mine_month_consumption_point_num)
    TextView mine_month_consumption_point_num;
    @BindView(R.id.mine_my_balance_money_num)
    TextView mine_my_balance_money_num;
    @BindView(R.id.mine_my_favorites_num)
    TextView mine_my_favorites_num;
    /**
     * gotoLoginView and mineView are shown in opposite states by onResume depending on whether a
     * user is logged in.
     */
    @BindView(R.id.gotoLoginView)
    RelativeLayout gotoLoginView;
    @BindView(R.id.mine_view)
    LinearLayout mineView;

    @BindView(R.id.gotoLigin)
    LinearLayout gotoLigin;
    @BindView(R.id.mine_icon)
    CircleImageView mine_icon;
    @BindView(R.id.empty_tip_msg)
    TextView emptyTipMsg;

    /**
     * Created lazily the first time the team request fails and handed to MineTeamService when it
     * connects; onDestroy clears its pending messages.
     */
    private TeamHandler mTeamHandler;

    /**
     * Holds drawable resource ids boxed as Object because Banner takes a generic list; the image
     * loader casts each entry back to int.
     */
    private ArrayList<Object> viewPagerData;
    /**
     * Bitmap decoded from the crop output; it is set on the avatar before the upload starts.
     */
    private Bitmap headBitmap;
    /**
     * cachPath and cacheFile name the same crop_image.jpg in the disk cache directory: the crop
     * intent writes into cacheFile and the CROP_PHOTO result decodes and uploads cachPath, so both
     * must keep pointing at one file.
     */
    private String cachPath;
    private File cacheFile;
    /**
     * Recreated empty on every openCamera call and handed to the crop step when TAKE_PHOTO
     * returns.
     */
    private File cameraFile;
    /**
     * Stays null until the first successful user detail response; the wallet, withdrawal and
     * settings clicks check it and show a toast instead of navigating while it is null.
     */
    private UserDetailBean.DataBean dataDetail;
    /**
     * Null until a successful red packet account response; the red packet withdrawal and balance
     * clicks depend on it.
     */
    private RedPacketAccountBean.DataBean redPacketAccount;

    @Override
    public void showError(BaseResponseBean error) {
        // Presenter errors go to the shared error handling of BaseActivity.
        handleError(error);
    }

    @Override
    protected void initstatusBarColor() {
        StatusBarHelper.applyTranslucent(this);
        StatusBarHelper.applyLightMode(this);
    }

    @Override
    protected void initParams() {
        // Both values derive from the same directory and name; getCacheFile deletes any previous
        // crop_image.jpg and creates an empty one, so a stale crop from an earlier session is not
        // reused.
        cachPath = getDiskCacheDir(this) + "/crop_image.jpg";
        cacheFile = getCacheFile(new File(getDiskCacheDir(this)), "crop_image.jpg");
    }

    @Override
    protected void initPadding() {
        // Pushes the header down by the status bar height because initstatusBarColor makes the bar
        // translucent, so content would otherwise sit under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mine_group.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void initViews() {
        // The login entry only starts LoginActivity; the screen switches to the profile view in
        // onResume when the user comes back logged in.
        gotoLigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this, LoginActivity.class));
            }
        });

    }

    @OnClick({R.id.mine_consumption_point_group, R.id.mine_my_balance_money_group,
            R.id.mine_month_consumption_point_group, R.id.mine_my_money_parket_group,
            R.id.mine_my_order_group, R.id.mine_refund_or_after_sales, R.id.mine_kefu,
            R.id.mine_setting, R.id.mine_icon, R.id.mine_wirhdraw_group,
            R.id.mine_promote_point_group, R.id.mine_coupons_group, R.id.mine_my_invitation_group,
            R.id.mine_my_favorites_group, R.id.mine_new_order_group, R.id.mine_send_goods,
            R.id.mine_payment, R.id.mine_evaluate, R.id.mine_goods, R.id.mine_recommend_the_businessman_group,
            R.id.mine_invitation_code, R.id.mine_my_bank_group, R.id.mine_upgrades_zone_group,
            R.id.mine_hot_zone_group, R.id.red_packet_ti_xian_group, R.id.red_packet_yu_e_group,
            R.id.new_order_all, R.id.new_order_send_goods, R.id.new_order_goods, R.id.mine_favorities,
            R.id.mine_my_team_group,
    })
    public void onClickView(View v) {
        // Dispatches every bound tile; several targets share one activity and differ only in an
        // int extra that selects a tab or list type there.
        switch (v.getId()) {
            //引荐积分
            case R.id.mine_promote_point_group:
                // POINT_TYPE selects the point list: 2 for promotion points here, 1 for
                // consumption points and 3 for monthly consumption points in the next two cases.
                Intent promoteIntent = new Intent(MineActivity.this, MinePointDetailActivity.class);
                promoteIntent.putExtra("POINT_TYPE", 2);
                startActivity(promoteIntent);
                break;
            //消费积分
            case R.id.mine_consumption_point_group:
                Intent intent = new Intent(MineActivity.this, MinePointDetailActivity.class);
                intent.putExtra("POINT_TYPE", 1);
                startActivity(intent);
                break;
            //月消费积分
            case R.id.mine_month_consumption_point_group:
                Intent monthIntent = new Intent(MineActivity.this, MinePointDetailActivity.class);
                monthIntent.putExtra("POINT_TYPE", 3);
                startActivity(monthIntent);
                break;
            //我的余额
            case R.id.mine_my_balance_money_group:
                // Balance and wallet tiles open the same screen with the total from getTotalJj,
                // which is also what the balance and withdraw counters show.
                if (null != dataDetail) {
                    Intent intentMoey = new Intent(MineActivity.this, MyWalletActivity.class);
                    intentMoey.putExtra("MY_MONEY", dataDetail.getTotalJj());
                    startActivity(intentMoey);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;
            //我的钱包
            case R.id.mine_my_money_parket_group:
                if (null != dataDetail) {
                    Intent intentMoey = new Intent(MineActivity.this, MyWalletActivity.class);
                    intentMoey.putExtra("MY_MONEY", dataDetail.getTotalJj());
                    startActivity(intentMoey);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;
            //我的订单
            case R.id.mine_my_order_group:
                startActivity(new Intent(MineActivity.this, MineOrderActivity.class));
                break;
            //退款/售后
            case R.id.mine_refund_or_after_sales:
                startActivity(new Intent(MineActivity.this, MineRefundAfterSalesActivity.class));
                break;
            //联系客服
            case R.id.mine_kefu:
                Intent intentCustomer = new Intent(MineActivity.this, CustomerServiceActivity.class);
                // A SELLERID of -1 is passed when service is contacted from the profile rather
                // than from a seller.
                intentCustomer.putExtra("SELLERID", -1);
                startActivity(intentCustomer);
                break;
            //设置
            case R.id.mine_setting:
                if (null != dataDetail) {
                    Intent intentM = new Intent(MineActivity.this, SettingActivity.class);
                    // Hands the whole loaded detail object to the settings screen so it need not
                    // fetch it again.
                    intentM.putExtra("USERINFO", dataDetail);
                    startActivity(intentM);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;
            //编辑头像
            case R.id.mine_icon:
                // Opens the bottom dialog that starts the avatar change flow.
                showUserIconSet();
                break;
            //提现
            case R.id.mine_wirhdraw_group:
                if (null != dataDetail) {
                    // The balance withdrawal passes only MY_MONEY; the red packet withdrawal below
                    // adds ProductType 1 to tell the two apart.
                    Intent intentMoeyT = new Intent(MineActivity.this, WithdrawalActivity.class);
                    intentMoeyT.putExtra("MY_MONEY", dataDetail.getTotalJj());
                    startActivity(intentMoeyT);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;
            //优惠券
            case R.id.mine_coupons_group:
                startActivity(new Intent(MineActivity.this, CouponsActivity.class));
                break;
            //邀请
            case R.id.mine_my_invitation_group:
                startActivity(new Intent(MineActivity.this, InvitationDetailActivity.class));
                break;
            //我的收藏
            case R.id.mine_my_favorites_group:
                startActivity(new Intent(MineActivity.this, FavoritesActivity.class));
                break;
            //红包订单
            case R.id.mine_new_order_group:
                startActivity(new Intent(MineActivity.this, RedPacketOrderActivity.class));
                break;
            //待发货
            case R.id.mine_send_goods:
                // ORDER_NUM picks the order tab: 1 awaiting payment, 2 awaiting shipment, 3
                // awaiting receipt, 4 awaiting review; the plain order tile passes none.
                Intent intentSend = new Intent(MineActivity.this, MineOrderActivity.class);
                intentSend.putExtra("ORDER_NUM", 2);
                startActivity(intentSend);
                break;
            //待付款
            case R.id.mine_payment:
                Intent intentPay = new Intent(MineActivity.this, MineOrderActivity.class);
                intentPay.putExtra("ORDER_NUM", 1);
                startActivity(intentPay);
                break;
            //待评价
            case R.id.mine_evaluate:
                Intent intentEvaluate = new Intent(MineActivity.this, MineOrderActivity.class);
                intentEvaluate.putExtra("ORDER_NUM", 4);
                startActivity(intentEvaluate);
                break;
            //待收货
            case R.id.mine_goods:
                Intent intentGoods = new Intent(MineActivity.this, MineOrderActivity.class);
                intentGoods.putExtra("ORDER_NUM", 3);
                startActivity(intentGoods);
                break;
            //我的收藏
            case R.id.mine_favorities:
                startActivity(new Intent(MineActivity.this, FavoritesActivity.class));
                break;
            //推荐商家
            case R.id.mine_recommend_the_businessman_group:
                startActivity(new Intent(MineActivity.this, RecommendBusinessActivity.class));
                break;
            //邀请码
            case R.id.mine_invitation_code:
                startActivity(new Intent(MineActivity.this, InvitationActivity.class));
                break;
            //我的银行卡
            case R.id.mine_my_bank_group:
                startActivity(new Intent(MineActivity.this, BankCardActivity.class));
                break;
            //新区升级专区
            case R.id.mine_upgrades_zone_group:
                Intent intentUpgrades = new Intent(MineActivity.this, UpgradesZoneActivity.class);
                // SUBAREA 1 selects the zone the upgrade screen opens on.
                intentUpgrades.putExtra("SUBAREA", 1);
                startActivity(intentUpgrades);
                break;
            //热卖专区
            case R.id.mine_hot_zone_group:
                startActivityByClass(HotProductActivity.class, false);
                break;
            //红包提现
            case R.id.red_packet_ti_xian_group:
                if (null != redPacketAccount) {
                    Intent intentM = new Intent(MineActivity.this, WithdrawalActivity.class);
                    // Withdrawal is offered against the available amount, not the total shown as
                    // balance.
                    intentM.putExtra("MY_MONEY", redPacketAccount.getAvariableMoney());
                    intentM.putExtra("ProductType", 1);
                    // Request code REQUEST_WITH_DRAW_RED_PACKET makes onActivityResult reload the red
                    // packet account after a successful withdrawal.
                    startActivityForResult(intentM, WithdrawalActivity.REQUEST_WITH_DRAW_RED_PACKET);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;
            //红包余额
            case R.id.red_packet_yu_e_group:
                if (null != redPacketAccount) {
                    Intent intentA = new Intent(MineActivity.this, RedPacketAccountActivity.class);
                    // The balance screen receives the total amount, while the withdrawal above
                    // receives only the available amount.
                    intentA.putExtra("ACCOUNT", redPacketAccount.getAmountMoney());
                    startActivity(intentA);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;

            // TAB_INDEX chooses the red packet order tab: none here, 1 and 2 in the next two
            // cases.
            case R.id.new_order_all:
                startActivity(new Intent(MineActivity.this, RedPacketOrderActivity.class));
                break;

            case R.id.new_order_send_goods:
                Intent intent1 = new Intent(MineActivity.this, RedPacketOrderActivity.class);
                intent1.putExtra("TAB_INDEX", 1);
                startActivity(intent1);
                break;

            case R.id.new_order_goods:
                Intent intent2 = new Intent(MineActivity.this, RedPacketOrderActivity.class);
                intent2.putExtra("TAB_INDEX", 2);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        // Called by BaseActivity to create the presenter that this view's callbacks answer to.
        mPresenter = new MinePresenterImpl(this);
    }

    //广告位点击
    @Override
    public void OnBannerClick(int position) {
        // Every banner page opens the same EmptyActivity; position is not used.
        startActivity(new Intent(MineActivity.this, EmptyActivity.class));
    }

    @Override
    protected void onResume() {
        emptyTipMsg.setText("您还没有登录哦，登录并同步个人消息！");
        // Login is checked on each resume, so returning from LoginActivity or a logout elsewhere
        // updates the screen without recreating the activity.
        boolean loggedIn = UserUtil.getInstance(this).isLoggedIn();
        if (loggedIn) {
            gotoLoginView.setVisibility(View.GONE);
            mineView.setVisibility(View.VISIBLE);
            // The banner is rebuilt and all three requests re-sent on every resume, so the
            // counters refresh whenever the user comes back to this screen.
            initRigthView();
            initRigthParams();
        } else {
            gotoLoginView.setVisibility(View.VISIBLE);
            mineView.setVisibility(View.GONE);
        }
        // super.onResume runs last, after the visible layout has been chosen.
        super.onResume();
    }

    private void initRigthParams() {
        // All three requests are asynchronous and independent, so their callbacks may arrive in
        // any order; each callback only touches its own views and fields.
        mPresenter.getUserDetail(UserUtil.getInstance(this).getUserId());
        mPresenter.getRedPacketAccount(UserUtil.getInstance(this).getUserId());
        mPresenter.getUserRedTeam(UserUtil.getInstance(this).getUserId());
    }

    private void initRigthView() {
        initMineInfo();
        initBanner();
    }

    //读取本地缓存的用户信息
    private void initMineInfo() {

        // Reads the login object cached under the "USERINFO" key, the same key updateLoginData
        // writes.
        LoginResultBean.DataBean dataBean = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(MineActivity.this, "USERINFO");
    }

    private void initBanner() {
        // A fresh list on each call, so repeated resumes do not add the three images again.
        viewPagerData = new ArrayList<>();
        viewPagerData.add(R.drawable.zy_wode_dajiankang);
        viewPagerData.add(R.drawable.zy_wode_qukuanlianshangchang);
        viewPagerData.add(R.drawable.zy_wode_sirendingzhi);
        //设置banner样式
        banner.setImages(viewPagerData);
        // Style 0 is passed as a raw value; page highlighting is done by the custom indicator in
        // onPageSelected.
        banner.setBannerStyle(0);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one of the boxed drawable ids from viewPagerData, so the cast unboxes it
                // to a resource id.
                PicassoUtils.loadResImage(context, imageView, (int) path);
            }
        });
        //设置轮播时间
        banner.setDelayTime(3000);
        // Pages advance every 3000 ms with the zoom-out slide transition set above.
        banner.isAutoPlay(true);
        //设置图片集合
        banner.setImages(viewPagerData)
                .setOnBannerListener(this).start();
        // Only page selection matters; the scroll callbacks are empty.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 修改指示器颜色
                if (null != bannerIndicator) {
                    // Example with three children and position 1: child 1 turns accent colored and
                    // 10dp wide, children 0 and 2 turn grey and 5dp wide.
                    int count = bannerIndicator.getChildCount();
                    for (int i = 0; i < count; i++) {
                        TextView item = (TextView) bannerIndicator.getChildAt(i);
                        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                        if (i == position) {
                            item.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                            layoutParams.width = TextSizeUtils.dpToPx(MineActivity.this, 10);

                            item.setLayoutParams(layoutParams);
                        } else {
                            item.setBackgroundColor(Color.parseColor("#e9e9e9"));
                            layoutParams.width = TextSizeUtils.dpToPx(MineActivity.this, 5);
                            item.setLayoutParams(layoutParams);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void setUserDetail(UserDetailBean userDetailBean) {
        // Only result 1 is treated as success; any other result leaves dataDetail and the views as
        // they were.
        if (userDetailBean.getResult() == 1) {
            dataDetail = userDetailBean.getData();
            setViewData(dataDetail);
        }

    }

    @Override
    public void setRedPacketAccount(RedPacketAccountBean redPacketAccountBean) {
        if (redPacketAccountBean.getResult() == 1) {
            redPacketAccount = redPacketAccountBean.getData();
            // Shows the total amount as balance and the available amount as withdrawable, matching
            // what the two click handlers pass on.
            red_packet_yu_e.setText(String.valueOf(redPacketAccount.getAmountMoney()));
            red_packet_ti_xian.setText(String.valueOf(redPacketAccount.getAvariableMoney()));
        }
    }

    @Override
    public void setUserRedTeam(UserRedTeamBean userRedTeamBean) {
        // On success the count is shown directly; otherwise the count is fetched again through
        // MineTeamService, which reports back via TeamHandler.
        if (userRedTeamBean.getResult() == 1) {
            mine_my_team_num.setText(String.valueOf(userRedTeamBean.getData()));
        } else {
            if (null == mTeamHandler) {
                mTeamHandler = new TeamHandler(mine_my_team_num);
            }
            // The handler is reused across failures but given the current TextView each time,
            // since its reference is weak.
            mTeamHandler.setTextView(mine_my_team_num);
            Intent intent = new Intent(getApplicationContext(), MineTeamService.class);
            //服务不与Acitivity灵魂绑起来。
            mHasBindTeam = getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            // mHasBindTeam reflects whether bindService accepted the request; onServiceConnected
            // sets it again once the connection is made.
            LogUtils.logDebug("setUserRedTeam", "isSuccess:" + mHasBindTeam);
        }

    }

    /**
     * Set only after the service connects; the binder is cast to MineTeamService.TeamBinder, so
     * the service must run in this process.
     */
    private MineTeamService mTeamService;
    /**
     * Guards unbindService in onDestroy so that only a connection that was requested is released.
     */
    private boolean mHasBindTeam;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            //调用了服务上自定义的方法getService()
            mTeamService = ((MineTeamService.TeamBinder) service).getService();
            mTeamService.setHandler(mTeamHandler);
            // The request is made from the connection callback because the service instance does
            // not exist until the bind completes.
            mTeamService.getUserRedTeam(UserUtil.getInstance(MineActivity.this).getUserId());
            LogUtils.logDebug("onServiceConnected", "222");
            mHasBindTeam = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            //这个方法只有在实例被意外终止并终止连接时才会调用，而不是在调用 activity.unbindService() 方法时调用
        }
    };

    @Override
    protected void onDestroy() {
        // Drops queued team messages so nothing updates the view after the activity is destroyed.
        if (null != mTeamHandler) {
            mTeamHandler.removeCallbacksAndMessages(null);
        }
        // Unbinds through the application context, the same context used to bind; unbinding with a
        // different context would not match the connection.
        if (mHasBindTeam) {
            //取消与已绑定MineTeamService的连接
            getApplicationContext().unbindService(mServiceConnection);
            LogUtils.logDebug("MineActivity", "onDestroy");
            mHasBindTeam = false;
        }

        super.onDestroy();
    }

    /**
     * Static so it holds no hidden reference to the activity; the TextView is held weakly and may
     * be collected, in which case messages are ignored.
     */
    public static class TeamHandler extends Handler {
        /**
         * Senders must use what 100 and put the count as a string under KEY_TEAM_COUNT in the
         * message bundle.
         */
        public static final int MSG_WHAT_TEAM = 100;
        public static final String KEY_TEAM_COUNT = "KEY_TEAM_COUNT";
        private WeakReference<TextView> mViewWeakReference;

        public TeamHandler(TextView textView) {
            this.mViewWeakReference = new WeakReference<TextView>(textView);
        }


        public void setTextView(TextView textView) {
            this.mViewWeakReference = new WeakReference<TextView>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored, and a null or empty string does not overwrite the
            // current count.
            if (msg.what == MSG_WHAT_TEAM) {
                LogUtils.logDebug("handleMessage", msg.toString());
                if (null != mViewWeakReference) {
                    TextView mTextView = mViewWeakReference.get();
                    if (null != mTextView) {
                        Bundle bundle = msg.getData();
                        if (null != bundle) {
                            String msgStr = bundle.getString(KEY_TEAM_COUNT);
                            if (!TextUtils.isEmpty(msgStr)) {
                                mTextView.setText(msgStr);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void uploadResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // Only failures are reported; a result of 1 shows nothing.
        if (productOrSroreResultBean.getResult() != 1) {
            ToastUtils.showToast(this, productOrSroreResultBean.getMsg());
        }

    }

    private void setViewData(UserDetailBean.DataBean dataBean) {
        mine_phone.setText(dataBean.getUsername());
        mine_code.setText("ID" + dataBean.getUserid());

        // An empty level shows the huiyuan0 drawable; otherwise UserUtil maps the level string to
        // an icon.
        if (StringUtils.isEmpty(dataBean.getLevel())) {
            PicassoUtils.loadResImage(mContext, mine_level, R.drawable.huiyuan0);
        } else {
            PicassoUtils.loadResImage(mContext, mine_level, UserUtil.getLevelIcon(dataBean.getLevel()));
        }
        // Falls back to the name UserUtil gives for "免费用户" when the type is empty.
        if (!StringUtils.isEmpty(dataBean.getType())) {
            mine_name.setText(dataBean.getType());
        } else
            mine_name.setText(UserUtil.getLevelName("免费用户"));

        // A level such as "VIP5A" shows as "A"; levels without VIP5 leave mine_level_tv with
        // whatever text it already had.
        if (!StringUtils.isEmpty(dataBean.getLevel()) && dataBean.getLevel().contains("VIP5")) {
            mine_level_tv.setText(dataBean.getLevel().replace("VIP5", ""));
        }

        mine_promote_point_num.setText(LangHelper.formatAmount(dataBean.getTotalTg()));
        mine_consumption_point_num.setText(LangHelper.formatAmount(dataBean.getTotalFrd()));
        mine_month_consumption_point_num.setText(LangHelper.formatAmount(dataBean.getMonthDedic()));

        // The default avatar drawable is shown while the image loads or when there is no image
        // URL.
        GlideUtils.loadWithPlaceholder(this, mine_icon, dataBean.getUsermage(), R.drawable.zy_wode_morentouxiang01);

        mine_my_bank_num.setText(String.valueOf(dataBean.getBankNum()));
        mine_coupons_num.setText(String.valueOf(dataBean.getCouponNum()));
        mine_withdraw_num.setText(LangHelper.formatAmount(dataBean.getTotalJj()));
        mine_my_balance_money_num.setText(LangHelper.formatAmount(dataBean.getTotalJj()));
        mine_my_invitation_num.setText(String.valueOf(dataBean.getQycodeNum()));
        mine_recommend_the_businessman_num.setText(String.valueOf(dataBean.getSellerNum()));
        // Favorites combine saved products and saved stores, for example 3 products and 2 stores
        // show 5; afterwards updateLoginData copies the fresh fields into the cached login object.
        mine_my_favorites_num.setText(String.valueOf(dataBean.getProductNum() + dataBean.getStoreNum()));

        //将需要用到的数据同步到本地
        updateLoginData(dataBean);
    }

    /**
     * Loads the cached login object, overwrites only image, username and level, and writes it back
     * under the same key, so its other fields are kept.
     */
    private void updateLoginData(UserDetailBean.DataBean dataBean) {
        LoginResultBean.DataBean userInfo = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(MineActivity.this, "USERINFO");
        userInfo.setUserMage(dataBean.getUsermage());
        userInfo.setUsername(dataBean.getUsername());
        userInfo.setLevel(dataBean.getLevel());

        SharePreferenceUtils.putObject(MineActivity.this, "USERINFO", userInfo);
    }

    //图标设置弹窗
    private void showUserIconSet() {
        // Builds a full-width dialog anchored at the bottom of the screen with gallery, camera and
        // cancel buttons.
        View view = LayoutInflater.from(this).inflate(R.layout.user_icon_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height together with x 0 pushes the window to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The buttons are looked up after show, through the dialog window that holds the inflated
        // content.
        Button btn_picture = (Button) window.findViewById(R.id.btn_picture);
        Button btn_photo = (Button) window.findViewById(R.id.btn_photo);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        //图库
        btn_picture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Asks for the storage permissions under PIC_CODE; once granted, the method
                // annotated @PermissionSuccess with that code (openAlbum) is called. The dialog
                // closes either way.
                PermissionHelper.with(MineActivity.this)
                        .setPermissions(PERMISSION_PIC)
                        .setRequestCode(PIC_CODE)
                        .execute();
                dialog.dismiss();
            }
        });

        //照片
        btn_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PermissionHelper.with(MineActivity.this)
                        .setPermissions(PERMISSION_CAM)
                        .setRequestCode(CAM_CODE)
                        .execute();
                dialog.dismiss();
            }
        });

        //取消
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开相册
     */
    @PermissionSuccess(requestCode = PIC_CODE)
    private void openAlbum() {
        // Lets any app that serves image content pick a picture; the result comes back under
        // CHOOSE_PHOTO.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    /**
     * 打开相机
     */
    @PermissionSuccess(requestCode = CAM_CODE)
    private void openCamera() {
        // getCacheFile deletes the previous shot and creates an empty file that the camera app
        // then writes into.
        cameraFile = getCacheFile(new File(getDiskCacheDir(this)), "output_image.jpg");
        if (!cameraFile.getParentFile().exists())
            cameraFile.getParentFile().mkdirs();

        //版本判断
        if (Build.VERSION.SDK_INT >= 24) {
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, TAKE_PHOTO);

        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Older versions accept a plain file URI as the capture output.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper matches requestCode against the @PermissionSuccess methods and calls the one
        // that fits.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Returns the File object even if createNewFile fails; the exception is only printed, and an
     * existing file of that name is deleted first.
     */
    private File getCacheFile(File dirs, String name) {
        File imageFile = new File(dirs, name);
        // 判断文件是否存在
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED; the early return skips the switch and also super.onActivityResult.
        if (resultCode == 0)
            return;
        switch (requestCode) {
            case CHOOSE_PHOTO:
                // From API 19 the picker may return document URIs, which need the
                // DocumentsContract handling in uriToPath.
                if (resultCode == RESULT_OK) {
                    // 判断手机系统版本号  4.4
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    //拍照成功，进入裁剪
                    try {
                        // Camera output goes straight to cropping; the cropped result arrives
                        // later under CROP_PHOTO.
                        startPhotoZoom(cameraFile, 350);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Cleared first so a failed decode cannot leave an older bitmap to be shown
                    // and uploaded again.
                    headBitmap = null;
                    try {
                        headBitmap = BitmapFactory.decodeFile(cachPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (headBitmap != null) {
                    mine_icon.setImageBitmap(null);
                    mine_icon.setImageBitmap(headBitmap);
                    // Uploads the same file that was just decoded, so the cropped image and the
                    // uploaded one match.
                    imageUpLoad(cachPath);
                }
                break;
            case WithdrawalActivity.REQUEST_WITH_DRAW_RED_PACKET:
                if (resultCode == RESULT_OK) {
                    // Reloads only the red packet account, so the balance and withdrawable amount
                    // reflect the withdrawal just made.
                    mPresenter.getRedPacketAccount(UserUtil.getInstance(this).getUserId());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        // When uriToPath cannot resolve a path, no crop is started and the pick is silently
        // dropped.
        Uri uri = data.getData();
        imagePath = uriToPath(uri);
        if (imagePath == null) {
            return;
        }
        //选取图片后进入裁剪
        startPhotoZoom(new File(imagePath), 350);
    }

    /**
     * api版本19  有此方法
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String uriToPath(Uri uri) {
        String imagePath = null;
        // Media document ids look like "image:42"; the part after the colon, here 42, becomes the
        // selection "_id=42" against the external images table.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download document ids must be numeric; a non-numeric id throws
                    // NumberFormatException, which is caught and leaves the path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Returns null for document URIs from other providers and for schemes other than content
        // or file.
        return imagePath;
    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        //选取图片后进入裁剪
        startPhotoZoom(new File(imagePath), 350);
    }

    /**
     * Returns the DATA column of the first row, or null when the query yields no cursor or no
     * rows; the cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 获取缓存路径
     *
     * @param context
     * @return
     */
    public String getDiskCacheDir(Context context) {
        String cachePath;
        // Uses the external cache directory when external storage is mounted or not removable,
        // otherwise the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


    /**
     * 剪裁图片方法实现
     */
    private void startPhotoZoom(File uri, int size) {
        try {
            // Asks for a 1:1 crop scaled to 180 by 180 pixels written as JPEG into cacheFile
            // instead of returned in the intent; if no app handles the crop action the exception
            // is caught and no CROP_PHOTO result arrives.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(getImageContentUri(this, uri), "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 180);

            intent.putExtra("scale", true);

            //不通过return-data返回bitmap，裁剪结果写入output指定的文件
            intent.putExtra("return-data", false);

            intent.putExtra("output", Uri.fromFile(cacheFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, CROP_PHOTO);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    //图片上传
    private void imageUpLoad(String path) {
        // Sends the file as a multipart form part named "upload" with its file name; the request
        // is enqueued, so the callbacks run on an OkHttp worker thread.
        MediaType mediaType = MediaType.parse("image/jpg");
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);

        requestBody.addFormDataPart("upload", file.getName(), RequestBody.create(mediaType, file));
        //构建请求参数
        MultipartBody multipartBody = requestBody.build();
        Request request = new Request.Builder()
                .url(HttpConfig.server("https://upload.example") + "/zymate/web/attach/upload")
                .post(multipartBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("imageUpLoad", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("imageUpLoad1", Thread.currentThread().getName());
                Gson gson = new Gson();
                final UploadResultBean uploadResultBean;
                try {
                    // Reads the whole response body as a string; a malformed body is logged and
                    // the upload result is dropped.
                    uploadResultBean = gson.fromJson(response.body().string(), UploadResultBean.class);
                } catch (JsonSyntaxException e) {
                    Log.e("imageUpLoad", e.toString());
                    return;
                }
                // Without data there is no image URL, so the avatar stays as the local crop and
                // the server profile is not updated.
                if (uploadResultBean == null || uploadResultBean.getData() == null) {
                    Log.e("imageUpLoad", "no upload data");
                    return;
                }
                // View changes and the presenter call must happen on the main thread, hence the
                // hand-off from the network callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("imageUpLoad2", Thread.currentThread().getName());
                        PicassoUtils.loadCircleImage(MineActivity.this, mine_icon, uploadResultBean.getData().getImgUrl(), R.drawable.zy_wode_morentouxiang01);
                        // Records the uploaded image URL on the user profile; failures come back
                        // through uploadResult as a toast.
                        mPresenter.updatePersonImage(UserUtil.getInstance(MineActivity.this).getUserId(), uploadResultBean.getData().getImgUrl());
                    }
                });

            }
        });

    }

    @Override
    protected int initLayoutInflater() {
        // The layout holding every view bound with @BindView above.
        return R.layout.activity_mine;
    }
}
