package com.example.administrator.zy_app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.classification.view.ClassificationActivity;
import com.example.administrator.zy_app.activitys.classification.view.ClassificationNewActivity;
import com.example.administrator.zy_app.activitys.home.view.HomeActivity;
import com.example.administrator.zy_app.activitys.home.view.NoticeListActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInActivity;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.mine.view.HotProductActivity;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.market.view.MarketActivity;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.administrator.zy_app.activitys.upgrade.UpgradesZoneActivity;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import zxing.activity.CaptureActivity;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and catalogue jobs (issue 4), each from the screen the app opens it with, against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeCatalogueTest {

    /** UserUtil keeps the first context it was given, which in a test JVM is an earlier test's application. */
    @Before
    public void forgetEarlierTestsApplication() {
        ReflectionHelpers.setStaticField(UserUtil.class, "instance", null);
    }

    /** The server's answer to an app request, as JSON. */
    private static JsonObject api(String request) throws Exception {
        try (InputStream in = new URL(server() + "/zymate/web/" + request).openStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** One field of each row of the server's answer. */
    private static List<String> column(JsonObject answer, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : answer.getAsJsonArray("data")) out.add(row.getAsJsonObject().get(field).getAsString());
        return out;
    }

    /** A new user of this test (registered with the server's SMS code), logged in through the app. */
    private static int newUser(String phone) throws Exception {
        api("sms/sendCode?type=0&phone=" + phone);
        api("user/register?refCode=1001&user_pass=abc12345&user_login=" + phone + "&smsCode=" + smsCode(phone));
        login(phone, "abc12345");
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login screen's own next screen is not part of these jobs
        }
        return UserUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getUserId();
    }

    /** The texts of the views with this id on screen, in screen order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The texts of a flipper's lines (one shows at a time). */
    private static List<String> childTexts(ViewGroup flipper) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) out.add(((TextView) flipper.getChildAt(i)).getText().toString());
        return out;
    }

    /** Taps the list row (or grid cell) that shows this text in the view with this id. */
    private static void tap(Activity activity, int id, String text) {
        View view = find(activity.getWindow().getDecorView(), id, text);
        assertTrue("no row " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof RecyclerView) {
            view.performClick();
        } else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
    }

    private static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list fragment on screen whose rows load more (the one a scroll to the end asks). */
    private static XRecyclerView.LoadingListener listFragment(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof XRecyclerView.LoadingListener) return (XRecyclerView.LoadingListener) fragment;
            XRecyclerView.LoadingListener inner = fragment.isAdded() ? listFragment(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    /** The Intent the screen started next (the system would start it). */
    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeFeedShowsTheServersSectionsPagesAndOpensItsScreens() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        await(() -> texts(home, R.id.good_des).size() == 5);
        assertEquals(column(api("product/list?productRecommad=1&page=1&rows=5"), "productName"), texts(home, R.id.good_des));
        List<String> grid = column(api("productItem/list?parentItemid=2"), "itemName");
        grid.add("分类");
        assertEquals(grid, texts(home, R.id.good_title));
        JsonObject activities = api("dict/queryActivity");
        RecyclerView hot = home.findViewById(R.id.rv_hot);
        assertEquals(activities.getAsJsonArray("data").size(), hot.getAdapter().getItemCount());
        assertEquals(column(api("news/queryList"), "newsSimpTitle"), childTexts(home.findViewById(R.id.news_textflipper)));
        assertEquals(column(api("notice/getTop"), "noticename"), childTexts(home.findViewById(R.id.viewFlipper)));

        home.onLoadmore(null);   // pull up: the next products are added
        await(() -> texts(home, R.id.good_des).size() == 10);
        assertEquals(column(api("product/list?productRecommad=1&page=6&rows=5"), "productName"), texts(home, R.id.good_des).subList(5, 10));
        home.onRefresh(null);    // pull down: the first page again, each product once
        List<String> first = column(api("product/list?productRecommad=1&page=1&rows=5"), "productName");
        await(() -> texts(home, R.id.good_des).size() != 10);
        assertEquals(first, texts(home, R.id.good_des));

        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) pages.getChildAt(i).performClick();
        }
        assertEquals(api("advertise/list").getAsJsonArray("data").get(0).getAsJsonObject().get("productid").getAsInt(),
                next(home).getIntExtra("ProductDetailID", 0));
        tapRow(hot, 1);
        Intent hotIntent = next(home);
        JsonObject activity = activities.getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(HotProductActivity.class.getName(), target(hotIntent));
        assertEquals(activity.get("dictname").getAsString(), hotIntent.getStringExtra("title"));
        assertEquals(activity.get("dictionid").getAsInt(), hotIntent.getIntExtra("dictionid", 0));
        RecyclerView categories = home.findViewById(R.id.rv_goods_classification);
        tapRow(categories, 0);
        Intent category = next(home);
        assertEquals(ProductActivity.class.getName(), target(category));
        assertEquals(api("productItem/list?parentItemid=2").getAsJsonArray("data").get(0).getAsJsonObject().get("itemid").getAsInt(),
                category.getIntExtra("PRO_ITEM", 0));
        tapRow(categories, grid.size() - 1);
        assertEquals(ClassificationNewActivity.class.getName(), target(next(home)));
        click(home, R.id.ll_notice_home);
        assertEquals(NoticeListActivity.class.getName(), target(next(home)));
        click(home, R.id.activity_img);
        assertEquals(HotProductActivity.class.getName(), target(next(home)));
        click(home, R.id.edit_query);
        assertEquals(LoginActivity.class.getName(), target(next(home)));
        click(home, R.id.invite_code);
        assertEquals(LoginActivity.class.getName(), target(next(home)));
        assertNull(shadowOf(home).getNextStartedActivity());   // logged out: no sign-in screen

        click(home, R.id.richscan);
        Intent scan = next(home);
        assertEquals(CaptureActivity.class.getName(), target(scan));
        Activity capture = start(CaptureActivity.class, scan);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
    }

    @Test
    public void homeOfALoggedInUserOpensSignInOnceADayAndSearchAndInvitation() throws Exception {
        newUser("13900004101");
        HomeActivity home = start(HomeActivity.class);
        assertEquals(SignInActivity.class.getName(), target(next(home)));
        click(home, R.id.edit_query);
        assertEquals(SearchActivity.class.getName(), target(next(home)));
        click(home, R.id.invite_code);
        assertEquals(InvitationActivity.class.getName(), target(next(home)));
        HomeActivity again = start(HomeActivity.class);
        idle();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
    @Test
    public void categoriesFromTheMarketTabAndFromHomeLeadToTheirProducts() throws Exception {
        MarketActivity market = start(MarketActivity.class);
        click(market, R.id.invite_code);
        ClassificationActivity tree = start(ClassificationActivity.class, next(market));
        JsonArray tops = api("productItem/getTreeList?parentItemid=2").getAsJsonArray("data");
        await(() -> texts(tree, R.id.classofication_item_title).size() == tops.size());
        assertEquals(column(api("productItem/getTreeList?parentItemid=2"), "itemName"), texts(tree, R.id.classofication_item_bar_title));
        JsonObject second = tops.get(1).getAsJsonObject().getAsJsonArray("onlist").get(1).getAsJsonObject();
        tap(tree, R.id.good_title, second.get("itemName").getAsString());
        assertEquals(second.get("itemid").getAsInt(), next(tree).getIntExtra("PRO_ITEM", 0));

        HomeActivity home = start(HomeActivity.class);
        await(() -> texts(home, R.id.good_title).contains("分类"));
        tap(home, R.id.good_title, "分类");
        ClassificationNewActivity levels = start(ClassificationNewActivity.class, next(home));
        JsonArray data1 = api("productItem/getTreeList?parentItemid=2").getAsJsonArray("data1");
        await(() -> !texts(levels, R.id.title_classfication_level2).isEmpty());
        assertEquals(column(api("productItem/getTreeList?parentItemid=2"), "itemName"), texts(levels, R.id.classofication_item_bar_title));
        tap(levels, R.id.classofication_item_bar_title, data1.get(1).getAsJsonObject().get("itemName").getAsString());
        idle();
        List<String> level2 = new ArrayList<>();
        for (JsonElement item : data1.get(1).getAsJsonObject().getAsJsonArray("onlist2")) level2.add(item.getAsJsonObject().get("itemName").getAsString());
        assertEquals(level2, texts(levels, R.id.title_classfication_level2));
        JsonObject leaf = data1.get(1).getAsJsonObject().getAsJsonArray("onlist2").get(0).getAsJsonObject().getAsJsonArray("onlist3").get(0).getAsJsonObject();
        tap(levels, R.id.title_classfication_level3, leaf.get("itemName").getAsString());
        ProductActivity products = start(ProductActivity.class, next(levels));
        await(() -> !texts(products, R.id.good_des).isEmpty());
        assertEquals(column(api("product/list?page=1&rows=10&itemid=" + leaf.get("itemid").getAsInt()), "productName"), texts(products, R.id.good_des));
    }

    @Test
    public void marketTabListsACategorysProductsByEachSortAndItsStores() throws Exception {
        MarketActivity market = start(MarketActivity.class);
        JsonArray tops = api("productItem/list?parentItemid=2").getAsJsonArray("data");
        await(() -> texts(market, R.id.good_des).size() > 0);
        List<String> buttons = new ArrayList<>();
        android.widget.RadioGroup group = market.findViewById(R.id.item_radiogroup);
        for (int i = 0; i < group.getChildCount(); i++) buttons.add(((TextView) group.getChildAt(i)).getText().toString());
        assertEquals(column(api("productItem/list?parentItemid=2"), "itemName"), buttons);
        String item = "&itemid=" + tops.get(0).getAsJsonObject().get("itemid").getAsInt();
        List<String> all = column(api("product/list?page=1&rows=10" + item), "productName");
        assertEquals(all, texts(market, R.id.good_des));
        listFragment(market.getSupportFragmentManager().getFragments()).onLoadMore();   // the end of the list: nothing more here
        idle();
        assertEquals(all, texts(market, R.id.good_des));

        click(market, R.id.fragment_whole_saleNum);
        await(() -> !texts(market, R.id.good_des).equals(all));
        assertEquals(column(api("product/list?page=1&rows=10&type=2" + item), "productName"), texts(market, R.id.good_des));
        click(market, R.id.fragment_whole_price);
        List<String> descending = column(api("product/list?page=1&rows=10&type=3&sore=desc" + item), "productName");
        await(() -> texts(market, R.id.good_des).equals(descending));
        click(market, R.id.fragment_whole_price);
        List<String> ascending = column(api("product/list?page=1&rows=10&type=3&sore=asc" + item), "productName");
        await(() -> texts(market, R.id.good_des).equals(ascending));
        JsonObject cheapest = api("product/list?page=1&rows=10&type=3&sore=asc" + item).getAsJsonArray("data").get(0).getAsJsonObject();
        tap(market, R.id.good_des, cheapest.get("productName").getAsString());
        assertEquals(cheapest.get("productid").getAsInt(), next(market).getIntExtra("ProductDetailID", 0));

        click(market, R.id.fragment_whole_store);
        List<String> stores = column(api("product/searchList?page=1" + item), "sellerName");
        await(() -> texts(market, R.id.store_title).equals(stores));
        tap(market, R.id.store_title, stores.get(1));
        Intent store = next(market);
        assertEquals(ShopStoreActivity.class.getName(), target(store));
        assertEquals(api("product/searchList?page=1" + item).getAsJsonArray("data").get(1).getAsJsonObject().get("sellerid").getAsInt(),
                store.getIntExtra("STOREID", 0));

        ((android.widget.RadioButton) group.getChildAt(1)).setChecked(true);
        List<String> next = column(api("product/list?page=1&rows=10&itemid=" + tops.get(1).getAsJsonObject().get("itemid").getAsInt()), "productName");
        await(() -> texts(market, R.id.good_des).equals(next));
    }

    @Test
    public void upgradesZoneListsItsAreasProducts() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UpgradesZoneActivity.class).putExtra("SUBAREA", 1);
        UpgradesZoneActivity zone = start(UpgradesZoneActivity.class, intent);
        List<String> area = column(api("product/list?page=1&rows=10&subarea=1"), "productName");
        await(() -> texts(zone, R.id.good_des).equals(area));
        click(zone, R.id.fragment_whole_price);
        List<String> descending = column(api("product/list?page=1&rows=10&type=3&sore=desc&subarea=1"), "productName");
        await(() -> texts(zone, R.id.good_des).equals(descending));
    }
}
