/*
 * Opens the Umeng share board for invitation text, images, links and products. All shares report
 * to one listener, which toasts on success and logs errors and cancellations. Each share method
 * casts its context argument to Activity, so it must be called with an Activity. Shares that need
 * a downloaded image fetch it on a DownloadService thread, then return to the UI thread with
 * runOnUiThread before opening the board. The singleton keeps the Context from its first
 * getInstance call, and the listener uses it for its toast.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.appframework.util.LogUtils;
import com.example.appframework.util.ToastUtils;
import com.example.appframework.util.download.DownloadImageBitmapRunnable;
import com.example.appframework.util.download.DownloadImageListener;
import com.example.appframework.util.download.DownloadService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareUtil {
    public static ShareUtil instance;

    private Context context;

    public static ShareUtil getInstance(Context context) {
        // Later calls reuse the existing instance and ignore their context argument.
        if (instance == null) {
            instance = new ShareUtil(context);
        }
        return instance;
    }


    private ShareUtil(Context context) {
        this.context = context;
    }


    //UMShareListener
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The toast uses the Context held by the singleton, not the one passed to the share
            // call.
            ToastUtils.showToast(context, "分享成功", true);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors only reach the log; the user sees no message.
            LogUtils.logError("SHARE", throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // On cancel only the platform name is logged and no toast is shown.
            LogUtils.logError("SHARE",share_media.getName());
        }
    };

    /**
     * 分享邀请码文本
     *
     * @param context 上下文
     */
    public void shareInvitationText(Context context, String imageUrl) {
        // The user id comes from the stored login data and is -1 when no user is stored.
        String title = "示例商店邀请码:" + UserUtil.getInstance(context).getUserId();
        // The cast requires an Activity; any other Context throws ClassCastException.
        new ShareAction((Activity) context).withText(title).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open();
    }


    /**
     * 分享邀请码图片
     *
     * @param context 上下文
     * @param bitmap  图片
     */
    public void shareBitmap(Context context, Bitmap bitmap) {
        UMImage image = new UMImage(context, bitmap);
        image.setTitle("邀请码");
        // The shared image also serves as its own thumbnail.
        image.setThumb(image);
        image.setDescription("示例商店邀请码:" + UserUtil.getInstance(context).getUserId());
        new ShareAction((Activity) context)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .open();
    }


    /**
     * 分享邀请码链接
     *
     * @param context 上下文
     */
    public void shareWebInvitation(Context context, String url) {
        // The launcher icon is the link's thumbnail, not a downloaded image.
        UMImage image = new UMImage(context, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(url);//连接地址
        web.setTitle("邀请码");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("示例商店邀请码:" + UserUtil.getInstance(context).getUserId());
        // Lists five platforms, adding WEIXIN_CIRCLE to the four offered for the fixed link.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * 分享链接
     *
     * @param context 上下文
     */
    public void shareBaiduLink(Context context, String text) {
        // Shares a fixed link with the invitation description and no thumbnail.
        UMWeb web = new UMWeb("https://www.baidu.com/");//连接地址
        web.setTitle("邀请码");//标题
        web.setDescription("示例商店邀请码:" + UserUtil.getInstance(context).getUserId());
        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }


    /**
     * 分享远程图片
     *
     * @param context  activity
     * @param imageUrl 图片地址
     */
    public void shareRemoteImage(Context context, String imageUrl) {
        // The download runs through DownloadService. onSuccess casts the result to Bitmap and, as
        // it is called on the download thread, shares it from the UI thread. A failure shares
        // nothing.
        DownloadImageBitmapRunnable runnable = new DownloadImageBitmapRunnable(context, imageUrl, new DownloadImageListener() {
            @Override
            public void onSuccess(final Object data) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareDownloadedBitmap((Bitmap) data);
                    }
                });

            }

            @Override
            public void onFailure() {
            }

            public void shareDownloadedBitmap(Bitmap bitmap) {
                UMImage image = new UMImage(context, bitmap);
                new ShareAction((Activity) context)
                        .withMedia(image)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .open();

            }
        });
        // Only queues the download; the method returns before anything is shared.
        DownloadService.getInstance().execute(runnable);
    }

    /**
     * 分享商品：
     * 商品连接
     * 图标为产品图片
     * 标题商品详情
     *
     * @param context     activity
     * @param imageUrl    商品图片地址
     * @param productName 商品名称
     */
    public void shareProduct(final Context context, final int userId, final int productId, final String imageUrl, final String productName, DownloadImageListener<Bitmap> listener) {
        // loadBitmap blocks until the download ends and gives null if it failed, so it runs on a
        // download thread and the share board opens back on the UI thread.
        DownloadService.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The bitmap is null when the download failed, and it is passed to UMImage as is.
                final UMImage image = new UMImage(context, loadBitmap(imageUrl));
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // productId and userId are joined into the query as plain decimal numbers;
                        // for example 12 and 7 give productid=12&userid=7.
                        UMWeb web = new UMWeb("http://www.shop.example/zy/web/html/productDetail?productid=" + productId + "&userid=" + userId);//连接地址
                        web.setTitle("商品详情");//标题
                        web.setDescription(productName);//描述
                        web.setThumb(image);  //缩略图
                        new ShareAction((Activity) context)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setCallback(shareListener)
                                .open();
                    }
                });
            }
        });
    }

    /**
     * Fetches and decodes an image synchronously over HttpURLConnection. It returns null on
     * IOException, OutOfMemoryError or undecodable data. Because it blocks on the network, it must
     * run off the main thread, where Android rejects network calls.
     */
    public static Bitmap loadBitmap(String imageUri) {
        // Stays null if any step throws, which is how failure is reported.
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(imageUri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream reads the whole body and returns null if the bytes are not in an image
            // format it knows.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
