/*
 * Robolectric tests drive the daily sign-in screens and check what they show against what the
 * server stores. Each test sets up a user on the server with the api and admin helpers from Shop,
 * either a fresh user from newUser or the seeded user 1001. The test then opens SignInActivity and
 * acts as a user would: it taps calendar cells at positions computed from today's date, answers
 * alerts and dialogs, and hands back the results of the screens it starts. Calendar marks are read
 * from the month view's items by reflection after the view has been drawn once. Because the
 * expected marks depend on TODAY, some tests skip themselves early in the month.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.home.PayStyleDialog;
import com.example.administrator.zy_app.activitys.home.SignInDialog;
import com.example.administrator.zy_app.activitys.home.view.HomeActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInCardActivity;
import com.example.administrator.zy_app.activitys.home.view.SignInRewardActivity;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.example.administrator.zy_app.Shop.*;
import static com.example.administrator.zy_app.widget.calendar.SignInMonthView.SCHEME_ACCENT_CIRCLE;
import static com.example.administrator.zy_app.widget.calendar.SignInMonthView.SCHEME_GIFT;
import static com.example.administrator.zy_app.widget.calendar.SignInMonthView.SCHEME_GREY_CIRCLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily sign-in: the calendar (signed, missed and prize days), signing in today, make-up cards and
 * the streak rewards, through the app's screens against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Read once when the class loads, so every test in a run uses the same day of the month even
     * if the date changes during the run.
     */
    private static final int TODAY = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);


    /** A new user, logged in through the login screen, who bought the red-packet product (a paid order) or not, holding paid make-up cards. */
    private static int newUser(boolean redPacket, int cards) throws Exception {
        // The phone is "137" followed by eight zero-padded digits taken from the clock in
        // microseconds modulo 10^8. For example, nanoTime 123456789012345 becomes 123456789012,
        // then 56789012, then "13756789012", so repeated calls get different 11-digit numbers.
        String phone = String.format("137%08d", System.nanoTime() / 1000 % 100000000);
        // The returned id is used in every later server call for this user, and newUser returns it
        // to the test.
        int userid = register(phone, 1001);
        login(phone, "abc12345");
        if (redPacket) {
            // Product 13 is the same id that openSignIn and the home screen pass as
            // RedProductDetailID. The order id in the response's data object is what the admin pay
            // call settles.
            JsonObject order = api("red/order/creat?productId=13&addrUser=" + phone + "&address=here&userId=" + userid);
            admin("pay?redOrderId=" + order.getAsJsonObject("data").get("orderId").getAsInt());
        }
        // With zero cards no card order is made, so counts.replenishtime stays at 0.
        if (cards > 0) {
            buyCards(userid, cards);
        }
        return userid;
    }

    /** Make-up cards bought with Alipay, whose payment then arrives at the server. */
    private static void buyCards(int userid, int cards) throws Exception {
        // The data field comes back as a string of Alipay order parameters. The regex keeps only
        // the digits of out_trade_no, and if the pattern does not match, replaceAll leaves the
        // whole string and that is passed on instead.
        String alipay = api("sign/shopSignPay?type=1&nums=" + cards + "&userid=" + userid).get("data").getAsString();
        // The cards are counted only after this admin payment call, which matches
        // makeUpCardsAreNotAddedWhilePaymentIsUnpaid.
        admin("pay?cardOrderId=" + alipay.replaceAll(".*\"out_trade_no\":\"(\\d+)\".*", "$1"));
    }


    /** What the server holds for the user's sign-in month. */
    private static JsonObject signList(int userid) throws Exception {
        // The data object carries list, with one entry per day, and counts, whose replenishtime
        // the tests read as the number of make-up cards left.
        return api("sign/signList?userid=" + userid).getAsJsonObject("data");
    }

    private static JsonObject serverDay(int userid, int day) throws Exception {
        // The list is zero-based and days start at one, so day 1 is element 0. This relies on the
        // list holding every day of the month in order.
        return signList(userid).getAsJsonArray("list").get(day - 1).getAsJsonObject();
    }

    /** The sign-in screen as home opens it, with the red-packet product's id. */
    private static SignInActivity openSignIn() {
        SignInActivity sign = start(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("RedProductDetailID", 13));
        // Both conditions must hold, the make-up count text and at least one reward row, so the
        // two loads the screen makes have finished before a test reads either.
        await(() -> text(sign, R.id.tv_make_up_times).length() > 0 && rows(sign) > 0);
        return sign;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(SignInActivity sign) {
        return ((RecyclerView) sign.findViewById(R.id.rv_record)).getChildCount();
    }

    private static View monthView(SignInActivity sign) {
        // The calendar's first child is used as the month grid.
        View month = ((ViewGroup) sign.findViewById(R.id.calendarView)).getChildAt(0);
        // Drawing once onto a bitmap of the view's own size runs its drawing code before callers
        // read items or tap cells. The view must already be laid out, since createBitmap rejects a
        // zero width or height.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        return month;
    }

    /** The marks that the month view draws on a day of this month (SignInMonthView's scheme types). */
    private static List<Integer> marks(SignInActivity sign, int day) {
        List<Integer> types = new ArrayList<>();
        // mItems also holds days of the adjacent months shown in the grid, so the isCurrentMonth
        // check keeps a day number from matching twice.
        for (Calendar calendar : ReflectionHelpers.<List<Calendar>>getField(monthView(sign), "mItems")) {
            if (calendar.isCurrentMonth() && calendar.getDay() == day && calendar.getSchemes() != null) {
                for (Calendar.Scheme scheme : calendar.getSchemes()) {
                    types.add(scheme.getType());
                }
            }
        }
        // Sorting makes the order of schemes irrelevant. Comparisons with fixed lists such as
        // [GREY_CIRCLE, GIFT] therefore depend on the constants' numeric order.
        Collections.sort(types);
        return types;
    }

    /** Taps a day of the calendar where the screen shows it. */
    private static void tapDay(SignInActivity sign, int day) {
        View month = monthView(sign);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // This is the cell index in a Sunday-first grid: the column of the 1st (DAY_OF_WEEK minus
        // SUNDAY) plus day - 1. For a month starting on Wednesday (DAY_OF_WEEK 4), day 1 is cell 3
        // and day 10 is cell 12, which is row 1, column 5.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        // Rows are the ceiling of (offset of the 1st + days in month) / 7. A 31-day month starting
        // on Wednesday gives (3 + 31 + 6) / 7 = 5 rows.
        int rowsShown = (first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        // The tap lands at the centre of the cell, assuming the view splits its height evenly over
        // exactly as many rows as the month needs.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / rowsShown;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap. idle then lets whatever the tap
        // posted run before the caller checks the screen.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The next screen that this one started (as the system would start it), passing over other screens' starts. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // A one-element array lets the lambda store its find, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll removes one intent from the queue, and any intent for another class is
            // dropped rather than kept for later calls.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        // The latest dialog must be of the type and still showing, so a dismissed dialog of the
        // same type does not count.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The shown alert's message, answered with its positive button. */
    private static String answerAlert() {
        AlertDialog alert = awaitDialog(AlertDialog.class);
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        // The positive click is followed by idle so that the screen or dialog it leads to is
        // started before the caller looks for it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    private static void payWith(int checkBox) {
        PayStyleDialog dialog = awaitDialog(PayStyleDialog.class);
        ((CheckBox) dialog.findViewById(checkBox)).setChecked(true);
        dialog.findViewById(R.id.pay_choose_gotopay).performClick();
        idle();
    }

    @Test
    public void signInFromHomeShowsTodaySigned() throws Exception {
        // The paid red-packet order gives the user a chance to sign in, which
        // withoutARedPacketTheDialogLeadsToTheRedPacketProduct shows is otherwise refused.
        int userid = newUser(true, 0);
        HomeActivity home = start(HomeActivity.class);
        // The sign-in entry is only clicked once home has loaded its red-packet data, whose
        // product id the started intent must carry as 13.
        await(() -> ReflectionHelpers.getField(home, "mRedPacketDataBean") != null);
        click(home, R.id.view_sign_in);
        Intent intent = started(home, SignInActivity.class);
        assertEquals(13, intent.getIntExtra("RedProductDetailID", 0));
        SignInActivity sign = start(SignInActivity.class, intent);
        // Three reward rows are expected, and a new user has no streak and no make-up cards.
        await(() -> rows(sign) == 3);
        assertEquals("当前你有0次补签机会", text(sign, R.id.tv_make_up_times));
        assertEquals("已连续签到0天，继续加油", text(sign, R.id.tv_state_tip));
        assertEquals("未签到", text(sign, R.id.tv_sign_in_state));
        assertFalse(marks(sign, TODAY).contains(SCHEME_ACCENT_CIRCLE));

        // Tapping today's cell is what signs in; the screen text, the toast, the accent mark and
        // the server's signStatus of 1 must all follow.
        tapDay(sign, TODAY);
        await(() -> "已签到".equals(text(sign, R.id.tv_sign_in_state)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到成功"));
        assertEquals("已连续签到1天，继续加油", text(sign, R.id.tv_state_tip));
        assertTrue(marks(sign, TODAY).contains(SCHEME_ACCENT_CIRCLE));
        assertEquals(1, serverDay(userid, TODAY).get("signStatus").getAsInt());
    }

    @Test
    public void withoutARedPacketTheDialogLeadsToTheRedPacketProduct() throws Exception {
        int userid = newUser(false, 0);
        SignInActivity sign = openSignIn();
        // Without a paid red-packet order, tapping the state area raises an alert instead of
        // signing in. Its positive button opens the product with ProductType 1.
        click(sign, R.id.ll_sign_state);
        assertEquals("暂无签到机会，请先购买红包商品", answerAlert());
        Intent product = started(sign, ProductDetailActivity.class);
        assertEquals(13, product.getIntExtra("ProductDetailID", 0));
        assertEquals(1, product.getIntExtra("ProductType", 0));
        assertEquals("未签到", text(sign, R.id.tv_sign_in_state));
        // Today's signStatus on the server stays 0.
        assertEquals(0, serverDay(userid, TODAY).get("signStatus").getAsInt());
    }

    @Test
    public void makeUpNeedsACardJoinsTheStreakAndTheRewardWaitsForItsDays() throws Exception {
        // assumeTrue skips the test rather than failing it on the 1st, when there is no earlier
        // day in the month.
        assumeTrue("a missed day needs a day before today in this month", TODAY > 1);
        int userid = newUser(true, 0);
        // Signing today in through the server leaves yesterday missed, so it shows the grey circle
        // and the streak counts 1.
        api("sign/confirmSign?userid=" + userid + "&signid=" + serverDay(userid, TODAY).get("signId").getAsInt());
        SignInActivity sign = openSignIn();
        assertTrue(marks(sign, TODAY - 1).contains(SCHEME_GREY_CIRCLE));
        assertEquals("已连续签到1天，继续加油", text(sign, R.id.tv_state_tip));

        tapDay(sign, TODAY - 1);
        assertEquals("暂无补签机会，是否购买补签卡?", answerAlert());
        Intent buy = started(sign, SignInCardActivity.class);
        // The card is bought through the server, not the card screen. receiveResult then stands in
        // for that screen returning RESULT_OK, which makes the sign-in screen reload the count.
        buyCards(userid, 1);
        shadowOf(sign).receiveResult(buy, Activity.RESULT_OK, null);   // the card screen closes once the card is paid
        await(() -> text(sign, R.id.tv_make_up_times).equals("当前你有1次补签机会"));

        tapDay(sign, TODAY - 1);
        assertEquals("当前你有1次补签机会，是否补签?", answerAlert());
        SignInDialog done = awaitDialog(SignInDialog.class);
        assertEquals("补签成功", ((TextView) done.findViewById(R.id.tv_sign_in_state)).getText().toString());
        done.findViewById(R.id.tv_confirm).performClick();
        // The made-up day joins today's sign-in, so the streak becomes 2 and the only card is used
        // up.
        await(() -> text(sign, R.id.tv_state_tip).equals("已连续签到2天，继续加油"));
        assertEquals("当前你有0次补签机会", text(sign, R.id.tv_make_up_times));
        assertTrue(marks(sign, TODAY - 1).contains(SCHEME_ACCENT_CIRCLE));
        assertEquals(1, serverDay(userid, TODAY - 1).get("replenish").getAsInt());
        // counts.replenishtime is the server's card count, back to 0 after the make-up.
        assertEquals(0, signList(userid).getAsJsonObject("counts").get("replenishtime").getAsInt());

        ((RecyclerView) sign.findViewById(R.id.rv_record)).getChildAt(0).findViewById(R.id.tv_confirm).performClick();
        // The first reward row needs a three-day streak and the streak is only 2, so a toast
        // refuses it.
        assertEquals("需满3天才能领取该奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeDaysAreMarkedAndAMadeUpPrizeDayPaysItsPrize() throws Exception {
        // One paid card up front lets the make-up go straight to its confirmation, with no
        // purchase step.
        int userid = newUser(true, 1);
        SignInActivity sign = openSignIn();
        // Every day whose server entry has prizeid > 0 must carry the gift mark, and every other
        // day must not.
        for (JsonElement day : signList(userid).getAsJsonArray("list")) {
            int date = day.getAsJsonObject().get("day").getAsInt();
            boolean prize = day.getAsJsonObject().get("prizeid").getAsInt() > 0;
            assertEquals("day " + date, prize, marks(sign, date).contains(SCHEME_GIFT));
        }

        // Day 15 is used when today is past the 15th, and otherwise day 7. For example, TODAY 16
        // gives 15, TODAY 10 gives 7, and TODAY 5 gives 7, which the assumption below then skips.
        int prizeDay = TODAY > 15 ? 15 : 7;
        assumeTrue("a prize day before today in this month", prizeDay < TODAY);
        // A missed prize day shows the grey circle together with the gift.
        assertEquals(Arrays.asList(SCHEME_GREY_CIRCLE, SCHEME_GIFT), marks(sign, prizeDay));
        tapDay(sign, prizeDay);
        answerAlert();
        awaitDialog(SignInDialog.class).findViewById(R.id.tv_confirm).performClick();
        await(() -> marks(sign, prizeDay).contains(SCHEME_ACCENT_CIRCLE));
        // After the make-up, the grey circle is replaced by the accent circle and the gift stays.
        assertEquals(Arrays.asList(SCHEME_ACCENT_CIRCLE, SCHEME_GIFT), marks(sign, prizeDay));
        // The prize paid into totalFrd is 20 for day 15 and 10 for day 7, compared exactly with
        // delta 0.
        assertEquals(prizeDay == 15 ? 20 : 10, api("user/getDetail?userid=" + userid).getAsJsonObject("data").get("totalFrd").getAsDouble(), 0);
    }

    @Test
    public void makeUpCardsAreNotAddedWhilePaymentIsUnpaid() throws Exception {
        int userid = newUser(true, 0);
        SignInActivity sign = openSignIn();
        click(sign, R.id.tv_make_up);
        SignInCardActivity card = start(SignInCardActivity.class, started(sign, SignInCardActivity.class));
        // The awaited description shows that the card screen has finished loading its data before
        // counts are typed.
        await(() -> text(card, R.id.tv_card_desc).equals("补签卡：每张可补签一天"));
        assertEquals("￥ 2", text(card, R.id.tv_card_price));
        // Typing 0 is corrected to one card, and the price is then shown with two decimals, unlike
        // the loaded "￥ 2".
        type(card, R.id.edt_count, "0");   // below one card
        assertEquals("1", text(card, R.id.edt_count));
        assertEquals("￥ 2.00", text(card, R.id.tv_card_price));
        click(card, R.id.tv_plus);
        click(card, R.id.tv_plus);
        // Two presses of plus from 1 give 3 cards, and at 2 each that is 6.00.
        assertEquals("3", text(card, R.id.edt_count));
        assertEquals("￥ 6.00", text(card, R.id.tv_card_price));

        click(card, R.id.tv_confirm);
        payWith(R.id.pay_choose_zhifubao_cb);
        // The Alipay attempt fails with a toast under test, and the screen stays open for a second
        // try with WeChat.
        awaitToast("支付宝支付失败");
        click(card, R.id.tv_confirm);
        payWith(R.id.pay_choose_weixin_cb);
        assertFalse(card.isFinishing());
        // Neither payment completed, so the server still counts no cards.
        assertEquals(0, signList(userid).getAsJsonObject("counts").get("replenishtime").getAsInt());
    }

    @Test
    public void rewardFromItsRowWithAnotherAddressAndFreightStaysUnpaid() throws Exception {
        // Seeded user 1001's streak is enough for the first reward row, and its two addresses
        // allow choosing the other one.
        login("13800000001", "abc12345");   // 1001's seed: signed the four days before today, two addresses
        SignInActivity sign = openSignIn();
        ((RecyclerView) sign.findViewById(R.id.rv_record)).getChildAt(0).findViewById(R.id.tv_confirm).performClick();
        SignInRewardActivity reward = start(SignInRewardActivity.class, started(sign, SignInRewardActivity.class));
        // The reward screen is expected to show the first address of selectReceive1 as its
        // default.
        JsonObject first = api("sign/selectReceive1?userid=1001").getAsJsonObject("data").getAsJsonArray("address").get(0).getAsJsonObject();
        await(() -> text(reward, R.id.create_order_user_name_phone).equals(first.get("addrUser").getAsString() + first.get("linkMobile").getAsString()));
        assertEquals("连续签到3天礼：曲奇饼干一盒", text(reward, R.id.create_order_product_name));
        // 8 is the price before freight.
        assertEquals("8", text(reward, R.id.create_order_product_total_pay_money));

        click(reward, R.id.create_order_choose_address);
        Intent choose = started(reward, ShippingAddressActivity.class);
        ShippingAddressActivity addresses = start(ShippingAddressActivity.class, choose);
        RecyclerView list = addresses.findViewById(R.id.shipping_address_recycler);
        await(() -> list.getChildCount() > 1);
        View other = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // This keeps the last row whose texts do not include the first address's name. other
            // stays null if every row includes it.
            other = texts(list.getChildAt(i)).contains(first.get("addrUser").getAsString()) ? other : list.getChildAt(i);
        }
        List<String> chosen = texts(other);   // name, phone, address...
        other.performClick();
        // The address screen's result is handed back to the reward screen by hand, as the system
        // would on finish.
        shadowOf(reward).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(chosen.get(0) + chosen.get(1), text(reward, R.id.create_order_user_name_phone));
        ((AppCompatSpinner) reward.findViewById(R.id.spinner_freight)).setSelection(1);
        // Freight option 1 raises the total from 8 to 12.
        await(() -> text(reward, R.id.create_order_product_total_pay_money).equals("12"));

        click(reward, R.id.create_order_product_create_order);
        payWith(R.id.pay_choose_zhifubao_cb);
        awaitToast("支付宝支付失败");
        assertFalse(reward.isFinishing());
        JsonObject order = null;
        // The first order with orderType 2 in the admin list is taken as the reward order; the has
        // check skips entries without that field.
        for (JsonElement element : adminJson("orders?userid=1001").getAsJsonArray("data")) {
            JsonObject one = element.getAsJsonObject();
            if (order == null && one.has("orderType") && one.get("orderType").getAsInt() == 2) {
                order = one;
            }
        }
        assertEquals(1, order.get("receiveid").getAsInt());
        assertEquals(chosen.get(0), order.get("addrUser").getAsString());
        assertEquals(12, order.get("price").getAsDouble(), 0);
        // State 0 on the order and receivestatus 0 on the reward show that the failed payment left
        // both unpaid.
        assertEquals(0, order.get("state").getAsInt());
        JsonArray rewards = api("sign/receiveList?userid=1001").getAsJsonArray("data");
        assertEquals(0, rewards.get(0).getAsJsonObject().get("receivestatus").getAsInt());
    }

    /**
     * The walk is depth-first in child order, and any TextView subclass such as a Button adds its
     * text. The row's name and phone therefore come first, as index 0 and 1 are used.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
