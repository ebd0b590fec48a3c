/*
 * Shows the user's avatar, nickname and phone and sends each row to its sub-screen, matching the
 * results through four request codes in onActivityResult. Profile data comes from the USERINFO
 * extra or, without it, from SettingPresenterImpl.getUserDetail, and setUserDetail applies a
 * reply; userInfo is the shared state the security-code row depends on. Changing the avatar picks
 * and crops one image, shows it locally, uploads it with OkHttp, then writes the returned URL into
 * userInfo and the cached login info before passing it to updatePersonImage.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.BuildConfig;
import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.event.LoginOutEvent;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.mine.SettingContract;
import com.example.administrator.zy_app.activitys.mine.SettingPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.bean.UploadResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.administrator.zy_app.widget.GlideImageLoader;
import com.example.appframework.http.HttpConfig;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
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
 * 设置：头像、昵称、手机号、收货地址、安全密码、实名认证、意见反馈、关于、退出登录。
 * 由 MineActivity 带 USERINFO(UserDetailBean.DataBean) 打开；没有 USERINFO 时(如从反馈成功页返回)向服务器取用户详情。
 */
public class SettingActivity extends BaseActivity<SettingPresenterImpl> implements SettingContract.View {
    /**
     * These codes are only compared in onActivityResult, so each must stay distinct; a repeated
     * value would send one screen's result down another's branch.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_PHONE = 2;
    private static final int REQUEST_ICON = 3;
    private static final int REQUEST_SECURITY_CODE = 4;

    @BindView(R.id.setting_user_feedback)
    RelativeLayout user_feedback;
    @BindView(R.id.setting_user_icon)
    CircleImageView userIcon;
    @BindView(R.id.setting_user_nickname)
    TextView user_nickname;
    @BindView(R.id.setting_user_phone)
    TextView user_phone;

    /**
     * Null until the USERINFO extra or a successful getUserDetail supplies it; the security-code
     * row refuses to open while it is null.
     */
    private UserDetailBean.DataBean userInfo;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts such as an Application,
     * because Android will not start an activity from those without it; no USERINFO is added, so
     * the screen then loads details from the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initParams() {
        userInfo = (UserDetailBean.DataBean) getIntent().getSerializableExtra("USERINFO");
    }

