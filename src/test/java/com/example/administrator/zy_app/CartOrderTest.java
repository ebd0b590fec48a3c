/*
 * End-to-end tests of the shop's buying paths under Robolectric: the cart's selection, totals,
 * counts and deletion; checkout with an address change and one order per seller; the payment
 * dialog's choices; the order tabs with load-more, payment and receipt; and WeChat's pay-result
 * screen. Each test builds its own logged-in user with newUser, seeds server state through post
 * and admin calls, then taps views and awaits what screens and server show. The static helpers are
 * shared within the package, and the phone counter and referrer are static, so they carry across
 * every test in one run.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.home.view.CreateOrderActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;
import com.example.administrator.zy_app.activitys.order.MineOrderActivity;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.administrator.zy_app.activitys.order.bean.OrderData;
import com.example.administrator.zy_app.activitys.shopcar.view.ShopcarActivity;
import com.example.administrator.zy_app.wxapi.PaySuccessEvent;
import com.example.administrator.zy_app.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart, checkout, payment, the orders list and WeChat Pay's result screen, through the app's screens
 * against the shop server; the helpers here serve OrderAfterSalesTest too. Each test makes its own user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CartOrderTest {

    /**
     * Security code newUser gives every user and payBySecurityCode types; any other code is
     * expected to be refused.
     */
    static final String CODE = "246810";
    /**
     * Start of this run's phone block: seconds mod 90000 times 100 stays below 9,000,000, so %07d
     * always gives 11-digit phones; at 12345 seconds the first number is 13761234501. Starting
     * values repeat every 90,000 seconds.
     */
    private static int phones = (int) (System.currentTimeMillis() / 1000 % 90000) * 100;
    /**
     * The first user registered in a run, with invite code 1001, then the invite code for every
     * later user; 0 until made.
     */
    private static int referrer;

    // ---------- the jobs ----------

    @Test
    public void cartGroupsBySellerSelectsCountsDeletesAndSettles() throws Exception {
        // Logged out, the cart shows its login prompt, whose button must open the login screen.
        ShopcarActivity loggedOut = start(ShopcarActivity.class);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.gotoLoginView).getVisibility());
        tap(loggedOut.findViewById(R.id.gotoLigin));
        assertEquals(LoginActivity.class, awaitStarted(loggedOut));
        loggedOut.finish();

        // Each addToCart answers the server's cart-line id, used below to read counts back from
        // the server.
        int uid = newUser();
        int nuts = addToCart(uid, 1, "101", 2);     // 良品小铺 袋装 89.90, 贡献点 9
        int cookies = addToCart(uid, 2, "200", 1);  // 良品小铺 原味 39.90, 贡献点 4
        int tea = addToCart(uid, 11, "1100", 1);    // 茗香茶庄 单罐装 49.00, 贡献点 5
        ShopcarActivity cart = start(ShopcarActivity.class);
        ExpandableListView list = cart.findViewById(R.id.expandableListView);
        await(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, cart.findViewById(R.id.gotoLoginView).getVisibility());
        assertShows(list, "良品小铺|每日坚果混合果仁750g|袋装|贡献点：9|￥|89.9|2|手工黄油曲奇饼干|原味|贡献点：4|￥|39.9|1|"
                + "茗香茶庄|蜂蜜柚子茶1kg|单罐装|贡献点：5|￥|49|1");

        // Selecting one line totals it: 2 × 89.9 = 179.8 and 2 × 9 = 18 points, one line to
        // settle.
        tap(cartRow(list, "每日坚果混合果仁750g").findViewById(R.id.cb_item));
        assertTotals(cart, "179.8", "18", "结算(1)");
        // Ticking a seller's group box selects its lines: adding 49 and 5 gives 228.8 and 23.
        tap(((View) withText(list, "茗香茶庄").getParent()).findViewById(R.id.cb_group_item));
        assertTotals(cart, "228.8", "23", "结算(2)");
        // Select-all adds the remaining 39.9 and 4 (268.7, 27); tapping it again clears every
        // selection.
        tap(cart.findViewById(R.id.cb_select_all));
        assertTotals(cart, "268.7", "27", "结算(3)");
        tap(cart.findViewById(R.id.cb_select_all));
        assertTotals(cart, "0", "0", "结算(0)");

        tap(cartRow(list, "手工黄油曲奇饼干").findViewById(R.id.cb_item));
        assertTotals(cart, "39.9", "4", "结算(1)");
        // The adapter instance is replaced when the cart reloads, so a changed adapter is the sign
        // the server has answered.
        android.widget.ExpandableListAdapter before = list.getExpandableListAdapter();
        tap(cartRow(list, "手工黄油曲奇饼干").findViewById(R.id.tv_add));
        await(() -> list.getExpandableListAdapter() != before);   // reloaded after the server's answer
        assertEquals(2, cartCount(uid, cookies));
        assertTotals(cart, "0", "0", "结算(0)");   // the reloaded rows start unselected
        android.widget.ExpandableListAdapter beforeReduce = list.getExpandableListAdapter();
        // Reducing the nuts line from 2 sends 1 to the server, and the reloaded row shows 1.
        tap(cartRow(list, "每日坚果混合果仁750g").findViewById(R.id.tv_reduce));
        await(() -> list.getExpandableListAdapter() != beforeReduce);
        assertEquals(1, cartCount(uid, nuts));
        assertEquals("1", text(cartRow(list, "每日坚果混合果仁750g"), R.id.et_count));

        // Edit mode turns the settle button into delete; deleting the ticked seller group removes
        // its line on the server (count -1) and then from the list.
        tap(cart.findViewById(R.id.update_shopcar));
        assertEquals("删除", text(cart, R.id.btn_settlement));
        tap(((View) withText(list, "茗香茶庄").getParent()).findViewById(R.id.cb_group_item));
        tap(cart.findViewById(R.id.btn_settlement));
        await(() -> cartCount(uid, tea) == -1);
        await(() -> !shown(list).contains("茗香茶庄"));
        // Leaves edit mode so the same button settles again.
        tap(cart.findViewById(R.id.update_shopcar));

        tap(cart.findViewById(R.id.cb_select_all));
        tap(cart.findViewById(R.id.btn_settlement));
        // Settling starts checkout with an OrderData built from the selected lines in list order:
        // ids and counts comma-joined, options semicolon-joined, cart-line ids kept, and order
        // type 2 for a cart checkout.
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), settle.getComponent().getClassName());
        OrderData order = (OrderData) settle.getSerializableExtra("CREATEORDER");
        assertEquals("1,2", order.getProductIds());
        assertEquals("1,2", order.getProductNum());
        assertEquals("袋装;原味", order.getProductType());
        assertEquals(nuts + "," + cookies, order.getIds());
        assertEquals(2, order.getOrdertype());
    }

    @Test
    public void checkoutFromTheCartChangesAddressCreatesOrdersPerSellerAndPaysByBalance() throws Exception {
        int uid = newUser();
        // A second, non-default address, so checkout can switch to it.
        post("addr/save", "userid=" + uid + "&addrUser=钱七&linkMobile=13700000002&provincename=上海市&cityname=上海市"
                + "&areaname=浦东新区&detail=世纪大道2号&isDefault=0");
        // fund answers the balance after its refund, the baseline for the deduction checked at the
        // end.
        double balance = fund(uid);
        addToCart(uid, 1, "101", 1);
        addToCart(uid, 11, "1100", 1);
        // Types 2 into the nuts row before settling: 2 × 89.9 + 49 + 10 freight on the second
        // seller gives 238.8.
        CreateOrderActivity checkout = checkoutFromCart("每日坚果混合果仁750g", "2");
        await(() -> text(checkout, R.id.create_order_product_total_pay_money).equals("238.8"));
        assertEquals("赵六13700000001", text(checkout, R.id.create_order_user_name_phone));
        assertEquals("地址：浙江省杭州市西湖区文一路1号", text(checkout, R.id.create_order_user_address));
        RecyclerView sellers = checkout.findViewById(R.id.create_order_recyclerview);
        assertShows(sellers, "良品小铺|每日坚果混合果仁750g|袋装|89.9|x2|优惠券|省0元：0元优惠券|快递：免费|月旬积分：|18.0|共1件商品|合计：¥|179.8|"
                + "茗香茶庄|蜂蜜柚子茶1kg|单罐装|49.0|x1|优惠券|省0元：0元优惠券|快递：10.00|月旬积分：|5.0|共1件商品|合计：¥|49.0");

        tap(checkout.findViewById(R.id.create_order_choose_address));
        // The address list is opened for a result; the test starts it itself, picks a row and
        // hands the result back with request code 110.
        Intent choose = shadowOf(checkout).getNextStartedActivityForResult().intent;
        ShippingAddressActivity addresses = start(ShippingAddressActivity.class, choose);
        RecyclerView rows = addresses.findViewById(R.id.shipping_address_recycler);
        // Two rows: the default address from newUser and the one saved above.
        await(() -> rows.getChildCount() == 2);
        tap(ancestorRow(rows, withText(rows, "钱七")));
        assertTrue(addresses.isFinishing());
        checkout.onActivityResult(110, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("钱七13700000002", text(checkout, R.id.create_order_user_name_phone));
        idle();
        // Changing the address leaves the total unchanged.
        assertEquals("238.8", text(checkout, R.id.create_order_product_total_pay_money));

        tap(checkout.findViewById(R.id.create_order_product_create_order));
        // Creating the orders opens the payment dialog; by then the server already holds the
        // orders and has emptied the cart.
        Dialog payStyle = awaitDialog(R.id.pay_choose_jiangjin_cb);
        JsonArray orders = orders(uid);
        assertEquals(3, orders.size());   // the funding order and one per seller
        // orders is newest first, so the first two are the seller orders: each unpaid (status 5),
        // with the chosen address and the counts shown on screen.
        for (JsonElement o : new JsonElement[]{orders.get(0), orders.get(1)}) {
            assertEquals(5, o.getAsJsonObject().get("orderstatus").getAsInt());
            assertEquals("上海市上海市浦东新区世纪大道2号", o.getAsJsonObject().get("address").getAsString());
            JsonObject line = o.getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
            assertEquals(line.get("productid").getAsInt() == 1 ? 2 : 1, line.get("productnum").getAsInt());   // the counts shown
        }
        assertEquals(0, cart(uid).size());

        tap(payStyle.findViewById(R.id.pay_choose_jiangjin_cb));
        tap(payStyle.findViewById(R.id.pay_choose_gotopay));
        // Balance payment asks for the security code before paying.
        payBySecurityCode(CODE);
        awaitToast("支付成功");
        assertTrue(checkout.isFinishing());
        for (JsonElement o : new JsonElement[]{orders(uid).get(0), orders(uid).get(1)}) {
            // Both seller orders reach status 8 with paystyle 3 once paid from the balance.
            assertEquals(8, o.getAsJsonObject().get("orderstatus").getAsInt());
            assertEquals(3, o.getAsJsonObject().get("paystyle").getAsInt());
        }
        // The balance drops by exactly the total shown, within 0.001.
        assertEquals(balance - 238.8, balance(uid), 0.001);
    }

    @Test
    public void alipayAndWechatStandInsLeaveTheOrderUnpaidInTheOrdersList() throws Exception {
        int uid = newUser();
        Intent buy = buyNow(10, 0, "50g");   // 美丽屋 面霜 128.00, free freight
        OrderData bought = (OrderData) buy.getSerializableExtra("CREATEORDER");
        // Buy-now checkout carries order type 4, unlike 2 from the cart.
        assertEquals(4, bought.getOrdertype());
        CreateOrderActivity checkout = start(CreateOrderActivity.class, buy);
        await(() -> text(checkout, R.id.create_order_product_total_pay_money).equals("128.0"));
        tap(checkout.findViewById(R.id.create_order_product_create_order));
        Dialog payStyle = awaitDialog(R.id.pay_choose_zhifubao_cb);
        // The pay_choose_zhifubao_cb choice ends in its failure toast and leaves the order at
        // status 5.
        tap(payStyle.findViewById(R.id.pay_choose_zhifubao_cb));
        tap(payStyle.findViewById(R.id.pay_choose_gotopay));
        awaitToast("支付宝支付失败");
        String orderid = orders(uid).get(0).getAsJsonObject().get("orderid").getAsString();
        assertEquals(5, status(uid, orderid));

        // Tab 1 of the orders screen shows the unpaid order with its pay button, as the row text
        // asserts.
        MineOrderActivity mine = start(MineOrderActivity.class, orderTab(1));
        RecyclerView unpaid = awaitRows(mine, 1, 1);
        assertShows(unpaid, "美丽屋|待付款|玻尿酸保湿面霜50g|￥128.0|x1|共1件商品，应付金额：￥128.0|消费贡献点：12|去付款");
        tap(withText(unpaid, "去付款"));
        Dialog rowPay = awaitDialog(R.id.pay_choose_weixin_cb);
        tap(rowPay.findViewById(R.id.pay_choose_weixin_cb));
        tap(rowPay.findViewById(R.id.pay_choose_gotopay));
        await(() -> ZYApplication.getPaySuccessEvent() != null);   // set as WeChat is called with the server's payload
        // The event carries the order id; the order stays unpaid and the screen open, since no
        // WeChat answer is sent here.
        assertEquals(orderid, ZYApplication.getPaySuccessEvent().getMessage());
        assertEquals(5, status(uid, orderid));
        assertFalse(mine.isFinishing());
    }

    @Test
    public void redPacketBuyNowMakesARedOrderThatClosingItsPaymentDeletes() throws Exception {
        int uid = newUser();
        // Product 13 with product type 1 goes straight to checkout with no option chosen, hence
        // the null option.
        CreateOrderActivity checkout = start(CreateOrderActivity.class, buyNow(13, 1, null));
        await(() -> text(checkout, R.id.create_order_product_total_pay_money).equals("99.0"));
        tap(checkout.findViewById(R.id.create_order_product_create_order));
        Dialog payStyle = awaitDialog(R.id.pay_choose_close_img);
        // A red order in state 0 exists once the dialog opens, and the bonus row is hidden for it.
        JsonObject red = redOrder(uid);
        assertEquals(0, red.get("state").getAsInt());
        assertEquals(View.GONE, payStyle.findViewById(R.id.rl_bonus).getVisibility());
        // Closing the payment dialog finishes checkout, and the server no longer holds the red
        // order.
        tap(payStyle.findViewById(R.id.pay_choose_close_img));
        await(checkout::isFinishing);
        assertNull(redOrder(uid));
    }

    @Test
    public void orderTabsListEachStateWithLoadMorePayConfirmAndOpenTheDetail() throws Exception {
        int uid = newUser();
        fund(uid);
        List<String> unpaid = new ArrayList<>();
        // Eleven unpaid orders exceed the first page of ten, so the unpaid tab needs a load-more;
        // one paid and one shipped order fill tabs 2 and 3.
        for (int i = 0; i < 11; i++) {
            unpaid.add(order(uid, 11, "单罐装", 1));
        }
        paid(uid, order(uid, 4, "单瓶装", 1));
        String shipped = shipped(uid, order(uid, 3, "一级", 1), "YT" + uid);

        MineOrderActivity all = start(MineOrderActivity.class, orderTab(0));
        // The all-orders tab shows ten rows before load-more and 13 after.
        RecyclerView everything = awaitRows(all, 0, 10);
        loadMore(everything);
        await(() -> rows(everything) == 13);
        all.finish();

        MineOrderActivity mine = start(MineOrderActivity.class, orderTab(1));
        RecyclerView list = awaitRows(mine, 1, 10);
        loadMore(list);
        await(() -> rows(list) == 11);
        // Tab 2 holds the paid order, tab 3 the shipped one, tab 4 none yet.
        assertEquals(1, rows(awaitRows(mine, 2, 1)));
        assertShows(awaitRows(mine, 2, 1), "茗香茶庄|待发货|五粮浓香型白酒500ml|￥199.0|x1");
        assertEquals(1, rows(awaitRows(mine, 3, 1)));
        assertEquals(0, rows(awaitRows(mine, 4, 0)));

        // Back at the top, the first pay button found belongs to the newest unpaid order, the last
        // one created.
        list.scrollToPosition(0);
        idle();
        tap(withText(list, "去付款"));   // the newest unpaid order
        Dialog payStyle = awaitDialog(R.id.pay_choose_jiangjin_cb);
        tap(payStyle.findViewById(R.id.pay_choose_jiangjin_cb));
        tap(payStyle.findViewById(R.id.pay_choose_gotopay));
        payBySecurityCode(CODE);
        // Paying from the list closes the orders screen and the newest unpaid order reaches status
        // 8.
        await(mine::isFinishing);
        assertEquals(8, status(uid, unpaid.get(unpaid.size() - 1)));

        MineOrderActivity receiving = start(MineOrderActivity.class, orderTab(3));
        RecyclerView goods = awaitRows(receiving, 3, 1);
        // Confirming receipt moves the shipped order to status 7 and out of tab 3's list, after
        // which tab 4 lists it.
        tap(withText(goods, "确认收货"));
        await(() -> status(uid, shipped) == 7);
        await(() -> rows(goods) == 0);

        MineOrderActivity toReview = start(MineOrderActivity.class, orderTab(4));
        RecyclerView review = awaitRows(toReview, 4, 1);
        // Tapping the order's row opens its detail with the order id under ORDERID.
        tap(ancestor(withText(review, "明前西湖龙井250g"), R.id.child_order_item_rootview));
        Intent detail = shadowOf(toReview).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shipped, detail.getStringExtra("ORDERID"));
    }

    @Test
    public void wechatPayResultScreenShowsTheAnswerAndTellsTheServerOnSuccess() throws Exception {
        int uid = newUser();
        String orderid = order(uid, 10, "50g", 1);
        // Marks the order paid on the server first, as after a WeChat payment.
        admin("pay?orderid=" + orderid + "&style=1");   // WeChat's payment reaches the server
        // The pending event the result screen reads: on errCode 0 it tells the server this order
        // id and clears the event.
        ZYApplication.setPaySuccessEvent(new PaySuccessEvent(orderid, 0));
        // serverLog captures the request lines printed while the screen handles errCode 0.
        String told = serverLog(() -> {
            WXPayEntryActivity success = start(WXPayEntryActivity.class, wechatAnswer(0));
            assertEquals("支付成功", text(success, R.id.pay_result_tv));
            await(success::isFinishing);
        });
        assertTrue(told, told.contains("weixin/alipay/alipayReturnApp {orderid=" + orderid + "}"));
        assertNull(ZYApplication.getPaySuccessEvent());

        // errCode -2 shows the failure text, finishes at once and sends no request for the order.
        ZYApplication.setPaySuccessEvent(new PaySuccessEvent(order(uid, 10, "50g", 1), 0));
        String notTold = serverLog(() -> {
            WXPayEntryActivity failure = start(WXPayEntryActivity.class, wechatAnswer(-2));
            assertEquals("支付失败", text(failure, R.id.pay_result_tv));
            assertTrue(failure.isFinishing());
        });
        assertFalse(notTold, notTold.contains("alipayReturnApp"));
    }

    // ---------- the rules the jobs rest on ----------

    @Test
    public void cartCountStaysWithinOneToHundredAndATypedCountStaysOnItsLine() throws Exception {
        int uid = newUser();
        int nuts = addToCart(uid, 1, "101", 1);      // 袋装 89.90, 贡献点 9, 120 in stock
        int cookies = addToCart(uid, 2, "200", 1);   // 原味 39.90, 贡献点 4
        // Sets the nuts line to 100, the top of the range, before the screen loads.
        post("shopcart/updateShopCart", "userid=" + uid + "&shopcartid=" + nuts + "&productnum=100");
        ShopcarActivity cart = start(ShopcarActivity.class);
        ExpandableListView list = cart.findViewById(R.id.expandableListView);
        await(() -> list.getChildCount() > 0);
        // Plus at 100 and minus at 1 still reload the list, but the logged requests show the
        // counts sent unchanged, 100 and 1.
        String sent = serverLog(() -> {
            android.widget.ExpandableListAdapter first = list.getExpandableListAdapter();
            tap(cartRow(list, "每日坚果混合果仁750g").findViewById(R.id.tv_add));
            await(() -> list.getExpandableListAdapter() != first);   // reloaded after the server's answer
            android.widget.ExpandableListAdapter second = list.getExpandableListAdapter();
            tap(cartRow(list, "手工黄油曲奇饼干").findViewById(R.id.tv_reduce));
            await(() -> list.getExpandableListAdapter() != second);
        });
        assertTrue(sent, sent.contains("shopcartid=" + nuts + ", productid=1, productnum=100,"));
        assertTrue(sent, sent.contains("shopcartid=" + cookies + ", productid=2, productnum=1,"));
        assertEquals(100, cartCount(uid, nuts));
        assertEquals(1, cartCount(uid, cookies));

        // Types 1, then inserts 2 at the cursor: the field must read 12, so the row's edit
        // handling keeps the cursor where typing happens.
        EditText typed = cartRow(list, "手工黄油曲奇饼干").findViewById(R.id.et_count);
        typed.setText("1");
        typed.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        typed.getText().insert(typed.getSelectionStart(), "2");   // the next digit, where the cursor is
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("12", text(cartRow(list, "手工黄油曲奇饼干"), R.id.et_count));
        ((TextView) cartRow(list, "手工黄油曲奇饼干").findViewById(R.id.et_count)).setText("7");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View cookiesRow = cartRow(list, "手工黄油曲奇饼干");
        View reused = list.getExpandableListAdapter().getChildView(0, 0, false, cookiesRow, list);   // scrolled: the row shows the nuts
        assertEquals("100", text(reused, R.id.et_count));
        tap(cart.findViewById(R.id.cb_select_all));
        assertTotals(cart, "9269.3", "928", "结算(2)");   // 100 × 89.90 + 7 × 39.90
    }

    @Test
    public void balancePaymentShowsTheServersAnswerForAWrongCodeAndAShortBalance() throws Exception {
        int uid = newUser();   // no balance
        String orderid = order(uid, 10, "50g", 1);
        MineOrderActivity mine = start(MineOrderActivity.class, orderTab(1));
        RecyclerView list = awaitRows(mine, 1, 1);
        // Each attempt reopens the payment from the list: first a wrong code, then the right code
        // with no balance; both show the server's message and leave the order unpaid.
        for (String[] attempt : new String[][]{{"111111", "安全密码错误"}, {CODE, "余额不足，当前余额0.00元"}}) {
            tap(withText(list, "去付款"));
            Dialog payStyle = awaitDialog(R.id.pay_choose_jiangjin_cb);
            tap(payStyle.findViewById(R.id.pay_choose_jiangjin_cb));
            tap(payStyle.findViewById(R.id.pay_choose_gotopay));
            payBySecurityCode(attempt[0]);
            awaitToast(attempt[1]);
            assertEquals(5, status(uid, orderid));
            assertFalse(mine.isFinishing());
        }
    }

    @Test
    public void thirdPartyPaymentOfAnOrderNoLongerUnpaidShowsTheServersMessage() throws Exception {
        int uid = newUser();
        addToCart(uid, 10, "1000", 1);
        CreateOrderActivity checkout = checkoutFromCart();
        await(() -> text(checkout, R.id.create_order_product_total_pay_money).equals("128.0"));
        tap(checkout.findViewById(R.id.create_order_product_create_order));
        Dialog payStyle = awaitDialog(R.id.pay_choose_weixin_cb);
        paid(uid, orders(uid).get(0).getAsJsonObject().get("orderid").getAsString());   // paid meanwhile elsewhere
        tap(payStyle.findViewById(R.id.pay_choose_weixin_cb));
        tap(payStyle.findViewById(R.id.pay_choose_gotopay));
        // The server refuses the already-paid order, its message is toasted and checkout stays
        // open.
        awaitToast("订单不是待付款状态");
        assertFalse(checkout.isFinishing());
    }

    // ---------- helpers ----------

    /** The intent WeChat sends back to the app's pay entry, built by the SDK's own sender. */
    static Intent wechatAnswer(int errCode) {
        // The SDK's send starts an activity on the application; Robolectric records it rather than
        // launching it, and the intent is taken from that queue.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");   // WeChat adds its token
    }

    /**
     * Buy now on the product's detail screen (ProductType as the screens that open it pass it): the
     * Intent it starts. A red-packet product with its one spec goes straight on; others confirm the
     * option in the spec dialog. The user taps again while the product's specs are still loading.
     */
    static Intent buyNow(int productid, int productType, String option) {
        Activity detail = start(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("ProductDetailID", productid).putExtra("ProductType", productType));
        // One-element arrays let the await lambda keep state between polls, since captured locals
        // must be effectively final.
        Intent[] started = new Intent[1];
        long[] tapped = {0};
        await(() -> {
            started[0] = shadowOf(detail).getNextStartedActivity();
            Dialog spec = ShadowDialog.getLatestDialog();
            // Once the spec dialog is up with its buy button, the option's text is tapped and then
            // buy now.
            if (started[0] == null && spec != null && spec.isShowing() && spec.findViewById(R.id.product_details_goods_choose_buy_now) != null) {
                tap(withText(spec.getWindow().getDecorView(), option));
                tap(spec.findViewById(R.id.product_details_goods_choose_buy_now));
                started[0] = shadowOf(detail).getNextStartedActivity();
            } else if (started[0] == null && System.currentTimeMillis() - tapped[0] > 500) {
                tapped[0] = System.currentTimeMillis();
                tap(detail.findViewById(R.id.product_detail_goods_rigthnow_buy));
            }
            return started[0] != null;
        });
        assertEquals(CreateOrderActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Settles the whole cart from its screen, after typing each given count (product name, count, ...) into its row. */
    static CreateOrderActivity checkoutFromCart(String... typed) {
        ShopcarActivity cart = start(ShopcarActivity.class);
        ExpandableListView list = cart.findViewById(R.id.expandableListView);
        await(() -> list.getChildCount() > 0);
        // typed holds name and count pairs, so i steps by two and an odd length overruns.
        for (int i = 0; i < typed.length; i += 2) {
            ((TextView) cartRow(list, typed[i]).findViewById(R.id.et_count)).setText(typed[i + 1]);
        }
        tap(cart.findViewById(R.id.cb_select_all));
        tap(cart.findViewById(R.id.btn_settlement));
        // The settle intent from the cart starts the checkout screen.
        return start(CreateOrderActivity.class, shadowOf(cart).getNextStartedActivity());
    }

    static void payBySecurityCode(String code) {
        Dialog codeDialog = awaitDialog(R.id.securitycode_edit_ok);
        typeIn(codeDialog, R.id.securitycode_edit_password, code);
        tap(codeDialog.findViewById(R.id.securitycode_edit_ok));
    }

    static Intent orderTab(int tab) {
        // ORDER_NUM picks the tab the orders screen opens on.
        return new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("ORDER_NUM", tab);
    }

    /** The list of tab page's fragment, once it holds at least the given rows. */
    static RecyclerView awaitRows(MineOrderActivity mine, int tab, int atLeast) {
        ViewPager pager = mine.findViewById(R.id.mine_order_viewpager);
        // Waits until the tab's fragment has a view, then takes its first RecyclerView and waits
        // for enough rows.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        await(() -> page.getView() != null);
        RecyclerView list = findList(page.getView());
        await(() -> rows(list) >= atLeast);
        return list;
    }

    static RecyclerView findList(View root) {
        // Depth-first search: the first RecyclerView in child order wins, null when there is none.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Rows of the app's list adapter (the XRecyclerView wrapper adds its load-more footer). */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Subtracts the footer: an adapter count of 11 means 10 order rows; no adapter counts as
        // 0.
        return adapter == null ? 0 : adapter.getItemCount() - 1;
    }

    /** The user scrolls to the end of the list and lets it rest. */
    static void loadMore(RecyclerView list) {
        // Scrolling to the footer position and reporting an idle scroll state is what makes the
        // list load its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The dialog on screen that holds the view (progress dialogs come and go meanwhile). */
    static Dialog awaitDialog(int id) {
        // Polls until the latest dialog is showing and holds the view, waiting out progress
        // dialogs that lack it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void assertTotals(ShopcarActivity cart, String money, String points, String settle) {
        assertEquals(money, text(cart, R.id.tv_all_money));
        assertEquals(points, text(cart, R.id.tv_all_point));
        assertEquals(settle, text(cart, R.id.btn_settlement));
    }

    static void assertShows(View root, String part) {
        String texts = shown(root);
        assertTrue(texts, texts.contains(part));
    }

    static View cartRow(ExpandableListView list, String product) {
        // The expandable list's row that shows the product name, found by climbing from its text
        // view.
        return ancestor(withText(list, product), 0);
    }

    /** The nearest ancestor with the id (0: the list's own row). */
    static View ancestor(View view, int id) {
        View v = view;
        // With id 0, climbs until the parent is an AdapterView, giving the list row; otherwise
        // until a view has the id. With no match the climb ends in a failing cast at the root.
        while (id == 0 ? !(v.getParent() instanceof android.widget.AdapterView) : v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View ancestorRow(RecyclerView list, View view) {
        View v = view;
        // Climbs to the RecyclerView's direct child, which is the row.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tap(View view) {
        // Idling the main looper runs everything the click posted, so the next assertion sees its
        // effects; work on other threads still needs await.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void typeIn(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts a user sees under root, in screen order, joined by '|'. */
    static String shown(View root) {
        List<String> out = new ArrayList<>();
        // A null callback only gathers texts.
        collect(root, out, null);
        return String.join("|", out);
    }

    static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        // Keeps just the first match in depth-first, visible-only order; the error lists every
        // shown text to help spot the mismatch.
        collect(root, new ArrayList<>(), v -> {
            if (found.isEmpty() && text.equals(((TextView) v).getText().toString())) {
                found.add(v);
            }
        });
        if (found.isEmpty()) {
            throw new AssertionError("\"" + text + "\" not shown in " + shown(root));
        }
        return found.get(0);
    }

    static void collect(View v, List<String> out, java.util.function.Consumer<View> each) {
        // An invisible or gone view hides its whole subtree, so returning here skips its children
        // too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty TextViews, EditTexts included, give text and reach the callback.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
            if (each != null) {
                each.accept(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, each);
            }
        }
    }

    // ---------- the server ----------

    interface Step {
        /**
         * Like Runnable but allowed to throw, so a step can call the server helpers.
         */
        void run() throws Exception;
    }

    /** What the server logged (each request it answered) while the step ran. */
    static String serverLog(Step step) throws Exception {
        // Tees System.out: every byte still reaches the console and is also copied into log, from
        // which the server's request lines are read back.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                log.write(b, off, len);
            }
        }, true, "UTF-8"));
        try {
            step.run();
        } finally {
            // Restored even when the step throws, so later output is not captured.
            System.setOut(out);
        }
        return log.toString("UTF-8");
    }

    static JsonObject post(String api, String form) throws Exception {
        // Form POST to the server's web API with a UTF-8 body; an error status makes
        // getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL(server() + "/zymate/web/" + api).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole answer one token, parsed as a single JSON object.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }



    /** A new user with a default address (赵六, 杭州) and security code, logged in through the login screen. */
    static int newUser() throws Exception {
        // The referrer is made once per run with invite code 1001; every later user is invited by
        // it.
        if (referrer == 0) {
            referrer = register("1376" + String.format("%07d", ++phones), 1001);
        }
        String phone = "1376" + String.format("%07d", ++phones);
        int uid = register(phone, referrer);
        // Sets the security code to CODE and saves the default address before logging in.
        post("user/updateSecurityPass", "userid=" + uid + "&securcode=" + CODE + "&firstcode=" + CODE);
        post("addr/save", "userid=" + uid + "&addrUser=赵六&linkMobile=13700000001&provincename=浙江省&cityname=杭州市"
                + "&areaname=西湖区&detail=文一路1号&isDefault=1");
        login(phone, "abc12345");
        // Drains every queued started intent, so later tests see only the intents they cause.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login screen's start of the main screen is no part of the test
        }
        return uid;
    }

    static int addToCart(int uid, int productid, String cids, int number) throws Exception {
        // allcid names the chosen option ids; the id answered is the flattened cart's last line,
        // which relies on the server listing a new line last.
        post("shopcart/add", "userid=" + uid + "&productid=" + productid + "&number=" + number + "&allcid=" + cids);
        JsonArray lines = cart(uid);
        return lines.get(lines.size() - 1).getAsJsonObject().get("shopcartid").getAsInt();
    }

    static JsonArray cart(int uid) throws Exception {
        JsonArray lines = new JsonArray();
        // The cart comes grouped by seller; lines are flattened in seller order.
        for (JsonElement seller : post("shopcart/list", "userid=" + uid).getAsJsonArray("data")) {
            lines.addAll(seller.getAsJsonObject().getAsJsonArray("productList"));
        }
        return lines;
    }

    /** The count of a cart line on the server, -1 when it is gone. */
    static int cartCount(int uid, int shopcartid) {
        // Checked failures become AssertionError, so this fits inside await lambdas.
        try {
            for (JsonElement line : cart(uid)) {
                if (line.getAsJsonObject().get("shopcartid").getAsInt() == shopcartid) {
                    return line.getAsJsonObject().get("productnum").getAsInt();
                }
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Buys one product now (an unpaid order); answers its id. */
    static String order(int uid, int productid, String model, int number) throws Exception {
        // Order type 4 as buy now uses; model is the option text and the address is fixed.
        return post("order/createOrder", "ordertype=4&userid=" + uid + "&id=" + productid + "&productnum=" + number
                + "&pmodeStr=" + model + "&addrUser=赵六&linkMobile=13700000001&address=浙江省杭州市西湖区文一路1号")
                .getAsJsonObject("data").get("orderid").getAsString();
    }

    static String paid(int uid, String orderid) throws Exception {
        // The admin call with style 2 marks the order paid; the id is answered for chaining.
        admin("pay?orderid=" + orderid + "&style=2");
        return orderid;
    }

    static String shipped(int uid, String orderid, String num) throws Exception {
        paid(uid, orderid);
        // Pays first, then ships with the given tracking number, as tab 3 expects.
        admin("ship?orderid=" + orderid + "&company=yuantong&num=" + num);
        return orderid;
    }

    static String received(int uid, String orderid) throws Exception {
        // Confirms receipt through the user API, as the confirm button does.
        post("order/todelivery", "orderid=" + orderid + "&userid=" + uid);
        return orderid;
    }

    /** Gives the user a balance the way the shop does: a paid order refunded to the balance; answers it. */
    static double fund(int uid) throws Exception {
        // Buys two of product 8, pays, asks for a refund and approves it, so the refund lands in
        // the balance.
        String orderid = paid(uid, order(uid, 8, "珍珠白", 2));
        post("returnmoney/returnInfo", "userid=" + uid + "&orderid=" + orderid + "&preturncontent=fund");
        admin("refund?orderid=" + orderid + "&approve=1");
        return balance(uid);
    }

    static double balance(int uid) throws Exception {
        // totalJj is the balance field the payment tests compare against.
        return post("user/getDetail", "userid=" + uid).getAsJsonObject("data").get("totalJj").getAsDouble();
    }

    /** The user's orders, newest first, as the server holds them. */
    static JsonArray orders(int uid) throws Exception {
        JsonArray out = new JsonArray();
        // The admin list also holds entries without orderstatus, such as those redOrder reads;
        // only entries with it count as orders.
        for (JsonElement o : adminJson("orders?userid=" + uid).getAsJsonArray("data")) {
            if (o.getAsJsonObject().has("orderstatus")) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject order(int uid, String orderid) throws Exception {
        // Linear search of the newest-first list; null when absent.
        for (JsonElement o : orders(uid)) {
            if (o.getAsJsonObject().get("orderid").getAsString().equals(orderid)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's status on the server, -1 when it is gone. */
    static int status(int uid, String orderid) {
        try {
            JsonObject o = order(uid, orderid);
            // -1 marks a deleted order; exceptions become AssertionError for use in await.
            return o == null ? -1 : o.get("orderstatus").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject redOrder(int uid) throws Exception {
        // First entry with redOrderId, null when the user has none.
        for (JsonElement o : adminJson("orders?userid=" + uid).getAsJsonArray("data")) {
            if (o.getAsJsonObject().has("redOrderId")) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }
}
