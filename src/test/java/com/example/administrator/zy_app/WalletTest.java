/*
 * Robolectric tests drive the wallet, trading detail, transfer, tax record, withdrawal, bank card,
 * points and red-packet screens, checking their texts against the server. Most tests first build a
 * user with user(), which registers, sets security code 123456, adds bank cards and credits
 * bonuses through server calls. The test then logs in and starts a screen directly or follows a
 * click to the next one. RecyclerView rows are read by column, which lays the list out tall enough
 * that its rows are bound. Paging is driven by loadMore, which lays it out short, scrolls to the
 * last item and reports an idle scroll. Security-code dialogs are answered through the latest
 * dialog, and balances are read back with balance and other api calls.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.zy_app.activitys.mine.bankcar.AddBankCardActivity;
import com.example.administrator.zy_app.activitys.mine.bankcar.BankCardActivity;
import com.example.administrator.zy_app.activitys.mine.transfer.BonusesTransferActivity;
import com.example.administrator.zy_app.activitys.mine.view.MineActivity;
import com.example.administrator.zy_app.activitys.mine.view.MinePointDetailActivity;
import com.example.administrator.zy_app.activitys.mine.view.MyWalletActivity;
import com.example.administrator.zy_app.activitys.mine.view.RedPacketAccountActivity;
import com.example.administrator.zy_app.activitys.mine.view.RedPacketOrderActivity;
import com.example.administrator.zy_app.activitys.mine.view.TaxRecordsActivity;
import com.example.administrator.zy_app.activitys.mine.wallet.TradingDetailActivity;
import com.example.administrator.zy_app.activitys.mine.withdrawal.WithdrawalActivity;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.util.BankCardUtil;
import com.example.appframework.util.SharePreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.example.administrator.zy_app.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points, wallet, trading detail, transfers, tax records, withdrawals, bank cards and red packets, through the app's screens against the server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {



    /** A new user with security code 123456, the given bank cards and bonuses of 100 (90 after tax each); answers the user id. */
    private static int user(String phone, int bonuses, String... cards) throws Exception {
        // Registered with 1001, as in SignInTest, and the new id is returned for later calls.
        int id = register(phone, 1001);
        // firstcode and securcode are the same value, setting the code that every
        // enterCode("123456") in these tests must match.
        api("user/updateSecurityPass?userid=" + id + "&firstcode=123456&securcode=123456");
        for (String card : cards) {
            // The bank name is URL-encoded because the query string is built by hand and the name
            // is not ASCII; every card gets cardtype 3.
            api("personcard/addcard?cardtype=3&bankName=" + URLEncoder.encode("中国银行", "UTF-8") + "&name=x&userid=" + id + "&cardno=" + card);
        }
        for (int i = 0; i < bonuses; i++) {
            // Each bonus credits 100, 90 after tax per the javadoc, so 11 bonuses give the 990
            // seen in the withdrawal test and 1 gives 90.
            admin("bonus?money=100&userid=" + id);
        }
        return id;
    }

    private static double balance(int userid) throws Exception {
        // totalJj is the bonus balance that the withdrawal and transfer tests watch.
        return api("user/getDetail?userid=" + userid).getAsJsonObject("data").get("totalJj").getAsDouble();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    private static void layout(View view, int height) {
        // Both sizes are EXACTLY, so the view takes width 720 and the given height no matter what
        // its layout asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, height);
    }

    /** The texts of the view id in every row of the list, as scrolling through it shows them. */
    private static List<String> column(RecyclerView list, int id) {
        // A height of 40000 lets every row of these lists be laid out, so child count equals the
        // rows loaded rather than the rows that fit.
        layout(list, 40000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Rows without that view, such as a list header or footer, are skipped.
            if (view != null) texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void awaitRows(RecyclerView list, int id, int count) {
        // The count is of rows carrying the view id, so header or footer children do not count
        // toward it.
        await(() -> column(list, id).size() == count);
    }

    /** Scrolls to the end of the list and lets go, which asks for the next page. */
    private static void loadMore(RecyclerView list) {
        // A short height leaves the end of the list off screen. After scrolling to the last
        // adapter position, a second layout applies the scroll.
        layout(list, 300);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list, 300);
        // Calling onScrollStateChanged directly with IDLE stands for the end of a drag, and that
        // is when the list checks whether to load the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Types the code into the security-code dialog and confirms. */
    private static void enterCode(String code) {
        // The latest dialog is assumed to be the security-code dialog the previous click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.securitycode_edit_password)).setText(code);
        dialog.findViewById(R.id.securitycode_edit_ok).performClick();
    }

    @Test
    public void walletShowsTheBalanceAndTradingDetailPagesThroughEachTab() throws Exception {
        // 11 bonuses give 990, and the withdrawal of 100 below brings the balance to 890 before
        // the wallet opens.
        int id = user("13660060101", 11, "6217000600001111112");
        api("withdrawal/withdrawal/apply?withdrawapplytotal=100&securcode=123456&withdrawbankid=6217000600001111112&userid=" + id);
        login("13660060101", "abc12345");
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)
                .putExtra("MY_MONEY", balance(id)));
        await(() -> text(wallet, R.id.my_wallet_money).equals("890.00"));
        assertEquals(890.0, balance(id), 0);

        GridView grid = wallet.findViewById(R.id.my_wallet_gridview);
        // Grid position 0 opens trading detail, whose first tab lists withdrawals.
        grid.performItemClick(null, 0, 0);
        TradingDetailActivity trading = next(wallet, TradingDetailActivity.class);
        ViewGroup tabs = trading.findViewById(R.id.my_wallet_trading_viewpager_indicator);
        RecyclerView withdrawals = trading.findViewById(R.id.withdrawlrecord_recyclerview);
        awaitRows(withdrawals, R.id.withdrawlrecord_item_title, 1);
        assertEquals(Arrays.asList("提现100.00元"), column(withdrawals, R.id.withdrawlrecord_item_title));
        assertEquals(Arrays.asList("审核中"), column(withdrawals, R.id.withdrawlrecord_item_status));

        tabs.getChildAt(1).performClick();
        RecyclerView bonuses = trading.findViewById(R.id.bonus_recyclerview);
        // The 11 bonuses come in pages of 10: the first page has 10 rows and one loadMore adds the
        // 11th.
        awaitRows(bonuses, R.id.bonus_item_money, 10);
        loadMore(bonuses);
        awaitRows(bonuses, R.id.bonus_item_money, 11);
        assertEquals("+100.00", column(bonuses, R.id.bonus_item_money).get(10));

        tabs.getChildAt(2).performClick();
        idle();
        RecyclerView billing = trading.findViewById(R.id.billing_recyclerview);
        awaitRows(billing, R.id.billing_item_money, 10);
        assertEquals("-100.00", column(billing, R.id.billing_item_money).get(0));
        // Billing has 23 entries, the 11 bonuses, the withdrawal and others from setup, loaded as
        // pages of 10, 20 and then 23.
        for (int rows : new int[]{20, 23}) {
            loadMore(billing);
            awaitRows(billing, R.id.billing_item_money, rows);
        }
        // Row 22 is on page 3 at index 2, since 22 = 2 × 10 + 2, so its title must match entry 2
        // of that server page.
        assertEquals(api("profit/queryList?pageId=3&showCount=10&userid=" + id).getAsJsonArray("data").get(2).getAsJsonObject().get("profitcontent").getAsString(),
                column(billing, R.id.billing_item_title).get(22));
    }

    @Test
    public void bonusTransferWithTheSecurityCodeMovesMoneyBetweenUsers() throws Exception {
        // The sender starts with 90 from one bonus and the receiver with 0.
        int from = user("13660060111", 1);
        int to = user("13660060112", 0);
        login("13660060111", "abc12345");
        MyWalletActivity wallet = start(MyWalletActivity.class);
        ((GridView) wallet.findViewById(R.id.my_wallet_gridview)).performItemClick(null, 1, 1);
        BonusesTransferActivity transfer = next(wallet, BonusesTransferActivity.class);
        type(transfer, R.id.withdrawl_money_account, "13660060112");
        type(transfer, R.id.withdrawl_money_edit, "12.5");
        type(transfer, R.id.withdrawl_balance_money, "午饭");
        click(transfer, R.id.confirm);
        enterCode("654321");
        // A wrong code is refused by toast and the form stays filled, so the next confirm sends
        // the same transfer with the right code.
        awaitToast("安全密码错误");
        click(transfer, R.id.confirm);
        enterCode("123456");
        awaitToast("转账成功");
        assertTrue(transfer.isFinishing());
        // 90 - 12.5 = 77.5 for the sender and 12.5 for the receiver.
        assertEquals(77.5, balance(from), 0);
        assertEquals(12.5, balance(to), 0);
        // The receiver's newest profit entry names the sender's phone and the typed note.
        assertEquals("收到13660060111的转账（午饭）", api("profit/queryList?userid=" + to).getAsJsonArray("data").get(0).getAsJsonObject().get("profitcontent").getAsString());
    }

    @Test
    public void taxRecordsByMonthThroughTheDatePickerPageOnLoadMore() throws Exception {
        // One bonus now gives the current month a tax of 10.00.
        int id = user("13660060121", 1);
        for (int i = 1; i <= 21; i++) {
            // The 21 March-2019 bonuses are 101 to 121, and days are zero-padded (day 5 gives
            // "2019-03-05 08:00:00"). The date is URL-encoded because it holds a space and colons.
            admin("bonus?money=" + (100 + i) + "&userid=" + id + "&date=" + URLEncoder.encode("2019-03-" + (i < 10 ? "0" : "") + i + " 08:00:00", "UTF-8"));
        }
        login("13660060121", "abc12345");
        MyWalletActivity wallet = start(MyWalletActivity.class);
        ((GridView) wallet.findViewById(R.id.my_wallet_gridview)).performItemClick(null, 2, 2);
        TaxRecordsActivity tax = next(wallet, TaxRecordsActivity.class);
        Calendar now = Calendar.getInstance();
        // The title shows the year and an unpadded month; MONTH is zero-based, hence + 1.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(tax, R.id.tax_record_choose));
        RecyclerView list = tax.findViewById(R.id.tax_record_recyclerview);
        awaitRows(list, R.id.tax_item_money, 1);
        assertEquals("10.00", text(tax, R.id.tax_record_total));

        click(tax, R.id.tax_record_choose);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        // The picker is walked for wheels and buttons. The test relies on its order: the first
        // wheel is the year, the second the month, and the second button confirms.
        collect(picker.getWindow().getDecorView(), wheels, buttons);
        wheels.get(0).setValue(2019);
        wheels.get(1).setValue(3);
        buttons.get(1).performClick();
        assertEquals("2019年3月", text(tax, R.id.tax_record_choose));
        // Tax is 10% of each bonus, 10.10 to 12.10, largest first. The first page of 10 sums
        // (12.10 + 11.20) × 10 / 2 = 116.50, so the total shown covers the loaded rows.
        await(() -> text(tax, R.id.tax_record_total).equals("116.50"));
        awaitRows(list, R.id.tax_item_money, 10);
        assertEquals("-12.10", column(list, R.id.tax_item_money).get(0));
        loadMore(list);
        awaitRows(list, R.id.tax_item_money, 20);
        loadMore(list);
        awaitRows(list, R.id.tax_item_money, 21);
        assertEquals("-10.10", column(list, R.id.tax_item_money).get(20));
        // All 21 rows sum to (10.10 + 12.10) × 21 / 2 = 233.10.
        assertEquals("233.10", text(tax, R.id.tax_record_total));
    }

    @Test
    public void withdrawalToAChosenCardAndFromTheRedPacketLowerTheBalances() throws Exception {
        // 11 bonuses give 990, and the two cards end in 1112 and 2221; the red-packet bonus of 50
        // is kept separately.
        int id = user("13660060131", 11, "6217000600001111112", "6225880600002222221");
        admin("bonus?red=1&money=50&userid=" + id);
        login("13660060131", "abc12345");
        MineActivity mine = start(MineActivity.class);
        await(() -> text(mine, R.id.mine_withdraw_num).equals("990.00"));
        click(mine, R.id.mine_wirhdraw_group);
        WithdrawalActivity withdrawal = next(mine, WithdrawalActivity.class);
        // The first card is preselected and shown by its last four digits.
        await(() -> text(withdrawal, R.id.withdrawl_bank_describe).equals("1112"));
        assertEquals("可用余额990.00, 提现手续费3%", text(withdrawal, R.id.withdrawl_balance_money));

        click(withdrawal, R.id.withdrawl_bankcard);
        BankCardActivity cards = next(withdrawal, BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.my_bandcard_recyclerview);
        awaitRows(list, R.id.bank_num, 2);
        list.getChildAt(1).performClick();
        // Tapping a row finishes the card list with a result, which is then passed to the
        // withdrawal screen by hand, as the system would.
        await(cards::isFinishing);
        shadowOf(withdrawal).receiveResult(cards.getIntent(), shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("2221", text(withdrawal, R.id.withdrawl_bank_describe));

        click(withdrawal, R.id.withdrawl_all_balance_money);
        // The all-balance button fills in the raw double, so it shows "990.0" rather than
        // "990.00".
        assertEquals("990.0", text(withdrawal, R.id.withdrawl_money_edit));
        // The fee is 3%: 990 × 0.03 = 29.70 and 200 × 0.03 = 6.00.
        assertEquals("可用余额990.00, 提现手续费为29.70", text(withdrawal, R.id.withdrawl_balance_money));
        type(withdrawal, R.id.withdrawl_money_edit, "200");
        assertEquals("可用余额990.00, 提现手续费为6.00", text(withdrawal, R.id.withdrawl_balance_money));
        click(withdrawal, R.id.withdrawl_commit);
        assertEquals("手续费为:6.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.securitycode_edit_money)).getText().toString());
        enterCode("123456");
        awaitToast("提现申请已提交，手续费6.00元");
        assertTrue(withdrawal.isFinishing());
        // 990 - 200 = 790, so the 6.00 fee is not taken from the balance on top of the amount.
        assertEquals(790.0, balance(id), 0);
        assertEquals("余额提现到尾号2221的银行卡", api("profit/queryList?userid=" + id).getAsJsonArray("data").get(0).getAsJsonObject().get("profitcontent").getAsString());

        MineActivity again = start(MineActivity.class);
        await(() -> text(again, R.id.red_packet_ti_xian).equals("50.0"));
        click(again, R.id.red_packet_ti_xian_group);
        WithdrawalActivity red = next(again, WithdrawalActivity.class);
        // The red-packet withdrawal shows its balance with one decimal, and its fee is 50 × 0.03 =
        // 1.50.
        await(() -> text(red, R.id.withdrawl_balance_money).equals("可用余额50.0, 提现手续费为1.50"));
        click(red, R.id.withdrawl_all_balance_money);
        click(red, R.id.withdrawl_commit);
        // The red-packet code dialog hides the fee line that the bonus withdrawal fills.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.securitycode_edit_money).getVisibility());
        enterCode("123456");
        awaitToast("提现申请已提交");
        assertTrue(red.isFinishing());
        // Withdrawing all 50 leaves 0 available, and the withdrawal list's first entry is 50.
        assertEquals(0.0, api("red/account/RedAmountMoney?userId=" + id).getAsJsonObject("data").get("avariableMoney").getAsDouble(), 0);
        assertEquals(50.0, api("red/withdraw/widthDrawList?userId=" + id).getAsJsonArray("data").get(0).getAsJsonObject().get("withdrawalMoney").getAsDouble(), 0);
    }

    @Test
    public void bankCardIsAddedInTwoStepsThenDeleted() throws Exception {
        int id = user("13660060141", 0);
        login("13660060141", "abc12345");
        BankCardActivity cards = start(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.my_bandcard_recyclerview);
        // A non-null data list means the first card load has finished, so a later refresh is what
        // adds the new row.
        await(() -> ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getDataList() != null);
        click(cards, R.id.my_bankcard_add);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        type(add, R.id.add_bankcard_name_edit, "钱七");
        type(add, R.id.add_bankcard_num_edit, "6222020600001234560");
        click(add, R.id.add_bankcard_num_name_edit_next);
        // The number ending in 0 fails the card check (see the last test), so the second step
        // stays hidden.
        assertEquals("银行卡号码有误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.add_bankcard_bankname_phone_group).getVisibility());
        type(add, R.id.add_bankcard_num_edit, "6222020600001234563");
        click(add, R.id.add_bankcard_num_name_edit_next);
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_bankcard_bankname_phone_group).getVisibility());
        // The bank name and card type are filled in from the number once it passes.
        assertEquals("中国工商银行·借记卡", text(add, R.id.add_bankcard_bankname_edit));
        type(add, R.id.add_bankcard_branch_edit, "杭州分行");
        type(add, R.id.add_bankcard_phone_edit, "13660060141");
        click(add, R.id.add_bankcard_agreement_binding);
        assertTrue(add.isFinishing());
        // The add screen finishes with a result, which is handed back to the card list so it
        // reloads.
        shadowOf(cards).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        awaitRows(list, R.id.bank_num, 1);
        // Only the last four digits are shown, after masked groups.
        assertEquals(Arrays.asList("****  ****  ****  4563"), column(list, R.id.bank_num));
        JsonObject card = api("personcard/getcardlist?cardtype=3&userid=" + id).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("中国工商银行", card.get("bankName").getAsString());
        assertEquals("借记卡", card.get("banktype").getAsString());
        assertEquals("钱七", card.get("name").getAsString());
        assertEquals("杭州分行", card.get("zhbankName").getAsString());

        list.getChildAt(0).performClick();
        // Tapping the card opens a dialog whose unbind button deletes it, both on screen and on
        // the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unbinding).performClick();
        awaitRows(list, R.id.bank_num, 0);
        assertEquals(0, api("personcard/getcardlist?cardtype=3&userid=" + id).getAsJsonArray("data").size());
    }

    @Test
    public void redPacketAccountPagesWithdrawalsAndBonusesAndRefreshes() throws Exception {
        int id = user("13660060151", 0, "6217000600001111112");
        // Each round credits a red-packet bonus of 10 and applies to withdraw 1, so 11 rounds
        // leave 110 - 11 = 99.0 and 11 entries in each list.
        for (int i = 0; i < 11; i++) {
            admin("bonus?red=1&money=10&userid=" + id);
            api("red/account/ApplyWithdraw?withdrawapplytotal=1&securcode=123456&withdrawbankid=6217000600001111112&userId=" + id);
        }
        login("13660060151", "abc12345");
        MineActivity mine = start(MineActivity.class);
        await(() -> text(mine, R.id.red_packet_yu_e).equals("99.0"));
        click(mine, R.id.red_packet_yu_e_group);
        RedPacketAccountActivity account = next(mine, RedPacketAccountActivity.class);
        assertEquals("99.0", text(account, R.id.my_wallet_money));
        ViewPager pager = account.findViewById(R.id.viewPager);
        XRecyclerView withdrawals = pagerList(pager, 0);
        awaitRows(withdrawals, R.id.tv_title, 10);
        assertEquals("申请提现 1.0元", column(withdrawals, R.id.tv_title).get(0));
        assertEquals("申请中", column(withdrawals, R.id.tv_status).get(0));
        loadMore(withdrawals);
        awaitRows(withdrawals, R.id.tv_title, 11);
        // A refresh reloads from the first page, so the list drops back to 10 rows.
        withdrawals.refresh();
        awaitRows(withdrawals, R.id.tv_title, 10);

        ((TabLayout) account.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The bonus page is read only after its tab is selected, which brings that page's fragment
        // into the pager.
        XRecyclerView bonuses = pagerList(pager, 1);
        awaitRows(bonuses, R.id.tv_amount, 10);
        loadMore(bonuses);
        awaitRows(bonuses, R.id.tv_amount, 11);
        assertEquals("+10.0", column(bonuses, R.id.tv_amount).get(10));
    }

    @Test
    public void redPacketOrdersByStatusConfirmReceiptAndOpenTheDetail() throws Exception {
        int id = user("13660060161", 0);
        String[] orders = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each order is for product 13 with the spec name URL-encoded; both are paid, and only
            // the second is shipped.
            orders[i] = api("red/order/creat?productId=13&productNum=1&addrUser=x&address=y&userId=" + id + "&mdetailids=" + URLEncoder.encode("标准装", "UTF-8"))
                    .getAsJsonObject("data").get("orderId").getAsString();
            admin("pay?redOrderId=" + orders[i]);
        }
        admin("ship?redOrderId=" + orders[1]);
        login("13660060161", "abc12345");
        // TAB_INDEX 2 opens the screen on page 2, which lists the shipped order awaiting receipt.
        RedPacketOrderActivity screen = start(RedPacketOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), RedPacketOrderActivity.class).putExtra("TAB_INDEX", 2));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView received = pagerList(pager, 2);
        awaitRows(received, R.id.tv_confirm, 1);
        // Child 1 is taken as the single order row.
        View row = received.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_confirm).getVisibility());
        row.findViewById(R.id.tv_confirm).performClick();
        awaitRows(received, R.id.tv_confirm, 0);
        // Confirming receipt moves the shipped order to orderStatus 3 and removes it from this
        // page.
        assertEquals(3, state(id, orders[1]));

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView toShip = pagerList(pager, 1);
        awaitRows(toShip, R.id.tv_confirm, 1);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(0).select();
        RecyclerView all = pagerList(pager, 0);
        // The to-ship page holds the unshipped order, and the all page holds both orders.
        awaitRows(all, R.id.tv_confirm, 2);
        all.getChildAt(1).findViewById(R.id.rl_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("ProductType", 0));
        OrderDetailActivity shown = start(OrderDetailActivity.class, detail);
        await(() -> !text(shown, R.id.order_detail_order_status_des).isEmpty());
        // The expected status depends on which order the clicked row carries: the confirmed one
        // shows completed, the other shows awaiting shipment.
        assertEquals(detail.getStringExtra("ORDERID").equals(orders[1]) ? "已完成" : "待发货", text(shown, R.id.order_detail_order_status_des));
    }

    @Test
    public void withdrawalFeeAndTheChecksOfAmountCardCodeAndBalance() throws Exception {
        int id = user("13660060171", 1, "6217000600001111112");
        user("13660060172", 1);
        login("13660060171", "abc12345");
        // MY_MONEY of 90 matches the one bonus after tax, and the same intent is reused for the
        // second user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("MY_MONEY", 90.0);
        WithdrawalActivity withdrawal = start(WithdrawalActivity.class, intent);
        await(() -> text(withdrawal, R.id.withdrawl_bank_describe).equals("1112"));
        click(withdrawal, R.id.withdrawl_commit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 0, and a lone "." typed before any digit, are both refused as too small before any code
        // is asked for.
        type(withdrawal, R.id.withdrawl_money_edit, "0");
        click(withdrawal, R.id.withdrawl_commit);
        assertEquals("金额不足", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.withdrawl_money_edit, ".");   // the point typed first
        click(withdrawal, R.id.withdrawl_commit);
        assertEquals("金额不足", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.withdrawl_money_edit, "33.33");
        // 33.33 × 0.03 = 0.9999, shown rounded to two places as 1.00.
        assertEquals("可用余额90.00, 提现手续费为1.00", text(withdrawal, R.id.withdrawl_balance_money));
        type(withdrawal, R.id.withdrawl_money_edit, "100");
        click(withdrawal, R.id.withdrawl_commit);
        enterCode("");
        // An empty code is refused on the device with a toast, so no request is sent.
        assertEquals("请输入安全密码", ShadowToast.getTextOfLatestToast());
        enterCode("123456");
        // 100 is more than the 90 available, and that refusal comes after the right code, followed
        // by a wrong-code refusal for 50.
        awaitToast("余额不足，当前可用90.00元");
        type(withdrawal, R.id.withdrawl_money_edit, "50");
        click(withdrawal, R.id.withdrawl_commit);
        enterCode("654321");
        awaitToast("安全密码错误");
        // No attempt changed the balance.
        assertEquals(90.0, balance(id), 0);

        // Removing the USERINFO preference logs the first user out before the second one logs in.
        SharePreferenceUtils.remove(withdrawal, "USERINFO");   // logged out, as settings does
        login("13660060172", "abc12345");
        WithdrawalActivity noCard = start(WithdrawalActivity.class, intent);
        idle();
        type(noCard, R.id.withdrawl_money_edit, "10");
        click(noCard, R.id.withdrawl_commit);
        // The second user has no bank card, so commit is refused before any code dialog.
        assertEquals("提现银行卡未选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferChecksAndARefusedWithdrawalKeepTheBalances() throws Exception {
        int id = user("13660060181", 1, "6217000600001111112");
        // User 1002's balance is recorded so the test can check that no refused transfer reached
        // it.
        double other = balance(1002);
        login("13660060181", "abc12345");
        BonusesTransferActivity transfer = start(BonusesTransferActivity.class);
        // Empty account and empty amount are refused by toast before the code dialog opens.
        click(transfer, R.id.confirm);
        assertEquals("对方账户不能为空", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.withdrawl_money_account, "13800000002");
        click(transfer, R.id.confirm);
        assertEquals("转账金额不能为空", ShadowToast.getTextOfLatestToast());
        // Each attempt passes the code step and is then refused: more than 90 available, a phone
        // with no account, and the sender's own phone.
        String[][] refused = {{"13800000002", "90.01", "余额不足，当前可用90.00元"}, {"13699999999", "10", "对方账户不存在"},
                {"13660060181", "10", "不能转账给自己"}};
        for (String[] attempt : refused) {
            type(transfer, R.id.withdrawl_money_account, attempt[0]);
            type(transfer, R.id.withdrawl_money_edit, attempt[1]);
            click(transfer, R.id.confirm);
            enterCode("123456");
            awaitToast(attempt[2]);
        }
        assertEquals(90.0, balance(id), 0);
        assertEquals(other, balance(1002), 0);

        // Applying to withdraw 40 lowers the balance to 50 at once. The admin refusal (approve=0)
        // puts it back to 90 and records the refused remark.
        api("withdrawal/withdrawal/apply?withdrawapplytotal=40&securcode=123456&withdrawbankid=6217000600001111112&userid=" + id);
        assertEquals(50.0, balance(id), 0);
        admin("withdraw?approve=0&id=" + api("withdrawal/applylogs?userid=" + id).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(90.0, balance(id), 0);
        assertEquals("已拒绝", api("withdrawal/applylogs?userid=" + id).getAsJsonArray("data").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void bankCardCheckIsLuhnOverFifteenToNineteenDigits() {
        // 15- and 19-digit numbers that pass the Luhn check are accepted, and spaces between
        // groups are ignored.
        assertTrue(BankCardUtil.checkBankCard("622202060000122"));
        assertTrue(BankCardUtil.checkBankCard("6222020600001234563"));
        assertTrue(BankCardUtil.checkBankCard("6222 0206 0000 1234 563"));
        // A wrong check digit, 14 or 20 digits, a letter, or null are all rejected.
        assertFalse(BankCardUtil.checkBankCard("6222020600001234560"));
        assertFalse(BankCardUtil.checkBankCard("62220206000019"));
        assertFalse(BankCardUtil.checkBankCard("62220206000012345634"));
        assertFalse(BankCardUtil.checkBankCard("622202060000123456a"));
        assertFalse(BankCardUtil.checkBankCard(null));
        // The bank name comes from the number's prefix, spaces allowed; a number with no known
        // prefix gives the empty string.
        assertEquals("招商银行·借记卡", BankCardUtil.getNameOfBank("6225 8806 0000 2222 221"));
        assertEquals("", BankCardUtil.getNameOfBank("378282246310005"));
    }

    /** The list on the pager's page at position. */
    private static XRecyclerView pagerList(ViewPager pager, int position) {
        // The fragment for the position must have its view created, so the pager must already hold
        // that page, which is why tabs are selected first.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        await(() -> page.getView() != null);
        return page.getView().findViewById(R.id.xrv);
    }

    private static int state(int userid, String redOrderId) throws Exception {
        // status=0 lists orders of every status; -1 is returned when the id is not among them.
        for (JsonElement order : api("red/order/list?status=0&userId=" + userid).getAsJsonArray("data")) {
            if (order.getAsJsonObject().get("redOrderId").getAsString().equals(redOrderId)) {
                return order.getAsJsonObject().get("orderStatus").getAsInt();
            }
        }
        return -1;
    }

    private static void collect(View view, List<NumberPicker> wheels, List<Button> buttons) {
        // NumberPicker is checked before ViewGroup, so a wheel is collected whole and its inner
        // children are not walked.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof Button) buttons.add((Button) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels, buttons);
        }
    }

    @Test
    public void pointsOfEachTypeAreTheServers() throws Exception {
        // Seeded user 1001 is used so each point type has existing entries to compare.
        login("13800000001", "abc12345");
        for (int type = 1; type <= 3; type++) {
            MinePointDetailActivity points = start(MinePointDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MinePointDetailActivity.class).putExtra("POINT_TYPE", type));
            RecyclerView list = points.findViewById(R.id.mine_point_detail_recyclerview);
            JsonArray expected = api("user/gettotalList?userid=1001&type=" + type).getAsJsonArray("data");
            // Rows are awaited until their count equals the server's list for that type, so the
            // titles and totals below line up index by index.
            awaitRows(list, R.id.point_detail_item_title, expected.size());
            List<String> titles = column(list, R.id.point_detail_item_title);
            List<String> totals = column(list, R.id.point_detail_item_point);
            for (int i = 0; i < expected.size(); i++) {
                JsonObject point = expected.get(i).getAsJsonObject();
                assertEquals(point.get("typename").getAsString(), titles.get(i));
                // The sign is + when status is 1 and - otherwise, followed by the double's own
                // text, so a total of 5 must show as "+5.0".
                assertEquals((point.get("status").getAsInt() == 1 ? "+" : "-") + point.get("total").getAsDouble(), totals.get(i));
            }
        }
    }
}
