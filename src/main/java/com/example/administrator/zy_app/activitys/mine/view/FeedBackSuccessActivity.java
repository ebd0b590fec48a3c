/*
 * Confirmation screen shown after feedback is sent: it sets its layout, binds two views, makes the
 * status bar translucent and colored, and pads the content below the status bar. As in
 * FeedBackActivity, onCreate hands the setup to ScreenAspect through a closure that calls
 * onCreateBody. Both the back icon and the close button open SettingActivity and finish this
 * screen.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.example.administrator.zy_app.R;
import com.example.appframework.util.StatusBarHelper;
import com.example.appframework.util.StatusBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedBackSuccessActivity extends AppCompatActivity {

    @BindView(R.id.feedback_success_back)
    ImageView back;
    @BindView(R.id.btn_close_feedbacksuccess)
    Button btn_close;
    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity,FeedBackSuccessActivity.class));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // 由 ScreenAspect 包裹执行 onCreateBody
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.getInstance();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The args order must match the casts in FeedBackSuccessOnCreateClosure.run.
            aspect.adaptOnCreate(new FeedBackSuccessOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws; this throw only lets the catch block end without a value.
            throw rethrow(throwable);
        }
    }
    protected void initstatusBarColor(){
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarColor(this);
    }
    /**
     * On API 19 and up the content view is padded by the status bar height, so the layout starts
     * below the translucent bar instead of under it.
     */
    protected void initPadding(){
        if(Build.VERSION.SDK_INT>=19){
            ViewGroup mContentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            mContentView.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        }
    }
    @OnClick({R.id.feedback_success_back, R.id.btn_close_feedbacksuccess})
    public void onViewClicked(View view) {
        // Both branches do the same thing, so leaving by either control always lands on
        // SettingActivity.
        switch (view.getId()) {
            case R.id.feedback_success_back:
                SettingActivity.startActivity(this);
                finish();
                break;
            case R.id.btn_close_feedbacksuccess:
                SettingActivity.startActivity(this);
                finish();
                break;
        }
    }
     /**
      * Describes onCreate(Bundle) for the join point built on each onCreate call; set once in the
      * static block.
      */
     private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        Factory factory = new Factory("FeedBackSuccessActivity.java", FeedBackSuccessActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.example.administrator.zy_app.activitys.mine.view.FeedBackSuccessActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 47);
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound ids exist, and the padding is
     * applied after the content view is in place.
     */
    static final void onCreateBody(FeedBackSuccessActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_feedback_success);
        ButterKnife.bind(activity);
        activity.initstatusBarColor();
        activity.initPadding();
    }

    // 不声明地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
