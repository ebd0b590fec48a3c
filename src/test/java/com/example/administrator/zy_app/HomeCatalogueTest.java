/*
 * Robolectric tests that open the app's home, market, catalogue, search, store, product-detail,
 * evaluation and notice screens and compare what each shows with the server's answer to the same
 * query, fetched with api. After await has seen a condition on the screen hold, such as a row
 * count, each test compares texts, and it reads any screen opened next from the started-Intent
 * queue instead of launching it. Each test then starts that next screen itself with the Intent, so
 * a job moves one screen at a time. Private helpers read texts by view id, tap list rows, drag,
 * and read the app's HTTP log to learn the query of its last request. Tests that need a user call
 * newUser first, and the later section checks the sort, paging, favourite and spec rules those
 * jobs rest on.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.classification.view.ClassificationActivity;
import com.example.administrator.zy_app.activitys.classification.view.ClassificationNewActivity;
import com.example.administrator.zy_app.activitys.home.view.AdvertiseInfoActivity;
import com.example.administrator.zy_app.activitys.home.view.CreateOrderActivity;
import com.example.administrator.zy_app.activitys.home.view.HomeActivity;
import com.example.administrator.zy_app.activitys.home.view.NoticeDetailActivity;
import com.example.administrator.zy_app.activitys.home.view.NoticeListActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInActivity;
import com.example.administrator.zy_app.activitys.invitation.view.InvitationActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.login.view.RegistActivity;
import com.example.administrator.zy_app.activitys.market.alevaluation.AlevaluationActivity;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.market.view.MarketActivity;
import com.example.administrator.zy_app.activitys.mine.view.HotProductActivity;
import com.example.administrator.zy_app.activitys.order.bean.OrderData;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.administrator.zy_app.activitys.search.view.SearchResultActivity;
import com.example.administrator.zy_app.activitys.upgrade.UpgradesZoneActivity;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.SharePreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import zxing.activity.CaptureActivity;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and catalogue jobs, each from the screen the app opens it with, against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeCatalogueTest {



    /** One field of each row of the server's answer. */
    private static List<String> column(JsonObject answer, String field) {
        // The values come back in the order of the server's "data" array, so they can be compared
        // directly with the screen's rows. A missing "data" array or a row without the field ends
        // in an exception, which fails the test.
        List<String> out = new ArrayList<>();
        for (JsonElement row : answer.getAsJsonArray("data")) out.add(row.getAsJsonObject().get(field).getAsString());
        return out;
    }

    /** A new user of this test (registered with the server's SMS code), logged in through the app. */
    private static int newUser(String phone) throws Exception {
        // The login right after registering makes the app hold this user, so screens started
        // afterwards behave as logged in.
        register(phone, 1001);
        login(phone, "abc12345");
        // getNextStartedActivity removes one queued Intent per call, so the empty loop drains the
        // queue. A test's later next() then sees only Intents from the screen under test.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login screen's own next screen is not part of these jobs
        }
        // The id is what the app stored at login, and tests put it into server queries to check
        // what the app saved for this user.
        return UserUtil.getInstance(RuntimeEnvironment.getApplication()).getUserId();
    }

    /** The texts of the views with this id on screen, in screen order. */
    private static List<String> texts(View root, int id) {
        // Walks the tree depth-first with each parent before its children, so the order is the
        // layout order. isShown also checks ancestors, so text views under a hidden group are
        // skipped while the walk still goes through them.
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
        // Unlike texts, this ignores visibility, because a flipper hides every line but one. A
        // child that is not a TextView throws ClassCastException.
        for (int i = 0; i < flipper.getChildCount(); i++) out.add(((TextView) flipper.getChildAt(i)).getText().toString());
        return out;
    }

    /** Taps the list row (or grid cell) that shows this text in the view with this id. */
    private static void tap(Activity activity, int id, String text) {
        // The match is on the exact full text and the first hit in depth-first order, without any
        // visibility check.
        View view = find(activity.getWindow().getDecorView(), id, text);
        assertTrue("no row " + text, view != null);
        // Climbs from the matched text to the row's top view, the direct child of the list,
        // because only that view carries the row's click handling.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // A RecyclerView row handles its own click listener, while an AdapterView row must go
        // through performItemClick with its position so the list's OnItemClickListener runs; the
        // id argument is just 0.
        if (view.getParent() instanceof RecyclerView) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
    }

    /**
     * Returns the first view in depth-first order with this id whose text is exactly equal, or
     * null when none matches.
     */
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
        // Searches depth-first: a visible fragment implementing LoadingListener wins, otherwise
        // its child fragments are searched. getChildFragmentManager is asked only for added
        // fragments, since a detached support fragment throws there. Null comes back when nothing
        // matches, and the caller's onLoadMore then throws.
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
        // The Intent is only recorded by the shadow and not launched, and reading it removes it
        // from the queue, so two calls never return the same Intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    /**
     * Compared with X.class.getName(); an Intent without a component would throw here.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which throws
     * here. The class's tall screen qualifier keeps more rows laid out.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeFeedShowsTheServersSectionsPagesAndOpensItsScreens() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // The home feed asks five recommended products per page, so the first page is complete at
        // five rows.
        await(() -> texts(home, R.id.good_des).size() == 5);
        assertEquals(column(api("product/list?productRecommad=1&page=1&rows=5"), "productName"), texts(home, R.id.good_des));
        List<String> grid = column(api("productItem/list?parentItemid=2"), "itemName");
        // The grid ends with one extra cell after the server's categories; tapping it (position
        // grid.size() - 1 below) opens the full catalogue.
        grid.add("分类");
        assertEquals(grid, texts(home, R.id.good_title));
        JsonObject activities = api("dict/queryActivity");
        RecyclerView hot = home.findViewById(R.id.rv_hot);
        // One hot row per activity the server returns, so only the count is compared here; a row's
        // content is checked through its Intent below.
        assertEquals(activities.getAsJsonArray("data").size(), hot.getAdapter().getItemCount());
        assertEquals(column(api("news/queryList"), "newsSimpTitle"), childTexts(home.findViewById(R.id.news_textflipper)));
        assertEquals(column(api("notice/getTop"), "noticename"), childTexts(home.findViewById(R.id.viewFlipper)));

        ViewGroup feed = home.findViewById(R.id.ptr_loadmore);
        // The pull-to-load view wraps a NestedScrollView, and pulling up loads more only once that
        // content is scrolled to its bottom.
        NestedScrollView content = (NestedScrollView) feed.getChildAt(0);
        content.scrollTo(0, content.getChildAt(0).getHeight());
        drag(feed, -600);   // pull up at the end: the next products are added
        await(() -> texts(home, R.id.good_des).size() == 10);
        // The second request is page=6, not page=2: with five rows shown, the app asks from row 6
        // on, and the test asks the server the same to get the expected rows 5 to 9.
        assertEquals(column(api("product/list?productRecommad=1&page=6&rows=5"), "productName"), texts(home, R.id.good_des).subList(5, 10));
        content.scrollTo(0, 0);
        drag(feed, 600);    // pull down at the top: the first page again, each product once
        List<String> first = column(api("product/list?productRecommad=1&page=1&rows=5"), "productName");
        // A refresh replaces the list instead of appending to it, so the count returns to five and
        // no product appears twice.
        await(() -> texts(home, R.id.good_des).size() == 5);
        assertEquals(first, texts(home, R.id.good_des));

        // The banner's ViewPager keeps neighbouring pages as children too. The one whose left edge
        // equals the pager's scroll offset is the page on screen, and only that one is clicked.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) pages.getChildAt(i).performClick();
        }
        // The shown page is the server's first advertisement, and its productid travels to the
        // detail screen as ProductDetailID.
        assertEquals(api("advertise/list").getAsJsonArray("data").get(0).getAsJsonObject().get("productid").getAsInt(),
                next(home).getIntExtra("ProductDetailID", 0));
        // Position 1 is the second activity, so its dictname and dictionid must arrive as the
        // title and dictionid extras.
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
        // The first category cell passes that category's itemid as PRO_ITEM to the product list.
        assertEquals(api("productItem/list?parentItemid=2").getAsJsonArray("data").get(0).getAsJsonObject().get("itemid").getAsInt(),
                category.getIntExtra("PRO_ITEM", 0));
        tapRow(categories, grid.size() - 1);
        assertEquals(ClassificationNewActivity.class.getName(), target(next(home)));
        click(home, R.id.ll_notice_home);
        assertEquals(NoticeListActivity.class.getName(), target(next(home)));
        click(home, R.id.activity_img);
        assertEquals(HotProductActivity.class.getName(), target(next(home)));
        // While logged out, both search and invitation route to the login screen instead of their
        // own screens.
        click(home, R.id.edit_query);
        assertEquals(LoginActivity.class.getName(), target(next(home)));
        click(home, R.id.invite_code);
        assertEquals(LoginActivity.class.getName(), target(next(home)));
        assertNull(shadowOf(home).getNextStartedActivity());   // logged out: no sign-in screen

        // The scanner's result goes back to home by hand through receiveResult, as the system
        // would do when the capture screen finishes.
        click(home, R.id.richscan);
        Intent scan = next(home);
        assertEquals(CaptureActivity.class.getName(), target(scan));
        Activity capture = start(CaptureActivity.class, scan);
        assertTrue(capture.isFinishing());
        shadowOf(home).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // A cancelled result carries no scanned text, so home must not react with a toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        assertNull(ShadowToast.getLatestToast());   // nothing scanned, nothing shown
    }

    /** A finger drag of dy pixels down (up when negative) through the view's touch handling. */
    private static void drag(View view, float dy) {
        // Sends DOWN at the view's centre, ten MOVE events 10 ms apart, then UP at 110 ms. With dy
        // = -600, each move goes 60 px further up and UP lands 600 px above the centre.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling the main looper runs what the touch handling posted, such as starting a load,
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeOfALoggedInUserOpensSignInOnceADayAndSearchAndInvitation() throws Exception {
        newUser("13900004101");
        HomeActivity home = start(HomeActivity.class);
        // A logged-in user's first home start of the day opens the sign-in screen without any tap.
        assertEquals(SignInActivity.class.getName(), target(next(home)));
        click(home, R.id.edit_query);
        assertEquals(SearchActivity.class.getName(), target(next(home)));
        click(home, R.id.invite_code);
        assertEquals(InvitationActivity.class.getName(), target(next(home)));
        HomeActivity again = start(HomeActivity.class);   // the same day: not again
        // Idling lets any delayed start happen first, so the null below means no sign-in screen
        // was started at all.
        idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);   // the same date of another month is another day
        // SIGN_IN_ACTIVITY_MILLIS is where the app keeps when it last showed sign-in; moving it a
        // month back makes the next home start count as a new day.
        SharePreferenceUtils.putLong(home, "SIGN_IN_ACTIVITY_MILLIS", monthAgo.getTimeInMillis());
        assertEquals(SignInActivity.class.getName(), target(next(start(HomeActivity.class))));
    }

    @Test
    public void categoriesFromTheMarketTabAndFromHomeLeadToTheirProducts() throws Exception {
        MarketActivity market = start(MarketActivity.class);
        // On the market screen this view id opens the category tree, not an invitation.
        click(market, R.id.invite_code);
        ClassificationActivity tree = start(ClassificationActivity.class, next(market));
        JsonArray tops = api("productItem/getTreeList?parentItemid=2").getAsJsonArray("data");
        // One item title per top-level category, so the count tells that the whole tree has been
        // drawn.
        await(() -> texts(tree, R.id.classofication_item_title).size() == tops.size());
        assertEquals(column(api("productItem/getTreeList?parentItemid=2"), "itemName"), texts(tree, R.id.classofication_item_bar_title));
        ImageView banner = tree.findViewById(R.id.classofication_banner);   // the server's picture replaces the placeholder
        // The image starts as the placeholder resource, and the await holds until another drawable
        // replaces it.
        await(() -> banner.getDrawable() != null && shadowOf(banner.getDrawable()).getCreatedFromResId() != R.drawable.zy_zhanweitu01);
        // The second child in the "onlist" of the second top category, so the tap below must find
        // its title in a nested grid.
        JsonObject second = tops.get(1).getAsJsonObject().getAsJsonArray("onlist").get(1).getAsJsonObject();
        tap(tree, R.id.good_title, second.get("itemName").getAsString());
        assertEquals(second.get("itemid").getAsInt(), next(tree).getIntExtra("PRO_ITEM", 0));

        HomeActivity home = start(HomeActivity.class);
        // Waits for the trailing catalogue cell, because home's grid fills only after its request
        // returns.
        await(() -> texts(home, R.id.good_title).contains("分类"));
        tap(home, R.id.good_title, "分类");
        ClassificationNewActivity levels = start(ClassificationNewActivity.class, next(home));
        // The levels screen uses the answer's "data1" tree: level one, then "onlist2", then
        // "onlist3" leaves.
        JsonArray data1 = api("productItem/getTreeList?parentItemid=2").getAsJsonArray("data1");
        await(() -> !texts(levels, R.id.title_classfication_level2).isEmpty());
        assertEquals(column(api("productItem/getTreeList?parentItemid=2"), "itemName"), texts(levels, R.id.classofication_item_bar_title));
        // Tapping the second level-one bar replaces the level-two list with that entry's children;
        // the idle lets the redraw finish before reading them.
        tap(levels, R.id.classofication_item_bar_title, data1.get(1).getAsJsonObject().get("itemName").getAsString());
        idle();
        List<String> level2 = new ArrayList<>();
        for (JsonElement item : data1.get(1).getAsJsonObject().getAsJsonArray("onlist2")) level2.add(item.getAsJsonObject().get("itemName").getAsString());
        assertEquals(level2, texts(levels, R.id.title_classfication_level2));
        // The first leaf of the first level-two group under the second bar; its itemid decides the
        // product list opened below.
        JsonObject leaf = data1.get(1).getAsJsonObject().getAsJsonArray("onlist2").get(0).getAsJsonObject().getAsJsonArray("onlist3").get(0).getAsJsonObject();
        tap(levels, R.id.title_classfication_level3, leaf.get("itemName").getAsString());
        ProductActivity products = start(ProductActivity.class, next(levels));
        await(() -> !texts(products, R.id.good_des).isEmpty());
        // ProductActivity asks page 1 with ten rows for the leaf's itemid, so the server's answer
        // to the same query must match row for row.
        assertEquals(column(api("product/list?page=1&rows=10&itemid=" + leaf.get("itemid").getAsInt()), "productName"), texts(products, R.id.good_des));
    }

    @Test
    public void marketTabListsACategorysProductsByEachSortAndItsStores() throws Exception {
        MarketActivity market = start(MarketActivity.class);
        JsonArray tops = api("productItem/list?parentItemid=2").getAsJsonArray("data");
        await(() -> texts(market, R.id.good_des).size() > 0);
        List<String> buttons = new ArrayList<>();
        RadioGroup group = market.findViewById(R.id.item_radiogroup);
        // The radio buttons are the category tabs, one per top category in server order.
        for (int i = 0; i < group.getChildCount(); i++) buttons.add(((TextView) group.getChildAt(i)).getText().toString());
        assertEquals(column(api("productItem/list?parentItemid=2"), "itemName"), buttons);
        // The first category is chosen when the screen opens; the leading & lets this string be
        // appended to any query below.
        String item = "&itemid=" + tops.get(0).getAsJsonObject().get("itemid").getAsInt();
        List<String> all = column(api("product/list?page=1&rows=10" + item), "productName");
        assertEquals(all, texts(market, R.id.good_des));
        // Load more asks for rows after those shown, and the server has none here.
        listFragment(market.getSupportFragmentManager().getFragments()).onLoadMore();   // the rows after those shown: none here
        // asked sorts the parameters with page last, and substring(1) drops the leading &. If
        // seven rows are shown, the expected query is "itemid=X&rows=10&page=8".
        await(() -> asked("product/list").equals(item.substring(1) + "&rows=10&page=" + (all.size() + 1)));
        idle();
        assertEquals(all, texts(market, R.id.good_des));

        click(market, R.id.fragment_whole_saleNum);
        List<String> bySales = column(api("product/list?page=1&rows=10&type=2" + item), "productName");
        // type=2 sorts by sales.
        await(() -> texts(market, R.id.good_des).equals(bySales));
        click(market, R.id.fragment_whole_price);
        // The first price tap sorts descending and the second ascending; the parameter is spelled
        // sore, as the server's query takes it.
        List<String> descending = column(api("product/list?page=1&rows=10&type=3&sore=desc" + item), "productName");
        await(() -> texts(market, R.id.good_des).equals(descending));
        click(market, R.id.fragment_whole_price);
        List<String> ascending = column(api("product/list?page=1&rows=10&type=3&sore=asc" + item), "productName");
        await(() -> texts(market, R.id.good_des).equals(ascending));
        JsonObject cheapest = api("product/list?page=1&rows=10&type=3&sore=asc" + item).getAsJsonArray("data").get(0).getAsJsonObject();
        tap(market, R.id.good_des, cheapest.get("productName").getAsString());
        assertEquals(cheapest.get("productid").getAsInt(), next(market).getIntExtra("ProductDetailID", 0));

        // The store tab lists sellers selling in the category, taken from searchList and not from
        // product/list.
        click(market, R.id.fragment_whole_store);
        List<String> stores = column(api("product/searchList?page=1" + item), "sellerName");
        await(() -> texts(market, R.id.store_title).equals(stores));
        tap(market, R.id.store_title, stores.get(1));
        Intent store = next(market);
        assertEquals(ShopStoreActivity.class.getName(), target(store));
        // The second store's sellerid goes to the store page as STOREID.
        assertEquals(api("product/searchList?page=1" + item).getAsJsonArray("data").get(1).getAsJsonObject().get("sellerid").getAsInt(),
                store.getIntExtra("STOREID", 0));

        ((RadioButton) group.getChildAt(1)).setChecked(true);
        // Checking another category's button reloads the list for that category's itemid from page
        // 1.
        List<String> next = column(api("product/list?page=1&rows=10&itemid=" + tops.get(1).getAsJsonObject().get("itemid").getAsInt()), "productName");
        await(() -> texts(market, R.id.good_des).equals(next));
    }

    @Test
    public void upgradesZoneListsItsAreasProducts() throws Exception {
        // SUBAREA picks the area, and the screen passes it on as subarea=1 in each product query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradesZoneActivity.class).putExtra("SUBAREA", 1);
        UpgradesZoneActivity zone = start(UpgradesZoneActivity.class, intent);
        List<String> area = column(api("product/list?page=1&rows=10&subarea=1"), "productName");
        await(() -> texts(zone, R.id.good_des).equals(area));
        click(zone, R.id.fragment_whole_price);
        // The price tap here also starts descending, with the area kept in the query.
        List<String> descending = column(api("product/list?page=1&rows=10&type=3&sore=desc&subarea=1"), "productName");
        await(() -> texts(zone, R.id.good_des).equals(descending));
    }
    @Test
    public void hotProductsFromHomeAreTheActivitysSortedAndSearchedAndFromMineTheHotOnes() throws Exception {
        JsonObject first = api("dict/queryActivity").getAsJsonArray("data").get(0).getAsJsonObject();
        // Started with the same extras as home's hot row, so the list is that activity's products
        // from listActivity.
        HotProductActivity activity = start(HotProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), HotProductActivity.class)
                .putExtra("title", first.get("dictname").getAsString()).putExtra("dictionid", first.get("dictionid").getAsInt()));   // as home's hot row
        String act = "activityid=" + first.get("dictionid").getAsInt();
        List<String> all = column(api("product/listActivity?page=1&" + act), "productName");
        await(() -> texts(activity, R.id.good_des).equals(all));
        assertEquals(first.get("dictname").getAsString(), ((TextView) activity.findViewById(R.id.hot_product_title)).getText().toString());
        activity.findViewById(R.id.tv_saleNum).performClick();
        List<String> bySales = column(api("product/listActivity?page=1&type=2&" + act), "productName");
        await(() -> texts(activity, R.id.good_des).equals(bySales));
        activity.findViewById(R.id.ll_price).performClick();
        List<String> dearest = column(api("product/listActivity?page=1&type=3&sore=desc&" + act), "productName");
        await(() -> texts(activity, R.id.good_des).equals(dearest));
        // A search keeps the current sort: the expected query below still holds type=3 and
        // sore=desc along with productKey.
        type(activity, R.id.edit_query, "坚果");
        click(activity, R.id.hot_product_search);
        List<String> found = column(api("product/listActivity?page=1&type=3&sore=desc&productKey=%E5%9D%9A%E6%9E%9C&" + act), "productName");
        await(() -> texts(activity, R.id.good_des).equals(found));

        // Without extras the screen is the variant reached from the mine screen, which lists one
        // fixed category through product/list.
        HotProductActivity fromMine = start(HotProductActivity.class);
        List<String> hotOnes = column(api("product/list?page=1&rows=10&itemid=1073"), "productName");
        await(() -> texts(fromMine, R.id.good_des).equals(hotOnes));
        activity.onLoadMore();
        fromMine.onLoadMore();   // the second pages are empty: the lists stay as they are
        // Each screen asks its own next page: the activity list's query ends with type=3&page=2
        // and the other's with page=2 after its itemid and rows.
        await(() -> asked("product/listActivity").endsWith("type=3&page=2") && asked("product/list").equals("itemid=1073&rows=10&page=2"));
        idle();
        assertEquals(found, texts(activity, R.id.good_des));
        assertEquals(hotOnes, texts(fromMine, R.id.good_des));

        // The sales tab switches this variant to listActivity with type=2 and no activityid.
        fromMine.findViewById(R.id.tv_saleNum).performClick();   // by sales, and so is the next page
        List<String> mineBySales = column(api("product/listActivity?page=1&type=2"), "productName");
        await(() -> texts(fromMine, R.id.good_des).equals(mineBySales));
        fromMine.onLoadMore();
        // The next page keeps the sales sort in its query.
        await(() -> asked("product/listActivity").endsWith("type=2&page=2"));
    }

    @Test
    public void searchShowsHistoryAndLabelsFindsProductsAndClearsHistory() throws Exception {
        int user = newUser("13900004102");
        // This search is made as the new user so that the server has a history entry before the
        // screen opens.
        api("product/searchListByProductKey?productKey=%E8%8C%B6&userid=" + user);   // an earlier search: 茶
        SearchActivity search = start(SearchActivity.class);
        // Labels and history load separately, so the test waits for both.
        await(() -> !texts(search, R.id.tv_label).isEmpty() && !childTexts(search.findViewById(R.id.search_history_viewgroup)).isEmpty());
        assertEquals(column(api("productItem/list?parentItemid=2"), "itemName"), texts(search, R.id.tv_label));
        assertEquals(column(api("product/getSearHistoryList?userid=" + user), "searchName"), childTexts(search.findViewById(R.id.search_history_viewgroup)));

        type(search, R.id.edit_query, "坚果");
        click(search, R.id.start_search);
        List<String> found = new ArrayList<>();
        // A search answer nests its products under the first data entry's "productdatail" array.
        for (JsonElement row : api("product/searchListByProductKey?productKey=%E5%9D%9A%E6%9E%9C").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("productdatail")) found.add(row.getAsJsonObject().get("productName").getAsString());
        await(() -> texts(search, R.id.good_des).equals(found));
        String offer = api("product/getDetail?productid=1").getAsJsonObject("data").get("productOffer").getAsString();
        // The offer shown for the first result is LangHelper.formatNumber of the server's
        // productOffer followed by the points word; the expected value is read from product 1's
        // detail.
        assertEquals(LangHelper.formatNumber(Float.valueOf(offer)) + "贡献点", texts(search, R.id.productOffer_search).get(0));
        // The new search goes before the earlier one, so history is newest first.
        await(() -> childTexts(search.findViewById(R.id.search_history_viewgroup)).equals(Arrays.asList("坚果", "茶")));

        type(search, R.id.edit_query, "没有这种商品");
        click(search, R.id.start_search);
        // A search with no results shows a toast and empties the list instead of keeping the
        // previous results.
        awaitToast("暂无更多商品");
        assertTrue(texts(search, R.id.good_des).isEmpty());

        click(search, R.id.clear_search_history);
        // Clearing asks first; only the dialog's confirm button clears the history.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        await(() -> childTexts(search.findViewById(R.id.search_history_viewgroup)).isEmpty());
        // The clear reaches the server too, and with no history left the whole history section is
        // hidden.
        assertEquals(0, api("product/getSearHistoryList?userid=" + user).getAsJsonArray("data").size());
        assertTrue(!search.findViewById(R.id.search_history).isShown());

        JsonObject label = api("productItem/list?parentItemid=2").getAsJsonArray("data").get(2).getAsJsonObject();
        // The third label opens a product list titled with the label's name and filtered by its
        // itemid.
        tap(search, R.id.tv_label, label.get("itemName").getAsString());
        ProductActivity products = start(ProductActivity.class, next(search));
        assertEquals(label.get("itemName").getAsString(), ((TextView) products.findViewById(R.id.tv_title)).getText().toString());
        List<String> inLabel = column(api("product/list?page=1&rows=10&itemid=" + label.get("itemid").getAsInt()), "productName");
        await(() -> texts(products, R.id.good_des).equals(inLabel));
    }

    @Test
    public void storePageShowsTheSellerTogglesItsFavouriteAndListsItsGoods() throws Exception {
        // STOREID picks the seller, as the product detail passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopStoreActivity.class).putExtra("STOREID", 3);   // as the detail's 店铺
        ShopStoreActivity store = start(ShopStoreActivity.class, intent);
        JsonObject seller = api("product/getSellerDetail?sellerid=" + intent.getIntExtra("STOREID", 0)).getAsJsonObject("data");
        // The screen prefixes the seller's name and phone with fixed labels, and the phone is
        // shown in the view with the fans id.
        await(() -> texts(store, R.id.shop_store_title).equals(Collections.singletonList("商家名称:" + seller.get("sellerName").getAsString())));
        assertEquals("商家电话:" + seller.get("sellerTel").getAsString(), ((TextView) store.findViewById(R.id.shop_store_fans_num)).getText().toString());
        List<String> goods = column(api("product/list?page=1&rows=20&sellerid=" + seller.get("sellerid").getAsInt()), "productName");
        // The expected goods come from a 20-row page, and containsAll also accepts a screen
        // showing more goods than these.
        await(() -> texts(store, R.id.shop_store_goods_name).containsAll(goods));
        // While logged out, the favourite box opens login instead of saving.
        click(store, R.id.shop_store_favorites);   // logged out: login first
        assertEquals(LoginActivity.class.getName(), target(next(store)));

        int user = newUser("13900004103");
        ShopStoreActivity mine = start(ShopStoreActivity.class, intent);
        // storeinfotype=2 asks about a seller favourite, and result is 1 when held, 0 when not.
        String isStore = "store/isStore?storeinfotype=2&sellerid=" + seller.get("sellerid").getAsInt() + "&userid=" + user;
        click(mine, R.id.shop_store_favorites);
        awaitToast("收藏成功");
        // Each tap toggles the favourite on the server and the box follows it.
        assertEquals(1, api(isStore).get("result").getAsInt());
        assertTrue(((CheckBox) mine.findViewById(R.id.shop_store_favorites)).isChecked());
        click(mine, R.id.shop_store_favorites);
        awaitToast("已取消收藏");
        assertEquals(0, api(isStore).get("result").getAsInt());
        assertTrue(!((CheckBox) mine.findViewById(R.id.shop_store_favorites)).isChecked());
    }
    @Test
    public void productDetailShowsTheProductAndItsChoicesAndTheServerKeepsWhatTheUserDoes() throws Exception {
        int user = newUser("13900004104");
        JsonObject product = api("product/getDetail?productid=5").getAsJsonObject("data");
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("ProductDetailID", 5));
        await(() -> texts(detail, R.id.product_detail_goods_name).equals(Collections.singletonList(product.get("productName").getAsString())));
        // The price is "￥" plus Java's double text, so a price of 99 must show as "￥99.0".
        assertEquals("￥" + product.get("productPriceRmb").getAsDouble(), ((TextView) detail.findViewById(R.id.product_detail_price)).getText().toString());
        await(() -> !((TextView) detail.findViewById(R.id.tv_evaluation_content)).getText().toString().isEmpty());
        assertEquals(api("assess/getOneAsscess?productId=5").getAsJsonObject("data").get("assesscontent").getAsString(),
                ((TextView) detail.findViewById(R.id.tv_evaluation_content)).getText().toString());
        List<String> chips = new ArrayList<>();
        // Each coupon becomes one chip; realmoney 100 and couponmoney 10 give "满100.0减10.0",
        // because both go through double formatting.
        for (JsonElement coupon : product.getAsJsonArray("coupon")) {
            chips.add("满" + coupon.getAsJsonObject().get("realmoney").getAsDouble() + "减" + coupon.getAsJsonObject().get("couponmoney").getAsDouble());
        }
        assertEquals(chips, childTexts(detail.findViewById(R.id.product_detail_goods_preferential_group)));

        click(detail, R.id.product_detail_goods_parameter_group);
        Dialog parameters = ShadowDialog.getLatestDialog();
        List<String> names = texts(parameters.getWindow().getDecorView(), android.R.id.text1);
        // One name row per semicolon-separated entry of productPara.
        assertEquals(product.get("productPara").getAsString().split(";").length, names.size());
        assertTrue(names.contains("颜色"));
        parameters.dismiss();

        click(detail, R.id.product_detail_goods_preferential_receive);
        Dialog coupons = ShadowDialog.getLatestDialog();
        tapRow((RecyclerView) coupons.findViewById(R.id.goods_preferential_listview), 0);
        awaitToast("领取成功");
        // Looks for the couponid in the answer's JSON text, which works because Gson's toString
        // writes no space after the colon.
        assertTrue(api("personcard/getPersonCoupon?userid=" + user).toString()
                .contains("\"couponid\":" + product.getAsJsonArray("coupon").get(0).getAsJsonObject().get("couponid").getAsInt()));
        coupons.dismiss();

        // storeinfotype=1 asks about a product favourite, keyed by productid.
        String isStore = "store/isStore?storeinfotype=1&productid=5&userid=" + user;
        click(detail, R.id.product_detail_goods_favorites_add);
        awaitToast("收藏成功");
        assertEquals(1, api(isStore).get("result").getAsInt());
        click(detail, R.id.product_detail_goods_favorites_add);
        awaitToast("取消收藏");
        assertEquals(0, api(isStore).get("result").getAsInt());

        // The add-to-cart button opens the spec dialog, and the first two groups get their second
        // option.
        click(detail, R.id.product_detail_goods_addto_shopcar);   // choose 黑色, L and two
        Dialog choose = ShadowDialog.getLatestDialog();
        ViewGroup groups = choose.findViewById(R.id.product_details_goods_module_group);
        ((RadioButton) ((ViewGroup) groups.getChildAt(0).findViewById(R.id.product_details_goods_choose_wrapLayout)).getChildAt(1)).setChecked(true);
        ((RadioButton) ((ViewGroup) groups.getChildAt(1).findViewById(R.id.product_details_goods_choose_wrapLayout)).getChildAt(1)).setChecked(true);
        assertEquals("黑色,L", ((TextView) choose.findViewById(R.id.product_details_goods_choose_conditions)).getText().toString());
        // One tap on add raises the count from its initial 1 to 2, which the cart line must then
        // hold.
        choose.findViewById(R.id.product_details_goods_buy_count_add).performClick();
        choose.findViewById(R.id.product_details_goods_choose_addto_shopcar).performClick();
        awaitToast("已添加到购物车");
        // The cart answer groups lines under "productList" per data entry, and this new user's
        // cart holds only this line.
        JsonObject line = api("shopcart/list?userid=" + user).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals("黑色,L", line.get("mdetailids").getAsString());
        assertEquals(2, line.get("productnum").getAsInt());

        click(detail, R.id.product_detail_goods_rigthnow_buy);
        // Buying now goes through the spec dialog again, and the choice and count made before are
        // still set in it.
        ShadowDialog.getLatestDialog().findViewById(R.id.product_details_goods_choose_buy_now).performClick();
        Intent order = next(detail);
        assertEquals(CreateOrderActivity.class.getName(), target(order));
        // The order screen receives the chosen spec and count as an OrderData extra, with the
        // count as text.
        OrderData data =
                (OrderData) order.getSerializableExtra("CREATEORDER");
        assertEquals("黑色,L", data.getProductType());
        assertEquals("2", data.getProductNum());

        click(detail, R.id.product_detail_goods_share);   // the UMeng stand-in has no client to share with
        idle();
        // Sharing must not report success or close the detail screen.
        assertTrue(!"分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void reviewsFilterByKindAndLoadMoreAsksTheNextPage() throws Exception {
        // PRODUCTID picks the product whose evaluations are listed.
        AlevaluationActivity reviews = start(AlevaluationActivity.class,   // as the detail's 查看全部
                new Intent(RuntimeEnvironment.getApplication(), AlevaluationActivity.class).putExtra("PRODUCTID", 1));
        List<String> all = column(api("assess/list?productid=1&page=1&rows=10"), "assesscontent");
        await(() -> texts(reviews, R.id.evaluation_item_content).size() == all.size());
        ViewGroup kinds = reviews.findViewById(R.id.goods_alevaluation_choose_wrapLayout);
        ((RadioButton) kinds.getChildAt(2)).setChecked(true);   // 有图
        // type=2 asks only evaluations with pictures and type=1 only text ones; the assert below
        // checks that together they are all of page one.
        int pictures = api("assess/list?productid=1&page=1&rows=10&type=2").getAsJsonArray("data").size();
        await(() -> texts(reviews, R.id.evaluation_item_content).size() == pictures);
        ((RadioButton) kinds.getChildAt(1)).setChecked(true);   // 文字
        int words = api("assess/list?productid=1&page=1&rows=10&type=1").getAsJsonArray("data").size();
        await(() -> texts(reviews, R.id.evaluation_item_content).size() == words);
        assertEquals(all.size(), pictures + words);
        ((RadioButton) kinds.getChildAt(0)).setChecked(true);
        await(() -> texts(reviews, R.id.evaluation_item_content).size() == all.size());
        // The page counter moves on even when a page adds nothing: the next load asks page 3.
        reviews.onLoadMore();   // page 2 holds nothing more
        await(() -> asked("assess/list").endsWith("page=2"));
        idle();
        assertEquals(all.size(), texts(reviews, R.id.evaluation_item_content).size());
        reviews.onLoadMore();
        await(() -> asked("assess/list").endsWith("page=3"));
        ((RadioButton) kinds.getChildAt(2)).setChecked(true);   // another kind starts at its first page again
        // Choosing a kind resets paging, so its first request is page 1 with type=2, and the next
        // load asks page 2.
        await(() -> asked("assess/list").matches(".*type=2.*") && asked("assess/list").endsWith("page=1"));
        await(() -> texts(reviews, R.id.evaluation_item_content).size() == pictures);
        reviews.onLoadMore();
        await(() -> asked("assess/list").endsWith("page=2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reviewsLoadEachPageAsTheListIsScrolledToItsEnd() throws Exception {
        // The screen qualifier here is shorter than the class's, so not every row is laid out at
        // once.
        int uid = register("13900004107", 1001);
        for (int i = 1; i <= 25; i++) {
            // Each pass puts an order through CartOrderTest's order, shipped and received helpers
            // and saves one numbered evaluation for it.
            String orderid = CartOrderTest.received(uid, CartOrderTest.shipped(uid, CartOrderTest.order(uid, 2, "原味", 1), "YT" + i));
            CartOrderTest.post("assess/save", "orderid=" + orderid + "&userid=" + uid + "&assesscontent=第" + i + "条评价");
        }
        AlevaluationActivity reviews = start(AlevaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlevaluationActivity.class).putExtra("PRODUCTID", 2));
        RecyclerView list = reviews.findViewById(R.id.goods_alevaluation_recyclerview);
        // The awaited counts 10, 20 and 25 show pages of ten rows, with the last page holding
        // five.
        await(() -> CartOrderTest.rows(list) == 10);
        CartOrderTest.loadMore(list);
        await(() -> CartOrderTest.rows(list) == 20);
        CartOrderTest.loadMore(list);
        await(() -> CartOrderTest.rows(list) == 25);
    }

    /** The query of the app's last request of this api (the app's HTTP log), its parameters sorted. */
    private static String asked(String api) {
        // Stays empty when no matching request was logged. Then indexOf('?') is -1, the split
        // gives one empty part, and the method returns "".
        String last = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeping the '?' right after the api path stops "product/list" from also matching
            // "product/listActivity" requests.
            int at = item.msg.indexOf("/zymate/web/" + api + "?");
            // Each matching GET line replaces the previous one, so the last request wins; the URL
            // ends at the first space.
            if (item.msg.contains("--> GET") && at >= 0) last = item.msg.substring(at).split(" ")[0];
        }
        String[] parameters = last.substring(last.indexOf('?') + 1).split("&");
        // Sorting false before true puts page= last and the rest alphabetically.
        // "page=6&rows=5&productRecommad=1" becomes "productRecommad=1&rows=5&page=6".
        Arrays.sort(parameters, Comparator.comparing((String parameter) -> parameter.startsWith("page="))
                .thenComparing(Comparator.naturalOrder()));
        return String.join("&", parameters);
    }

    @Test
    public void noticesOpenTheirDetailAndTheWebPageLoadsItsAddress() throws Exception {
        NoticeListActivity notices = start(NoticeListActivity.class);
        // Notices page by page number with currentPage, not by row index.
        List<String> titles = column(api("notice/list?currentPage=1"), "noticename");
        await(() -> texts(notices, R.id.noticelist_title).equals(titles));
        drag(notices.findViewById(R.id.ptr_loadmore), -600);   // pull up: the next page, none here
        // The pull-up asks page 2, and since it is empty the titles stay as they were.
        await(() -> asked("notice/list").equals("currentPage=2"));
        idle();
        assertEquals(titles, texts(notices, R.id.noticelist_title));
        tap(notices, R.id.noticelist_title, titles.get(0));
        Intent intent = next(notices);
        NoticeDetailActivity detail =
                start(NoticeDetailActivity.class, intent);
        // The notice's id travels as the noticeId extra, and the same id fetches the expected
        // detail.
        JsonObject notice = api("notice/detail?noticeId=" + intent.getIntExtra("noticeId", 0)).getAsJsonObject("data");
        await(() -> texts(detail, R.id.notice_detail_title).equals(Collections.singletonList(titles.get(0))));
        assertEquals(notice.get("content").getAsString(), ((TextView) detail.findViewById(R.id.notice_detail_content)).getText().toString());
        // One image row per entry of the notice's images array.
        assertEquals(notice.getAsJsonArray("images").size(), ((RecyclerView) detail.findViewById(R.id.noticedetail_recyclerview)).getAdapter().getItemCount());

        RegistActivity regist = start(RegistActivity.class);
        // The registration screen's service-rule link opens the web page screen with its title and
        // address as extras.
        click(regist, R.id.regist_service_rule);
        Intent page = next(regist);
        AdvertiseInfoActivity web =
                start(AdvertiseInfoActivity.class, page);
        assertEquals(page.getStringExtra("INFO_TiTLE"), ((TextView) web.findViewById(R.id.ad_name)).getText().toString());
        WebView view = findWebView(web.findViewById(R.id.rootview));
        // The page loads the INFO_DETAIL address unchanged.
        assertEquals(page.getStringExtra("INFO_DETAIL"), shadowOf(view).getLastLoadedUrl());
    }

    private static WebView findWebView(View root) {
        // Returns the first WebView in depth-first order, or null when the tree holds none.
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
    // ---------- the rules and branches the jobs rest on ----------

    private static List<Double> prices(Activity activity) {
        List<Double> out = new ArrayList<>();
        // Drops the first character, the currency sign, and parses the rest; "￥12.5" gives 12.5.
        for (String price : texts(activity, R.id.goods_money)) out.add(Double.valueOf(price.substring(1)));
        return out;
    }

    /**
     * Equal neighbours count as sorted; for descending, [3, 3, 1] passes while [3, 4] fails.
     */
    private static boolean sorted(List<Double> values, boolean descending) {
        for (int i = 1; i < values.size(); i++) {
            if (descending ? values.get(i) > values.get(i - 1) : values.get(i) < values.get(i - 1)) return false;
        }
        // Fewer than two values are never called sorted, so an await on it also waits for at least
        // two rows.
        return values.size() > 1;
    }

    @Test
    public void priceSortTogglesDescendingAndAscendingAndAnotherTabStartsItAgain() {
        MarketActivity market = start(MarketActivity.class);
        await(() -> texts(market, R.id.good_des).size() > 2);
        click(market, R.id.fragment_whole_price);
        // The first price tap sorts descending.
        await(() -> sorted(prices(market), true));
        click(market, R.id.fragment_whole_price);
        await(() -> sorted(prices(market), false));
        click(market, R.id.fragment_whole_saleNum);
        // The sales tab drops the price order, and its month-sales figures must be descending.
        await(() -> !sorted(prices(market), false));
        List<Double> sales = new ArrayList<>();
        // Strips the month-sales label to parse each figure.
        for (String sold : texts(market, R.id.sale_num)) sales.add(Double.valueOf(sold.replace("月销量：", "")));
        assertTrue(sorted(sales, true));
        click(market, R.id.fragment_whole_price);
        // After another tab, the price tab starts descending again instead of going on with
        // ascending.
        await(() -> sorted(prices(market), true));
    }

    @Test
    public void searchResultsPriceTabAsksThePriceListInEachDirection() {
        // Opened without extras, the results screen asks category 203; tab 2 is the price tab.
        SearchResultActivity result = start(SearchResultActivity.class);
        TabLayout tabs = result.findViewById(R.id.search_result_viewPager_tablayout);
        tabs.getTabAt(2).select();
        await(() -> asked("product/list").equals("itemid=203&rows=10&sore=desc&type=3&page=1"));
        // Selecting the price tab while it is already selected flips the order to ascending.
        tabs.getTabAt(2).select();
        await(() -> asked("product/list").equals("itemid=203&rows=10&sore=asc&type=3&page=1"));
    }

    @Test
    public void pagingAsksForTheRowsAfterThoseShownAndRefreshStartsAgain() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        await(() -> texts(home, R.id.good_des).size() == 5);
        // onLoadmore and onRefresh take the pull view, but they are called here with null and the
        // view is not needed.
        home.onLoadmore(null);
        await(() -> texts(home, R.id.good_des).size() == 10);
        assertEquals("productRecommad=1&rows=5&page=6", asked("product/list"));
        home.onLoadmore(null);   // all recommended products are shown: nothing is added
        // With ten rows shown, the next request starts at row 11; it adds nothing, and no row
        // repeats.
        await(() -> asked("product/list").endsWith("page=11"));
        idle();
        List<String> shown = texts(home, R.id.good_des);
        assertEquals(10, shown.size());
        assertEquals(shown.size(), new HashSet<>(shown).size());
        // A refresh asks page 1 again and resets the count, so the next load asks page=6 once
        // more.
        home.onRefresh(null);
        await(() -> texts(home, R.id.good_des).size() == 5);
        assertEquals("productRecommad=1&rows=5&page=1", asked("product/list"));
        home.onLoadmore(null);
        await(() -> asked("product/list").endsWith("page=6"));
    }

    @Test
    public void favouritesNeedLoginAndShowWhatTheServerHolds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("ProductDetailID", 2);
        ProductDetailActivity loggedOut = start(ProductDetailActivity.class, intent);
        click(loggedOut, R.id.product_detail_goods_favorites_add);
        assertEquals(LoginActivity.class.getName(), target(next(loggedOut)));
        // A tap while logged out must not check the box.
        assertTrue(!((CheckBox) loggedOut.findViewById(R.id.product_detail_goods_favorites_add)).isChecked());

        int user = newUser("13900004105");
        // The favourites are saved straight on the server so the test checks that both screens
        // show them on opening.
        api("store/saveStore?storeinfotype=1&productid=2&userid=" + user);
        api("store/saveStore?storeinfotype=2&sellerid=1&userid=" + user);
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
        CheckBox product = detail.findViewById(R.id.product_detail_goods_favorites_add);
        await(product::isChecked);
        ShopStoreActivity store = start(ShopStoreActivity.class, new Intent(detail, ShopStoreActivity.class).putExtra("STOREID", 1));
        CheckBox seller = store.findViewById(R.id.shop_store_favorites);
        await(seller::isChecked);
        click(detail, R.id.product_detail_goods_favorites_add);   // a favourite taps off
        awaitToast("取消收藏");
        assertEquals(0, api("store/isStore?storeinfotype=1&productid=2&userid=" + user).get("result").getAsInt());
        click(store, R.id.shop_store_favorites);
        awaitToast("已取消收藏");
        assertEquals(0, api("store/isStore?storeinfotype=2&sellerid=1&userid=" + user).get("result").getAsInt());
        // Both boxes uncheck when their favourite is taken off.
        assertTrue(!seller.isChecked() && !product.isChecked());
    }

    /** Checks the option of each spec group (by index, -1 leaves the group unchosen) in the open spec dialog. */
    private static Dialog choose(int... options) {
        // Works on the dialog most recently shown, so a spec dialog must already be open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup groups = dialog.findViewById(R.id.product_details_goods_module_group);
        for (int i = 0; i < options.length; i++) {
            // A negative index leaves its group with no option checked.
            if (options[i] < 0) continue;
            ViewGroup group = groups.getChildAt(i).findViewById(R.id.product_details_goods_choose_wrapLayout);
            ((RadioButton) group.getChildAt(options[i])).setChecked(true);
        }
        return dialog;
    }

    @Test
    public void aModelNeedsAnOptionOfEachGroupAndItsStockLimitsTheCart() throws Exception {
        int user = newUser("13900004106");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        ProductDetailActivity shirt = start(ProductDetailActivity.class, new Intent(intent).putExtra("ProductDetailID", 5));
        await(() -> !texts(shirt, R.id.product_detail_goods_name).get(0).isEmpty());
        idle();
        click(shirt, R.id.product_detail_goods_addto_shopcar);
        // A colour without a size is refused with a toast asking for the spec, and nothing is
        // added.
        choose(0, -1).findViewById(R.id.product_details_goods_choose_addto_shopcar).performClick();   // a colour, no size
        assertEquals("请选择产品规格", ShadowToast.getTextOfLatestToast());
        // Second colour and third size, a model with no stock, shown as "0库存".
        Dialog dialog = choose(1, 2);   // 黑色, XL: none left
        assertEquals("0库存", ((TextView) dialog.findViewById(R.id.product_details_goods_inventory)).getText().toString());
        EditText count = dialog.findViewById(R.id.product_details_goods_buy_count);
        // The add button leaves 100 unchanged, and the reduce button leaves 1 unchanged.
        count.setText("100");
        dialog.findViewById(R.id.product_details_goods_buy_count_add).performClick();
        assertEquals("100", count.getText().toString());
        count.setText("1");
        dialog.findViewById(R.id.product_details_goods_buy_count_reduce).performClick();
        assertEquals("1", count.getText().toString());
        count.setText("12");
        // Replacing the whole text by editing must be taken as typed.
        count.getText().replace(0, 2, "3");   // the whole count typed over
        assertEquals("3", count.getText().toString());
        count.setText("");
        // An empty count counts as 0, so add gives 1.
        dialog.findViewById(R.id.product_details_goods_buy_count_add).performClick();
        assertEquals("1", count.getText().toString());
        count.setText("");
        dialog.dismiss();   // a cleared count keeps the last one
        idle();
        dialog.show();
        count.setText("1");
        dialog.findViewById(R.id.product_details_goods_choose_addto_shopcar).performClick();
        // With no stock the add is refused with a toast, and the server cart stays empty.
        awaitToast("库存不足");
        assertEquals(0, api("shopcart/list?userid=" + user).getAsJsonArray("data").size());

        ProductDetailActivity wine = start(ProductDetailActivity.class, new Intent(intent).putExtra("ProductDetailID", 4));
        await(() -> !texts(wine, R.id.product_detail_goods_name).get(0).isEmpty());
        idle();
        // Product 4 has a single option, so no dialog opens and one unit is added directly.
        click(wine, R.id.product_detail_goods_addto_shopcar);   // one option only: chosen already, no dialog
        awaitToast("已添加到购物车");
        JsonObject line = api("shopcart/list?userid=" + user).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("productList").get(0).getAsJsonObject();
        // The cart line's spec is the cname of the first model detail that selectModel returns.
        assertEquals(api("product/selectModel?productid=4").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("modelDet").get(0).getAsJsonObject().get("cname").getAsString(), line.get("mdetailids").getAsString());
        assertEquals(1, line.get("productnum").getAsInt());
    }
}
