/*
 * Robolectric end-to-end tests of a user's own services (shipping addresses, coupons, favourites
 * and seller recommendations), together with the shared helpers that MessagesFeedbackTest imports
 * statically. Most tests get a logged-in user from user(), open screens with start, act on their
 * views, and read the screen back as one pipe-joined string from screen. They then compare it with
 * the JSON that api or admin returns. Screens the app starts for a result are opened by
 * startedForResult and answered by returnResult, because Robolectric neither starts activities nor
 * hands results between them by itself. picture writes real PNG files into the app's cache
 * directory, so upload tests can compare served bytes with local ones.
 */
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInRewardActivity;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.administrator.zy_app.activitys.mine.coupons.CouponsActivity;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesActivity;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesGoodsFragment;
import com.example.administrator.zy_app.activitys.mine.favorites.FavoritesStoreFragment;
import com.example.administrator.zy_app.activitys.mine.recommendbusiness.AddRecommendBusinessActivity;
import com.example.administrator.zy_app.activitys.mine.recommendbusiness.RecommendBusinessActivity;
import com.example.administrator.zy_app.activitys.mine.view.AddAdressActivity;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses, coupons, favourites and recommended sellers, through the app's screens against the server; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {


    /** A user of this test's own (registered once per JVM through the server), logged in through the login screen. */
    static int user(String phone) throws Exception {
        // Registration is skipped only when the code request replies with 已注册. Calling user twice
        // with one phone therefore reuses the account.
        if (!api("sms/sendCode?type=1&phone=" + phone).toString().contains("已注册")) {
            // Registers with the fixed password abc12345 and refCode 1001, and takes the SMS code
            // from smsCode for that phone.
            api("user/register?user_login=" + phone + "&user_pass=abc12345&refCode=1001&smsCode=" + smsCode(phone));
        }
        // Logs in with the same password used to register.
        login(phone, "abc12345");
        // The id returned is the one UserUtil holds after the login, not anything taken from the
        // register reply.
        return UserUtil.getInstance(RuntimeEnvironment.getApplication()).getUserId();
    }


    /** The texts shown on the screen (visible views only), joined by "|". */
    static String screen(Activity activity) {
        // The string starts with | so that every text ends up between bars and tests can match
        // |text| exactly. A window showing "A" then "B" gives "|A|B|".
        StringBuilder out = new StringBuilder("|");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with its whole subtree, so a hidden
        // group's texts never appear even when the children themselves are visible.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only instanceof TextView is checked, so buttons, edit boxes and other TextView
        // subclasses add their text too, in tree order.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown also needs every ancestor to be visible. A missing id gives false instead of
        // throwing.
        return view != null && view.isShown();
    }

    static View row(Activity activity, int recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws NullPointerException for an absent or off-screen row.
        return ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that caller started for a result, started as the system would; answers it with its request. */
    static <T extends Activity> T startedForResult(Activity caller, Class<T> type, Intent[] request) {
        // Consumes the caller's next for-result start. If nothing was started this throws
        // NullPointerException, and a start of another class fails the assertion.
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // The request is handed back through the array so the caller can later pass it to
        // returnResult, which needs it for receiveResult.
        request[0] = next.intent;
        return start(type, next.intent);
    }

    /** Hands the finished screen's result back to its caller, as the system does. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        // The finished screen must already be finishing, so its result code and result intent are
        // the final ones when read.
        assertTrue(finished.isFinishing());
        // The caller receives the same request intent it sent, with the finished screen's code and
        // data, as the system would deliver them.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Opens the address editor from the list (add button, empty view or row), fills it and hands its result back. */
    static void editAddress(Activity list, View opener, String name, String detail, boolean isDefault) {
        // The opener is expected to start the editor for a result, which startedForResult then
        // picks up.
        opener.performClick();
        Intent[] request = new Intent[1];
        AddAdressActivity edit = startedForResult(list, AddAdressActivity.class, request);
        type(edit, R.id.add_address_name, name);
        // Every address gets the same phone, which the list checks in the tests match.
        type(edit, R.id.add_address_phone, "13700000701");
        type(edit, R.id.add_address_province, "浙江省");
        type(edit, R.id.add_address_city, "杭州市");
        type(edit, R.id.add_address_area, "西湖区");
        type(edit, R.id.add_address_detail, detail);
        ((CheckBox) edit.findViewById(R.id.add_address_default)).setChecked(isDefault);
        click(edit, R.id.add_address_save);
        // The editor must have saved and finished, or returnResult's assertion fails.
        returnResult(list, request[0], edit);
    }

    @Test
    public void addressesListAddEditDeleteFromSettings() throws Exception {
        int uid = user("13700000701");
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        // A new user's list starts with its empty view, and tapping that view opens the editor.
        await(() -> shown(list, R.id.emptyRootView));
        // Saved without the default box ticked, this first address is still shown as default by
        // the list.
        editAddress(list, list.findViewById(R.id.emptyRootView), "李雷", "文一路1号", false);
        // Province, city and area run together, and an ideographic space separates them from the
        // detail.
        await(() -> screen(list).contains("|李雷|13700000701|浙江省杭州市西湖区　文一路1号|默认地址|删除|"));   // the first is the default

        // Adding a second address as default moves the 默认地址 label from 李雷 to the new row, as the
        // next match shows.
        editAddress(list, list.findViewById(R.id.shipping_address_add), "韩梅梅", "文二路2号", true);
        await(() -> screen(list).contains("|李雷|13700000701|浙江省杭州市西湖区　文一路1号|删除|韩梅梅|13700000701|浙江省杭州市西湖区　文二路2号|默认地址|删除|"));

        // Tapping row 0 itself, not its delete button, opens the editor on that address, and the
        // saved values replace it in place.
        editAddress(list, row(list, R.id.shipping_address_recycler, 0), "李雷雷", "文一路11号", false);
        await(() -> screen(list).contains("|李雷雷|13700000701|浙江省杭州市西湖区　文一路11号|删除|韩梅梅|"));

        // Deleting row 1, the default, leaves 李雷雷 as the only address and makes it the default
        // again, as the following checks show.
        row(list, R.id.shipping_address_recycler, 1).findViewById(R.id.address_delete_address).performClick();
        await(() -> !screen(list).contains("韩梅梅"));
        assertTrue(screen(list).contains("|李雷雷|13700000701|浙江省杭州市西湖区　文一路11号|默认地址|删除|"));
        String held = api("addr/list?userid=" + uid).toString();
        // The server's copy holds the edited name and detail, with isDefault 1.
        assertTrue(held, held.contains("\"addrUser\":\"李雷雷\"") && held.contains("\"detail\":\"文一路11号\",\"isDefault\":1"));
        assertFalse(held, held.contains("韩梅梅"));
    }

    @Test
    public void addressChosenForTheSignInRewardAndAOneCharacterNameRefused() throws Exception {
        user("13700000702");
        SignInRewardActivity reward = start(SignInRewardActivity.class);
        // The reward screen opens the address list for a result, so choosing a row finishes the
        // list.
        click(reward, R.id.create_order_choose_address);
        Intent[] request = new Intent[1];
        ShippingAddressActivity list = startedForResult(reward, ShippingAddressActivity.class, request);
        await(() -> shown(list, R.id.emptyRootView));
        // A one-character name is stored, since the editor accepts it, but choosing it below is
        // refused.
        editAddress(list, list.findViewById(R.id.emptyRootView), "李", "文一路1号", false);
        await(() -> screen(list).contains("|李|13700000701|"));
        editAddress(list, list.findViewById(R.id.shipping_address_add), "李雷", "文二路2号", false);
        await(() -> screen(list).contains("|李雷|13700000701|"));

        // Choosing the one-character address shows a toast and keeps the list open.
        row(list, R.id.shipping_address_recycler, 0).performClick();
        awaitToast("姓名至少2个字,请选择其他地址或者修改姓名");
        assertFalse(list.isFinishing());
        // Row 1 is accepted, and the list finishes with it as its result.
        row(list, R.id.shipping_address_recycler, 1).performClick();
        returnResult(reward, request[0], list);
        // The reward screen joins name and phone without a gap, and shows the address with no
        // space before the detail.
        assertTrue(screen(reward), screen(reward).contains("|李雷13700000701|地址：浙江省杭州市西湖区文二路2号|"));
    }

    /** The views with this id under root, in screen order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // Pre-order: a matching root comes before its descendants, and siblings come in child
        // order. Recycler rows are only found once they are laid out.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** Claims the product's coupons (the rows of its coupon dialog) on its detail screen, as a user does. */
    static void claimCoupons(int productid, int... rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("ProductDetailID", productid);
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
        // Each run of the condition resets the toast record and taps the receive button again, so
        // a tap made before the product has loaded is repeated until the coupon dialog is showing.
        await(() -> {
            ShadowToast.reset();
            click(detail, R.id.product_detail_goods_preferential_receive);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The coupon list lives in the dialog, not in the activity's own view tree.
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.goods_preferential_listview);
        for (int row : rows) {
            // Rows are adapter positions in the dialog. Each row must be laid out before its tap,
            // and must report 领取成功 before the next row is tapped.
            await(() -> coupons.findViewHolderForAdapterPosition(row) != null);
            coupons.findViewHolderForAdapterPosition(row).itemView.performClick();
            awaitToast("领取成功");
            // Resetting the toast record keeps the next row's awaitToast from matching this row's
            // toast.
            ShadowToast.reset();
        }
        // Finishing the detail ends this helper's screen before the caller goes on with its own.
        detail.finish();
    }

    @Test
    public void couponsClaimedOnProductDetailGroupedBySellerUseAndDelete() throws Exception {
        int uid = user("13700000703");
        CouponsActivity coupons = start(CouponsActivity.class);
        // A new user has no coupons, so loading shows this toast and the empty view.
        awaitToast("暂无更多优惠券");
        assertTrue(shown(coupons, R.id.emptyRootView));
        claimCoupons(1, 0, 1);   // 良品小铺: 满50减5, 满100减15
        claimCoupons(5, 0);      // 潮流服饰: 满100减10
        click(coupons, R.id.emptyRootView);   // the empty view's retry reloads
        await(() -> screen(coupons).contains("|良品小铺|进店 >|"));
        String shown = screen(coupons);
        // Coupons are grouped under seller headers with an entry link. Amounts and thresholds show
        // as doubles, such as 5.0 and 满50.0使用.
        assertTrue(shown, shown.matches(".*\\|良品小铺\\|进店 >\\|￥\\|5.0\\|满50.0使用\\|.*\\|￥\\|15.0\\|满100.0使用\\|.*\\|潮流服饰\\|进店 >\\|￥\\|10.0\\|满100.0使用\\|.*"));

        all(coupons.getWindow().getDecorView(), R.id.my_coupons_store_receive).get(2).performClick();   // 去使用 opens the seller's store
        Intent store = shadowOf(coupons).getNextStartedActivity();
        assertEquals(ShopStoreActivity.class.getName(), store.getComponent().getClassName());
        // Index 2 of the receive views, in screen order, opens store 3 through a STOREID extra.
        assertEquals(3, store.getIntExtra("STOREID", -1));

        // The title's box turns on manage mode, after which each coupon row shows its own box with
        // the same id.
        click(coupons, R.id.my_coupons_manager);
        idle();
        List<View> boxes = all(coupons.getWindow().getDecorView(), R.id.my_coupons_manager);
        assertEquals(4, boxes.size());   // the title's manage box and one a coupon
        // Index 0 is the title's box, so indices 1 and 3 are the boxes of the first and third
        // coupons.
        assertTrue(boxes.get(1).isShown() && boxes.get(3).isShown());
        // Only the first coupon, 满50减5, is ticked, so the delete removes just it.
        boxes.get(1).performClick();
        click(coupons, R.id.my_coupons_manager_delete);
        await(() -> !screen(coupons).contains("满50.0使用"));
        assertTrue(screen(coupons).contains("满100.0使用"));
        String held = api("personcard/getPersonCoupon?userid=" + uid).toString();
        // couponid 1 is gone while 2 and 3 remain. The trailing comma keeps "couponid":1 from
        // matching 10 or 11.
        assertTrue(held, !held.contains("\"couponid\":1,") && held.contains("\"couponid\":2,") && held.contains("\"couponid\":3,"));

        // Choose-all followed by delete removes every coupon, and the empty view returns.
        click(coupons, R.id.my_coupons_manager_chooseall);
        click(coupons, R.id.my_coupons_manager_delete);
        await(() -> shown(coupons, R.id.emptyRootView));
        // The server's coupon list for this user is empty afterwards.
        assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("personcard/getPersonCoupon?userid=" + uid).toString());
    }

    @Test
    public void favouritesGoodsAndStoresOpenManageAndDelete() throws Exception {
        int uid = user("13700000704");
        ProductDetailActivity product = start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("ProductDetailID", 3));
        // Product 3 is added to favourites from its detail screen, and store 2 from its store page
        // below.
        click(product, R.id.product_detail_goods_favorites_add);
        awaitToast("收藏成功");
        product.finish();
        ShopStoreActivity shop = start(ShopStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopStoreActivity.class).putExtra("STOREID", 2));
        click(shop, R.id.shop_store_favorites);
        awaitToast("收藏成功");
        shop.finish();

        FavoritesActivity favourites = start(FavoritesActivity.class);
        // The page fragments come from the pager's adapter, and their root views are searched from
        // here on.
        View goods = ((FavoritesGoodsFragment) fragment(favourites, 0)).getView();
        View stores = ((FavoritesStoreFragment) fragment(favourites, 1)).getView();
        // Both lists must show their one row before anything is tapped.
        await(() -> all(goods, R.id.favorites_goods_recyclerview_item_des).size() == 1 && all(stores, R.id.favorites_item_store_name).size() == 1);
        assertTrue(screen(favourites), screen(favourites).contains("|明前西湖龙井250g|"));
        // Store 2 is shown under the name 茗香茶庄.
        assertEquals("茗香茶庄", ((TextView) all(stores, R.id.favorites_item_store_name).get(0)).getText().toString());

        all(goods, R.id.favorites_goods_recyclerview_item_img).get(0).performClick();   // a product opens its detail
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("ProductDetailID", 0));
        all(stores, R.id.favorites_item_goto_store).get(0).performClick();           // a store its page
        Intent store = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShopStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("STOREID", -1));

        // The title's manage button shows each page's manage bar with its choose-all and delete
        // controls.
        click(favourites, R.id.mine_favorities_manager);
        idle();
        assertTrue(goods.findViewById(R.id.mine_favorities_manager_group).isShown());
        // Choose-all, untick the only product, then tick it again. After notifyDataSetChanged
        // rebinds the row, its box must still be unticked, so the untick is kept by the list and
        // not only by the view.
        goods.findViewById(R.id.mine_favorities_manager_chooseall).performClick();
        idle();
        all(goods, R.id.favorites_goods_recyclerview_item_cb).get(0).performClick();   // all but this one
        ((RecyclerView) goods.findViewById(R.id.favorites_goods_recyclerview)).getAdapter().notifyDataSetChanged();
        idle();
        assertFalse(((CheckBox) all(goods, R.id.favorites_goods_recyclerview_item_cb).get(0)).isChecked());
        all(goods, R.id.favorites_goods_recyclerview_item_cb).get(0).performClick();
        // The product is ticked again before delete, so the delete empties the goods list.
        goods.findViewById(R.id.mine_favorities_manager_delete).performClick();
        await(() -> all(goods, R.id.favorites_goods_recyclerview_item_des).isEmpty());

        ((android.support.design.widget.TabLayout) favourites.findViewById(R.id.mine_favorities_tabLayout)).getTabAt(1).select();
        // The stores page has its own choose-all and delete under its own view, reached after
        // selecting tab 1.
        stores.findViewById(R.id.mine_favorities_manager_chooseall).performClick();
        idle();
        stores.findViewById(R.id.mine_favorities_manager_delete).performClick();
        await(() -> all(stores, R.id.favorites_item_store_name).isEmpty());
        // Both storeinfotype 1 and 2 are queried for this user, and both must come back empty.
        for (int type = 1; type <= 2; type++) {
            assertEquals("{\"result\":1,\"msg\":\"成功\",\"data\":[]}", api("store/list?storeinfotype=" + type + "&userid=" + uid).toString());
        }
    }

    static android.support.v4.app.Fragment fragment(FavoritesActivity activity, int page) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.mine_favorities_viewpager);
        // getItem is called on the adapter directly, and the test reads the view of the fragment
        // it returns.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** A real picture file, as the album would hand one over. */
    static File picture(String name, int rgb) throws Exception {
        // A 40x40 RGB image in one colour: different rgb values give different file bytes for the
        // byte-for-byte upload checks.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
        // The file goes into the app's cache directory under the given name. A second call with
        // the same name overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Taps a licence slot, 从相册选择 in its dialog, answers the album request with the picture, as the system would, and waits for its upload. */
    static void pickFromAlbum(Activity add, int slot, File picture) {
        ImageView shown = add.findViewById(slot);
        // The wait below compares by reference, so the upload counts as done once the slot holds
        // any Drawable object other than this one.
        Drawable before = shown.getDrawable();
        click(add, slot);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_picture).performClick();
        ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
        // The album is asked for with ACTION_GET_CONTENT and answered with RESULT_OK and a file:
        // Uri for the picture.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> shown.getDrawable() != before);   // uploaded, the picture shows in its slot
    }

    @Test
    public void recommendASellerWithThreeLicencePicturesAndSeeItsReview() throws Exception {
        int uid = user("13700000705");
        // Both storage permissions are granted first, so any permission check made during the
        // album pick finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A controller is used so the list can be stopped while covered and restarted to reload,
        // later in the test.
        ActivityController<RecommendBusinessActivity> controller = Robolectric.buildActivity(RecommendBusinessActivity.class).setup();
        RecommendBusinessActivity list = controller.get();
        await(() -> shown(list, R.id.emptyRootView));

        click(list, R.id.recommend_business_add);
        Intent[] request = new Intent[1];
        AddRecommendBusinessActivity add = startedForResult(list, AddRecommendBusinessActivity.class, request);
        // The list is paused and stopped as if covered by the add screen. restart and resume later
        // replay the return to it.
        controller.pause().stop();
        type(add, R.id.add_recommend_business_name, "巷口面馆");
        type(add, R.id.add_recommend_business_phone, "13700000799");
        type(add, R.id.add_recommend_business_reason, "味道好");
        click(add, R.id.add_recommend_business_submit);
        // With name, phone and reason filled but no pictures, the submit is refused because no
        // licence has been uploaded.
        assertEquals("营业执照上传失败,或未上传", ShadowToast.getTextOfLatestToast());
        // Slots and pictures are paired by index, each picture in its own colour.
        int[] slots = {R.id.add_recommend_business_sellerYyzz, R.id.add_recommend_business_sellerKhxk, R.id.add_recommend_business_sellerFrSfz};
        File[] pictures = {picture("yyzz.png", 0xff0000), picture("khxk.png", 0x00ff00), picture("frsfz.png", 0x0000ff)};
        for (int i = 0; i < 3; i++) {
            pickFromAlbum(add, slots[i], pictures[i]);
        }
        click(add, R.id.add_recommend_business_submit);
        // After all three uploads, the submit succeeds and the add screen finishes.
        awaitToast("提交成功，请等待审核");
        assertTrue(add.isFinishing());
        controller.restart().resume();   // back on the list, which reloads
        // The reloaded list shows the new recommendation as pending, with its phone.
        await(() -> screen(list).contains("|巷口面馆|审核中|联系电话:13700000799|"));
        assertTrue(screen(list).contains("|推荐理由:味道好|"));

        String held = admin("recommends");
        // The dump is cut starting 20 characters before this user's userid, so fields just ahead
        // of it in the record stay in the searched text. If the userid were missing, the start
        // would be negative and substring would throw.
        String mine = held.substring(held.indexOf("\"userid\":" + uid) - 20);
        for (int i = 0; i < 3; i++) {   // each picture was uploaded to the server, which serves it back
            // For each field name the regex keeps only the quoted value of its first occurrence
            // after the cut; (?s) lets .* cross line breaks.
            String url = mine.replaceAll("(?s).*?\"" + new String[]{"sellerYyzz", "sellerKhxk", "sellerFrSfz"}[i] + "\":\"([^\"]+)\".*", "$1");
            assertTrue(url, url.contains("/upload/files/"));
            // Everything before /zymate/ in the stored URL is replaced with server(), and the
            // bytes served there must equal the local picture.
            try (InputStream in = new URL(server() + url.substring(url.indexOf("/zymate/"))).openStream()) {
                assertArrayEquals(Files.readAllBytes(pictures[i].toPath()), readAll(in));
            }
        }
        // The first "id": number after the cut is taken as this recommendation's id.
        String id = mine.replaceAll("(?s)^.*?\"id\":(\\d+).*", "$1");
        // The admin call sets status 2 on that id, and the reloaded list then shows 已通过.
        admin("recommend?status=2&id=" + id);
        // A full pause, stop, restart and resume cycle makes the list load again.
        controller.pause().stop().restart().resume();
        await(() -> screen(list).contains("|巷口面馆|已通过|"));
    }

    static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop ends at the first read that returns zero or less. With a non-empty buffer
        // InputStream.read returns -1 at the end rather than 0, so the whole stream is read.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void fill(AddAdressActivity edit, String... fields) {
        // Fields go in the order name, phone, province, city, area, detail. Only the first six are
        // used, so callers may append an expected toast as a seventh.
        int[] ids = {R.id.add_address_name, R.id.add_address_phone, R.id.add_address_province, R.id.add_address_city, R.id.add_address_area, R.id.add_address_detail};
        for (int i = 0; i < ids.length; i++) type(edit, ids[i], fields[i]);
        click(edit, R.id.add_address_save);
    }

    @Test
    public void addressEditorReturnsOnlyCompleteAddressesAndEditsTheGivenOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAdressActivity.class);
        // ADDRESS_CHANGED set to add opens an empty editor.
        AddAdressActivity add = start(AddAdressActivity.class, intent.putExtra("ADDRESS_CHANGED", "add"));
        // Each row has six fields and the toast expected, and each leaves one field wrong: an
        // empty name, a ten-digit phone, an empty area, an empty detail.
        String[][] refused = {
                {"", "13700000711", "浙江省", "杭州市", "西湖区", "文一路1号", "请输入收货人姓名"},
                {"李", "1370000071", "浙江省", "杭州市", "西湖区", "文一路1号", "请输入正确手机号"},
                {"李", "13700000711", "浙江省", "杭州市", "", "文一路1号", "请填写所在地区"},
                {"李", "13700000711", "浙江省", "杭州市", "西湖区", "", "请填写详细地址"}};
        for (String[] fields : refused) {
            // One editor is refilled for every row, since a refused save leaves it open.
            fill(add, fields);
            assertEquals(fields[6], ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        fill(add, "李", "13700000711", "浙江省", "杭州市", "西湖区", "文一路1号");   // a one-character name is saved (choosing it for an order is refused)
        // A new address comes back with result code 111 and the address as a serializable
        // ADDRESS_DATA extra.
        assertEquals(111, shadowOf(add).getResultCode());
        assertEquals("李", ((ShippingAddressListBean.DataBean) shadowOf(add).getResultIntent().getSerializableExtra("ADDRESS_DATA")).getAddrUser());

        // An existing address is built from JSON with Gson and passed under ADDRESS_CHANGED_DATA
        // with ADDRESS_CHANGED set to change.
        ShippingAddressListBean.DataBean old = new Gson().fromJson("{\"addrid\":77,\"addrUser\":\"韩梅梅\",\"linkMobile\":\"13700000711\","
                + "\"provincename\":\"浙江省\",\"cityname\":\"杭州市\",\"areaname\":\"西湖区\",\"detail\":\"文二路2号\",\"isDefault\":1}", ShippingAddressListBean.DataBean.class);
        AddAdressActivity edit = start(AddAdressActivity.class, new Intent(intent).putExtra("ADDRESS_CHANGED", "change").putExtra("ADDRESS_CHANGED_DATA", old));
        assertTrue(screen(edit).contains("|编辑收货地址|"));
        // The default box starts ticked, because isDefault is 1.
        assertTrue(((CheckBox) edit.findViewById(R.id.add_address_default)).isChecked());
        type(edit, R.id.add_address_detail, "文二路22号");
        click(edit, R.id.add_address_save);
        // An edit answers with result code 222 instead of the add code 111.
        assertEquals(222, shadowOf(edit).getResultCode());
        ShippingAddressListBean.DataBean changed = (ShippingAddressListBean.DataBean) shadowOf(edit).getResultIntent().getSerializableExtra("ADDRESS_DATA");
        assertEquals(77, changed.getAddrid());
        // The result keeps addrid 77 and the untouched fields; only the detail changes.
        assertEquals("韩梅梅 文二路22号 1", changed.getAddrUser() + " " + changed.getDetail() + " " + changed.getIsDefault());
    }

    @Test
    public void couponChoicesEndWithManageModeAndOnlyTickedCouponsAreDeleted() throws Exception {
        int uid = user("13700000712");
        // Coupons 1, 2 and 4 are added straight through the API, skipping the product screens.
        for (int coupon : new int[]{1, 2, 4}) api("personcard/addPersonCoupon?userid=" + uid + "&couponid=" + coupon);
        CouponsActivity coupons = start(CouponsActivity.class);
        View screen = coupons.getWindow().getDecorView();
        // The three coupons must be shown before manage mode is turned on.
        await(() -> all(screen, R.id.my_coupons_money).size() == 3);
        click(coupons, R.id.my_coupons_manager);
        idle();
        // Index 1 is the first coupon's box, index 0 being the title's.
        all(screen, R.id.my_coupons_manager).get(1).performClick();
        click(coupons, R.id.my_coupons_manager);   // leaving manage mode drops the choice
        // Manage mode is entered again and delete is pressed with nothing ticked.
        click(coupons, R.id.my_coupons_manager);
        click(coupons, R.id.my_coupons_manager_delete);
        idle();
        // All three remain. Counting pcouponid by splitting gives three entries as four pieces, so
        // 4 - 1 = 3.
        assertEquals(3, api("personcard/getPersonCoupon?userid=" + uid).toString().split("pcouponid").length - 1);

        click(coupons, R.id.my_coupons_manager_chooseall);
        idle();
        all(screen, R.id.my_coupons_manager).get(2).performClick();   // untick 满100减15
        // Unticking one coupon also clears the choose-all box.
        assertFalse(((CheckBox) coupons.findViewById(R.id.my_coupons_manager_chooseall)).isChecked());
        click(coupons, R.id.my_coupons_manager_delete);
        // Two coupons are deleted, so one amount view remains.
        await(() -> all(screen, R.id.my_coupons_money).size() == 1);
        String held = api("personcard/getPersonCoupon?userid=" + uid).toString();
        // Exactly one pcouponid remains: two pieces after the split, and it holds couponid 2, the
        // one left unticked.
        assertTrue(held, held.split("pcouponid").length == 2 && held.contains("\"couponid\":2,"));
    }

    @Test
    public void recommendationNeedsNameAndPhoneAndTheServersRefusalKeepsTheForm() throws Exception {
        user("13700000713");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddRecommendBusinessActivity add = start(AddRecommendBusinessActivity.class);
        int[] slots = {R.id.add_recommend_business_sellerYyzz, R.id.add_recommend_business_sellerKhxk, R.id.add_recommend_business_sellerFrSfz};
        for (int slot : slots) {
            // Each slot gets its own file, named from the slot's id and coloured with the low 24
            // bits of that id, the range an RGB value takes.
            pickFromAlbum(add, slot, picture("licence" + slot + ".png", slot & 0xffffff));
        }
        click(add, R.id.add_recommend_business_submit);
        // With pictures in place, an empty name is refused first.
        assertEquals("推荐店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_recommend_business_name, "街角书店");
        click(add, R.id.add_recommend_business_submit);
        // With a name typed, an empty phone is refused next.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_recommend_business_phone, "12345");
        click(add, R.id.add_recommend_business_submit);
        // A five-digit phone gets this toast, which is awaited instead of read at once.
        awaitToast("请填写商家名称和正确的联系电话");
        assertFalse(add.isFinishing());
        // The form stays open and nothing for 街角书店 is stored.
        assertFalse(admin("recommends").contains("街角书店"));
    }

}
