/*
 * Shows the signed-in user's invitation card: invite code, login name with a level label, avatar,
 * and a QR code for a registration page that carries the user's id. createPresenter builds the
 * presenter and at once requests the user's details. setUserDetail fills the card from server data
 * when the result code is 1; showError falls back to the login info cached by UserUtil, so the
 * card still appears when the request fails. Each fill path renders a 250 dp square QR bitmap,
 * shows it, and saves it, keeping the path in inviteImgPath.
 */
package com.example.administrator.zy_app.activitys.invitation.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.ShareUtil;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.invitation.InvitationContract;
import com.example.administrator.zy_app.activitys.invitation.InvitationDetailBean;
import com.example.administrator.zy_app.activitys.invitation.InvitationPresenterImpl;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.TextSizeUtils;
import com.example.appframework.util.ZXingUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;

public class InvitationActivity extends BaseActivity<InvitationPresenterImpl> implements InvitationContract.View {

    @BindView(R.id.invitation_share)
    TextView invitation_share;

    @BindView(R.id.user_icon)
    RoundedImageView user_icon;

    @BindView(R.id.invitation_back)
    ImageView invitation_back;
    @BindView(R.id.invitation_img)
    ImageView invitation_img;
    @BindView(R.id.invite_code_phone)
    TextView invite_code_phone;
    @BindView(R.id.invite_code)
    TextView invite_code;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void createPresenter() {
        // The user-detail request starts as soon as the presenter exists, so the card is filled
        // without any user action.
        mPresenter = new InvitationPresenterImpl(this);
        mPresenter.getUserDetail(UserUtil.getInstance(this).getUserId());
    }

    @Override
    public void setInvitationDetail(InvitationDetailBean bean) {

    }

    @Override
    public void deletecodeResult(ProductOrSroreResultBean resultBean) {

    }

    /**
     * Path returned by MyUtils.saveBitmap for the latest QR image; overwritten each time the card
     * is filled.
     */
    private String inviteImgPath;
    private UserDetailBean.DataBean dataDetail;

    @Override
    public void setUserDetail(UserDetailBean bean) {
        // Any result other than 1 leaves the card untouched; only failures routed to showError use
        // the cached-login fallback.
        if (bean.getResult() == 1) {
            dataDetail = bean.getData();
            setViewData(dataDetail);
        }
    }

    /**
     * Keeps the most recent QR bitmap referenced after it is set on invitation_img and saved.
     */
    private Bitmap qrImage;

    @Override
    public void showError(BaseResponseBean bean) {
        // handleError runs first, and the card is then filled anyway from cached data.
        handleError(bean);
        // fall back to the locally stored login info
        LoginResultBean.DataBean userInfo = UserUtil.getInstance(mContext).getUserInfo();
        int userid = userInfo.getUserid();
        invite_code.setText("邀请码：" + userInfo.getUserid());
        String zcleve = userInfo.getZcleve();
        String leveType = zcleve;
        if (StringUtils.isEmpty(zcleve)) {
            leveType = "普通用户";
        }
        // A full-width space separates login and level, so a login user01 with an empty zcleve
        // shows user01, that space, then the default ordinary-user label.
        invite_code_phone.setText(userInfo.getUser_login() + "　" + leveType);
        String url = "http://www.share-host.example/zy/web/html/register?userid=" + userid;
        // 250 dp is converted to pixels for the screen density, giving for example 750 px square
        // on a 3x screen.
        qrImage = ZXingUtils.createQRImage(url, TextSizeUtils.dp2px(mContext, 250.0F), TextSizeUtils.dp2px(mContext, 250.0F));
        invitation_img.setImageBitmap(qrImage);
        inviteImgPath = MyUtils.saveBitmap(this, qrImage);
        PicassoUtils.loadCircleImage(mContext, user_icon, userInfo.getUserMage(), R.drawable.zy_zhanwei_yuan);
    }

    /**
     * With non-null data the card comes from the server; with null data it uses the same
     * cached-login fill as showError.
     */
    private void setViewData(UserDetailBean.DataBean dataBean) {
        if (dataBean != null) {
            invite_code.setText("邀请码：" + dataBean.getUserid());
            // A non-empty server type is shown directly; otherwise the label comes from
            // UserUtil.getLevelName applied to a free-user name.
            if (!StringUtils.isEmpty(dataBean.getType())) {
                invite_code_phone.setText(dataBean.getUser_login() + "　" + dataBean.getType());
            } else {
                invite_code_phone.setText(dataBean.getUser_login() + "　" + UserUtil.getLevelName("免费用户"));
            }
            // The QR content embeds the server userid, so the same user always gets the same code.
            String url = "http://www.share-host.example/zy/web/html/register?userid=" + dataBean.getUserid();
            qrImage = ZXingUtils.createQRImage(url, TextSizeUtils.dp2px(mContext, 250.0F), TextSizeUtils.dp2px(mContext, 250.0F));
            invitation_img.setImageBitmap(qrImage);
            inviteImgPath = MyUtils.saveBitmap(this, qrImage);
            PicassoUtils.loadCircleImage(mContext, user_icon, dataBean.getUsermage(), R.drawable.zy_zhanwei_yuan);
        } else {
            LoginResultBean.DataBean userInfo = UserUtil.getInstance(mContext).getUserInfo();
            int userid = userInfo.getUserid();
            invite_code.setText("邀请码：" + userInfo.getUserid());
            String zcleve = userInfo.getZcleve();
            String leveType = zcleve;
            if (StringUtils.isEmpty(zcleve)) {
                leveType = "普通用户";
            }
            invite_code_phone.setText(userInfo.getUser_login() + "　" + leveType);
            String valueOf = "http://www.share-host.example/zy/web/html/register?userid=" + userid;
            qrImage = ZXingUtils.createQRImage(valueOf, TextSizeUtils.dp2px(mContext, 250.0F), TextSizeUtils.dp2px(mContext, 250.0F));
            invitation_img.setImageBitmap(qrImage);
            inviteImgPath = MyUtils.saveBitmap(this, qrImage);
            PicassoUtils.loadCircleImage(mContext, user_icon, userInfo.getUserMage(), R.drawable.zy_zhanwei_yuan);
        }

    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.invitation_share, R.id.invitation_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.invitation_share:
                // Shares a fixed web page through ShareUtil; the share flow's result comes back
                // through onActivityResult below.
                ShareUtil.getInstance(this).shareWebInvitation(this, "http://www.share-host.example/file/app/xz.html");
                break;
            case R.id.invitation_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which needs it to complete share flows that open
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
