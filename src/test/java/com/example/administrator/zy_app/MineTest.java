/*
 * Robolectric tests that drive the app's account screens against a live server and check each
 * result both on screen and through direct server queries. Each test logs in or registers an
 * account with the shared helpers imported from Shop, starts a screen, clicks and types into its
 * views, waits for toasts or text, then reads the server's own records. The helpers here fetch
 * user details, read view text, hand activity results back to the caller, write PNG pictures for
 * upload, download files and format money. Accounts 1001 and 1003 come already loaded, and new
 * accounts are registered under an inviting user id.
 */
package com.example.administrator.zy_app;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationActivity;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationDetailActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.main.view.MainActivity;
import com.example.administrator.zy_app.activitys.mine.bankcar.BankCardActivity;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.administrator.zy_app.activitys.mine.coupons.CouponsActivity;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesActivity;
import com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales.MineRefundAfterSalesActivity;
import com.example.administrator.zy_app.activitys.mine.recommendbusiness.RecommendBusinessActivity;
import com.example.administrator.zy_app.activitys.mine.view.AuthenticationActivity;
import com.example.administrator.zy_app.activitys.mine.view.FeedBackActivity;
import com.example.administrator.zy_app.activitys.mine.view.FeedBackSuccessActivity;
import com.example.administrator.zy_app.activitys.mine.view.HotProductActivity;
import com.example.administrator.zy_app.activitys.mine.view.MineActivity;
import com.example.administrator.zy_app.activitys.mine.view.MinePointDetailActivity;
import com.example.administrator.zy_app.activitys.mine.view.MineTeamService;
import com.example.administrator.zy_app.activitys.mine.view.MyWalletActivity;
import com.example.administrator.zy_app.activitys.mine.view.RedPacketAccountActivity;
import com.example.administrator.zy_app.activitys.mine.view.RedPacketOrderActivity;
import com.example.administrator.zy_app.activitys.mine.view.SecurityCodeActivity;
import com.example.administrator.zy_app.activitys.mine.view.SettingActivity;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;
import com.example.administrator.zy_app.activitys.mine.view.UserNicknameActivity;
import com.example.administrator.zy_app.activitys.mine.view.UserPhoneActivity;
import com.example.administrator.zy_app.activitys.mine.withdrawal.WithdrawalActivity;
import com.example.administrator.zy_app.activitys.order.MineOrderActivity;
import com.example.administrator.zy_app.activitys.upgrade.UpgradesZoneActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.util.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.wildma.idcardcamera.camera.IDCardCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine screen, settings, real-name verification, security code and invitations, through the app's screens against the server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {



    /**
     * Returns the "data" object of the user-detail query, which holds the fields the screens are
     * compared against, such as username, totalJj and couponNum.
     */
    private static JsonObject detail(int userid) throws Exception {
        return api("user/getDetail?userid=" + userid).getAsJsonObject("data");
    }


    /**
     * Reads a TextView's current text by id; the cast fails if the id names a view of another
     * type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** As the system does when a screen started for a result finishes: hands its result to the caller. */
    private static void returnResult(Activity caller, Activity callee) {
        // Robolectric does not deliver results by itself, so this waits until the callee has
        // called finish before forwarding its result code and intent to the caller's
        // onActivityResult.
        await(callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Runs the queued main-thread work so the caller's reaction to the result, such as
        // redrawing a field, is visible to the next assertion.
        idle();
    }

    /** A real picture on the device, as the album holds one. */
    private static File picture(String name) throws Exception {
        // The file goes in the app's cache directory, so the app can read it by path like an album
        // picture, and tests with different names do not overwrite each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 16 by 16 RGB image with one coloured pixel makes a small but valid PNG whose bytes the
        // upload tests later compare exactly.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xE8380D);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Reads the whole response body into memory 4096 bytes at a time, so uploaded files can be
     * compared byte for byte with the local originals.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // InputStream.read returns -1 at the end of the stream, which ends the loop; a
            // positive count is appended as it arrives.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * Formats a numeric field with two decimals and a dot separator whatever the default locale,
     * for example 12.5 becomes "12.50", which is how the mine screen shows points and balances.
     */
    private static String money(JsonObject data, String field) {
        return String.format(Locale.US, "%.2f", data.get(field).getAsDouble());
    }

    @Test
    public void mineShowsTheServersAccountAndEachRowOpensItsScreen() throws Exception {
        // The main screen's TabHost is where the tab intents are built; index 4 is the fifth tab,
        // and its content intent starts MineActivity the way the tab host does.
        TabHost host = start(MainActivity.class).findViewById(android.R.id.tabhost);
        Intent tab = shadowOf(AppStart.tabSpecs(host).get(4)).getContentAsIntent();
        // With no one logged in yet, the screen must show the go-to-login block and hide the
        // account view.
        MineActivity loggedOut = start(MineActivity.class, tab);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.gotoLoginView).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.mine_view).getVisibility());
        click(loggedOut, R.id.gotoLigin);
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        // The first team count fails on the server: the screen binds MineTeamService, whose own query fails too and is retried.
        MineTeamService service = Robolectric.buildService(MineTeamService.class).create().get();
        // The service instance is registered as the binder returned for MineTeamService, so when
        // the mine screen binds the service it talks to this created instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MineTeamService.class), service.onBind(null));
        // The expected team count is read before the admin call injects failures, so it comes from
        // a working query.
        int team = api("red/account/count?userId=1001").get("data").getAsInt();
        admin("teamfail?times=2");
        login("13800000001", "abc12345");
        MineActivity mine = start(MineActivity.class, tab);
        // The code text reads "ID" followed by the user id only once the profile has loaded, so
        // waiting for it ensures the other fields are filled.
        await(() -> text(mine, R.id.mine_code).equals("ID1001"));
        JsonObject user = detail(1001);
        assertEquals(user.get("username").getAsString(), text(mine, R.id.mine_phone));
        // The level text is a fixed string for this preloaded account.
        assertEquals("推广精英", text(mine, R.id.mine_name));
        assertEquals(money(user, "totalTg"), text(mine, R.id.mine_promote_point_num));
        assertEquals(money(user, "totalFrd"), text(mine, R.id.mine_consumption_point_num));
        assertEquals(money(user, "monthDedic"), text(mine, R.id.mine_month_consumption_point_num));
        assertEquals(money(user, "totalJj"), text(mine, R.id.mine_my_balance_money_num));
        assertEquals(money(user, "totalJj"), text(mine, R.id.mine_withdraw_num));
        assertEquals(user.get("bankNum").getAsString(), text(mine, R.id.mine_my_bank_num));
        assertEquals(user.get("couponNum").getAsString(), text(mine, R.id.mine_coupons_num));
        assertEquals(user.get("qycodeNum").getAsString(), text(mine, R.id.mine_my_invitation_num));
        assertEquals(user.get("sellerNum").getAsString(), text(mine, R.id.mine_recommend_the_businessman_num));
        // The favorites count is the sum of product and store favorites, for example productNum 3
        // and storeNum 2 show as "5".
        assertEquals(String.valueOf(user.get("productNum").getAsInt() + user.get("storeNum").getAsInt()), text(mine, R.id.mine_my_favorites_num));
        JsonObject red = api("red/account/RedAmountMoney?userId=1001").getAsJsonObject("data");
        // Red-packet amounts are shown as String.valueOf of the double, so 8 shows as "8.0",
        // unlike the two-decimal money() fields.
        assertEquals(String.valueOf(red.get("amountMoney").getAsDouble()), text(mine, R.id.red_packet_yu_e));
        assertEquals(String.valueOf(red.get("avariableMoney").getAsDouble()), text(mine, R.id.red_packet_ti_xian));
        // Each check advances the main looper's clock by one second, so delayed retries of the
        // failed team query get to run before the text is compared.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return text(mine, R.id.mine_my_team_num).equals(String.valueOf(team));
        });

        // The banner container holds its ViewPager as its first child; it must have three pages,
        // and a click on the first page starts EmptyActivity.
        ViewPager banner = (ViewPager) ((ViewGroup) mine.findViewById(R.id.block_chain_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(EmptyActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // Each row holds a clickable view id, the screen it must start, an extra key to check, and
        // the expected value. A null key skips the extra check. A key with a null value means the
        // extra is the user bean, compared by user id.
        Object[][] rows = {
                {R.id.mine_consumption_point_group, MinePointDetailActivity.class, "POINT_TYPE", 1},
                {R.id.mine_promote_point_group, MinePointDetailActivity.class, "POINT_TYPE", 2},
                {R.id.mine_month_consumption_point_group, MinePointDetailActivity.class, "POINT_TYPE", 3},
                {R.id.mine_my_balance_money_group, MyWalletActivity.class, "MY_MONEY", user.get("totalJj").getAsDouble()},
                {R.id.mine_my_money_parket_group, MyWalletActivity.class, "MY_MONEY", user.get("totalJj").getAsDouble()},
                {R.id.mine_wirhdraw_group, WithdrawalActivity.class, "MY_MONEY", user.get("totalJj").getAsDouble()},
                {R.id.red_packet_ti_xian_group, WithdrawalActivity.class, "ProductType", 1},
                {R.id.red_packet_ti_xian_group, WithdrawalActivity.class, "MY_MONEY", red.get("avariableMoney").getAsDouble()},
                {R.id.red_packet_yu_e_group, RedPacketAccountActivity.class, "ACCOUNT", red.get("amountMoney").getAsDouble()},
                {R.id.mine_setting, SettingActivity.class, "USERINFO", null},
                {R.id.mine_my_order_group, MineOrderActivity.class, null, null},
                {R.id.mine_payment, MineOrderActivity.class, "ORDER_NUM", 1},
                {R.id.mine_send_goods, MineOrderActivity.class, "ORDER_NUM", 2},
                {R.id.mine_goods, MineOrderActivity.class, "ORDER_NUM", 3},
                {R.id.mine_evaluate, MineOrderActivity.class, "ORDER_NUM", 4},
                {R.id.mine_refund_or_after_sales, MineRefundAfterSalesActivity.class, null, null},
                {R.id.mine_kefu, CustomerServiceActivity.class, "SELLERID", -1},
                {R.id.mine_coupons_group, CouponsActivity.class, null, null},
                {R.id.mine_my_invitation_group, InvitationDetailActivity.class, null, null},
                {R.id.mine_invitation_code, InvitationActivity.class, null, null},
                {R.id.mine_my_favorites_group, FavoritesActivity.class, null, null},
                {R.id.mine_favorities, FavoritesActivity.class, null, null},
                {R.id.mine_recommend_the_businessman_group, RecommendBusinessActivity.class, null, null},
                {R.id.mine_my_bank_group, BankCardActivity.class, null, null},
                {R.id.mine_upgrades_zone_group, UpgradesZoneActivity.class, "SUBAREA", 1},
                {R.id.mine_hot_zone_group, HotProductActivity.class, null, null},
                {R.id.mine_new_order_group, RedPacketOrderActivity.class, null, null},
                {R.id.new_order_all, RedPacketOrderActivity.class, null, null},
                {R.id.new_order_send_goods, RedPacketOrderActivity.class, "TAB_INDEX", 1},
                {R.id.new_order_goods, RedPacketOrderActivity.class, "TAB_INDEX", 2},
        };
        // getNextStartedActivity removes each started intent as it is read, so every click is
        // checked against its own intent. That is why red_packet_ti_xian_group can appear twice,
        // once for each extra.
        for (Object[] row : rows) {
            click(mine, (Integer) row[0]);
            Intent intent = shadowOf(mine).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            if (row[2] != null) {
                Object extra = intent.getExtras().get((String) row[2]);
                // For the USERINFO row the extra is a UserDetailBean.DataBean, so its getUserid is
                // compared with the server's userid; for the other rows the raw extra, such as
                // Integer 2 or a Double balance, must equal the table value.
                assertEquals((String) row[2], row[3] == null ? user.get("userid").getAsInt() : row[3],
                        row[3] == null ? ((UserDetailBean.DataBean) extra).getUserid() : extra);
            }
        }
        // Tapping the avatar opens a dialog rather than a new screen.
        click(mine, R.id.mine_icon);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsChangeNicknamePhoneAvatarAndLogout() throws Exception {
        // register returns the new account's id; the second argument is the inviting user, as the
        // invitation test relies on when it lists invitees by that id.
        int id = register("13660060001", 1001);
        // The security code is set directly through the server beforehand, so the account already
        // has one when its security-code screen is opened later.
        api("user/updateSecurityPass?userid=" + id + "&securcode=112233&firstcode=112233");
        login("13660060001", "abc12345");
        MineActivity mine = start(MineActivity.class);
        await(() -> text(mine, R.id.mine_code).equals("ID" + id));
        click(mine, R.id.mine_setting);
        SettingActivity settings = next(mine, SettingActivity.class);
        // A new account's default nickname ends with the phone number's last four digits, here
        // 0001.
        assertEquals("用户0001", text(settings, R.id.setting_user_nickname));
        assertEquals("13660060001", text(settings, R.id.setting_user_phone));

        click(settings, R.id.setting_user_nickname_group);
        UserNicknameActivity nickname = next(settings, UserNicknameActivity.class);
        type(nickname, R.id.update_nickname_et, "小六");
        click(nickname, R.id.update_nickname_btn);
        returnResult(settings, nickname);
        assertEquals("小六", text(settings, R.id.setting_user_nickname));
        // The nickname is saved in the server's username field.
        assertEquals("小六", detail(id).get("username").getAsString());

        click(settings, R.id.setting_user_phone_group);
        UserPhoneActivity phone = next(settings, UserPhoneActivity.class);
        type(phone, R.id.update_phone_et, "13660060002");
        click(phone, R.id.get_update_phone_verification_code);
        awaitToast("验证码已发送");
        // smsCode fetches the code the server sent to the new number, so the change passes the
        // server's SMS check.
        type(phone, R.id.update_phone_verification_code_et, smsCode("13660060002"));
        click(phone, R.id.update_phone_btn);
        returnResult(settings, phone);
        assertEquals("13660060002", text(settings, R.id.setting_user_phone));
        // The login phone lives in user_login, so this proves the phone change reached the server
        // and not only the screen.
        assertEquals("13660060002", detail(id).get("user_login").getAsString());
        click(settings, R.id.setting_user_securitycode_group);
        SecurityCodeActivity forget = next(settings, SecurityCodeActivity.class);
        click(forget, R.id.security_code_forget_password_group);
        idle();
        // The forget-path hint names the new phone, showing the security-code screen reads the
        // updated stored user.
        assertEquals("验证码将发送到手机13660060002", text(forget, R.id.setting_securitycode_hint));
        sendCode(forget, R.id.get_save_code_verification_code, "13660060002");
        forget.finish();
        assertEquals(MainActivity.class, awaitStarted(start(LoginActivity.class)));   // the stored user logs in by itself

        // The avatar flow is driven by hand: the album intent the settings screen started is
        // answered with ImagePicker's result code and a list holding one ImageItem for the local
        // file.
        File file = picture("avatar.png");
        click(settings, R.id.setting_user_reset_icon_group);
        Intent album = shadowOf(settings).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(new ImageItem(file.getPath()))));
        shadowOf(settings).receiveResult(album, ImagePicker.RESULT_CODE_ITEMS, picked);
        awaitToast("修改成功");
        String avatar = detail(id).get("usermage").getAsString();
        // The saved avatar must be an uploaded file's address, and downloading it must give back
        // exactly the bytes written locally.
        assertTrue(avatar, avatar.contains("/upload/files/"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), download(avatar));

        click(settings, R.id.setting_login_out);
        // Logging out finishes settings, starts the login screen and removes the stored USERINFO
        // object, so nothing stays logged in.
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharePreferenceUtils.getObject(settings, "USERINFO"));
    }

    /** Waits until the screen holds the uploaded picture's address for the side. */
    private static void awaitUpload(AuthenticationActivity auth, int side) {
        // imgList holds one string per ID-card side, index 0 front and 1 back, and stays empty
        // until that side's upload returns an address. The field is read by reflection, so
        // renaming it breaks this wait.
        await(() -> !ReflectionHelpers.<List<String>>getField(auth, "imgList").get(side).isEmpty());
    }

    @Test
    public void realNameVerificationUploadsBothSidesAndSubmits() throws Exception {
        int id = register("13660060011", 1001);
        login("13660060011", "abc12345");
        // Granting the camera and storage permissions up front lets the picture dialog go straight
        // to the gallery or camera without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.setting_user_authentication_group);
        AuthenticationActivity auth = next(settings, AuthenticationActivity.class);
        type(auth, R.id.authentication_name, "赵六");
        type(auth, R.id.authentication_num, "330100199202021234");

        File front = picture("front.png");
        click(auth, R.id.authentication_positive_pic);
        // The dialog's picture button opens a PictureSelector gallery, whose result is supplied
        // here as one LocalMedia for the front image.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        Intent gallery = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Arrays.asList(new LocalMedia(front.getPath())))));
        awaitUpload(auth, 0);

        File back = picture("back.png");
        click(auth, R.id.authentication_negative_pic);
        // The photo button opens the ID-card camera, so the back image arrives through
        // onActivityResult, called directly with IDCardCamera's back-side request, its result code
        // and an image_path extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        auth.onActivityResult(IDCardCamera.TYPE_IDCARD_BACK, IDCardCamera.RESULT_CODE, new Intent().putExtra("image_path", back.getPath()));
        awaitUpload(auth, 1);

        // Submitting requires the name, ID number and both uploaded image addresses gathered
        // above.
        click(auth, R.id.authentication_up_info);
        awaitToast("实名认证提交成功");
        assertTrue(auth.isFinishing());
        // The login API answer carries the verification fields: name, cardno, and the front and
        // back image addresses in cardnor and cardinf.
        JsonObject user = api("user/login?user_login=13660060011&user_pass=abc12345").getAsJsonObject("data");
        assertEquals("赵六", user.get("name").getAsString());
        assertEquals("330100199202021234", user.get("cardno").getAsString());
        // rzstatus "1" is the server's state after verification is submitted.
        assertEquals("1", detail(id).get("rzstatus").getAsString());
        assertArrayEquals(Files.readAllBytes(front.toPath()), download(user.get("cardnor").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), download(user.get("cardinf").getAsString()));
    }

    /** What the server answers a withdrawal of nothing with this security code: its check of the code comes first. */
    private static String codeCheck(int userid, String code) throws Exception {
        // Asking for a withdrawal of 0 moves no money, but the server checks the security code
        // first and then the amount, so the message shows whether the code passed. The tests use
        // three messages: no code set, wrong code, and the amount message, which means the code
        // was accepted.
        return api("withdrawal/withdrawal/apply?withdrawapplytotal=0&withdrawbankid=1&userid=" + userid + "&securcode=" + code).get("msg").getAsString();
    }

    /**
     * Clicks the send-code button, waits for the sent toast, and returns the SMS code the server
     * issued to that phone.
     */
    private static String sendCode(Activity host, int button, String phone) throws Exception {
        click(host, button);
        awaitToast("验证码已发送");
        return smsCode(phone);
    }

    @Test
    public void securityCodeIsSetThenChangedThenResetWhenForgotten() throws Exception {
        int id = register("13660060021", 1001);
        login("13660060021", "abc12345");
        SettingActivity settings = start(SettingActivity.class);
        await(() -> text(settings, R.id.setting_user_phone).equals("13660060021"));

        click(settings, R.id.setting_user_securitycode_group);
        SecurityCodeActivity set = next(settings, SecurityCodeActivity.class);
        type(set, R.id.setting_securitycode_passwordType, "112233");
        click(set, R.id.setting_securitycode_btn);
        // Idling lets the screen swap from the first entry field to the confirm field before it is
        // filled.
        idle();
        type(set, R.id.setting_securitycode_comfirm_passwordType, "112234");
        click(set, R.id.setting_securitycode_comfirm_btn);
        // The toast is asserted without waiting, so the mismatch between 112233 and 112234 is
        // caught on the device before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setting_securitycode_comfirm_passwordType, "112233");
        click(set, R.id.setting_securitycode_comfirm_btn);
        awaitToast("安全密码设置成功");
        returnResult(settings, set);
        // The settings screen refreshes its userInfo after the result, and its securityCode
        // becomes 1 once a code exists; the field is read by reflection.
        await(() -> ReflectionHelpers.<UserDetailBean.DataBean>getField(settings, "userInfo").getSecurityCode() == 1);
        // The amount message means 112233 passed the server's code check.
        assertEquals("金额须大于0", codeCheck(id, "112233"));

        click(settings, R.id.setting_user_securitycode_group);
        SecurityCodeActivity change = next(settings, SecurityCodeActivity.class);
        click(change, R.id.security_code_update_password_group);
        idle();
        type(change, R.id.security_code_update_old_password, "112233");
        // Changing the code needs both the old code and a fresh SMS code sent to the account's
        // phone.
        type(change, R.id.security_code_update_verification_code, sendCode(change, R.id.get_security_code_update_verification_code, "13660060021"));
        type(change, R.id.security_code_update_new_password, "445566");
        type(change, R.id.security_code_update_comfirm_new_password, "445577");
        click(change, R.id.security_code_update_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.security_code_update_comfirm_new_password, "445566");
        click(change, R.id.security_code_update_btn);
        awaitToast("安全密码修改成功");
        returnResult(settings, change);
        // After the change the old code fails the server check and the new one passes.
        assertEquals("安全密码错误", codeCheck(id, "112233"));
        assertEquals("金额须大于0", codeCheck(id, "445566"));

        click(settings, R.id.setting_user_securitycode_group);
        SecurityCodeActivity forget = next(settings, SecurityCodeActivity.class);
        click(forget, R.id.security_code_forget_password_group);
        idle();
        // The forget path replaces the code with only an SMS code and a new code, with no old code
        // needed.
        type(forget, R.id.save_code_verification_code_et, sendCode(forget, R.id.get_save_code_verification_code, "13660060021"));
        type(forget, R.id.save_code_et, "778899");
        click(forget, R.id.update_securitycode_btn);
        awaitToast("安全密码已重置");
        assertTrue(forget.isFinishing());
        assertEquals("金额须大于0", codeCheck(id, "778899"));
    }

    @Test
    public void securityCodeChecksOfLengthFieldsOldCodeAndSmsCode() throws Exception {
        int id = register("13660060041", 1001);
        // A new account has no security code, so the server's check refuses any code before the
        // amount is looked at.
        assertEquals("请先设置安全密码", codeCheck(id, "123456"));
        login("13660060041", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityCodeActivity.class);
        SecurityCodeActivity set = start(SecurityCodeActivity.class, intent);
        // Five digits are refused on the device; the entry step accepts only six.
        type(set, R.id.setting_securitycode_passwordType, "12345");
        click(set, R.id.setting_securitycode_btn);
        assertEquals("请输入正确的安全密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setting_securitycode_passwordType, "123456");
        click(set, R.id.setting_securitycode_btn);
        idle();
        // The confirm step enforces the same six-digit length with its own message.
        type(set, R.id.setting_securitycode_comfirm_passwordType, "12345");
        click(set, R.id.setting_securitycode_comfirm_btn);
        assertEquals("请输入完整的安全密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setting_securitycode_comfirm_passwordType, "123456");
        click(set, R.id.setting_securitycode_comfirm_btn);
        awaitToast("安全密码设置成功");

        // putExtra changes the same Intent object, so the forget screen started later from it also
        // carries SECURITYCODE 1. That extra makes the screen open in the mode that offers change
        // and forget.
        SecurityCodeActivity change = start(SecurityCodeActivity.class, intent.putExtra("SECURITYCODE", 1));
        click(change, R.id.security_code_update_password_group);
        idle();
        // Clicking with every field empty is refused on the device, before any SMS code is
        // requested.
        click(change, R.id.security_code_update_btn);
        assertEquals("请输入完成的信息", ShadowToast.getTextOfLatestToast());
        String sms = sendCode(change, R.id.get_security_code_update_verification_code, "13660060041");
        // Each attempt gets exactly one field wrong: first a wrong old code with the real SMS
        // code, then the right old code with a wrong SMS code; each must show its own server
        // message.
        String[][] refused = {{"000000", sms, "原安全密码错误"}, {"123456", "000000", "验证码错误"}};
        for (String[] attempt : refused) {
            type(change, R.id.security_code_update_old_password, attempt[0]);
            type(change, R.id.security_code_update_verification_code, attempt[1]);
            type(change, R.id.security_code_update_new_password, "654321");
            type(change, R.id.security_code_update_comfirm_new_password, "654321");
            click(change, R.id.security_code_update_btn);
            awaitToast(attempt[2]);
        }
        // Refused changes leave the screen open; only success finishes it.
        assertFalse(change.isFinishing());

        SecurityCodeActivity forget = start(SecurityCodeActivity.class, intent);
        click(forget, R.id.security_code_forget_password_group);
        idle();
        assertEquals("验证码将发送到手机13660060041", text(forget, R.id.setting_securitycode_hint));
        // The forget path checks the SMS field first and then the new code's length, here 5
        // digits, both on the device.
        click(forget, R.id.update_securitycode_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.save_code_verification_code_et, "000000");
        type(forget, R.id.save_code_et, "65432");
        click(forget, R.id.update_securitycode_btn);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.save_code_et, "654321");
        // A six-digit new code with a wrong SMS code reaches the server and is refused.
        click(forget, R.id.update_securitycode_btn);
        awaitToast("验证码错误");
        // After all the refusals the original code 123456 still passes the server check.
        assertEquals("金额须大于0", codeCheck(id, "123456"));
    }

    @Test
    public void invitationShowsCodeAndQrAndTheInviteeListRemovesOnTheServer() throws Exception {
        int id = register("13660060031", 1001);
        register("13660060032", id);
        register("13660060033", id);
        login("13660060031", "abc12345");
        InvitationActivity invitation = start(InvitationActivity.class);
        // The code line shows the user id as the invitation code once the profile has loaded.
        await(() -> text(invitation, R.id.invite_code).equals("邀请码：" + id));
        // The phone and the user level are separated by a full-width space, not an ASCII space.
        assertEquals("13660060031　普通用户", text(invitation, R.id.invite_code_phone));
        // The QR image is read back with ZXing: its ARGB pixels become a luminance source,
        // HybridBinarizer turns that into black and white, and QRCodeReader returns the encoded
        // text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invitation.findViewById(R.id.invitation_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The encoded link must end with the registration path carrying this user's id, so
        // scanning it registers people under this account.
        assertTrue(link, link.endsWith("/register?userid=" + id));
        // Sharing must leave the invitation screen open.
        click(invitation, R.id.invitation_share);
        idle();
        assertFalse(invitation.isFinishing());

        InvitationDetailActivity list = start(InvitationDetailActivity.class);
        RecyclerView rows = list.findViewById(R.id.invitation_detail_recyclerview);
        BaseRecyclerViewAdapter<?> invitees = (BaseRecyclerViewAdapter<?>) rows.getAdapter();
        // The two accounts registered with this id as inviter must both be listed.
        await(() -> invitees.getDataList().size() == 2);
        // left counts the rows that should remain: the first pass removes one of two invitees,
        // leaving 1, and the second removes the last, leaving 0.
        for (int left = 1; left >= 0; left--) {
            row(rows, 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_unbinding).performClick();
            // The loop variable changes, so its value is copied into a final local the lambda can
            // capture.
            int count = left;
            await(() -> invitees.getDataList().size() == count);
            // The server's invitee query must shrink in step with the list, so the removal
            // happened on the server too.
            assertEquals(count, api("user/queryqcode?userid=" + id).getAsJsonArray("data").size());
            if (count == 1) {
                // After the first removal the remaining row must be 13660060033, so the assertion
                // expects 13660060032 at the top first.
                assertEquals("13660060033", ((TextView) row(rows, 0).findViewById(R.id.user_phone)).getText().toString());
            }
        }
    }

    /** The row at position as the list lays it out. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null; the 720 by 1280 size is large enough to
        // lay out the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void settingsFromFeedbackSuccessLoadProfileAndOpenRows() throws Exception {
        login("13800000003", "abc12345");
        FeedBackSuccessActivity success = start(FeedBackSuccessActivity.class);
        // Closing the feedback success screen leads into settings rather than back.
        click(success, R.id.btn_close_feedbacksuccess);
        SettingActivity settings = next(success, SettingActivity.class);
        // Waiting for the phone text ensures the profile has loaded before the nickname is
        // compared.
        await(() -> text(settings, R.id.setting_user_phone).equals("13800000003"));
        assertEquals(detail(1003).get("username").getAsString(), text(settings, R.id.setting_user_nickname));

        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i.
        int[] rows = {R.id.setting_user_shipping_address_group, R.id.setting_user_securitycode_group, R.id.setting_user_authentication_group,
                R.id.setting_user_feedback};
        Class<?>[] screens = {ShippingAddressActivity.class, SecurityCodeActivity.class, AuthenticationActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        click(settings, R.id.setting_user_securitycode_group);
        // For this account the security-code row passes SECURITYCODE 1; getIntExtra returns 0 when
        // the extra is absent, so the check fails if the extra is missing.
        assertEquals(1, shadowOf(settings).getNextStartedActivity().getIntExtra("SECURITYCODE", 0));
        click(settings, R.id.setting_user_shipping_about_group);
        // The about row shows the app version in a toast instead of opening a screen.
        assertEquals("当前版本：1.0.16", ShadowToast.getTextOfLatestToast());
        // The back button finishes settings without starting another screen.
        click(settings, R.id.setting_back);
        assertTrue(settings.isFinishing());
    }
}
