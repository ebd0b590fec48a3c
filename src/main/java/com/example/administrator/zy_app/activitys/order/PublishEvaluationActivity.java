/*
 * Lets a user review an order: pick good, middle or bad, rate description and service on two
 * rating bars, type text and attach up to six photos. A photo comes from the gallery or the camera
 * once permissions are granted, is uploaded at once as a multipart POST, and the returned URL is
 * put into imgList, which feeds the grid adapter. An empty entry in imgList stands for the add
 * slot, and index, set when a slot is tapped, decides where the next uploaded URL goes. Publishing
 * joins the URLs and hands them, the scores and the text to the presenter; its result either shows
 * an error or closes the screen.
 */
package com.example.administrator.zy_app.activitys.order;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.administrator.zy_app.activitys.mine.bean.UploadResultBean;
import com.example.administrator.zy_app.activitys.order.adapter.EvaluationGridViewAdapter;
import com.example.appframework.http.HttpConfig;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.permission.permissionIcon.PermissionHelper;
import com.example.appframework.permission.permissionIcon.PermissionSuccess;
import com.example.appframework.recyclerview.flowtaglayout.FlowTagLayout;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PublishEvaluationActivity extends BaseActivity<PublishEvaluationPresenterImpl> implements
        RadioGroup.OnCheckedChangeListener, RatingBar.OnRatingBarChangeListener, PublishEvaluationContract.View,
        EvaluationGridViewAdapter.OnStatusListener {
    @BindView(R.id.publish_evaluation_back)
    ImageView evaluation_back;//返回按钮
    @BindView(R.id.publish_evaluation_publish)
    TextView evaluation_publish;//发表按钮
    @BindView(R.id.publish_evaluation_rg)
    RadioGroup evaluation_rg;//评价选择按钮
    @BindView(R.id.publish_evaluation_good_rb)
    RadioButton good_rb;//好评
    @BindView(R.id.publish_evaluation_middle_rb)
    RadioButton middle_rb;//中评
    @BindView(R.id.publish_evaluation_bad_rb)
    RadioButton bad_rb;//差评
    @BindView(R.id.publish_evaluation_edit)
    EditText evaluation_edit;//评价输入框
    @BindView(R.id.publish_evaluation_img_flowtaglayout)
    FlowTagLayout flowTagLayout;//图片展示容器
    @BindView(R.id.publish_evaluation_ratingBar_describe)
    RatingBar ratingBar_describe;//描述相符
    @BindView(R.id.publish_evaluation_describe_tv)
    TextView describe_tv;//描述展示文本
    @BindView(R.id.publish_evaluation_ratingBar_service)
    RatingBar ratingBar_service;//服务态度
    @BindView(R.id.publish_evaluation_service_tv)
    TextView service_tv;//服务态度展示文本

    /**
     * Read from the "ORDERDETAIL" extra; publishing takes the order id and seller id from it, so
     * the screen must be opened with that extra.
     */
    private MineOrderBean.DataBean orderdetail;//商品订单信息
    private EvaluationGridViewAdapter adapter;
    /**
     * Uploaded image URLs plus "" add-slot entries, at most six in all; every change is pushed to
     * the adapter by clearAndAddAll.
     */
    private ArrayList<String> imgList;//图片列表
    /**
     * Slot position from the last tap, read when an upload reply arrives to place its URL.
     */
    private int index;//设置商品图片所在位置
    private static final int PIC_CODE = 100;//打开相册
    private static final int CAM_CODE = 101;//打开相机
    private static final int CHOOSE_PHOTO = 1001;//选择图片
    private static final int TAKE_PHOTO = 1002;//拍照
    private static final int CROP_PHOTO = 1003;//裁剪图片
    private String[] PERMISSION_PIC = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .READ_EXTERNAL_STORAGE};//打开相册权限
    private String[] PERMISSION_CAM = {Manifest.permission.CAMERA, Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//打开相机权限
    /**
     * cameraFile is created fresh for each camera launch and receives the photo; cacheFile is the
     * crop_image.jpg file at cachPath.
     */
    private File cameraFile, cacheFile;
    /**
     * Decoded picture; the camera and crop branches upload only when it is non-null.
     */
    private Bitmap headBitmap;
    private String cachPath;//缓存照片路径
    String assessdetailStr = "";//评价内容
    String attachsStr = "";//评价图片路径集合
    /**
     * The two ratings as last reported by the bars; paramscore is their mean, recomputed on every
     * rating change.
     */
    float servicescore = 0;//服务态度分值
    float paramscore = 0;//商品参数分值
    float decscore = 0;//描述相符分值
    /**
     * Set by onCheckedChanged; stays 1 if the user never changes the radio group.
     */
    int result = 1;//评价结果：1-好评，2-中评，3-差评
    int type = 1;//评价类型：1-文字，2-文字加图片

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_publish_evaluation;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            orderdetail = (MineOrderBean.DataBean) intent.getSerializableExtra("ORDERDETAIL");
        }
        imgList = new ArrayList<>();
        imgList.add("");//初始化，默认第一项是添加
        // cachPath and cacheFile name the same file; getCacheFile deletes any older copy and
        // leaves an empty one.
        cachPath = this.getDiskCacheDir(this) + "/crop_image.jpg";
        cacheFile = getCacheFile(new File(this.getDiskCacheDir(this)), "crop_image.jpg");
    }

    @Override
    protected void initViews() {
        ratingBar_service.setOnRatingBarChangeListener(this);
        ratingBar_describe.setOnRatingBarChangeListener(this);
        adapter = new EvaluationGridViewAdapter(this);
        flowTagLayout.setAdapter(adapter);
        adapter.onlyAddAll(imgList);
        adapter.setOnStatusListener(this);
        evaluation_rg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new PublishEvaluationPresenterImpl(this); //关联View
    }

    @Override
    public void showError(BaseResponseBean errorBean) {
        handleError(errorBean);
    }

    @OnClick({R.id.publish_evaluation_back, R.id.publish_evaluation_publish})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.publish_evaluation_back:
                finish();
                break;
            case R.id.publish_evaluation_publish:
                // The non-empty entries are joined by commas, e.g. ["a", "b", ""] gives "a,b".
                type = 1;
                // type is 1 on each press and becomes 2 only if a non-empty URL is found;
                // attachsStr is rebuilt only when imgList has entries.
                if (imgList != null && imgList.size() > 0) {
                    StringBuffer attached_startDateSB = new StringBuffer();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!StringUtils.isEmpty(imgList.get(i))) {
                            if (attached_startDateSB.length() > 0) {
                                attached_startDateSB.append(",");
                            }
                            attached_startDateSB.append(imgList.get(i));
                            type = 2;//添加了照片
                        }
                    }
                    attachsStr = attached_startDateSB.toString();
                }
                // Arguments follow the contract's order: paramscore fills both gradetotal and
                // goodsScore, and decscore and servicescore fill the last two scores.
                mPresenter.publishEvaluation(
                        UserUtil.getInstance(PublishEvaluationActivity.this).getUserId(),
                        orderdetail.getOrderid(),
                        orderdetail.getSellerid(),
                        paramscore,
                        evaluation_edit.getText().toString(),
                        type,
                        result,
                        paramscore,
                        decscore,
                        servicescore,
                        attachsStr
                );
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Thresholds: below 1.5 is 差, 1.5 up to but not including 3.5 is 中, and 3.5 or more is 好;
        // so 1.5 shows 中 and 3.5 shows 好.
        switch (ratingBar.getId()) {
            case R.id.publish_evaluation_ratingBar_describe:
                if (rating < 1.5) {
                    describe_tv.setText("差");
                } else if (rating >= 1.5 && rating < 3.5) {
                    describe_tv.setText("中");
                } else {
                    describe_tv.setText("好");
                }
                decscore = rating;
                break;
            case R.id.publish_evaluation_ratingBar_service:
                if (rating < 1.5) {
                    service_tv.setText("差");
                } else if (rating >= 1.5 && rating < 3.5) {
                    service_tv.setText("中");
                } else {
                    service_tv.setText("好");
                }
                servicescore = rating;
                break;
        }
        // A bar not yet touched counts as 0: describe 4 with service 3 gives 3.5, while describe 4
        // alone gives 2.0.
        paramscore = (servicescore + decscore) / 2;

    }

    @Override
    public void onSetStatusListener(int position) {
        // Stores the tapped slot before the chooser opens, so the upload reply can insert at that
        // position.
        index = position;
        showUserIconSet();
    }

    @Override
    public void onDeleteListener(int position) {
        // When the last entry is a URL (six photos, no add slot), an "" is appended first so the
        // add slot returns: six URLs, append gives seven, and removing one leaves five URLs plus
        // "".
        if (!imgList.get(imgList.size() - 1).equals("")) {
            imgList.add("");
        }
        imgList.remove(position);
        adapter.clearAndAddAll(imgList);
    }

    /**
     * 用户图标选择对话框
     */
    private void showUserIconSet() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.user_icon_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y equal to the display height pushes the dialog to the bottom edge of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button btn_pic = (Button) window.findViewById(R.id.btn_picture);
        Button btn_cam = (Button) window.findViewById(R.id.btn_photo);
        Button btn_can = (Button) window.findViewById(R.id.btn_cancle);
        // The grant is matched by request code to the @PermissionSuccess method with the same
        // code, openAlbum for PIC_CODE and openCamera for CAM_CODE; the dialog closes whatever the
        // outcome.
        btn_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.with(PublishEvaluationActivity.this).setPermissions(PERMISSION_PIC).setRequestCode(PIC_CODE).execute();
                dialog.dismiss();
            }
        });
        btn_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.with(PublishEvaluationActivity.this).setPermissions(PERMISSION_CAM).setRequestCode(CAM_CODE).execute();
                dialog.dismiss();
            }
        });
        btn_can.setOnClickListener(new View.OnClickListener() {
            @Override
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
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * 打开相机
     */
    @PermissionSuccess(requestCode = CAM_CODE)
    private void openCamera() {
        // A millisecond timestamp gives each capture its own file name in the disk cache
        // directory.
        cameraFile = getCacheFile(new File(this.getDiskCacheDir(this)), System
                .currentTimeMillis() + ".jpg");
        if (!cameraFile.getParentFile().exists())
            cameraFile.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileProvider.getUriForFile(
                    PublishEvaluationActivity.this,
                    this.getPackageName() + ".provider",
                    cameraFile);
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            startActivityForResult(intent, TAKE_PHOTO);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, TAKE_PHOTO);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Forwarding the result lets PermissionHelper match the request code and run the annotated
        // method.
        PermissionHelper.onRequestPermissionsResult(PublishEvaluationActivity.this, requestCode, permission,
                grantResults);
    }

    /**
     * 在缓存文件夹中创建文件
     */
    private File getCacheFile(File outDir, String fileName) {
        // An existing file of that name is deleted and an empty one created; an IOException is
        // only printed, and the File is returned either way.
        File file = new File(outDir, fileName);
        if (file.exists())
            file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED; returning here also skips the super call.
        if (resultCode == 0)
            return;//取消拍照，图片选取
        switch (requestCode) {
            case CHOOSE_PHOTO://选择图片
                if (resultCode == RESULT_OK) {
                    //判断手机系统版本号
                    String imgPath = "";
                    if (Build.VERSION.SDK_INT >= 19) {
                        //4.4及以上系统使用这个方法处理图片
                        imgPath = handleImageOnKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理图片
                        imgPath = handleImageBeforeKitKat(data);
                    }

                    // A null path means the URI could not be resolved, so nothing is uploaded; the
                    // path is uploaded whether or not it decoded.
                    if (imgPath == null) {
                        break;
                    }
                    try {
                        headBitmap = MyUtils.decodeUri(this, Uri.fromFile(new File(imgPath)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    imageUpLoad(imgPath, index);
                }
                break;
            case TAKE_PHOTO://拍照
                if (resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        headBitmap = null;
                        try {
                            headBitmap = MyUtils.decodeUri(this, Uri.fromFile(cameraFile));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The photo is uploaded only when the captured file decodes to a bitmap.
                    if (headBitmap != null) {
                        imageUpLoad(cameraFile.getAbsolutePath(), index);
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        headBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream
                                (Uri.fromFile(new File(cachPath))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uploads the crop output at cachPath when headBitmap is set.
                if (headBitmap != null) {
                    imageUpLoad(cachPath, index);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 4.4及以上系统使用这个方法处理图片
     */
    @TargetApi(19)
    private String handleImageOnKitKat(Intent data) {
        return uriToPath(data.getData());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String uriToPath(Uri uri) {
        String imagePath = null;
        //如果是document类型的uri，则取出document id处理。
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A download document id that is not a number leaves imagePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads")
                            , Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类个的uri,直接获取图片文件的路径
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * 4.4以下系统使用这个方法处理图片
     */
    private String handleImageBeforeKitKat(Intent data) {
        return getImagePath(data.getData(), null);
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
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
     * 获取图片的缓存路径
     */
    public String getDiskCacheDir(Context context) {
        // External cache is used when storage is mounted or not removable; otherwise the internal
        // cache directory.
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 评价图片上传
     */
    private void imageUpLoad(String filePath, int index) {
        // Sends the file as form part "upload" under its own name, asynchronously; the callbacks
        // run off the main thread, so the list change is posted with runOnUiThread.
        MediaType mediaType = MediaType.parse("image/jpg");
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        RequestBody fileRQ = RequestBody.create(mediaType, file);
        builder.addFormDataPart("upload", file.getName(), fileRQ);
        requestBody = builder.build();
        Request request = new Request.Builder()
                .url(HttpConfig.server("http://www.shop.example:80") + "/shop/web/attach/upload")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("imageUpLoad", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("imageUpLoad1", Thread.currentThread().getName());
                // A non-2xx reply is logged and closed, and the image is dropped.
                if (!response.isSuccessful()) {
                    Log.e("imageUpLoad", "code " + response.code());
                    response.close();
                    return;
                }
                Gson gson = new Gson();
                final UploadResultBean mUploadResultBean;
                try {
                    // A reply that fails to parse or has no data is dropped without telling the
                    // user.
                    mUploadResultBean = gson.fromJson(response.body().string(),
                            UploadResultBean.class);
                } catch (JsonParseException e) {
                    Log.e("imageUpLoad", e.toString());
                    return;
                }
                if (mUploadResultBean == null || mUploadResultBean.getData() == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //UI Thread work here
                        Log.e("imageUpLoad2", Thread.currentThread().getName());
                        // Below six entries the URL is inserted at index, moving the add slot
                        // right: [a, b, ""] with index 2 gives [a, b, c, ""]. At exactly six, the
                        // last entry is overwritten, so the list never grows past six.
                        if (imgList.size() < 6) {
                            imgList.add(index, mUploadResultBean.getData().getImgUrl());
                            adapter.clearAndAddAll(imgList);
                        } else if (imgList.size() == 6) {
                            imgList.set(imgList.size() - 1, mUploadResultBean.getData().getImgUrl());
                            adapter.clearAndAddAll(imgList);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void publishEvaluationResult(ProductOrSroreResultBean data) {
        // Result 1 closes the screen with the server's message as a success toast; any other value
        // shows that message as an error.
        if (data.getResult() != 1) {
            ToastUtils.showError(this, data.getMsg());
        } else {
            finish();
            ToastUtils.showSuccess(this, data.getMsg());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to result: good 1, middle 2, bad 3.
        switch (evaluation_rg.getCheckedRadioButtonId()) {
            case R.id.publish_evaluation_good_rb:
                result = 1;
                break;
            case R.id.publish_evaluation_middle_rb:
                result = 2;
                break;
            case R.id.publish_evaluation_bad_rb:
                result = 3;
                break;
        }
    }
}
