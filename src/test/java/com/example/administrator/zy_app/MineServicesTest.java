package com.example.administrator.zy_app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.message.view.MessageActivity;
import com.example.administrator.zy_app.activitys.message.view.MessageDetailActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInRewardActivity;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.mine.coupons.CouponsActivity;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesActivity;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesGoodsFragment;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesStoreFragment;
import com.example.administrator.zy_app.activitys.mine.recommendbusiness.AddRecommendBusinessActivity;
import com.example.administrator.zy_app.activitys.mine.recommendbusiness.RecommendBusinessActivity;
import com.example.administrator.zy_app.activitys.mine.view.AddAdressActivity;
import com.example.administrator.zy_app.activitys.mine.view.FeedBackActivity;
import com.example.administrator.zy_app.activitys.mine.view.FeedBackSuccessActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.net.URL;
import java.util.Scanner;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses, coupons, favourites, recommended sellers, feedback and messages, through the app's screens against the server. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {

    @Before
    public void forgetEarlierTestsContext() {
        ReflectionHelpers.setStaticField(UserUtil.class, "instance", null);   // it keeps the first context it is given: an earlier test's
    }

    /** A user of this test's own (registered once per JVM through the server), logged in through the login screen. */
    private static int user(String phone) throws Exception {
        if (!api("sms/sendCode?type=1&phone=" + phone).contains("已注册")) {
            api("user/register?user_login=" + phone + "&user_pass=abc12345&refCode=1001&smsCode=" + smsCode(phone));
        }
        login(phone, "abc12345");
        return UserUtil.getInstance(RuntimeEnvironment.getApplication()).getUserId();
    }

    private static String api(String request) throws Exception {
        try (InputStream in = new URL(server() + "/zymate/web/" + request).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The texts shown on the screen (visible views only), joined by "|". */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("|");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private static View row(Activity activity, int recycler, int position) {
        return ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that caller started for a result, started as the system would; answers it with its request. */
    private static <T extends Activity> T startedForResult(Activity caller, Class<T> type, Intent[] request) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        request[0] = next.intent;
        return start(type, next.intent);
    }

    /** Hands the finished screen's result back to its caller, as the system does. */
    private static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Opens the address editor from the list (add button, empty view or row), fills it and hands its result back. */
    private static void editAddress(Activity list, View opener, String name, String detail, boolean isDefault) {
        opener.performClick();
        Intent[] request = new Intent[1];
        AddAdressActivity edit = startedForResult(list, AddAdressActivity.class, request);
        type(edit, R.id.add_address_name, name);
        type(edit, R.id.add_address_phone, "13700000701");
        type(edit, R.id.add_address_province, "浙江省");
        type(edit, R.id.add_address_city, "杭州市");
        type(edit, R.id.add_address_area, "西湖区");
        type(edit, R.id.add_address_detail, detail);
        ((CheckBox) edit.findViewById(R.id.add_address_default)).setChecked(isDefault);
        click(edit, R.id.add_address_save);
        returnResult(list, request[0], edit);
    }

    @Test
    public void addressesListAddEditDeleteFromSettings() throws Exception {
        int uid = user("13700000701");
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        await(() -> shown(list, R.id.emptyRootView));
        editAddress(list, list.findViewById(R.id.emptyRootView), "李雷", "文一路1号", false);
        await(() -> screen(list).contains("|李雷|13700000701|浙江省杭州市西湖区　文一路1号|默认地址|删除|"));   // the first is the default

        editAddress(list, list.findViewById(R.id.shipping_address_add), "韩梅梅", "文二路2号", true);
        await(() -> screen(list).contains("|李雷|13700000701|浙江省杭州市西湖区　文一路1号|删除|韩梅梅|13700000701|浙江省杭州市西湖区　文二路2号|默认地址|删除|"));

        editAddress(list, row(list, R.id.shipping_address_recycler, 0), "李雷雷", "文一路11号", false);
        await(() -> screen(list).contains("|李雷雷|13700000701|浙江省杭州市西湖区　文一路11号|删除|韩梅梅|"));

        row(list, R.id.shipping_address_recycler, 1).findViewById(R.id.address_delete_address).performClick();
        await(() -> !screen(list).contains("韩梅梅"));
        assertTrue(screen(list).contains("|李雷雷|13700000701|浙江省杭州市西湖区　文一路11号|默认地址|删除|"));
        String held = api("addr/list?userid=" + uid);
        assertTrue(held, held.contains("\"addrUser\":\"李雷雷\"") && held.contains("\"detail\":\"文一路11号\",\"isDefault\":1"));
        assertFalse(held, held.contains("韩梅梅"));
    }

    @Test
    public void addressChosenForTheSignInRewardAndAOneCharacterNameRefused() throws Exception {
        user("13700000702");
        SignInRewardActivity reward = start(SignInRewardActivity.class);
        click(reward, R.id.create_order_choose_address);
        Intent[] request = new Intent[1];
        ShippingAddressActivity list = startedForResult(reward, ShippingAddressActivity.class, request);
        await(() -> shown(list, R.id.emptyRootView));
        editAddress(list, list.findViewById(R.id.emptyRootView), "李", "文一路1号", false);
        await(() -> screen(list).contains("|李|13700000701|"));
        editAddress(list, list.findViewById(R.id.shipping_address_add), "李雷", "文二路2号", false);
        await(() -> screen(list).contains("|李雷|13700000701|"));

        row(list, R.id.shipping_address_recycler, 0).performClick();
        awaitToast("姓名至少2个字,请选择其他地址或者修改姓名");
        assertFalse(list.isFinishing());
        row(list, R.id.shipping_address_recycler, 1).performClick();
        returnResult(reward, request[0], list);
        assertTrue(screen(reward), screen(reward).contains("|李雷13700000701|地址：浙江省杭州市西湖区文二路2号|"));
    }

    /** The views with this id under root, in screen order. */
    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** Claims the product's coupons (the rows of its coupon dialog) on its detail screen, as a user does. */
    private static void claimCoupons(int productid, int... rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("ProductDetailID", productid);
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
        await(() -> {
            ShadowToast.reset();
            click(detail, R.id.product_detail_goods_preferential_receive);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.goods_preferential_listview);
        for (int row : rows) {
            await(() -> coupons.findViewHolderForAdapterPosition(row) != null);
            coupons.findViewHolderForAdapterPosition(row).itemView.performClick();
            awaitToast("领取成功");
            ShadowToast.reset();
        }
        detail.finish();
    }

    @Test
    public void couponsClaimedOnProductDetailGroupedBySellerUseAndDelete() throws Exception {
        int uid = user("13700000703");
        CouponsActivity coupons = start(CouponsActivity.class);
        awaitToast("暂无更多优惠券");
        assertTrue(shown(coupons, R.id.emptyRootView));
        claimCoupons(1, 0, 1);   // 良品小铺: 满50减5, 满100减15
        claimCoupons(5, 0);      // 潮流服饰: 满100减10
        click(coupons, R.id.emptyRootView);   // the empty view's retry reloads
        await(() -> screen(coupons).contains("|良品小铺|进店 >|"));
        String shown = screen(coupons);
        assertTrue(shown, shown.matches(".*\\|良品小铺\\|进店 >\\|￥\\|5.0\\|满50.0使用\\|.*\\|￥\\|15.0\\|满100.0使用\\|.*\\|潮流服饰\\|进店 >\\|￥\\|10.0\\|满100.0使用\\|.*"));

        all(coupons.getWindow().getDecorView(), R.id.my_coupons_store_receive).get(2).performClick();   // 去使用 opens the seller's store
        Intent store = shadowOf(coupons).getNextStartedActivity();
        assertEquals(ShopStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(3, store.getIntExtra("STOREID", -1));

        click(coupons, R.id.my_coupons_manager);
        idle();
        List<View> boxes = all(coupons.getWindow().getDecorView(), R.id.my_coupons_manager);
        assertEquals(4, boxes.size());   // the title's manage box and one a coupon
        assertTrue(boxes.get(1).isShown() && boxes.get(3).isShown());
        boxes.get(1).performClick();
        click(coupons, R.id.my_coupons_manager_delete);
        await(() -> !screen(coupons).contains("满50.0使用"));
        assertTrue(screen(coupons).contains("满100.0使用"));
        String held = api("personcard/getPersonCoupon?userid=" + uid);
        assertTrue(held, !held.contains("\"couponid\":1,") && held.contains("\"couponid\":2,") && held.contains("\"couponid\":3,"));

        click(coupons, R.id.my_coupons_manager_chooseall);
        click(coupons, R.id.my_coupons_manager_delete);
        await(() -> shown(coupons, R.id.emptyRootView));
        assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("personcard/getPersonCoupon?userid=" + uid));
    }

    @Test
    public void favouritesGoodsAndStoresOpenManageAndDelete() throws Exception {
        int uid = user("13700000704");
        ProductDetailActivity product = start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("ProductDetailID", 3));
        click(product, R.id.product_detail_goods_favorites_add);
        awaitToast("收藏成功");
        product.finish();
        ShopStoreActivity shop = start(ShopStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopStoreActivity.class).putExtra("STOREID", 2));
        click(shop, R.id.shop_store_favorites);
        awaitToast("收藏成功");
        shop.finish();

        FavoritesActivity favourites = start(FavoritesActivity.class);
        View goods = ((FavoritesGoodsFragment) fragment(favourites, 0)).getView();
        View stores = ((FavoritesStoreFragment) fragment(favourites, 1)).getView();
        await(() -> all(goods, R.id.favorites_goods_recyclerview_item_des).size() == 1 && all(stores, R.id.favorites_item_store_name).size() == 1);
        assertTrue(screen(favourites), screen(favourites).contains("|明前西湖龙井250g|"));
        assertEquals("茗香茶庄", ((TextView) all(stores, R.id.favorites_item_store_name).get(0)).getText().toString());

        all(goods, R.id.favorites_goods_recyclerview_item_img).get(0).performClick();   // a product opens its detail
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("ProductDetailID", 0));
        all(stores, R.id.favorites_item_goto_store).get(0).performClick();           // a store its page
        Intent store = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShopStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("STOREID", -1));

        click(favourites, R.id.mine_favorities_manager);
        idle();
        assertTrue(goods.findViewById(R.id.mine_favorities_manager_group).isShown());
        all(goods, R.id.favorites_goods_recyclerview_item_cb).get(0).performClick();
        goods.findViewById(R.id.mine_favorities_manager_delete).performClick();
        await(() -> all(goods, R.id.favorites_goods_recyclerview_item_des).isEmpty());

        ((android.support.design.widget.TabLayout) favourites.findViewById(R.id.mine_favorities_tabLayout)).getTabAt(1).select();
        stores.findViewById(R.id.mine_favorities_manager_chooseall).performClick();
        idle();
        stores.findViewById(R.id.mine_favorities_manager_delete).performClick();
        await(() -> all(stores, R.id.favorites_item_store_name).isEmpty());
        for (int type = 1; type <= 2; type++) {
            assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("store/list?storeinfotype=" + type + "&userid=" + uid));
        }
    }

    private static android.support.v4.app.Fragment fragment(FavoritesActivity activity, int page) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.mine_favorities_viewpager);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** A real picture file, as the album would hand one over. */
    private static File picture(String name, int rgb) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Taps a licence slot, 从相册选择 in its dialog, and answers the album request with the picture, as the system would. */
    private static void pickFromAlbum(Activity add, int slot, File picture) {
        click(add, slot);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_picture).performClick();
        ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void recommendASellerWithThreeLicencePicturesAndSeeItsReview() throws Exception {
        int uid = user("13700000705");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<RecommendBusinessActivity> controller = Robolectric.buildActivity(RecommendBusinessActivity.class).setup();
        RecommendBusinessActivity list = controller.get();
        await(() -> shown(list, R.id.emptyRootView));

        click(list, R.id.recommend_business_add);
        Intent[] request = new Intent[1];
        AddRecommendBusinessActivity add = startedForResult(list, AddRecommendBusinessActivity.class, request);
        controller.pause().stop();
        type(add, R.id.add_recommend_business_name, "巷口面馆");
        type(add, R.id.add_recommend_business_phone, "13700000799");
        type(add, R.id.add_recommend_business_reason, "味道好");
        click(add, R.id.add_recommend_business_submit);
        assertEquals("营业执照上传失败,或未上传", ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.add_recommend_business_sellerYyzz, R.id.add_recommend_business_sellerKhxk, R.id.add_recommend_business_sellerFrSfz};
        File[] pictures = {picture("yyzz.png", 0xff0000), picture("khxk.png", 0x00ff00), picture("frsfz.png", 0x0000ff)};
        for (int i = 0; i < 3; i++) {
            ImageView slot = add.findViewById(slots[i]);
            Drawable before = slot.getDrawable();
            pickFromAlbum(add, slots[i], pictures[i]);
            await(() -> slot.getDrawable() != before);   // the uploaded picture shows in its slot
        }
        click(add, R.id.add_recommend_business_submit);
        awaitToast("提交成功，请等待审核");
        assertTrue(add.isFinishing());
        controller.restart().resume();   // back on the list, which reloads
        await(() -> screen(list).contains("|巷口面馆|审核中|联系电话:13700000799|"));
        assertTrue(screen(list).contains("|推荐理由:味道好|"));

        String held = admin("recommends");
        String mine = held.substring(held.indexOf("\"userid\":" + uid) - 20);
        for (int i = 0; i < 3; i++) {   // each picture was uploaded to the server, which serves it back
            String url = mine.replaceAll("(?s).*?\"" + new String[]{"sellerYyzz", "sellerKhxk", "sellerFrSfz"}[i] + "\":\"([^\"]+)\".*", "$1");
            assertTrue(url, url.contains("/upload/files/"));
            try (InputStream in = new URL(server() + url.substring(url.indexOf("/zymate/"))).openStream()) {
                assertArrayEquals(Files.readAllBytes(pictures[i].toPath()), readAll(in));
            }
        }
        String id = mine.replaceAll("(?s)^.*?\"id\":(\\d+).*", "$1");
        admin("recommend?status=2&id=" + id);
        controller.pause().stop().restart().resume();
        await(() -> screen(list).contains("|巷口面馆|已通过|"));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Taps the picture grid's add tile, 相册 in its dialog, and answers the picker with the pictures, as the ImagePicker does. */
    private static void pickPictures(FeedBackActivity feedback, File... pictures) {
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(choices).performItemClick(1);
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File picture : pictures) items.add(new ImageItem(picture.getPath()));
        shadowOf(feedback).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        shadowOf(feedback).clearNextStartedActivities();
        idle();
    }

    @Test
    public void feedbackWithPicturesSentAndStoredThenTheSuccessScreen() throws Exception {
        user("13700000706");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.btn_submit_feedback);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_content_feedback, "希望增加夜间模式");
        assertTrue(screen(feedback).contains("|8/200|"));
        type(feedback, R.id.edit_phone_feedback, "1370000");
        click(feedback, R.id.btn_submit_feedback);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        pickPictures(feedback, picture("fb1.png", 0x112233), picture("fb2.png", 0x445566));
        pickPictures(feedback, picture("fb3.png", 0x778899), picture("fb4.png", 0xaabbcc));
        assertEquals(4, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount());   // four, no add tile
        type(feedback, R.id.edit_phone_feedback, "13700000706");
        click(feedback, R.id.btn_submit_feedback);
        assertEquals(FeedBackSuccessActivity.class, awaitStarted(feedback));
        await(feedback::isFinishing);
        String held = admin("feedbacks");
        assertTrue(held, held.contains("\"feedbackcontent\":\"希望增加夜间模式\",\"phone\":\"13700000706\""));
        String files = held.substring(held.lastIndexOf("\"files\":["));
        assertEquals(files, 4, files.substring(0, files.indexOf(']')).split("/upload/files/").length - 1);
    }

    @Test
    public void feedbackThatFailsToSendOpensNoSuccessScreen() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        File picture = picture("gone.png", 0x123456);
        pickPictures(feedback, picture);
        assertTrue(picture.delete());   // the picture is gone before it is sent: the request fails
        type(feedback, R.id.edit_content_feedback, "发不出去的反馈");
        type(feedback, R.id.edit_phone_feedback, "13700000706");
        click(feedback, R.id.btn_submit_feedback);
        awaitToast("上传反馈信息失败,请稍后重试或者联系客服");
        idle();
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());
        assertFalse(admin("feedbacks").contains("发不出去的反馈"));
    }

    /** Sends text with the keyboard's send key on the customer-service screen. */
    private static void sendMessage(CustomerServiceActivity chat, String text) {
        EditText box = chat.findViewById(R.id.customer_service_leave_messages_et);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", box.getText().toString());
    }

    private static CustomerServiceActivity chat(int sellerid) {
        return start(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("SELLERID", sellerid));
    }

    @Test
    public void customerServiceOfThePlatformAndOfASeller() throws Exception {
        int uid = user("13700000708");
        CustomerServiceActivity platform = chat(-1);
        assertTrue(screen(platform), screen(platform).contains("|平台客服|"));
        sendMessage(platform, "发票怎么开？");
        await(() -> screen(platform).contains("|发票怎么开？|"));
        assertTrue(screen(platform), screen(platform).matches(".*\\|发票怎么开？\\|.*\\|您好，平台客服已收到您的留言，会尽快为您处理。\\|.*"));
        assertTrue(api("sellmsg/list?userid=" + uid).contains("\"smsgContent\":\"发票怎么开？\",\"type\":1"));

        CustomerServiceActivity seller = chat(2);
        assertTrue(screen(seller).contains("|商家客服|"));
        sendMessage(seller, "龙井还有货吗？");
        await(() -> screen(seller).contains("|您好，茗香茶庄已收到您的留言，会尽快为您处理。|"));
        assertFalse(screen(seller).contains("发票怎么开？"));
        assertTrue(api("sellmsg/list?sellerid=2&userid=" + uid).contains("\"smsgContent\":\"龙井还有货吗？\",\"type\":1"));
    }

    @Test
    public void messagesTabAskForLoginThenListsOpensAndClears() throws Exception {
        MessageActivity loggedOut = start(MessageActivity.class);
        assertTrue(screen(loggedOut), screen(loggedOut).contains("|您还没有登录哦，登录并同步消息！|去登录|"));
        loggedOut.findViewById(R.id.gotoLigin).performClick();
        assertEquals(LoginActivity.class, awaitStarted(loggedOut));
        loggedOut.finish();

        int uid = user("13700000707");   // registering sent a system message
        sendMessage(chat(2), "在吗？");   // and the seller's answer a customer-service one
        MessageActivity messages = start(MessageActivity.class);
        await(() -> screen(messages).contains("|系统消息|"));
        String shown = screen(messages);
        assertTrue(shown, shown.matches(".*\\|客服消息\\|20[-0-9: ]+\\|茗香茶庄\\|系统消息\\|20[-0-9: ]+\\|欢迎加入众赢商城\\|"));

        row(messages, R.id.message_recyclerview, 1).performClick();
        Intent detailIntent = shadowOf(messages).getNextStartedActivity();
        MessageDetailActivity detail = start(MessageDetailActivity.class, detailIntent);
        assertTrue(screen(detail), screen(detail).contains("|欢迎加入众赢商城|注册成功，您的会员ID是" + uid + "|"));
        detail.finish();

        click(messages, R.id.clear_message);
        awaitToast("没有消息内容");
        assertFalse(screen(messages), screen(messages).contains("消息|20"));
        assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("sys/message/getmessageTypelist?userid=" + uid));
    }
}
