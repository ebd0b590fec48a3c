/*
 * Builds Android notifications and posts them under the notification id held by each instance, so
 * each post replaces what the previous one showed under that id. Most public methods first call
 * setupCompatBuilder, which creates a fresh NotificationCompat builder with the shared content,
 * tap intent and alert flags. They then add a style, large icon or actions and post through
 * updateNotification. The big-text path on API 16 and above instead uses setupBuilder and the
 * platform Notification.Builder, and posts with its own notifyId parameter. notifyCustomView also
 * posts directly, because it has to change the built Notification. notifyProgress keeps reposting
 * from a background thread after it returns.
 */
package com.example.appframework.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Notification通知样式工具类
 *
 */
@SuppressLint("NewApi")
public class NotifyUtils {

    private Notification notification;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder compatBuilder;
    private Notification.Builder builder;
    /**
     * Id passed to NotificationManager.notify by every method except notifyBigText on API 16 and
     * above, which uses its parameter of the same name; posting again under one id updates the
     * shown notification in place.
     */
    private int notifyId;
    private Context context;
    int requestCode = (int) SystemClock.uptimeMillis();
    private final static int defaultFlags = 4;
    /**
     * 通知类，负责产生通知样式
     *
     * @param notifyId 通知编号
     */
    public NotifyUtils(Context context, int notifyId) {
        this.notifyId = notifyId;
        this.context = context;
        // Fetched once here and reused by every post and by cancelAll, so the instance holds this
        // context for its whole life.
        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Replaced with a fresh builder by setupCompatBuilder on every notify call, so no style,
        // large icon, action or progress bar set by one call carries over to later calls.
        compatBuilder = new NotificationCompat.Builder(this.context);
    }

    /**
     * 构建NotificationCompat/BigTextStyle消息 构建builder
     *
     * @param pendingIntent   点击后启动的页面
     * @param smallIcon       小图标
     * @param ticker          提示文字
     * @param contentTitle    标题
     * @param contentText     文字
     * @param isPlaySound
     * @param isVibrate
     * @param isShowlight
     */
    private void setupCompatBuilder(PendingIntent pendingIntent, int smallIcon,
                                    String ticker, String contentTitle, String contentText,
                                    boolean isPlaySound, boolean isVibrate, boolean isShowlight) {
        // Starts from a fresh builder, so no style, large icon, actions or progress set by an
        // earlier call remain.
        compatBuilder = new NotificationCompat.Builder(context);
        compatBuilder.setContentIntent(pendingIntent); // 设置点击后启动的页面
        compatBuilder.setSmallIcon(smallIcon); // 设置通知显示的小图标
        compatBuilder.setTicker(ticker); // 设置消息提示文字，在状态栏显示
        compatBuilder.setContentTitle(contentTitle); // 设置通知标题
        compatBuilder.setContentText(contentText); // 设置通知内容
        compatBuilder.setWhen(System.currentTimeMillis()); // 显示时间
        compatBuilder.setAutoCancel(true); // 点击后自动消失
        compatBuilder.setPriority(NotificationCompat.PRIORITY_MAX); // 设置优先级,分为-2,-1,0,1,2五级
        // Alert defaults as a bit mask, e.g. sound and lights only gives DEFAULT_SOUND |
        // DEFAULT_LIGHTS; with all three false the mask is 0, so no default sound, vibration or
        // light is requested.
        int mode = 0;
        if (isPlaySound)
            mode |= Notification.DEFAULT_SOUND; // 播放声音 #setSound
        if (isVibrate)
            mode |= Notification.DEFAULT_VIBRATE; // 震动 #setVibrate
        if (isShowlight)
            mode |= Notification.DEFAULT_LIGHTS; // 闪灯 #setLights
        compatBuilder.setDefaults(mode); // 定制消息提示为声音、震动或闪灯的组合
    }

    /**
     * 构建Normal消息 构建builder
     *
     * @param pendingIntent 点击后启动的页面
     * @param smallIcon     小图标
     * @param ticker        提示文字
     */
    private void setupBuilder(PendingIntent pendingIntent, int smallIcon,
                              String ticker, boolean isPlayVoice, boolean isVibrate,
                              boolean isShowLight) {
        // A fresh platform builder on each call, so like compatBuilder nothing carries over from
        // earlier notifications.
        builder = new Notification.Builder(context);
        builder.setContentIntent(pendingIntent); // 设置点击后启动的页面
        builder.setSmallIcon(smallIcon); // 设置通知显示的小图标
        builder.setTicker(ticker); // 设置消息提示文字，在状态栏显示
        builder.setWhen(System.currentTimeMillis()); // 显示时间
        builder.setPriority(Notification.PRIORITY_MAX); // 设置优先级,分为-2,-1,0,1,2五级
        // Builds the same bit mask as setupCompatBuilder. Title, text and auto-cancel are not set
        // here, so notifyBigText sets them itself after this call.
        int mode = 0;
        if (isPlayVoice)
            mode |= Notification.DEFAULT_SOUND; // 播放声音 #setSound
        if (isVibrate)
            mode |= Notification.DEFAULT_VIBRATE; // 震动 #setVibrate
        if (isShowLight)
            mode |= Notification.DEFAULT_LIGHTS; // 闪灯 #setLights
        builder.setDefaults(mode); // 定制消息提示为声音、震动或闪灯的组合
    }

