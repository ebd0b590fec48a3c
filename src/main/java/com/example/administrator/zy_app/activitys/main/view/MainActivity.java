/*
 * Hosts the app's five-tab shell on a TabHost, where each tab runs another activity from an
 * Intent. onCreate wraps its real work in an AspectJ join point and an OnCreateClosure and passes
 * them to ScreenAspect's adaptOnCreate. When the advice proceeds, the closure calls onCreateBody,
 * which runs super.onCreate, sets the layout, registers with EventBus and builds the tabs.
 * updateTab restyles every tab indicator and the status bar for the selected index. A back press
 * that comes more than two seconds after the last one shows a toast and is consumed.
 */
package com.example.administrator.zy_app.activitys.main.view;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.event.LoginOutEvent;
import com.example.administrator.zy_app.activitys.home.view.HomeActivity;
import com.example.administrator.zy_app.activitys.market.view.MarketActivity;
import com.example.administrator.zy_app.activitys.message.view.MessageActivity;
import com.example.administrator.zy_app.activitys.mine.view.MineActivity;
import com.example.administrator.zy_app.activitys.shopcar.view.ShopcarActivity;
import com.example.appframework.config.LSConfig;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.SPUtil;
import com.example.appframework.util.StatusBarUtils;
import com.example.appframework.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends TabActivity {

    /**
     * Built once in the static initializer, so it is ready before any onCreate builds its join
     * point from it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    private TabHost mTabhost;
    private TabWidget mTabs;

    private FrameLayout mTabcontent;
    /**
     * Set to the creation time in onCreateBody, so a back press within two seconds of opening the
     * screen is passed straight to the default handling.
     */
    private long exitTime;

    /**
     * Index i of tags, images, images2 and intents all describe the same tab; the tag also serves
     * as the tab's id.
     */
    private String[] tags = new String[]{"首页","商城","购物车","消息","我的"};
    /**
     * updateTab shows images for tabs that are not selected and images2 for the selected tab.
     */
    private int[] images = new int[]{R.drawable.zy_shouye_02, R.drawable.zy_shouye_shangcheng01, R.drawable.zy_shouye_gouwuche01
            , R.drawable.zy_shouye_xixiao01, R.drawable.zy_shouye_wode01};
    private int[] images2 = new int[]{R.drawable.zy_shouye__01, R.drawable.zy_shouye_shangcheng02, R.drawable.zy_shouye_gouwuche02
            , R.drawable.zy_shouye_xixiao02, R.drawable.zy_shouye_wode02};
    private Intent[] intents;
    /**
     * Inflated indicator views, kept so updateTab can recolor their text and swap their icons.
     */
    private View[] views;

    static {
        initStaticParts();
    }

    // Static join point describing onCreate for the screen-adaptation aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.example.administrator.zy_app.activitys.main.view.MainActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 62);
    }

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * super.onCreate must run first and setContentView before initView, since initView looks up
     * the TabHost views in that layout.
     */
    static final void onCreateBody(MainActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_main);
        LSConfig.setCurrentActivity(activity);
        SPUtil.put("GoMain", Boolean.valueOf(true));
        EventBus.getDefault().register(activity);
        activity.exitTime = System.currentTimeMillis();
        activity.initView();
    }

    // The actual body runs through the screen-adaptation aspect's around advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is both the this and target of the join point, and the bundle is its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.getInstance();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The aspect decides when the closure runs, so onCreateBody happens inside the
            // screen-adaptation advice.
            aspect.adaptOnCreate(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any checked exception from the advice leave onCreate without being
            // declared.
            throw rethrow(thrown);
        }
    }

    private void initIntents(){
        // Order must match tags and the image arrays, since initView pairs them by index.
        intents = new Intent[5];
        intents[0]=new Intent(this,HomeActivity.class);
        intents[1]=new Intent(this,MarketActivity.class);
        intents[2]=new Intent(this,ShopcarActivity.class);
        intents[3]=new Intent(this,MessageActivity.class);
        intents[4]=new Intent(this,MineActivity.class);
    }

    private void initView() {
        mTabs = (TabWidget) findViewById(android.R.id.tabs);
        mTabcontent = (FrameLayout) findViewById(android.R.id.tabcontent);
        mTabhost = (TabHost) findViewById(android.R.id.tabhost);
        mTabs.setDividerDrawable(null);
        initIntents();
        views = new View[5];
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i=0;i<intents.length;i++){
            // Inflated with no parent, so the TabHost becomes the parent when the view is set as
            // the indicator.
            View v = inflater.inflate(R.layout.home_tab_layout,null);
            TextView tvName= (TextView) v.findViewById(R.id.tab_text);
            ImageView ivPic = (ImageView)v.findViewById(R.id.tab_img);
            tvName.setText(tags[i]);
            ivPic.setImageResource(images[i]);
            TabHost.TabSpec tabSpec = mTabhost.newTabSpec(tags[i]);
            tabSpec.setIndicator(v);
            views[i]=v;
            // An Intent as content makes the TabHost start that activity and show its window as
            // the tab's content.
            tabSpec.setContent(intents[i]);
            mTabhost.addTab(tabSpec);
        }
        // The listener is added after all tabs, so adding them does not trigger it, and it reads
        // the index from getCurrentTab instead of the tag.
        mTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                int index = mTabhost.getCurrentTab();
                updateTab(index);
            }
        });
        // Styles tab 0 once, since the listener has not fired for the first selection.
        updateTab(0);
    }

    /**
     * Each call restyles all five indicators, so exactly one tab shows the selected color and
     * icon.
     */
    private void updateTab(int index){
        for (int i=0;i<views.length;i++) {
            View v = views[i];
            TextView text= (TextView) v.findViewById(R.id.tab_text);
            ImageView img= (ImageView) v.findViewById(R.id.tab_img);
            if(index==i) {
                text.setTextColor(getResources().getColorStateList(R.color.app_module_selected));
                PicassoUtils.loadResImage(MainActivity.this, img, images2[i]);
            }else{
                text.setTextColor(getResources().getColorStateList(R.color.app_module_unselected));
                PicassoUtils.loadResImage(MainActivity.this, img, images[i]);
            }
            // The status bar depends only on index, so each pass of the loop applies the same
            // style: default for tabs 0 and 4, white for the other three.
            if (index==0 || index == 4){
                StatusBarUtils.with(MainActivity.this).apply();
            }else {
                StatusBarUtils.with(MainActivity.this).statusBarColor(getResources().getColor(R.color.white)).apply();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in onCreateBody.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of a back press is checked, so the key-up event always goes to
        // the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With exitTime 5000 and a press at 10000, the gap of 5000 exceeds 2000, so a toast
            // shows and exitTime becomes 10000; a second press at 11000 gives 1000 and falls
            // through to the default back handling.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(this, "再次点击退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event){
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the throwable is thrown as it is, whatever
        // its type.
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateBody a way to call the TabActivity onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
