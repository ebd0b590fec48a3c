/*
 * Runs the screen where a user recommends a business: it collects a shop name, a phone number, an
 * optional reason and three images, then passes them to the presenter. Each image slot is filled
 * by tapping its ImageView, which records the slot in RECOMMEND_BUSINESS_PIC and opens a chooser
 * dialog; the album or camera opens only after PermissionHelper grants the matching permissions.
 * onActivityResult turns the picked or captured image into a file path, and imageUpLoad posts that
 * file with OkHttp and stores the returned URL in imgStrList. Submitting checks all three URLs and
 * both required fields first, and addRecommendResult closes the screen on success.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UploadResultBean;
import com.example.appframework.http.HttpConfig;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.permission.permissionIcon.PermissionHelper;
import com.example.appframework.permission.permissionIcon.PermissionSuccess;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;
import com.google.gson.Gson;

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

public class AddRecommendBusinessActivity extends BaseActivity<AddRecommendBusinessPresenterImpl> implements AddRecommendBusinessContract.View {

    @BindView(R.id.add_recommend_business_back)
    ImageView backIv;
    @BindView(R.id.add_recommend_business_name)
    EditText name;
    @BindView(R.id.add_recommend_business_phone)
    EditText phone;
    @BindView(R.id.add_recommend_business_sellerYyzz)
    ImageView sellerYyzz;
    @BindView(R.id.add_recommend_business_sellerKhxk)
    ImageView sellerKhxk;
    @BindView(R.id.add_recommend_business_sellerFrSfz)
    ImageView sellerFrSfz;
    @BindView(R.id.add_recommend_business_reason)
    EditText reason;
    @BindView(R.id.add_recommend_business_submit)
    TextView submit;
    /**
     * Storage permissions needed before the album opens; requested under PIC_CODE.
     */
    private String[] PERMISSION_PIC = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Camera plus storage permissions needed before capturing; requested under CAM_CODE.
     */
    private String[] PERMISSION_CAM = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int PIC_CODE = 100;
    private static final int CAM_CODE = 101;
    /**
     * File the camera writes into; each openCamera call creates it anew, and the TAKE_PHOTO result
     * reads it back.
     */
    private File cameraFile;
    /**
     * Request codes for startActivityForResult, each handled by its own branch of
     * onActivityResult.
     */
    private static final int CHOOSE_PHOTO = 1001;
    private static final int TAKE_PHOTO = 1002;
    private static final int CROP_PHOTO = 1003;
    /**
     * Last decoded image; only its null check in the TAKE_PHOTO branch affects behaviour, deciding
     * whether the capture is uploaded.
     */
    private Bitmap headBitmap;
    /**
     * Uploaded image URLs in fixed slots: 0 for sellerYyzz, 1 for sellerKhxk, 2 for sellerFrSfz.
     * An empty string marks a slot with no successful upload.
     */
    private ArrayList<String> imgStrList;
    /**
     * Path of crop_image.jpg in the disk cache directory; cacheFile points at the same file.
     */
    private String cachPath;
    private File cacheFile;


    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_add_recommend_business;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Seeds the three slots with empty strings so that set(index) in the upload callback and
     * get(index) in submit stay in range, and recreates crop_image.jpg as an empty file.
     */
    @Override
    protected void initParams() {
        imgStrList = new ArrayList<>();
        imgStrList.add("");
        imgStrList.add("");
        imgStrList.add("");
        cachPath = getDiskCacheDir(this) + "/crop_image.jpg";
        cacheFile = getCacheFile(new File(getDiskCacheDir(this)), "crop_image.jpg");
    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new AddRecommendBusinessPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean errorMsg) {
        handleError(errorMsg);
    }

    /**
     * Each image tap stores its slot number (1, 2 or 3) before showing the chooser, so the later
     * upload knows which view and list entry to fill.
     */
    @OnClick({R.id.add_recommend_business_back, R.id.add_recommend_business_submit, R.id.add_recommend_business_sellerYyzz, R.id.add_recommend_business_sellerKhxk, R.id.add_recommend_business_sellerFrSfz})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.add_recommend_business_back:
                finish();
                break;
            case R.id.add_recommend_business_submit:
                submitRecommendBusiness();
                break;
            case R.id.add_recommend_business_sellerYyzz:
                RECOMMEND_BUSINESS_PIC = 1;
                showUserIconSet();
                break;
            case R.id.add_recommend_business_sellerKhxk:
                RECOMMEND_BUSINESS_PIC = 2;
                showUserIconSet();
                break;
            case R.id.add_recommend_business_sellerFrSfz:
                RECOMMEND_BUSINESS_PIC = 3;
                showUserIconSet();
                break;
        }
    }

    /**
     * 提交推荐商家
     */
    private void submitRecommendBusiness() {
        // Slots are checked in order and only the first empty one is reported; with slots 1 and 2
        // both empty, only the slot 1 message shows and nothing is sent.
        for (int i = 0; i < imgStrList.size(); i++) {
            if (StringUtils.isEmpty(imgStrList.get(i))) {
                switch (i) {
                    case 0:
                        ToastUtils.showToast(this, "营业执照上传失败,或未上传");
                        break;
                    case 1:
                        ToastUtils.showToast(this, "营业许可证明上传失败,或未上传");
                        break;
                    case 2:
                        ToastUtils.showToast(this, "法人身份证上传失败,或未上传");
                        break;
                }
                return;
            }
        }
        // Name and phone are checked only for emptiness; the phone format is not checked here.
        if (StringUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showToast(this, "推荐店铺名称不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showToast(this, "手机号不能为空");
            return;
        }
        // The reason is optional: an empty field sends the empty string, never null.
        String reasonStr = "";

        if (!StringUtils.isEmpty(reason.getText().toString())) {
            reasonStr = reason.getText().toString();
        }
        // The user id comes from UserUtil; the three image arguments are the uploaded URLs, not
        // local paths.
        mPresenter.addRecommendSeller(UserUtil.getInstance(this).getUserId(), name.getText().toString(), phone.getText().toString(), imgStrList.get(0), imgStrList.get(1), imgStrList.get(2), reasonStr);
    }

    /**
     * Slot chosen by the last image tap (1 to 3); 0 means none. imageUpLoad copies it and then
     * resets it to 0.
     */
    private int RECOMMEND_BUSINESS_PIC = 0;

    /**
     * Shows a full-width bottom dialog offering camera, album or cancel. Choosing a source starts
     * a permission request and dismisses the dialog at once; the album or camera itself is
     * launched later by the annotated callback.
     */
    private void showUserIconSet() {

        View view = LayoutInflater.from(this).inflate(R.layout.user_icon_choose_dialog, null);

        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the display height moves the dialog toward the bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置宽度和高度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button camBtn = window.findViewById(R.id.btn_photo);
        Button picBtn = window.findViewById(R.id.btn_picture);
        Button concelBtn = window.findViewById(R.id.btn_cancle);
        picBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.with(AddRecommendBusinessActivity.this)
                        .setPermissions(PERMISSION_PIC)
                        .setRequestCode(PIC_CODE)
                        .execute();
                dialog.dismiss();
            }
        });
        camBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.with(AddRecommendBusinessActivity.this)
                        .setPermissions(PERMISSION_CAM)
                        .setRequestCode(CAM_CODE)
                        .execute();
                dialog.dismiss();
            }
        });
        concelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs once PermissionHelper reports PIC_CODE granted; any app that handles GET_CONTENT for
     * images can return a Uri to the CHOOSE_PHOTO branch.
     */
    @PermissionSuccess(requestCode = PIC_CODE)
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * Runs once CAM_CODE is granted. A timestamp-named empty file is created in the cache
     * directory and passed as EXTRA_OUTPUT, so the full-size photo is written there rather than
     * returned in the result Intent.
     */
    @PermissionSuccess(requestCode = CAM_CODE)
    private void openCamera() {
        cameraFile = getCacheFile(new File(getDiskCacheDir(this)), System.currentTimeMillis() + ".jpg");
        if (!cameraFile.getParentFile().exists()) {
            cameraFile.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent i = new Intent();
            i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(i, TAKE_PHOTO);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returns a File for parentDir/childName after deleting any existing file and creating an
     * empty one; if creation throws, the error is printed and the File is still returned.
     */
    private File getCacheFile(File parentDir, String childName) {
        File cacheFile = new File(parentDir, childName);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        try {
            cacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile;
    }


    /**
     * A cancelled result returns before any branch runs, so backing out of the picker or camera
     * leaves the slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_PHOTO:
                if (resultCode == RESULT_OK) {
                    String path = null;
                    // API 19 and later may return DocumentsContract Uris that need
                    // provider-specific lookups; older versions query the Uri directly.
                    if (Build.VERSION.SDK_INT >= 19) {
                        path = handleImageOnKitKat(data);
                    } else {
                        path = handleImageBeforeKitKat(data);
                    }
                    // With no resolvable file path there is no upload, and the slot keeps its
                    // previous URL.
                    if (path == null) {
                        break;
                    }
                    try {
                        headBitmap = MyUtils.decodeUri(this, Uri.fromFile(new File(path)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The upload runs even if decoding failed, because it reads the file at path
                    // directly.
                    imageUpLoad(path);
                }

                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    headBitmap = null;
                    if (resultCode == RESULT_OK) {
                        try {
                            headBitmap = MyUtils.decodeUri(this, Uri.fromFile(cameraFile));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only a capture that decodes to a bitmap is uploaded, so an empty output file
                    // is not sent.
                    if (headBitmap != null) {
                        imageUpLoad(cameraFile.getAbsolutePath());
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = Uri.fromFile(new File(cachPath));
                        headBitmap = MyUtils.decodeUri(this, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload of cachPath does not depend on the decode above succeeding.
                imageUpLoad(cachPath);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the picked image's Uri to a filesystem path through uriToPath and returns null when
     * it cannot be resolved.
     */
    @TargetApi(19)
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imagePath = uriToPath(uri);
        return imagePath;
    }

    /**
     * Maps a Uri to a file path for three shapes: document Uris from the media or downloads
     * providers, plain content Uris queried for the DATA column, and file Uris whose path is used
     * as is. Any other Uri yields null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String uriToPath(Uri uri) {
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:id; for example, "image:42" gives id 42
                // and the selection _id=42 against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download document ids are parsed as numbers; a non-numeric id throws
                    // NumberFormatException, which is caught and leaves the path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    private String handleImageBeforeKitKat(Intent intent) {
        Uri uri = intent.getData();
        return getImagePath(uri, null);
    }

    /**
     * Reads the DATA column of the first row. Returns null when the query gives no cursor or no
     * rows, and closes the cursor when there is one.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    public String getDiskCacheDir(Context context) {
        String cachePath;
        // The external cache is used when external storage is mounted or not removable; otherwise
        // the internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * Result 1 means success: the server message is shown and the screen closes. Any other value
     * shows the message and keeps the form open for another try.
     */
    @Override
    public void addRecommendResult(ProductOrSroreResultBean result) {
        if (result.getResult() == 1) {
            ToastUtils.showSuccess(this, result.getMsg());
            finish();
        } else {
            ToastUtils.showError(this, result.getMsg());
        }

    }

    /**
     * 图片上传
     */
    private void imageUpLoad(String file) {

        // Each call builds its own client and a multipart form with one part named upload,
        // carrying the file under its own name with type image/jpg.
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
        //1.构建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //2.构建Request
        Request.Builder requestBuilder = new Request.Builder();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //3.构建请求参数
        File f = new File(file);
        requestBody.addFormDataPart("upload", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
        RequestBody body = requestBody.build();
        // The endpoint is the HttpConfig server base plus the attachment upload path.
        Request request = requestBuilder.url(HttpConfig.server("http://www.upload-server.example:80") + "/app/web/attach/upload").post(body).build();
        Call call = builder.build().newCall(request);
        // The slot is captured before the async call and the shared field is reset, so a later tap
        // on another image cannot redirect this response. For example, tapping slot 2 starts the
        // upload with pic = 2 and sets the field back to 0.
        final int pic = RECOMMEND_BUSINESS_PIC;
        RECOMMEND_BUSINESS_PIC = 0;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the error is only logged; the slot stays empty and submit
                // will report it.
                Log.e("imageUpLoad", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls back on a worker thread, which is why the view updates below are
                // posted with runOnUiThread.
                Log.e("imageUpLoad1", Thread.currentThread().getName());
                if (!response.isSuccessful()) {
                    Log.e("imageUpLoad", "code " + response.code());
                    response.close();
                    return;
                }
                // The body is read once as a string and parsed by Gson; a missing data object ends
                // the callback here and leaves the slot unchanged.
                final UploadResultBean resultBean = new Gson().fromJson(response.body().string(), UploadResultBean.class);
                if (resultBean == null || resultBean.getData() == null) {
                    Log.e("imageUpLoad", "no data");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("imageUpLoad2", Thread.currentThread().getName());
                        // pic 1, 2 and 3 map to list index 0, 1 and 2 and to their ImageView; 0
                        // (no slot chosen) stores nothing. The bitmap is cleared before Picasso
                        // loads the URL with the placeholder drawable.
                        if (pic == 1) {
                            imgStrList.set(0, resultBean.getData().getImgUrl());
                            sellerYyzz.setImageBitmap(null);
                            PicassoUtils.loadImage(AddRecommendBusinessActivity.this, sellerYyzz, resultBean.getData().getImgUrl(), R.drawable.zy_zhanweitu01);
                        } else if (pic == 2) {
                            imgStrList.set(1, resultBean.getData().getImgUrl());
                            sellerKhxk.setImageBitmap(null);
                            PicassoUtils.loadImage(AddRecommendBusinessActivity.this, sellerKhxk, resultBean.getData().getImgUrl(), R.drawable.zy_zhanweitu01);
                        } else if (pic == 3) {
                            imgStrList.set(2, resultBean.getData().getImgUrl());
                            sellerFrSfz.setImageBitmap(null);
                            PicassoUtils.loadImage(AddRecommendBusinessActivity.this, sellerFrSfz, resultBean.getData().getImgUrl(), R.drawable.zy_zhanweitu01);
                        }
                    }
                });
            }
        });
    }
}
