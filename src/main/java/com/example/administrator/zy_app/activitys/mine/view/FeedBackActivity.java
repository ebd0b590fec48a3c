/*
 * Collects feedback text, a phone number and up to four picked or photographed images, then posts
 * them as one multipart form and opens the success screen when the reply is 2xx. onCreate hands
 * the real setup to ScreenAspect through a closure that calls back into onCreateBody. onItemClick
 * opens the image source dialog or the preview screen, and onActivityResult appends to or replaces
 * the shared selImageList that the grid adapter shows. The submit click validates the inputs and
 * copies them into content and phone, which sendMultipart then reads, so they must be set before
 * it runs.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.example.administrator.zy_app.ApiResponseBean;
import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.FeedBackContract;
import com.example.administrator.zy_app.activitys.mine.FeedBackPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.ImagePickerAdapter;
import com.example.administrator.zy_app.widget.GlideImageLoader;
import com.example.administrator.zy_app.widget.SelectDialog;
import com.example.appframework.http.HttpConfig;
import com.example.appframework.http.HttpLoggingInterceptor;
import com.example.appframework.http.ProgressCancelListener;
import com.example.appframework.http.ProgressDialogHandler;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedBackActivity extends BaseActivity<FeedBackPresenterImpl> implements FeedBackContract.View ,ImagePickerAdapter.OnRecyclerViewItemClickListener, ProgressCancelListener {
    /**
     * Request code for picker launches; onActivityResult appends picker results only when they
     * arrive with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * onItemClick treats a click reported at this position as a request to add images; any other
     * position opens the preview at that index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.feedback_back)
    ImageView back_feedback;
    @BindView(R.id.btn_submit_feedback)
    Button btn_submit;
    @BindView(R.id.edit_content_feedback)
    EditText edit_content;
    @BindView(R.id.edit_phone_feedback)
    EditText edit_phone;
    @BindView(R.id.tv_content_count)
    TextView tv_content_count;

    /**最多可选图片数**/
    private int maxImgCount = 4;
    /**选择的图片集**/
    private  ArrayList<ImageItem>  images = null;
    private ImagePickerAdapter adapter;
    /**
     * Same list instance given to the adapter in initWidget; onActivityResult changes it in place
     * and the submit click sends it.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Created at the end of onCreateBody and null before that, hence the null checks before each
     * message is sent.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private String progressText = "正在提交中...";
    /**反馈内容**/
    private String content = "";
    private String phone = "";
    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    protected void createPresenter() {
    mPresenter = new FeedBackPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean errorBean) {
        handleError(errorBean);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_feed_back;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The args order (activity, bundle, join point) must match the casts in
        // FeedBackOnCreateClosure.run, which calls onCreateBody with them.
        try {
            // 由 ScreenAspect 包裹执行 onCreateBody
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.getInstance();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.adaptOnCreate(new FeedBackOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow itself always throws, so this throw is never reached; it only lets the catch
            // block end without a return value.
            throw rethrow(throwable);
        }
    }

    /**
     * ImagePicker is a process-wide singleton, so these settings stay in effect for later
     * launches; onItemClick resets only the select limit before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        //开关选项与尺寸（像素）
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);  //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);

    }

    /**
     * Builds a 4-column grid backed by selImageList and a watcher that shows the current content
     * length out of 200, for example 35 characters displays "35/200".
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_content_count.setText(s.length()+"/200");
            }
        });
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void updateResult(ApiResponseBean bean) {
        ToastUtils.showToast(mContext,bean.getMessage());
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD shows a camera/album dialog; every other position is an existing image
        // and opens the preview-with-delete screen.
        switch (position) {
            case IMAGE_ITEM_ADD:
                  List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        switch (i) {
                        case 0:
                            // 直接调起相机

                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                            default:
                                break;
                    }
                    }
                },names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview receives the whole current list plus the tapped index; its returned
                // list is what onActivityResult uses to replace the selection.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }
    /**
     * show() is skipped when the activity is finishing, but the dialog object is still returned to
     * the caller.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {

        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Select results are appended (1 kept plus 2 picked gives 3), while preview results
        // replace the whole list; null data or a null item list leaves the selection unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Clearing and refilling keeps the same list object that the adapter and the
                    // submit path already reference.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Builds a new OkHttpClient on each call with 60-second timeouts and a response cache in the
     * external cache directory, adds body-level logging when LogUtils.enabled is set, and posts
     * content, phone and one "files" part per image typed image/png. The call is enqueued, so the
     * callbacks run off the main thread; they dismiss the progress dialog, and on success open
     * FeedBackSuccessActivity and finish this screen.
     */
    private void sendMultipart(ArrayList<ImageItem> images) {
        MediaType png = MediaType.parse("image/png");
        File externalCacheDir = getExternalCacheDir();
        /*进行okhttp网络请求*/
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .cache(new Cache(externalCacheDir.getAbsoluteFile(), 10 * 1024 * 1024));
        //log信息
        if (LogUtils.enabled) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }
        OkHttpClient mOkHttpClient = builder.build();
        //Multipart数据类型
        MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //文本参数

        multiPartBuilder.addFormDataPart("feedbackcontent", content);
        multiPartBuilder.addFormDataPart("phone", phone);
        //文件参数
        if(images!=null){
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                multiPartBuilder.addFormDataPart("files",file.getName(),RequestBody.create(png, file));
            }
        }
        MultipartBody multiPartBody = multiPartBuilder.build();
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(HttpConfig.server("http://www.app-server.example:80") + "/api/web/feed/save")
                .post(multiPartBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mProgressDialogHandler != null) {
                    mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS).sendToTarget();
                }
                ToastUtils.showError(mContext,"上传反馈信息失败,请稍后重试或者联系客服");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the status code is used, so the body is closed right away; a non-2xx status
                // such as 500 goes through onFailure and shows the same error toast.
                response.body().close();
                // 服务器出错(非2xx)同发送失败，不进成功页
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (mProgressDialogHandler != null) {
                    mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS).sendToTarget();
                }
                FeedBackSuccessActivity.startActivity(FeedBackActivity.this);
                finish();

            }
        });
    }

    @OnClick({R.id.feedback_back, R.id.btn_submit_feedback})
    public void onViewClicked(View view) {
        // Submit needs non-empty content and a phone that passes MyUtils.isPhoneNumber; if either
        // check fails, a toast is shown and nothing is sent.
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.btn_submit_feedback: //提交反馈
                content = edit_content.getText().toString();
                phone = edit_phone.getText().toString();
                if (MiscUtils.isEmpty(content)) {
                    ToastUtils.showError(mContext,"请填写反馈内容");
                }else{
                    if(!MyUtils.isPhoneNumber(phone)){
                        ToastUtils.showWarning(this,"请输入正确手机号");
                        return;
                    }
                    sendMultipart(selImageList);
                 // The show message is posted after the request is enqueued; the dismiss message
                 // from the callback goes through the same handler.
                 if (mProgressDialogHandler != null) {
                    mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS).sendToTarget();
                }

                }

                break;
        }
    }

    @Override
    public void onCancelProgress() {

    }

    /**
     * Describes onCreate(Bundle) for the join point that onCreate builds on each call; it is set
     * once in the static block below.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.example.administrator.zy_app.activitys.mine.view.FeedBackActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 123);
    }
    /**
     * Lets the static onCreateBody reach BaseActivity.onCreate, which a static method cannot call
     * through super.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
    /**
     * Order matters: super.onCreate runs first, then view binding so edit_content exists before
     * initWidget attaches its watcher, and the progress handler is created last.
     */
    static final void onCreateBody(FeedBackActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        ButterKnife.bind(activity);
        activity.initImagePicker();
        activity.initWidget();
        activity.mProgressDialogHandler = new ProgressDialogHandler(activity.mContext, activity, false, activity.progressText);
    }

    // 不声明地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
