/*
 * Runs the identity verification screen: the user types a name and ID number and supplies a front
 * and a back ID card image. Each image comes from the gallery or from the ID-card camera, and a
 * permission check runs first. A chosen image is previewed at once and sent as a multipart POST;
 * the URL the server returns replaces the preview and is stored for that side. Submitting passes
 * the name, the number and both stored URLs to the presenter, and updateResult closes the screen
 * on success. AUTHENTICATION_PIC, set by the tapped image view, decides which side every later
 * step writes to.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.AuthenticationContract;
import com.example.administrator.zy_app.activitys.mine.AuthenticationPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.bean.UploadResultBean;
import com.example.appframework.http.HttpConfig;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.permission.permissionIcon.PermissionHelper;
import com.example.appframework.permission.permissionIcon.PermissionSuccess;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 身份认证
 */

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenterImpl> implements AuthenticationContract.View{
    /**
     * Request code passed to PictureSelector.forResult and matched again in onActivityResult for
     * gallery picks.
     */
    private static final int CHOOSE_PHOTO=1001;
    private static final int TAKE_PHOTO =1002;
    private static final int CROP_PHOTO =1003;
    private  static final int PIC_CODE = 100;
    private  static final int CAM_CODE = 101;
    /**
     * Storage permissions are enough for the gallery; the camera list adds CAMERA to them.
     */
    private String[] PERMISSION_PIC = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE };
    private String[] PERMISSION_CAM = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE };

    @BindView(R.id.authentication_back)
    ImageView authenticationBack;
    @BindView(R.id.authentication_name)
    EditText authenticationName;
    @BindView(R.id.authentication_num)
    EditText authenticationNum;
    @BindView(R.id.authentication_positive_pic)
    ImageView positivePic;
    @BindView(R.id.authentication_negative_pic)
    ImageView negativepic;
    @BindView(R.id.authentication_up_info)
    TextView upInfo;

    /**
     * Which side is being filled: 1 is front, 2 is back and 0 is none. It is set on tap and read
     * again when the camera opens, when the preview is drawn and when the upload returns. A second
     * tap before an upload finishes therefore sends that upload's result to the newly chosen side.
     */
    private int AUTHENTICATION_PIC =  0;
    private MaterialDialog mProgressDialog;
    /**
     * Held so onDestroy can cancel an upload that is still running.
     */
    private Call mUploadCall;
    /**
     * Uploaded image URLs: index 0 is the front and index 1 is the back.
     */
    ArrayList<String> imgList;

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }
    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initParams() {
        // The two empty placeholders let the upload callback call set(0) or set(1) in any order. A
        // side that was never uploaded is submitted as an empty string.
        imgList = new ArrayList<>();
        imgList.add("");
        imgList.add("");
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_authentication;
    }
    @Override
    protected void createPresenter() {
        mPresenter=new AuthenticationPresenterImpl(this);
    }


    @OnClick({R.id.authentication_back, R.id.authentication_positive_pic, R.id.authentication_negative_pic, R.id.authentication_up_info})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.authentication_back:
                finish();
                break;
            case R.id.authentication_positive_pic:
                // The side is recorded before the source chooser opens, because the camera and
                // upload steps read it later.
                AUTHENTICATION_PIC  = 1;
                showUserIconSet();
                break;
            case R.id.authentication_negative_pic:
                AUTHENTICATION_PIC  = 2;
                showUserIconSet();
                break;
            case R.id.authentication_up_info:
                String name = authenticationName.getText().toString();
                String cardNo = authenticationNum.getText().toString();
                // Both text fields must be non-empty to submit; the images are not checked here.
                // Example: an empty name with the number "123" fails this test, skips the first
                // warning because the number is present, and shows "请输入姓名".
                if (!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(cardNo)){
                    // The presenter receives the uploaded URLs from imgList, not local file paths.
                    mPresenter.updateIdentification(UserUtil.getInstance(this).getUserId(),
                            name, cardNo, imgList.get(0), imgList.get(1));
                }else{
                    if (StringUtils.isEmpty(name)&&StringUtils.isEmpty(cardNo)){
                        ToastUtils.showWarning(this,"姓名和身份证号码不能为空");
                    }else if (StringUtils.isEmpty(cardNo)){
                        ToastUtils.showWarning(this,"请输入身份证号码");
                    }else{
                        ToastUtils.showWarning(this,"请输入姓名");
                    }
                }
                break;
        }
    }


    /**
     * 选择图片来源（相册或拍照）
     */
    private void showUserIconSet() {
        final View userIconChoose = LayoutInflater.from(this).inflate(R.layout.user_icon_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(userIconChoose, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Full width plus a y offset equal to the display height pushes the chooser to the bottom
        // of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button btn_picture = (Button) window.findViewById(R.id.btn_picture);
        Button btn_photo = (Button) window.findViewById(R.id.btn_photo);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are requested instead of opening the gallery directly; openAlbum,
                // annotated with PIC_CODE, is the handler for the grant.
                PermissionHelper.with(AuthenticationActivity.this)
                        .setPermissions(PERMISSION_PIC)
                        .setRequestCode(PIC_CODE)
                        .execute();
                // The chooser closes straight away, and the flow continues through the permission
                // result.
                dialog.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.with(AuthenticationActivity.this)
                        .setPermissions(PERMISSION_CAM)
                        .setRequestCode(CAM_CODE)
                        .execute();
                dialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    //开启相册
    @PermissionSuccess(requestCode = PIC_CODE)
    private void openAlbum() {
        // Opens a single-image gallery with no camera tile; the pick comes back to
        // onActivityResult as CHOOSE_PHOTO.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(false)
                .forResult(CHOOSE_PHOTO);

    }
    // 开启照相机
    @PermissionSuccess(requestCode = CAM_CODE)
    private void openCamera(){
       // The front slot asks the ID-card camera for type 1; any other value, including 0, gives
       // type 2.
       int identityType = AUTHENTICATION_PIC == 1 ? 1:2;//正反的类型
        //开启身份证拍照
        IDCardCamera.create(this)
                .openCamera(identityType);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper must receive this call to see the grant and reach the annotated handlers.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取选择器返回的数据 图库选择器
        if (resultCode == RESULT_OK) {
            // Because maxSelectNum(1) is set, the first selected entry is the only one.
            switch (requestCode) {
                case CHOOSE_PHOTO:
                    //获取图片路径
                    String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    imageUpLoad(path);
                    break;
                case TAKE_PHOTO:
                    String imgPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    imageUpLoad(imgPath);// 上传
                    break;
            }
        }else if (resultCode == IDCardCamera.RESULT_CODE) {
            // 获取图片路径，上传图片
            final String path = IDCardCamera.getImagePath(data);
            // The ID-card camera reports with its own result code. Both side branches upload the
            // same way, because AUTHENTICATION_PIC already decides which view and slot are used.
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    imageUpLoad(path);
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    imageUpLoad(path);
                }
            }

        } else if (resultCode == RESULT_CANCELED) {
            // Cancelled results return without calling super.onActivityResult.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // Only result 1 counts as success; the server message is shown in both cases.
        if (productOrSroreResultBean.getResult() == 1){
            ToastUtils.showSuccess(AuthenticationActivity.this, productOrSroreResultBean.getMsg());
            finish();
        }else{
            ToastUtils.showError(AuthenticationActivity.this, productOrSroreResultBean.getMsg());
        }
    }
    //上传图片显示
    private void imageUpLoad(String path) {
     // The local file is shown at once as a preview before the upload. With AUTHENTICATION_PIC at
     // 0 nothing is previewed, but the upload still runs.
     if (AUTHENTICATION_PIC ==1){
         PicassoUtils.loadFileImage(this, positivePic, path,R.drawable.zy_wode_shangchuan01);
     }else if (AUTHENTICATION_PIC ==2){
         PicassoUtils.loadFileImage(this, negativepic, path,R.drawable.zy_wode_shangchuan02);
     }
        showProgress(true);// 显示加载中

        LogUtils.logDebug("imageUpLoad", path);
        MediaType IMAGE = MediaType.parse("image/jpg");
        OkHttpClient client = new OkHttpClient();
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        final File file = new File(path);
        // The form field is named "upload" and carries the file's own name. The body reads the
        // file from disk when the request is written, so the path must still exist then.
        builder.addFormDataPart("upload", file.getName(), RequestBody
                .create(IMAGE, file));
        final MultipartBody multipartBody = builder.build();
        final Request request = new Request.Builder()
                .url(HttpConfig.server("http://api.example:80") + "/app/web/attach/upload").post(multipartBody)
                .build();
        mUploadCall = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp background thread, so every view change is
        // wrapped in runOnUiThread.
        mUploadCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("imageUpLoad", e.toString());
                // A cancel from onDestroy arrives here, and the method returns before touching the
                // views of a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                showProgress(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AUTHENTICATION_PIC ==1){
                            PicassoUtils.loadFileImage(AuthenticationActivity.this, positivePic, null,R.drawable.zy_wode_shangchuan01);
                        }else if (AUTHENTICATION_PIC ==2){
                            PicassoUtils.loadFileImage(AuthenticationActivity.this, negativepic, null,R.drawable.zy_wode_shangchuan02);
                        }
                        // After a failure the slot shows its placeholder drawable again and the
                        // side selection is cleared; the URL already stored in imgList is left
                        // unchanged.
                        AUTHENTICATION_PIC = 0;
                    }
                });
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (call.isCanceled()) {
                    return;
                }
                showProgress(false);
                // A non-2xx response, or a reply without data, only hides the progress. The local
                // preview stays and imgList keeps its old value.
                if (!response.isSuccessful()) {
                    return;
                }
                Gson gson = new Gson();
                // body().string() reads the body and closes it, so it can be read only once.
                final UploadResultBean uploadResultBean = gson.fromJson(response.body().string(),UploadResultBean.class);
                if (uploadResultBean == null || uploadResultBean.getData() == null) {
                    return;
                }
                LogUtils.logDebug("onResponse", uploadResultBean.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AUTHENTICATION_PIC ==1){
                        // The remote URL replaces the local preview and becomes the value
                        // submitted for that side.
                        PicassoUtils.loadImage(AuthenticationActivity.this,positivePic,uploadResultBean.getData().getImgUrl(),R.drawable.zy_wode_shangchuan01);
                            imgList.set(0,uploadResultBean.getData().getImgUrl());
                        }else if (AUTHENTICATION_PIC ==2){
                            PicassoUtils.loadImage(AuthenticationActivity.this,negativepic,uploadResultBean.getData().getImgUrl(),R.drawable.zy_wode_shangchuan02);
                            imgList.set(1,uploadResultBean.getData().getImgUrl());
                        }
                    }
                });

            }
        });
    }

    /**
     * 显示或关闭上传进度框
     *
     * @param show 是否显示
     */
    private void showProgress(boolean show) {
        // Built once and reused for every upload. It cannot be dismissed by an outside touch, and
        // its cancel listener adds no action.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(mContext)
                    .canceledOnTouchOutside(false).content("正在上传图片...")
                    .progress(true, 0).theme(Theme.LIGHT).build();
            mProgressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                        }
                    });
        }
        if (show) {
            // This guard keeps an already visible dialog from being shown again.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }
    // 在onDestroy方法中关闭loading框
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes both callbacks see isCanceled() and return early.
        if (mUploadCall != null) {
            mUploadCall.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // The reference is cleared only when the dialog was showing; a hidden dialog keeps its
            // reference.
            mProgressDialog = null;
        }
    }
}