    /**
     * 1.Normal+Vibrate+Sond
     */
    public void notifyNormal(PendingIntent pendingIntent, int smallIcon,
                             String ticker, String contentTitle, String contentText,
                             boolean isPlaySound, boolean isVibrate, boolean isShowlight) {
        // The plain case: only the shared fields from setupCompatBuilder, built and posted under
        // the field notifyId.
        setupCompatBuilder(pendingIntent, smallIcon, ticker, contentTitle,
                contentText, isPlaySound, isVibrate, isShowlight);
        updateNotification();
    }

    /**
     * 2.InboxStyle 设置大标题和小图标，以及展开后多个小组件的不同内容，等同通知三部曲的中部效果。
     * 展开风格模板：InboxStyle风格，一般来说在通知栏构建一个邮件风格的通知
     */
    public void notifyInboxStyle(PendingIntent pendingIntent, int smallIcon,
                                 int bigIconID, ArrayList<String> datas, String ticker,
                                 String contentTitle, String contentText, boolean isPlaySound,
                                 boolean isVibrate, boolean isShowlight) {
        setupCompatBuilder(pendingIntent, smallIcon, ticker, contentTitle,
                contentText, isPlaySound, isVibrate, isShowlight);
        // Decoded at full resource size with no sampling and used as the large icon shown beside
        // the title.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bigIconID);
        compatBuilder.setLargeIcon(bitmap);
        //下面三行代码是辅助代码，可合在一起行成链式调用
        compatBuilder.setDefaults((isPlaySound ? Notification.DEFAULT_SOUND : 0) | (isVibrate ? Notification.DEFAULT_VIBRATE : 0) | (isShowlight ? Notification.DEFAULT_LIGHTS : 0));
        compatBuilder.setAutoCancel(true);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // Each string becomes one line of the expanded inbox view in list order; a null list
        // throws NullPointerException here, after the builder has been reset but before anything
        // is posted.
        for (String mess : datas) {
            inboxStyle.addLine(mess);
        }
        // Summary is the line count in brackets followed by the title, e.g. three lines and title
        // "Mail" give "[3条]Mail".
        inboxStyle.setSummaryText("["+ datas.size()+"条]"+contentTitle);
        compatBuilder.setStyle(inboxStyle);
        updateNotification();
    }

    /**
     * 3.ContentViewStyle
     * 自定义视图风格模板：“ContentViewStyle”，通知样式可以自定义成自己想要的样子,
     * 只需操作RemoteViews来设计界面并指定就可以。
     */
    public void notifyCustomView(RemoteViews view, PendingIntent pendingIntent, int smallIcon, String ticker, boolean isPlaySound,
                                 boolean isVibrate, boolean isShowlight) {
        // Title and text are passed as null because the RemoteViews assigned after build replaces
        // the standard content layout.
        setupCompatBuilder(pendingIntent, smallIcon, ticker, null, null,
                isPlaySound, isVibrate, isShowlight);
        // 自定义变量的布局
        notification = compatBuilder.build();
        // contentView is a field of the built Notification, not a builder setting, so it can only
        // be assigned after build().
        notification.contentView = view;
        // Posted directly rather than through updateNotification, which would rebuild from
        // compatBuilder and drop the assigned view.
        notificationManager.notify(notifyId, notification);
    }

    /**
     * 4.BigTextStyle
     * 大段文字风格模板：若要显示大量文字，此种模板适合，需API>=16
     */
    public void notifyBigText(PendingIntent pendingIntent, int smallIcon, String ticker, int notifyId,
                              String contentTitle, String contentText, boolean isPlaySound,
                              boolean isVibrate, boolean isShowlight) {
        // Below API 16 this falls back to notifyNormal, which posts under the field notifyId and
        // ignores the notifyId parameter.
        if (Build.VERSION.SDK_INT < 16) {
            notifyNormal(pendingIntent, smallIcon, ticker, contentTitle,
                    contentText, isPlaySound, isVibrate, isShowlight);
        } else {
            // Sound, vibration and lights follow the flags passed; the priority is then lowered to
            // HIGH.
            setupBuilder(pendingIntent, smallIcon, ticker, isPlaySound, isVibrate, isShowlight);
            builder.setContentTitle(contentTitle);
            builder.setContentText(contentText);
            builder.setPriority(Notification.PRIORITY_HIGH);// 设置优先级,分为-2,-1,0,1,2五级
            // The expanded view shows the whole contentText; the collapsed view shows the same
            // text on a single line.
            notification = new Notification.BigTextStyle(builder).bigText(contentText).build();
            // Assigned rather than OR-ed, so FLAG_AUTO_CANCEL replaces any flags build() set;
            // setupBuilder never calls setAutoCancel, so this line is what dismisses the
            // notification when it is tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Uses the method's notifyId parameter, which hides the field of the same name inside
            // this method.
            notificationManager.notify(notifyId, notification);
        }
    }

