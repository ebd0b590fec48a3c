/*
 * Drives account flows through the app's real screens under Robolectric: registering with an SMS
 * code and invite code, logging in, the login taken up from stored credentials, the WeChat button,
 * and resetting a password. Register and login helpers fill the fields and tap without waiting,
 * leaving each test to await the toast or started screen it expects. Tests that register use their
 * own phone numbers so accounts never collide, while the 1380 numbers are expected to exist
 * already on the server.
 */
package com.example.administrator.zy_app;

import android.app.Activity;

import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.login.view.RegistActivity;
import com.example.administrator.zy_app.activitys.login.view.ResetPasswordActivity;
import com.example.administrator.zy_app.activitys.main.view.MainActivity;
import com.example.appframework.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, login, WeChat login and reset password, through the app's screens against the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Fills the register screen as a user does, the SMS code read from the server; answers the screen. */
    private static RegistActivity register(String phone, String code, String inviteCode) throws Exception {
        RegistActivity regist = start(RegistActivity.class);
        type(regist, R.id.regist_user_phone, phone);
        click(regist, R.id.get_regist_verification_code);
        // Waits for the countdown text on the code button, which shows the code request was
        // accepted before the toast is checked and the code typed.
        await(() -> ((android.widget.TextView) regist.findViewById(R.id.get_regist_verification_code)).getText().toString().contains("秒后重新发送"));
        awaitToast("验证码已发送");
        // A null code types the real one from smsCode(phone); a given code such as 000000
        // exercises rejection.
        type(regist, R.id.regist_verification_code, code == null ? smsCode(phone) : code);
        type(regist, R.id.regist_user_password, "abc12345");
        type(regist, R.id.regist_user_code, inviteCode);
        ((android.widget.CheckBox) regist.findViewById(R.id.regist_service_rule_cb)).setChecked(true);
        click(regist, R.id.regin_btn);
        return regist;
    }

    /**
     * Does not wait for the answer; callers await the started activity or a toast themselves.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user_phone, phone);
        type(login, R.id.login_user_password, password);
        click(login, R.id.login);
        return login;
    }

    @Test
    public void registerThenLogin() throws Exception {
        RegistActivity regist = register("13900000101", null, "1001");
        // A successful registration goes on to the login screen and closes the register screen.
        assertEquals(LoginActivity.class, awaitStarted(regist));
        assertTrue(regist.isFinishing());
        LoginActivity login = login("13900000101", "abc12345");
        assertEquals(MainActivity.class, awaitStarted(login));
        // Login stores the user under USERINFO in shared preferences; reading back the login phone
        // shows the right account was saved.
        LoginResultBean.DataBean user = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(login, "USERINFO");
        assertEquals("13900000101", user.getUser_login());
    }

    @Test
    public void registerRulesWrongCodeAndDuplicatePhone() throws Exception {
        RegistActivity wrongCode = register("13900000102", "000000", "1001");
        awaitToast("验证码错误，请重新注册");
        // A rejected code keeps the register screen open so the user can retry.
        assertFalse(wrongCode.isFinishing());
        RegistActivity duplicate = start(RegistActivity.class);
        // This number is expected to be registered already, so the server refuses to send a code
        // before the rest of the form matters.
        type(duplicate, R.id.regist_user_phone, "13800000002");
        click(duplicate, R.id.get_regist_verification_code);
        awaitToast("该手机号已注册");
    }

    @Test
    public void loginRulesAndStoredUserLogsInByItself() {
        LoginActivity wrong = login("13800000001", "wrong999");
        awaitToast("密码错误");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(SharePreferenceUtils.getObject(wrong, "USERINFO"));

        // Empty-field and bad-phone checks happen on the screen without a request, so the latest
        // toast is read straight away with no await.
        LoginActivity empty = login("13800000001", "");
        assertEquals("请输入完整的登录信息", ShadowToast.getTextOfLatestToast());
        LoginActivity badPhone = login("12345", "abc12345");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        wrong.finish();
        empty.finish();
        badPhone.finish();

        assertEquals(MainActivity.class, awaitStarted(login("13800000001", "abc12345")));
        Activity again = start(LoginActivity.class);   // the stored user_pass decrypts and logs in again
        // Either outcome counts: the screen closing itself or starting the next one shows the
        // stored login went ahead without typing.
        await(() -> again.isFinishing() || shadowOf(again).peekNextStartedActivity() != null);
    }

    @Test
    public void wechatLoginEndsInTheStandInsErrorWithoutCrash() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login_by_wechat);
        // After idling, the WeChat path must have neither closed the login screen nor started
        // another.
        idle();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        // Registers the account and waits for the login screen, so the account exists before the
        // reset.
        awaitStarted(register("13900000103", null, "1001"));
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.reset_password_user_phone, "13900000103");
        click(reset, R.id.reset_password_get_verification_code);
        awaitToast("验证码已发送");
        type(reset, R.id.reset_password_verification_code, smsCode("13900000103"));
        type(reset, R.id.reset_password_user_password, "new12345");
        type(reset, R.id.reset_password_confirm_user_password, "new12345");
        click(reset, R.id.reset_password_btn);
        // A successful reset closes the reset screen.
        await(reset::isFinishing);

        LoginActivity old = login("13900000103", "abc12345");
        // After idling, nothing was started: the old password no longer logs in.
        idle();
        assertNull(shadowOf(old).getNextStartedActivity());
        old.finish();
        assertEquals(MainActivity.class, awaitStarted(login("13900000103", "new12345")));
    }
}
