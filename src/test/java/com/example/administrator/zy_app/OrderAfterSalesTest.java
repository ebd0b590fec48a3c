/*
 * Drives the app's order screens end to end against the local shop server: order detail,
 * red-packet orders, parcel tracking, refunds and reviews. Each test builds an order in the state
 * it needs by chaining the order helpers (order, then paid, shipped and received). It then opens a
 * screen with Shop.start, taps through it, and waits with Shop.await for the server's answer to be
 * bound. Results are checked both on screen and on the server, through the order status codes and
 * API queries. Finished screens are destroyed inside await, so a finishing screen is what signals
 * that a server action succeeded.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales.MineRefundAfterSalesActivity;
import com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales.RefundAfterSalesDetailActivity;
import com.example.administrator.zy_app.activitys.order.ApplyRefundActivity;
import com.example.administrator.zy_app.activitys.order.MineOrderActivity;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.administrator.zy_app.activitys.order.OrderTraceActivity;
import com.example.administrator.zy_app.activitys.order.PublishEvaluationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import static com.example.administrator.zy_app.CartOrderTest.*;
import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order detail, parcel tracking, refunds and reviews, through the app's screens against the shop
 * server (the helpers are CartOrderTest's). Each test makes its own user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OrderAfterSalesTest {

    @Test
    public void orderDetailShowsTheOrderAndCancelsCopiesContactsDeletesAndOpensReviewAndRefund() throws Exception {
        int uid = newUser();
        // Two units are ordered so the pay money below shows the sum: 2 × 49.0 plus 10.0 freight
        // gives 108.0.
        String unpaid = order(uid, 11, "单罐装", 2);
        OrderDetailActivity detail = detail(unpaid, 0);
        assertEquals("待付款", text(detail, R.id.order_detail_order_status_des));
        assertEquals("收货人：赵六　　13700000001", text(detail, R.id.order_detail_order_consignee));
        assertEquals("地址：浙江省杭州市西湖区文一路1号", text(detail, R.id.order_detail_order_address));
        assertEquals("蜂蜜柚子茶1kg|商品规格:单罐装|￥49.0", shown(detail.findViewById(R.id.order_detail_order_product_group)));
        assertEquals("￥10.0", text(detail, R.id.order_detail_order_product_freight));
        assertEquals("￥108.0", text(detail, R.id.order_detail_order_product_pay_money));
        assertTrue(text(detail, R.id.order_detail_order_create_time).matches("创建时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The copy button must put exactly the text of the order-id view on the clipboard, and
        // that text must end with the server's order id.
        tap(detail.findViewById(R.id.order_detail_order_copy_orderid));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals(text(detail, R.id.order_detail_order_orderid), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(text(detail, R.id.order_detail_order_orderid).endsWith(unpaid));
        tap(detail.findViewById(R.id.order_detail_order_contact_merchant));
        Intent contact = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(2, contact.getIntExtra("SELLERID", -1));
        assertEquals("取消订单", text(detail, R.id.order_detail_order_product_refund));
        tap(detail.findViewById(R.id.order_detail_order_product_refund));
        // Shop.await keeps running the main looper until the screen finishes, and it destroys
        // finished screens on the way; status 0 is the value the order has after the cancel.
        await(detail::isFinishing);
        assertEquals(0, status(uid, unpaid));

        // A paid order shows the refund button in the same place, and it opens the refund form
        // with the order id and money instead of acting at once.
        String sending = paid(uid, order(uid, 4, "单瓶装", 1));
        OrderDetailActivity paidDetail = detail(sending, 0);
        assertEquals("待发货", text(paidDetail, R.id.order_detail_order_status_des));
        assertEquals("交易方式：支付宝", text(paidDetail, R.id.order_detail_order_trading_style));
        assertTrue(text(paidDetail, R.id.order_detail_order_pay_time).matches("付款时间：\\d{4}-.*"));
        tap(paidDetail.findViewById(R.id.order_detail_order_product_refund));
        Intent refund = shadowOf(paidDetail).getNextStartedActivity();
        assertEquals(ApplyRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(sending, refund.getStringExtra("ORDERID"));
        assertEquals(199.0, refund.getDoubleExtra("ORDERMONEY", 0), 0.001);

        // Each stage's helper takes the order id returned by the previous one; the tracking number
        // carries the uid so it differs between users.
        String received = received(uid, shipped(uid, order(uid, 9, "1.8m床", 1), "SF" + uid));
        OrderDetailActivity receivedDetail = detail(received, 0);
        assertEquals("待评价", text(receivedDetail, R.id.order_detail_order_status_des));
        tap(receivedDetail.findViewById(R.id.order_detail_order_confirm_goods));
        Intent review = shadowOf(receivedDetail).getNextStartedActivity();
        assertEquals(PublishEvaluationActivity.class.getName(), review.getComponent().getClassName());
        // The review screen is started from the very intent the detail screen sent, so whatever
        // extras that screen passes are what the review uses.
        PublishEvaluationActivity publish = start(PublishEvaluationActivity.class, review);
        type(publish, R.id.publish_evaluation_edit, "四件套很舒服");
        tap(publish.findViewById(R.id.publish_evaluation_publish));
        await(publish::isFinishing);
        // After the review is published, the server moves the order to status 2, and a fresh
        // detail screen shows the finished label.
        assertEquals(2, status(uid, received));
        OrderDetailActivity finished = detail(received, 0);
        assertEquals("已完成", text(finished, R.id.order_detail_order_status_des));

        String toDelete = received(uid, shipped(uid, order(uid, 8, "珍珠白", 1), "ZT" + uid));
        OrderDetailActivity deleting = detail(toDelete, 0);
        assertEquals("删除订单", text(deleting, R.id.order_detail_order_product_refund));
        tap(deleting.findViewById(R.id.order_detail_order_product_refund));
        await(deleting::isFinishing);
        // Deleting a received order leaves the status helper with -1.
        assertEquals(-1, status(uid, toDelete));
    }

    @Test
    public void redPacketOrderDetailShowsTheOrder() throws Exception {
        int uid = newUser();
        // Red-packet orders are created through a separate endpoint, which takes the address
        // fields directly rather than an address id.
        JsonObject made = post("red/order/creat", "userId=" + uid + "&productId=13&productNum=1&mdetailids=标准装"
                + "&addrUser=赵六&linkMobile=13700000001&address=浙江省杭州市西湖区文一路1号");
        String redId = made.getAsJsonObject("data").get("orderId").getAsString();
        // Paying is an admin step, because no screen pays here; detail is then opened with product
        // type 1, the red-packet kind.
        admin("pay?redOrderId=" + redId);
        OrderDetailActivity detail = detail(redId, 1);
        assertEquals("待发货", text(detail, R.id.order_detail_order_status_des));
        assertEquals("良品小铺", text(detail, R.id.order_detail_order_store_name));
        assertEquals("新春红包礼盒|商品规格:标准装|￥99.0", shown(detail.findViewById(R.id.order_detail_order_product_group)));
        assertEquals("￥99.0", text(detail, R.id.order_detail_order_product_pay_money));
        assertEquals("收货人：赵六　　13700000001", text(detail, R.id.order_detail_order_consignee));
        assertTrue(text(detail, R.id.order_detail_order_pay_time).matches("付款时间：\\d{4}-.*"));
    }

    @Test
    public void parcelTrackingShowsTheCourierTimelineOrNoInformation() throws Exception {
        int uid = newUser();
        String num = "YT" + uid + "77";
        String shipped = shipped(uid, order(uid, 5, "黑色,L", 1), num);
        // Registers a courier event for the tracking number on the server; the text is URL-encoded
        // because it goes into a query string.
        admin("track?num=" + num + "&context=" + URLEncoder.encode("【上海浦东】快递员正在派件", "UTF-8") + "&state=5");
        OrderDetailActivity detail = detail(shipped, 0);
        assertEquals("物流单号：" + num, text(detail, R.id.order_detail_send_code));
        tap(detail.findViewById(R.id.order_trace));
        Intent trace = shadowOf(detail).getNextStartedActivity();
        OrderTraceActivity tracking = start(OrderTraceActivity.class, trace);
        RecyclerView timeline = tracking.findViewById(R.id.xrv);
        // The trace screen loads its timeline asynchronously, so the test waits for the event text
        // to show before it reads the header fields.
        await(() -> shown(timeline).contains("快递员正在派件"));
        assertEquals("yuantong", text(tracking, R.id.tv_express_company));
        assertEquals(num, text(tracking, R.id.tv_express_num));
        assertEquals("派件", text(tracking, R.id.tv_express_status));
        assertEquals("浙江省杭州市西湖区文一路1号", text(tracking, R.id.tv_addr_dest));
        String lines = shown(timeline);
        // Rows are joined by "|" as date, time, status and text; the newest event (the courier one
        // added above) comes first and the shipment event comes last.
        assertTrue(lines, lines.matches("\\d\\d-\\d\\d\\|\\d\\d:\\d\\d\\|派件\\|【上海浦东】快递员正在派件\\|.*已发货，快递员已揽收"));

        // This order is paid but never shipped, so it has no tracking number: tapping the trace
        // shows a toast and starts no screen.
        OrderDetailActivity unshipped = detail(paid(uid, order(uid, 7, "S", 1)), 0);
        tap(unshipped.findViewById(R.id.order_trace));
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unshipped).getNextStartedActivity());
    }

    @Test
    public void refundsApplyListWithLoadMoreShowTheDetailAndCancel() throws Exception {
        int uid = newUser();
        // Eleven refunds are made straight through the API; with the one applied for below that
        // makes 12, which is more than the first page of 10 rows.
        for (int i = 0; i < 11; i++) {
            post("returnmoney/returnInfo", "userid=" + uid + "&orderid=" + paid(uid, order(uid, 11, "单罐装", 1)) + "&preturncontent=买错了");
        }
        String pending = paid(uid, order(uid, 6, "浅蓝,XL", 1));
        OrderDetailActivity detail = detail(pending, 0);
        tap(detail.findViewById(R.id.order_detail_order_product_refund));
        ApplyRefundActivity apply = start(ApplyRefundActivity.class, shadowOf(detail).getNextStartedActivity());
        // The form is pre-filled with the order money passed in the intent; it is submitted as is,
        // so the server records the form's default reason.
        assertEquals("135.0", text(apply, R.id.publish_evaluation_money));
        tap(apply.findViewById(R.id.publish_evaluation_publish));
        await(apply::isFinishing);
        // Status 3 is the value an order has while its refund is pending.
        assertEquals(3, status(uid, pending));
        assertEquals("不想买了", order(uid, pending).get("preturncontent").getAsString());

        MineRefundAfterSalesActivity refunds = start(MineRefundAfterSalesActivity.class);
        RecyclerView list = refunds.findViewById(R.id.refund_aftersales_recyclerview);
        await(() -> rows(list) == 10);
        assertShows(list, "茗香茶庄|");
        loadMore(list);
        await(() -> rows(list) == 12);
        // After the second page arrives, idling and counting again checks that no further page or
        // duplicate rows get appended.
        idle();
        assertEquals(12, rows(list));

        // The top row must be the refund made through the screen, since its detail below shows
        // that order's product.
        list.scrollToPosition(0);
        idle();
        tap(withText(list, "查看详情"));
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The list is paused and stopped by hand, as the system does when another screen covers
        // it.
        system.callActivityOnPause(refunds);
        system.callActivityOnStop(refunds);
        RefundAfterSalesDetailActivity refundDetail = start(RefundAfterSalesDetailActivity.class, shadowOf(refunds).getNextStartedActivity());
        await(() -> text(refundDetail, R.id.refund_aftersales_detail_refund_time).length() > 0);
        assertEquals("等待商家处理", text(refundDetail, R.id.refund_aftersales_detail_seller_deal));
        assertEquals("不想买了", text(refundDetail, R.id.refund_aftersales_detail_refund_reason));
        assertEquals("￥135.0", text(refundDetail, R.id.refund_aftersales_detail_refund_money));
        assertShows(refundDetail.findViewById(R.id.refund_aftersales_detail_child_group), "商务修身长袖衬衫|商品规格:浅蓝,XL");
        tap(refundDetail.findViewById(R.id.refund_aftersales_detail_cancel_refund));
        await(refundDetail::isFinishing);
        // Cancelling the refund returns the order to 8, the same status a paid order has (as the
        // last rules test also shows).
        assertEquals(8, status(uid, pending));

        system.callActivityOnRestart(refunds);   // back on the list
        system.callActivityOnStart(refunds);
        system.callActivityOnResume(refunds);
        // Back in front, the list has to reload itself: 11 refunds remain, so the first page again
        // has 10 rows and none of them is the cancelled product.
        await(() -> rows(list) == 10 && !shown(list).contains("商务修身长袖衬衫"));
    }

    @Test
    public void reviewWithRatingsTextAndAlbumPhotosLandsOnTheProductsReviews() throws Exception {
        int uid = newUser();
        String received = received(uid, shipped(uid, order(uid, 7, "M", 1), "YD" + uid));
        MineOrderActivity mine = start(MineOrderActivity.class, orderTab(4));
        // Opens the orders list on tab 4 and waits there for the single received order.
        RecyclerView list = awaitRows(mine, 4, 1);
        tap(withText(list, "评价"));
        PublishEvaluationActivity publish = start(PublishEvaluationActivity.class, shadowOf(mine).getNextStartedActivity());
        // The middle overall rating is chosen; the two star bars are then set directly and their
        // labels have to follow the values 4 and 1.
        tap(publish.findViewById(R.id.publish_evaluation_middle_rb));
        ((android.widget.RatingBar) publish.findViewById(R.id.publish_evaluation_ratingBar_describe)).setRating(4);
        ((android.widget.RatingBar) publish.findViewById(R.id.publish_evaluation_ratingBar_service)).setRating(1);
        assertEquals("好", text(publish, R.id.publish_evaluation_describe_tv));
        assertEquals("差", text(publish, R.id.publish_evaluation_service_tv));
        type(publish, R.id.publish_evaluation_edit, "裙子好看，发货有点慢");
        // Storage permissions are granted before the add tile is tapped, because the picture
        // chooser only opens after that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            int tiles = photoTiles(publish);
            // The last tile in the flow layout is the add button, so its index is the tile count
            // minus one.
            View add = ((ViewGroup) publish.findViewById(R.id.publish_evaluation_img_flowtaglayout)).getChildAt(tiles - 1);
            tap(add.findViewById(R.id.iv_comment_image));
            Dialog chooser = awaitDialog(R.id.btn_picture);
            tap(chooser.findViewById(R.id.btn_picture));
            Intent album = shadowOf(publish).getNextStartedActivityForResult().intent;
            assertEquals("android.intent.action.GET_CONTENT", album.getAction());
            // The bitmap width differs per round (8, then 9), so the two uploaded files are not
            // identical.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + i + ".png");
            try (OutputStream out = new FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(8 + i, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            // The album app's answer is delivered straight to the activity with a file URI, since
            // no picker runs under Robolectric.
            publish.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // Each picked photo adds exactly one tile in front of the add tile.
            await(() -> photoTiles(publish) == tiles + 1);
        }
        // The server log is captured only while publishing, so the request searched below is the
        // review upload.
        String sent = serverLog(() -> {
            tap(publish.findViewById(R.id.publish_evaluation_publish));
            await(publish::isFinishing);
        });
        String request = sent.substring(sent.indexOf("assess/save"));
        // (?s) lets the trailing .* run across lines, while [^\n]* keeps the attachs field on the
        // request's own line; after the second .png only a closing brace or ", name" may follow.
        assertTrue(request, request.matches("(?s)[^\\n]*\\battachs=[^,}]+\\.png,[^,}]+\\.png(\\}|, \\w).*"));   // the two photos, no empty one
        // result=2 matches the middle rating chosen above, and the star values are sent as
        // decimals, 4.0 and 1.0.
        assertTrue(request, request.contains("result=2") && request.contains("decscore=4.0") && request.contains("servicescore=1.0")
                && request.contains("type=2"));
        assertEquals(2, status(uid, received));
        JsonObject review = null;
        // Up to 50 reviews of product 7 are fetched, and the one with this test's text is picked
        // out, the last match winning.
        for (JsonElement e : post("assess/list", "productid=7&rows=50").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("assesscontent").getAsString().equals("裙子好看，发货有点慢")) {
                review = e.getAsJsonObject();
            }
        }
        JsonArray attachs = review.getAsJsonArray("attachs");
        assertEquals(2, attachs.size());
        for (JsonElement a : attachs) {
            // Each attachment is stored under the server's upload path with a numeric .png name.
            assertTrue(a.getAsJsonObject().get("attachUrl").getAsString().matches("http://127.0.0.1:\\d+/zymate/web/upload/files/\\d+\\.png"));
        }
        assertEquals("M", review.get("modelname").getAsString());
    }

    // ---------- the rules the jobs rest on ----------

    @Test
    public void detailOffersCancelOnlyUnpaidRefundWhenPaidDeleteOnceReceivedAndTheServerHasTheLastWord() throws Exception {
        int uid = newUser();
        String unpaid = order(uid, 11, "单罐装", 1);
        // Each row holds the order id, the expected status label, the confirm button's label and
        // the refund button's label; null means the button must be hidden.
        String[][] expected = {
                {unpaid, "待付款", null, "取消订单"},
                {paid(uid, order(uid, 11, "单罐装", 1)), "待发货", null, "退款"},
                {shipped(uid, order(uid, 11, "单罐装", 1), "YT" + uid + "1"), "待收货", "确认收货", null},
                {received(uid, shipped(uid, order(uid, 11, "单罐装", 1), "YT" + uid + "2")), "待评价", "去评价", "删除订单"}};
        for (String[] row : expected) {
            OrderDetailActivity detail = detail(row[0], 0);
            assertEquals(row[1], text(detail, R.id.order_detail_order_status_des));
            assertButton(detail, R.id.order_detail_order_confirm_goods, row[2]);
            assertButton(detail, R.id.order_detail_order_product_refund, row[3]);
            // Each screen is finished before the next one opens, so that the next await destroys
            // it.
            detail.finish();
        }

        OrderDetailActivity detail = detail(unpaid, 0);
        // The detail was loaded while the order was unpaid, so it still offers cancel; the server
        // must refuse it, and the screen must stay open.
        paid(uid, unpaid);   // paid meanwhile: the server refuses the cancel
        tap(detail.findViewById(R.id.order_detail_order_product_refund));
        awaitToast("只有待付款的订单可以取消");
        assertEquals(8, status(uid, unpaid));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void traceTimesShowInTwentyFourHourForm() throws Exception {
        // Started with no order id, the screen's data is set directly through setOrderTrace rather
        // than loaded from the server.
        OrderTraceActivity tracking = start(OrderTraceActivity.class);   // the answer kuaidi100 gives, as the presenter hands it on
        tracking.setOrderTrace(new com.google.gson.Gson().fromJson("{\"state\":3,\"data\":["
                + "{\"ftime\":\"2024-05-01 20:05:00\",\"context\":\"已签收\",\"status\":\"签收\"},"
                + "{\"ftime\":\"2024-05-01 12:30:00\",\"context\":\"派件中\",\"status\":\"派件\"}]}",
                com.example.administrator.zy_app.activitys.order.bean.OrderTraceResult.class));
        // One looper pass is enough to bind the rows, since nothing here waits on the server.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 20:05 has to show as 20:05, not in a 12-hour form, and the rows keep the order of the
        // data array.
        assertEquals("05-01|20:05|签收|已签收|05-01|12:30|派件|派件中", shown(tracking.findViewById(R.id.xrv)));
    }

    /**
     * The count includes the add tile, so with no photos it is 1.
     */
    private static int photoTiles(PublishEvaluationActivity publish) {
        return ((ViewGroup) publish.findViewById(R.id.publish_evaluation_img_flowtaglayout)).getChildCount();
    }

    /**
     * Product type 0 opens an ordinary order and 1 a red-packet order. The loop waits until the
     * order-id view holds more than five characters, which the tests take to mean the server's
     * answer has been bound.
     */
    private static OrderDetailActivity detail(String orderid, int productType) {
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("ORDERID", orderid).putExtra("ProductType", productType));
        await(() -> text(detail, R.id.order_detail_order_orderid).length() > 5);
        return detail;
    }

    private static void assertButton(Activity activity, int id, String label) {
        View button = activity.findViewById(id);
        // A null label requires GONE, so a button that is only INVISIBLE fails; otherwise the
        // button must be VISIBLE and show exactly the label.
        assertEquals(label == null ? View.GONE : View.VISIBLE, button.getVisibility());
        if (label != null) {
            assertEquals(label, ((android.widget.TextView) button).getText().toString());
        }
    }
}