    /**
     * 5.显示进度条
     * 显示通知进度条
     */
    public void notifyProgress(PendingIntent pendingIntent, int smallIcon, String ticker, String contentTitle, String contentText,
                               boolean isPlaySound, boolean isVibrate, boolean isShowlight) {
        setupCompatBuilder(pendingIntent, smallIcon, ticker, contentTitle,
                contentText, isPlaySound, isVibrate, isShowlight);
        // Posts 11 updates (0, 10 … 100) at 500 ms intervals, about 5.5 s, then a final one. It
        // runs off the calling thread on its own builder, so another call on this instance during
        // that time does not change what these updates show.
        final NotificationCompat.Builder progressBuilder = compatBuilder;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int progress = 0; progress <= 100; progress += 10) {
                    // Determinate bar with maximum 100, e.g. the fourth pass shows 30 of 100.
                    progressBuilder.setProgress(100, progress, false);
                    notificationManager.notify(notifyId, progressBuilder.build());
                    try {
                        // An interrupt only cuts that one wait short; it is logged and the loop
                        // carries on to the next step.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        LogUtils.logError("Exception Log",e.toString());
                    }
                }
                // setProgress(0, 0, false) removes the bar, so the last post shows only the new
                // text.
                progressBuilder.setContentText("下载完成")
                        .setProgress(0, 0, false);
                notificationManager.notify(notifyId, progressBuilder.build());
            }
        }).start();
    }

    /**
     * 6.显示大图
     * BigPictureStyle显示一张大图片
     */
    public void notifyBigPicture(PendingIntent pendingIntent, int smallIcon, String ticker,
                                 String contentTitle, String contentText, int bigPictureResID, boolean isPlaySound,
                                 boolean isVibrate, boolean isShowlight) {
        setupCompatBuilder(pendingIntent, smallIcon, ticker, contentTitle,
                null, isPlaySound, isVibrate, isShowlight);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half width and half height, e.g. 1200x800 becomes 600x400
        // before density scaling, which is a quarter of the pixels in memory.
        options.inScaled = true;
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bigPictureResID, options);
        bigPictureStyle.bigPicture(bitmap);
        // The same bitmap is used as the large icon in the expanded view.
        bigPictureStyle.bigLargeIcon(bitmap);
        compatBuilder.setContentText(contentText);
        compatBuilder.setStyle(bigPictureStyle);
        updateNotification();
    }

    /**
     * 7.addAction+setContentIntent
     */
    public void notifyWithActions(int smallIcon, int iconId_A, String title_A,
                                  PendingIntent intent_A, int iconId_B, String title_B,
                                  PendingIntent content_Intent, String ticker, String contentTitle,
                                  String contentText, boolean isPlaySound, boolean isVibrate, boolean isShowlight) {
        requestCode = (int) SystemClock.uptimeMillis();
        setupCompatBuilder(content_Intent, smallIcon, ticker, contentTitle, contentText, isPlaySound, isVibrate, isShowlight);
        compatBuilder.addAction(iconId_A, title_A, intent_A);
        // The second action reuses content_Intent, so tapping button B does the same as tapping
        // the notification body.
        compatBuilder.addAction(iconId_B, title_B, content_Intent);
        updateNotification();
    }

    /**
     * 8.Heads-Up（需API>=21）
     */
    public void notifyHeadUp(PendingIntent pendingIntent, int smallIcon, int bigIcon, String ticker,
                             String contentTitle, String contentText, int iconId_A, String title_A,
                             PendingIntent intent_A,int iconId_B, String title_B,
                             PendingIntent intent_B, boolean isPlaySound, boolean isVibrate,
                             boolean isShowlight) {
        setupCompatBuilder(pendingIntent, smallIcon, ticker,
                contentTitle, contentText, isPlaySound, isVibrate, isShowlight);
        compatBuilder.setLargeIcon(BitmapFactory.decodeResource(
                context.getResources(), bigIcon));
        // Actions, which the heads-up display shows, are added only on API 21 and above. Below
        // that a Toast is shown and the notification is still posted, with the large icon but no
        // actions.
        if (Build.VERSION.SDK_INT >= 21) {// HeadUpStyle至少是5.0
            compatBuilder.addAction(iconId_A, title_A, intent_A);
            compatBuilder.addAction(iconId_B, title_B, intent_B);
        } else {
            Toast.makeText(context, "版本低于Andriod5.0，无法体验HeadUp样式通知", Toast.LENGTH_SHORT)
                    .show();
        }
        updateNotification();
    }

    /**
     * 更新Notification并显示在屏幕上
     */
    private void updateNotification() {
        // Builds whatever compatBuilder holds at the moment it is called, so callers must run
        // every setter first.
        notification = compatBuilder.build();
        notificationManager.notify(notifyId, notification);
    }


    /**
     * 取消所有通知
     */
    public void cancelAll() {
        // Cancels every notification this app has posted, not only the ones under notifyId.
        notificationManager.cancelAll();
    }



}
