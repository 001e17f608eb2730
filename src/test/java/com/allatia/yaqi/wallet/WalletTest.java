/*
 * Drives the wallet screens end to end under Robolectric against the inherited test `server`. Each
 * test signs in with one fixed number, then seeds balances or cards with `server.credit` or a
 * direct `post`. It then opens or follows screens and checks both what they show and what the
 * server recorded. Robolectric only records the screens a click starts, so the helpers read the
 * started intent from the shadow and launch it themselves. `returnResult` hands the card editor's
 * result back by hand. Each click is followed by a short looper run so posted work settles before
 * the next step.
 */
package com.allatia.yaqi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.dialog.DialogSelectBank;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.activity.GuiDeActivity;
import com.allatia.yaqi.ui.WithdrawalSuccess.WithdrawalSuccessActivity;
import com.allatia.yaqi.ui.addBank.AddBankActivity;
import com.allatia.yaqi.ui.billingDetail.BillingDetailActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.peasDetail.PeasDetailActivity;
import com.allatia.yaqi.ui.wallet.WalletActivity;
import com.allatia.yaqi.ui.withdrawal.WithdrawalActivity;
import com.allatia.yaqi.ui.withdrawalRecord.WithdrawalRecordActivity;
import com.allatia.yaqi.utils.user.LoginTask;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Wallet, withdrawal, bank cards and the two ledgers, from the wallet screen the Mine page opens. A tall screen: the
 * ledger screens stack two pages of lists, which leaves the lists no height on Robolectric's default screen.
 */
@Config(qualifiers = "w360dp-h1400dp")
public class WalletTest extends AppTest {

    /**
     * Every test here logs in and seeds its data under this one number.
     */
    private static final String MOBILE = "13800000021";

    @Test
    public void walletShowsCashAndBeans() throws Exception {
        signIn();
        // Credits ¥88.5 and 20 beans. The beans then read 120, so the account is expected to start
        // with 100 beans; the bean ledger test likewise reaches 108 from +15 and −7.
        server.credit(MOBILE, 88.5, 20, "订单收入");
        Activity wallet = open(WalletActivity.class);
        // Polls because the wallet fills its figures asynchronously, and a plain assert right
        // after `open` could run before they arrive.
        Screen.until(() -> "88.50".equals(text(wallet, R.id.fragment_my_wallet_tv_total_amount)));
        assertEquals("120", text(wallet, R.id.fragment_my_wallet_tv_peas_amount));
        // Nothing is frozen yet, since no withdrawal is pending.
        assertEquals("冻结金额:¥0.00", text(wallet, R.id.fragment_my_wallet_tv_frozen_amount));
    }

