/*
 * Drives the invoice form, the feedback screen and the local settings through Robolectric, using
 * the AppTest helpers to sign in, launch screens, click, type and wait. It checks the toasts each
 * screen shows and what reached the server by reading the invoices and feedbacks rows in state.
 * Settings is reached from the mine tab of MainActivity. MyBillActivity is launched directly with
 * the signed-in user. nextStarted gives the screen a settings button opened while skipping
 * permission requests.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.MyBillActivity;
import com.caldetix.nechargeassist.ui.SettingActivity;
import com.caldetix.nechargeassist.ui.UserFeedbackActivity;
import com.caldetix.nechargeassist.ui.WriteBillInfoActivity;

import chargeserver.ServerState;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Invoice information, feedback and the local settings. */
public class SettingsJobsTest extends AppTest {

    /**
     * Typed as the invoice headline and expected back as the saved row's InvoiceCorporation.
     */
    private static final String CORP = "福州新能源科技有限公司";

    /** Settings from the mine tab's gear. */
    private SettingActivity openSettings(MainActivity main) {
        click(main, R.id.footbar_main_layout4);
        click(main, R.id.SettingImageView);
        return opened(main, SettingActivity.class);
    }

    /** No button reaches MyBillActivity: it is started as the mine tab starts its screens, the user under "UserInfo". */
    private static MyBillActivity openBills(UserInfoObject user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBillActivity.class);
        // This compiles only because UserInfoObject is Serializable or Parcelable, the two object
        // types putExtra accepts.
        intent.putExtra("UserInfo", user);
        return launch(MyBillActivity.class, intent);
    }

    /** The next screen the activity started, past runtime-permission requests (null when none). */
    private static Intent nextStarted(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Each getNextStartedActivity call takes one intent off the queue, so the skipped
        // permission intents are gone for later calls too.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(a).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void j51InvoiceInformationRefusesEachEmptyFieldAndABadPhoneThenIsSaved() throws Exception {
        UserInfoObject me = signIn("13800000061", "pwd061");
        MyBillActivity bills = openBills(me);
        clickHandler(bills, "MyBillActivity_NewAddClick");
        WriteBillInfoActivity form = opened(bills, WriteBillInfoActivity.class);
        // ids, values and refusals are parallel and in form order: at step i fields 0 to i-1 are
        // filled, so Sure must show refusal i before field i is typed. For example, i=0 gives the
        // headline refusal with nothing filled, and i=5 gives the bank account refusal with five
        // fields filled.
        int[] ids = {R.id.bill_headline_edit, R.id.bill_tax_number_edit, R.id.bill_address_edit, R.id.bill_tel_edit,
                R.id.bill_bank_edit, R.id.bill_banknum_edit};
        // The phone value 0591-8765 is not empty, so it passes the loop's checks, but it is
        // refused as an invalid phone once all fields are filled.
        String[] values = {CORP, "91350100MA2XXXXX1K", "福州市鼓楼区五一中路1号", "0591-8765", "中国银行福州分行", "6216610100001234567"};
        String[] refusals = {"请输入公司抬头", "请输入公司税号", "请输入公司地址", "请输入公司电话", "请输入公司开户行", "请输入公司银行账号"};
        for (int i = 0; i < ids.length; i++) {
            clickHandler(form, "WriteBillInfoActivity_SureClick");
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(form, ids[i], values[i]);
        }
        clickHandler(form, "WriteBillInfoActivity_SureClick");
        assertEquals("非法的电话号码", ShadowToast.getTextOfLatestToast());
        // No invoice row shows the phone check stopped the save before any server call.
        assertTrue(state.invoices.isEmpty());

        // Only the phone is replaced; the other five fields keep the values typed in the loop.
        type(form, R.id.bill_tel_edit, "0591-87654321");
        clickHandler(form, "WriteBillInfoActivity_SureClick");
        // The success toast and the form closing are waited for before the server row is read.
        waitForToast("添加成功！");
        waitFinished(form);
        ServerState.Row saved = state.invoices.get(0);
        // The saved row links to the signed-in user and maps bill_tel_edit to InvoiceContact and
        // bill_banknum_edit to BankAccountNumber.
        assertEquals(me.getUser_id(), saved.s("User_id"));
        assertEquals(CORP, saved.s("InvoiceCorporation"));
        assertEquals("0591-87654321", saved.s("InvoiceContact"));
        assertEquals("6216610100001234567", saved.s("BankAccountNumber"));
    }

    @Test
    public void j53FeedbackRefusesEmptyTextAndSavesTheTextOnTheServer() {
        SettingActivity settings = openSettings(startMain());
        clickHandler(settings, "SettingActivity_UsrSuggestClick");
        UserFeedbackActivity feedback = opened(settings, UserFeedbackActivity.class);
        clickHandler(feedback, "ClickUserFeedbackActivitySubmit");
        // The empty-text refusal is read at once, with no wait, so the screen shows it without any
        // server call.
        assertEquals("内容为空,还是说点什么吧", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.ProposalTextView, "希望五一广场站多装几个快充桩");
        type(feedback, R.id.TelephoneTextView, "13800000064");
        clickHandler(feedback, "ClickUserFeedbackActivitySubmit");
        waitFinished(feedback);
        assertEquals(1, state.feedbacks.size());
        assertEquals("希望五一广场站多装几个快充桩", state.feedbacks.get(0).s("Content"));
        // The contact comes from TelephoneTextView, and exactly one row is stored.
        assertEquals("13800000064", state.feedbacks.get(0).s("Contact"));
    }

    @Test
    public void feedbackOfSpacesPassesTheScreenAndTheServersRefusalKeepsItOpen() {
        SettingActivity settings = openSettings(startMain());
        clickHandler(settings, "SettingActivity_UsrSuggestClick");
        UserFeedbackActivity feedback = opened(settings, UserFeedbackActivity.class);
        // Three spaces are not empty text, so the screen check passes and the request goes out.
        type(feedback, R.id.ProposalTextView, "   ");
        clickHandler(feedback, "ClickUserFeedbackActivitySubmit");
        // The server's refusal arrives later, hence the wait; the screen stays open and no row is
        // stored.
        waitForToast("内容为空！");
        assertFalse(feedback.isFinishing());
        assertTrue(state.feedbacks.isEmpty());
    }

    @Test
    public void j54LocalSettingsClearTheCacheKeepTheImageSwitchAndRateTheApp() throws Exception {
        MainActivity main = startMain();
        File cached = new File(main.getCacheDir(), "img/station.jpg");
        cached.getParentFile().mkdirs();
        // A 3000-byte file in the cache directory makes the shown cache size differ from 0K before
        // cleaning.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        SettingActivity settings = openSettings(main);
        assertFalse("0K".equals(text(settings, R.id.CacheTextView)));
        clickHandler(settings, "SettingActivity_CleanCacheClick");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(settings, R.id.CacheTextView));
        // Cleaning deleted the file itself, not just the shown size.
        assertFalse(cached.exists());

        Switch images = (Switch) settings.findViewById(R.id.imgSwitch);
        assertTrue(images.isChecked());
        click(settings, R.id.imgSwitch);
        // The default true means the returned FALSE can only come from the click writing the key.
        assertEquals(Boolean.FALSE, Paper.book().read("imgSwitch", true));
        // The relaunched screen shows the switch off, so the screen reads the stored value when it
        // is created.
        SettingActivity again = launch(SettingActivity.class, settings.getIntent());
        assertFalse(((Switch) again.findViewById(R.id.imgSwitch)).isChecked());

        clickHandler(settings, "SettingActivity_APPAssessClick");
        Intent market = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rating button opens the store page through a market URI carrying the package id.
        assertEquals("market://details?id=com.prilelor.cntecharging", market.getDataString());

        // No app store on the device: a message, and the settings stay open.
        shadowOf(settings.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric makes startActivity throw when no activity resolves
        // the intent, so the market intent fails and the screen shows its no-market toast instead.
        clickHandler(settings, "SettingActivity_APPAssessClick");
        assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void settingsMessageRowDoesNothingLoggedOut() {
        SettingActivity settings = openSettings(startMain());
        clickHandler(settings, "SettingActivity_MsgClick");
        // startMain is used without signing in; a null here means the message row opened no
        // screen, permission requests aside.
        assertNull(nextStarted(settings));
    }
}