    @Override
    protected void initViews() {
        // When the extra is present no request is made, so the screen shows whatever data the
        // caller had when it opened this one.
        if (null != userInfo) {
            setViewData(userInfo);
        } else {
            mPresenter.getUserDetail(UserUtil.getInstance(this).getUserId());
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SettingPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    private void setViewData(UserDetailBean.DataBean dataBean) {
        user_nickname.setText(dataBean.getUsername());
        user_phone.setText(dataBean.getUser_login());
        PicassoUtils.loadCircleImage(this, userIcon, dataBean.getUsermage(), R.drawable.zy_wode_morentouxiang01);
    }

    @Override
    public void setUserDetail(UserDetailBean userDetailBean) {
        // Only result 1 updates the screen; any other result leaves the shown values and userInfo
        // untouched, with no message.
        if (userDetailBean.getResult() == 1) {
            userInfo = userDetailBean.getData();
            setViewData(userInfo);
        }
    }

    @Override
    public void uploadResult(ProductOrSroreResultBean resultBean) {
        // msg is shown either way, with success or error styling chosen by result 1 versus
        // anything else.
        if (resultBean.getResult() == 1) {
            ToastUtils.showSuccess(this, resultBean.getMsg());
        } else {
            ToastUtils.showError(this, resultBean.getMsg());
        }
    }

    //意见反馈
    @OnClick(R.id.setting_user_feedback)
    public void onViewClicked() {
        FeedBackActivity.startActivity(this);
    }

    @OnClick({R.id.setting_user_nickname_group, R.id.setting_user_phone_group, R.id.setting_user_reset_icon_group,
            R.id.setting_user_shipping_about_group, R.id.setting_user_authentication_group,
            R.id.setting_user_shipping_address_group, R.id.setting_back, R.id.setting_login_out,
            R.id.setting_user_securitycode_group})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.setting_back:
                finish();
                break;
            //昵称
            case R.id.setting_user_nickname_group:
                startActivityForResult(new Intent(this, UserNicknameActivity.class), REQUEST_NICKNAME);
                break;
            //手机号
            case R.id.setting_user_phone_group:
                startActivityForResult(new Intent(this, UserPhoneActivity.class), REQUEST_PHONE);
                break;
            //头像
            case R.id.setting_user_reset_icon_group:
                // ImagePicker is a shared instance, so its settings are reapplied on every click:
                // one image at most, camera allowed, and cropping to a rectangle that is saved as
                // a rectangle.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setSaveRectangle(true);
                imagePicker.setSelectLimit(1);
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_ICON);
                break;
            //收货地址
            case R.id.setting_user_shipping_address_group:
                startActivityByClass(ShippingAddressActivity.class, false);
                break;
            //安全密码：未设置时进入设置页，已设置时进入修改/找回页
            case R.id.setting_user_securitycode_group:
                // The security code is read from userInfo at click time, so after
                // REQUEST_SECURITY_CODE refreshes userInfo the next click opens the page matching
                // the new state.
                if (null != userInfo) {
                    Intent intent = new Intent(this, SecurityCodeActivity.class);
                    intent.putExtra("SECURITYCODE", userInfo.getSecurityCode());
                    startActivityForResult(intent, REQUEST_SECURITY_CODE);
                } else {
                    ToastUtils.showToast(this, "未获取到数据！");
                }
                break;
            //实名认证
            case R.id.setting_user_authentication_group:
                startActivityByClass(AuthenticationActivity.class, false);
                break;
            //关于
            case R.id.setting_user_shipping_about_group:
                ToastUtils.showInfo(this, "当前版本：" + BuildConfig.VERSION_NAME);
                break;
            //退出登录
            case R.id.setting_login_out:
                // Only the USERINFO preference is removed here; other screens learn of the logout
                // through LoginOutEvent.
                SharePreferenceUtils.remove(this, "USERINFO");
                EventBus.getDefault().post(new LoginOutEvent());
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_NICKNAME:
                // Both RESULT_OK and non-null data are required, so backing out of the sub-screen
                // changes nothing.
                if (resultCode == RESULT_OK && data != null) {
                    user_nickname.setText(data.getStringExtra("NICKNAME"));
                }
                break;
            case REQUEST_PHONE:
                if (resultCode == RESULT_OK && data != null) {
                    user_phone.setText(data.getStringExtra("PHONE"));
                    // The new phone is also written into the cached login info and saved under
                    // USERINFO, so the stored copy matches the screen; userInfo itself is not
                    // updated here.
                    LoginResultBean.DataBean loginInfo = UserUtil.getInstance(this).getUserInfo();
                    if (null != loginInfo) {
                        loginInfo.setUser_login(data.getStringExtra("PHONE"));
                        SharePreferenceUtils.putObject(this, "USERINFO", loginInfo);
                    }
                }
                break;
            case REQUEST_ICON:
                // 1004 为图片选择器返回选中图片的结果码
                if (resultCode == 1004 && data != null) {
                    // The picked images arrive under extra_result_items; only the first is used,
                    // matching the select limit of one set before picking.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        // The local file is shown before the upload starts, so the new avatar
                        // appears even if the upload later fails.
                        PicassoUtils.loadCircleFileImage(this, userIcon, images.get(0).path, R.drawable.zy_wode_morentouxiang01);
                        imageUpLoad(images.get(0).path);
                    }
                }
                break;
            // The refresh runs for any result code, including a cancel, so returning from the
            // security-code screen always triggers a fresh getUserDetail.
            case REQUEST_SECURITY_CODE:
                // 安全密码可能已设置，重新获取用户详情
                mPresenter.getUserDetail(UserUtil.getInstance(this).getUserId());
                break;
        }
    }

    //头像上传，成功后把图片地址保存到用户资料
    private void imageUpLoad(String path) {
        // The file is sent as a multipart form part named upload and is always labelled image/jpg,
        // whatever the picked file's real format.
        MediaType mediaType = MediaType.parse("image/jpg");
        File file = new File(path);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upload", file.getName(), RequestBody.create(mediaType, file))
                .build();
        Request request = new Request.Builder()
                .url(HttpConfig.BASE_URL + HttpConfig.ATTACH_UPLOAD)
                .post(multipartBody)
                .build();
        // A new OkHttpClient is built for each upload and the call is enqueued, so both callbacks
        // run on an OkHttp background thread and must go through runOnUiThread before touching
        // toasts or fields.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("imageUpLoad", e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showError(SettingActivity.this, "头像上传失败,请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UploadResultBean parsed;
                try {
                    // A malformed body is caught and treated like a missing one; an IOException
                    // while reading the body is not caught here and leaves onResponse.
                    parsed = new Gson().fromJson(response.body().string(), UploadResultBean.class);
                } catch (JsonParseException e) {
                    Log.e("imageUpLoad", e.toString());
                    parsed = null;
                }
                final UploadResultBean uploadResultBean = parsed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result and a missing data object end in the same failure
                        // toast, and nothing is saved in either case.
                        if (uploadResultBean == null || uploadResultBean.getData() == null) {
                            ToastUtils.showError(SettingActivity.this, "头像上传失败,请稍后重试");
                            return;
                        }
                        String imgUrl = uploadResultBean.getData().getImgUrl();
                        // userInfo may still be null if details never loaded; the cached login
                        // copy is updated independently of it, and updatePersonImage is called
                        // either way.
                        if (null != userInfo) {
                            userInfo.setUsermage(imgUrl);
                        }
                        LoginResultBean.DataBean loginInfo = UserUtil.getInstance(SettingActivity.this).getUserInfo();
                        if (null != loginInfo) {
                            loginInfo.setUserMage(imgUrl);
                            SharePreferenceUtils.putObject(SettingActivity.this, "USERINFO", loginInfo);
                        }
                        mPresenter.updatePersonImage(UserUtil.getInstance(SettingActivity.this).getUserId(), imgUrl);
                    }
                });
            }
        });
    }
}