    /**
     * Withdraws ¥30 of ¥100. The screen finishes and starts the success screen. The wallet then
     * shows 100 − 30 = 70.00 with 30.00 frozen, and the record list shows 30.00 with its status
     * text.
     */
    @Test
    public void withdrawToTheBoundCardThenSeeTheRecord() throws Exception {
        Activity w = withdrawalWith100AndACard();
        ((EditText) w.findViewById(R.id.activity_withdrawal_et_money)).setText("30");
        click(w.findViewById(R.id.activity_withdrawal_btn_commit));
        Screen.until(w::isFinishing);
        // `getNextStartedActivity` takes the oldest queued start. `signIn` emptied the queue and
        // `withdrawal()` consumed the withdrawal screen's own start, so this is the start the
        // commit made.
        assertEquals(WithdrawalSuccessActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        Activity wallet = open(WalletActivity.class);
        Screen.until(() -> "70.00".equals(text(wallet, R.id.fragment_my_wallet_tv_total_amount)));
        assertEquals("冻结金额:¥30.00", text(wallet, R.id.fragment_my_wallet_tv_frozen_amount));
        Activity records = open(WithdrawalRecordActivity.class);
        Screen.until(() -> Screen.texts(records).contains("30.00"));
        assertTrue(Screen.texts(records).contains("待审核"));
    }

    /**
     * Walks the real navigation: the home screen's Mine tab, the purse entry, the wallet's
     * withdraw button, then the title bar's right button. Each screen's class and title are
     * checked on the way.
     */
    @Test
    public void withdrawalTitleOpensTheRecords() throws Exception {
        signIn();
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        click(home.findViewById(R.id.layout_home_bottom_tab_ll_mine));
        click(home.findViewById(R.id.fragment_mine_my_purse));
        // Returns the screen the last click started; until then the wallet exists only as a queued
        // intent.
        Activity wallet = Screen.follow(home, 400);
        assertEquals(WalletActivity.class, wallet.getClass());
        click(wallet.findViewById(R.id.fragment_my_wallet_btn_withdraw));
        Activity w = Screen.follow(wallet, 400);
        assertEquals(WithdrawalActivity.class, w.getClass());
        assertEquals("提现", text(w, R.id.layout_title_tv_title));
        assertEquals("提现记录", text(w, R.id.layout_title_tv_right_text));
        click(w.findViewById(R.id.layout_title_rl_right));
        Activity records = Screen.follow(w, 400);
        assertEquals(WithdrawalRecordActivity.class, records.getClass());
        assertEquals("提现记录", text(records, R.id.layout_title_tv_title));
    }

    /**
     * Bounds on the amount with a ¥50 balance. 9.99 is under the minimum of 10 and 50.01 is over
     * the balance, and each is refused with its own toast. The withdraw-all link then fills in 50,
     * which goes through and leaves the wallet at 0.00.
     */
    @Test
    public void withdrawalAmountRules() throws Exception {
        signIn();
        server.credit(MOBILE, 50, 0, "订单收入");
        // The card is bound on the server directly, so the screen opens with a bound card rather
        // than the add-card row.
        post("/yaqi-networkcar/bind/addBindCard.htm", "{\"bankName\":\"中国银行\",\"bankAddress\":\"成都分行\","
                + "\"bindcardName\":\"张三\",\"bindcardNumber\":\"6013820212345678\"}");
        Activity w = withdrawal();
        Screen.until(() -> text(w, R.id.activity_withdrawal_tv_can_withdrawal_amount).contains("¥50"));
        EditText money = w.findViewById(R.id.activity_withdrawal_et_money);
        View commit = w.findViewById(R.id.activity_withdrawal_btn_commit);
        money.setText("9.99");
        click(commit);
        assertEquals("输入的金额不能小于10", ShadowToast.getTextOfLatestToast());
        money.setText("50.01");
        click(commit);
        assertEquals("提现的金额不能大于余额", ShadowToast.getTextOfLatestToast());
        click(w.findViewById(R.id.activity_withdrawal_tv_all_withdrawal));
        // The field may read 50 or 50.00, so it is compared as a number with a tolerance.
        assertEquals(50, Double.parseDouble(money.getText().toString()), 0.001);
        click(commit);
        Screen.until(w::isFinishing);
        Activity wallet = open(WalletActivity.class);
        Screen.until(() -> "0.00".equals(text(wallet, R.id.fragment_my_wallet_tv_total_amount)));
    }

    /**
     * Binds a card through the add-card screen and removes it again. The bank name comes from the
     * picker dialog. A three-digit number is refused with a toast, and a 19-digit one is accepted.
     */
    @Test
    public void addAndRemoveABankCard() throws Exception {
        signIn();
        Activity w = withdrawal();
        // With no card bound, the withdrawal screen shows the add-card row instead of the card.
        Screen.until(() -> w.findViewById(R.id.activity_withdrawal_rl_add_bank).getVisibility() == View.VISIBLE);

        click(w.findViewById(R.id.activity_withdrawal_ll_add_bank));
        Activity add = forResult(w);
        click(add.findViewById(R.id.activity_add_bank_et_bank_name));
        // Waits until the picker's list has loaded at least two rows, because row 1 is the one
        // tapped.
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof DialogSelectBank
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_bank_recycler_view)).getChildCount() > 1);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(((RecyclerView) picker.findViewById(R.id.dialog_select_bank_recycler_view)).getChildAt(1));
        assertEquals("中国建设银行", text(add, R.id.activity_add_bank_et_bank_name));
        ((EditText) add.findViewById(R.id.activity_add_bank_et_opening_bank)).setText("高新支行");
        ((EditText) add.findViewById(R.id.activity_add_bank_et_card_number)).setText("123");
        click(add.findViewById(R.id.activity_add_bank_btn_commit));
        // The toast comes back from the server's check, so it is polled rather than read at once.
        Screen.until(() -> "实名信息认证失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.activity_add_bank_et_card_number)).setText("6217003810012345678");
        click(add.findViewById(R.id.activity_add_bank_btn_commit));
        Screen.until(add::isFinishing);
        // The add screen's result is delivered to the withdrawal screen by hand; only then does
        // this test's withdrawal screen show the new card.
        returnResult(w, add);
        Screen.until(() -> w.findViewById(R.id.activity_withdrawal_rl_bind_card_root).getVisibility() == View.VISIBLE);
        assertEquals("中国建设银行", text(w, R.id.activity_withdrawal_tv_bank_name));
        // The mask keeps the first and last four digits: 6217003810012345678 becomes 6217, two
        // masked groups and 5678, each separated by two spaces.
        assertEquals("6217  ****  ****  5678", text(w, R.id.activity_withdrawal_tv_bind_card));

        removeTheCard(w);
        // Confirms on the server, not only on screen, that no card is left bound.
        assertEquals(0, post("/yaqi-networkcar/bind/getBindCard.htm", "{}").getJSONArray("datas").length());
    }

    /**
     * After the card is removed the withdrawal still goes through. The record's account is then
     * empty rather than the removed card's number.
     */
    @Test
    public void aRemovedCardIsNotSentWithTheWithdrawal() throws Exception {
        Activity w = withdrawalWith100AndACard();
        removeTheCard(w);
        ((EditText) w.findViewById(R.id.activity_withdrawal_et_money)).setText("30");
        click(w.findViewById(R.id.activity_withdrawal_btn_commit));
        Screen.until(w::isFinishing);
        // Record 0 is taken to be the withdrawal this test just made.
        JSONObject record = post("/yaqi-networkcar/encashment/findEncashmentList.htm", "{}").getJSONArray("datas").getJSONObject(0);
        // `optString` also yields "" when the key is absent, so a missing account passes too.
        assertEquals("", record.optString("account"));
    }

    /**
     * A credit of 66 and a debit of 12.5 must both appear in the monthly bill list, found by their
     * labels.
     */
    @Test
    public void monthlyStatementListsIncomeAndExpense() throws Exception {
        signIn();
        server.credit(MOBILE, 66, 0, "订单收入 SN1");
        server.credit(MOBILE, -12.5, 0, "商城消费");
        Activity wallet = open(WalletActivity.class);
        click(wallet.findViewById(R.id.fragment_my_wallet_bill_detail));
        Activity bills = Screen.follow(wallet, 400);
        assertEquals(BillingDetailActivity.class, bills.getClass());
        Screen.until(() -> Screen.texts(bills).contains("订单收入 SN1"));
        // The assert message is the whole text list, so a failure shows what the screen did list.
        assertTrue(Screen.texts(bills).toString(), Screen.texts(bills).contains("商城消费"));
    }

    /**
     * Beans only: +15 and −7 on the starting 100 give 108. Both labels must then appear in the
     * bean ledger.
     */
    @Test
    public void beanLedgerListsEarnedAndSpentBeans() throws Exception {
        signIn();
        server.credit(MOBILE, 0, 15, "分享奖励");
        server.credit(MOBILE, 0, -7, "优豆抵扣车费");
        Activity wallet = open(WalletActivity.class);
        // Waits for the new balance before opening the ledger, so both entries are on the server.
        Screen.until(() -> "108".equals(text(wallet, R.id.fragment_my_wallet_tv_peas_amount)));
        click(wallet.findViewById(R.id.fragment_my_wallet_peas_detail));
        Activity peas = Screen.follow(wallet, 400);
        assertEquals(PeasDetailActivity.class, peas.getClass());
        Screen.until(() -> Screen.texts(peas).contains("分享奖励"));
        assertTrue(Screen.texts(peas).toString(), Screen.texts(peas).contains("优豆抵扣车费"));
    }

    /**
     * The bean rules screen takes the fare as the string extra `price`. For 30 it shows a cap of
     * 30 beans alongside the fixed ratio line.
     */
    @Test
    public void beanRulesShowTheCapForTheFare() throws Exception {
        signIn();
        Activity rules = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), GuiDeActivity.class).putExtra("price", "30"));
        Screen.until(() -> "4、每笔订单封顶30豆；".equals(text(rules, R.id.tv_fengding)));
        assertEquals("2、订单金额*100%取整豆数抵扣；", text(rules, R.id.tv_bili));
    }

    /** Logs in and forgets the screens the login opened, so what a click opens is seen next. */
    private static void signIn() throws Exception {
        login(MOBILE);
        // Each call removes one queued start, so looping until null empties what the login queued.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drain
        }
    }

    /** Signs in with ¥100 and one bound card, and opens the withdrawal screen once both show. */
    private static Activity withdrawalWith100AndACard() throws Exception {
        signIn();
        server.credit(MOBILE, 100, 0, "订单收入");
        post("/yaqi-networkcar/bind/addBindCard.htm", "{\"bankName\":\"招商银行\",\"bankAddress\":\"深圳分行\","
                + "\"bindcardName\":\"张三\",\"bindcardNumber\":\"6225880212345678\"}");
        Activity w = withdrawal();
        Screen.until(() -> text(w, R.id.activity_withdrawal_tv_can_withdrawal_amount).contains("¥100"));
        assertEquals("招商银行", text(w, R.id.activity_withdrawal_tv_bank_name));
        return w;
    }

    /** Removes the bound card from the withdrawal screen's card editor; the screen then offers to add one. */
    private static void removeTheCard(Activity w) throws Exception {
        // The edit link opens the add-bank screen for result (`forResult` checks the class). That
        // screen's title-bar right button removes the card.
        click(w.findViewById(R.id.activity_withdrawal_tv_bank_edit));
        Activity edit = forResult(w);
        click(edit.findViewById(R.id.layout_title_rl_right));
        Screen.until(edit::isFinishing);
        returnResult(w, edit);
        Screen.until(() -> w.findViewById(R.id.activity_withdrawal_rl_add_bank).getVisibility() == View.VISIBLE);
    }

    /** The withdrawal screen as the wallet's withdraw button opens it. */
    private static Activity withdrawal() throws Exception {
        Activity wallet = open(WalletActivity.class);
        Screen.run(300);
        click(wallet.findViewById(R.id.fragment_my_wallet_btn_withdraw));
        Activity w = Screen.follow(wallet, 400);
        assertEquals(WithdrawalActivity.class, w.getClass());
        return w;
    }

    /**
     * Takes the screen `from` started for result, checks it is the add-bank screen, and launches
     * it itself. The runs before and after let the click finish and the new screen set up.
     */
    private static Activity forResult(Activity from) throws Exception {
        Screen.run(100);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(AddBankActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity a = Screen.launch(next.intent);
        Screen.run(200);
        return a;
    }

    private static void returnResult(Activity to, Activity finished) {
        // `receiveResult` matches the request by this intent, the one `forResult` launched. The
        // result code and data are whatever the finished screen set.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A tap, then the main looper runs a little (ButterKnife re-enables clicks on the next frame). */
    private static void click(View v) {
        v.performClick();
        Screen.run(100);
    }

    private static String text(Activity a, int id) {
        // Each id read here must be a `TextView`, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts JSON to the replacement server as the logged-in user (as the app's token header does). */
    static JSONObject post(String path, String json) throws Exception {
        // Goes straight to the test server, not through the app. The token comes from the app's
        // stored login, so `signIn` must run first.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", LoginTask.getUserInfo2().tokenid);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // `HttpURLConnection` throws on an error status here, so a failed call fails the test with
        // an `IOException`.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
