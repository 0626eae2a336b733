/*
 * Robolectric tests that drive the signed-in user's mine tab and the screens it opens: profile
 * fields, the avatar upload and its saved copy, receive addresses, cars and car types, the vehicle
 * check and the personal QR code. Each test checks both what the screens show and what reached the
 * server rows held in state. All job tests except the first sign in through mineTab, which also
 * stores the user id that addAddress and addCar post, so those seeding helpers must run after it.
 * Rows are seeded by posting straight to server methods; the screens are then opened and polled
 * with waitRows, waitText and waitFor callables. The rule test at the end binds the brand adapter
 * directly, outside layout, so rows off screen are checked too.
 */
package com.caldetix.nechargeassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import chargeserver.ServerState.Row;

import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.sliding.AbSlidingTabView;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.AddAddressActivity;
import com.caldetix.nechargeassist.ui.AddCarActivity;
import com.caldetix.nechargeassist.ui.CarCheckActivity;
import com.caldetix.nechargeassist.ui.CarCheckMoreActivity;
import com.caldetix.nechargeassist.ui.CarTypeActivity;
import com.caldetix.nechargeassist.ui.ChangeNameActivity;
import com.caldetix.nechargeassist.ui.EditCarActivity;
import com.caldetix.nechargeassist.ui.EditRcvAddrActivity;
import com.caldetix.nechargeassist.ui.MailBoxActivity;
import com.caldetix.nechargeassist.ui.MainActivity;
import com.caldetix.nechargeassist.ui.MyCarActivity;
import com.caldetix.nechargeassist.ui.MyQrCodeActivity;
import com.caldetix.nechargeassist.ui.MyRcvAddressActivity;
import com.caldetix.nechargeassist.ui.UserInfoActivity;
import com.caldetix.nechargeassist.ui.fragments.mineFragment;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.contrarywind.view.WheelView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** The profile, avatar, addresses, cars, vehicle check and my QR code, and their rules. */
public class ProfileJobsTest extends AppTest {

    /**
     * The one account every test uses. The mine header waits for this number, and the vehicle
     * check posts and the QR code's JSON are matched against it.
     */
    static final String PHONE = "13900000001";

    /**
     * Set only by mineTab. Until then it is null, and addAddress and addCar would post a null user
     * id.
     */
    private String userId;
    /** The profile screen the address list was opened from. */
    private UserInfoActivity info;

    /** A signed-in user; the app after the splash, switched to the mine tab. */
    private MainActivity mineTab() throws Exception {
        // Signing in before startMain lets the mine header show the phone. The returned user's id
        // is kept for the seeding posts.
        userId = signIn(PHONE, "pw1234").getUser_id();
        MainActivity main = startMain();
        // The tap switches to the mine tab. Waiting for the phone in its header means the user has
        // loaded before any test taps there.
        click(main, R.id.footbar_main_layout4);
        waitText(main, R.id.LoginRegistTextView, PHONE);
        return main;
    }

    /** The mine tab's view (the news tab has a pull-to-refresh view of the same id). */
    private static View mine(MainActivity main) {
        // Searching the fragment manager by class returns the mine fragment's own root, so a later
        // findViewById stays inside that tab. The first match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof mineFragment) {
                return f.getView();
            }
        }
        // An AssertionError fails the test at once, instead of handing callers a null view.
        throw new AssertionError("no mine tab");
    }

    private UserInfoActivity userInfo(MainActivity main) {
        // The avatar in the mine header opens the profile screen; opened then returns that started
        // screen.
        click(main, R.id.UserThumb);
        return opened(main, UserInfoActivity.class);
    }

    private MyRcvAddressActivity addresses(MainActivity main, int rows) {
        // Kept in the info field because the address test asserts on the profile screen after
        // leaving the list.
        info = userInfo(main);
        clickHandler(info, "UserInfo_RcvAddrClick");
        MyRcvAddressActivity list = opened(info, MyRcvAddressActivity.class);
        // rows must be the count the server will return. Zero skips the wait, since an empty reply
        // never sets an adapter.
        waitRows(list, R.id.MyRcvAddrListView, rows);
        return list;
    }

    private MyCarActivity cars(MainActivity main, int rows) {
        // The car entry is looked up through mine, inside the mine fragment's view, and clicked
        // directly.
        mine(main).findViewById(R.id.MyCarLayout).performClick();
        MyCarActivity list = opened(main, MyCarActivity.class);
        waitRows(list, R.id.myCarListView, rows);
        return list;
    }

    private static void waitRows(final Activity a, final int listId, final int rows) {
        if (rows == 0) {
            // An empty reply leaves the list without an adapter.
            return;
        }
        // Both the adapter count and the laid-out child count must equal rows. A list whose rows
        // are loaded but not yet laid out keeps polling. A list longer than the screen never
        // passes: 12 addresses with fewer visible never reach 12 children, which is why the
        // long-list test polls on its own.
        waitFor(rows + " rows", new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) a.findViewById(listId);
                return list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() == rows;
            }
        });
    }

    /**
     * getChildAt indexes visible children, so row is a screen position. It equals the data
     * position only while the list is not scrolled.
     */
    private static String rowText(Activity a, int listId, int row, int id) {
        return ((TextView) ((ListView) a.findViewById(listId)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void clickInRow(Activity a, int listId, int row, int id) {
        ((ListView) a.findViewById(listId)).getChildAt(row).findViewById(id).performClick();
        // Idling after the click lets the work it posts to the main looper run before the caller
        // asserts.
        idle();
    }

    /**
     * The default flag shows as a checked radio button. As in rowText, row is a visible position.
     */
    private static boolean isDefault(Activity a, int row) {
        return ((RadioButton) ((ListView) a.findViewById(R.id.MyRcvAddrListView)).getChildAt(row)
                .findViewById(R.id.rcvdefaultCheckBox)).isChecked();
    }

    /**
     * Posts straight to the server, bypassing the UI, so the list opens with known rows. Every
     * address gets the same contact phone. isDefault is the server flag: the tests expect "2" on
     * the default row and "1" on the others.
     */
    private void addAddress(String contact, String area, String street, String addr, String code, String isDefault) throws Exception {
        post(GlobalValue.ServerMethod + "AddReceiveAddress", new JSONObject().put("UserId", userId).put("RcvContact", contact)
                .put("RcvCellPhoneNum", "13700000000").put("RcvArea", area).put("RcvStreet", street).put("RcvAddr", addr)
                .put("RcvPostCode", code).put("isDefaultAddr", isDefault).toString());
    }

    /**
     * Seeds a car for the signed-in user by type id. The list tests then expect the brand and
     * model name belonging to that id.
     */
    private void addCar(String typeId, String plate) throws Exception {
        post(GlobalValue.ServerMethod + "AddUserCarInfo",
                new JSONObject().put("User_id", userId).put("CarTypeId", typeId).put("CarNumber", plate).toString());
    }

    /** A battery check on a plugged-in pile, run through the server until it ends (or stopped after two polls). */
    private void check(String station, String pile, boolean stop) throws Exception {
        // One op object serves both requests: put replaces OperationTag in place, so the stop
        // carries the same phone, station and pile.
        JSONObject op = new JSONObject().put("MobileTelephone", PHONE).put("ChStation_id", station).put("ChPile_id", pile);
        post(GlobalValue.ServerUrl + "DeviceOperation", op.put("OperationTag", "2").toString());
        // At most 20 polls, with no pause between them. The loop returns as soon as a reply's
        // IsEnd is the string "true".
        for (int i = 0; i < 20; i++) {
            // When i is 2, two polls have already come back without an end, so the stop goes out
            // before the third poll.
            if (stop && i == 2) {
                post(GlobalValue.ServerUrl + "DeviceOperation", op.put("OperationTag", "0").toString());
            }
            // redata carries a JSON document as a string, so it is parsed a second time to reach
            // IsEnd.
            JSONObject data = new JSONObject(post(GlobalValue.ServerUrl + "GetServer_IN_ChargeDataUserAccountMSG",
                    new JSONObject().put("User_id", userId).toString()).getString("redata"));
            if (data.getString("IsEnd").equals("true")) {
                return;
            }
        }
        // Reached only after 20 replies without IsEnd set to "true".
        throw new AssertionError("the check did not end");
    }

    // ------------------------------------------------------------------------------------ jobs

    @Test
    public void j35MineHeaderShowsUserBalanceAvatarAndRefreshes() throws Exception {
        // signIn is called directly rather than through mineTab, so Amount can be set on the
        // server row before the app first loads the user.
        signIn(PHONE, "pw1234");
        state.user(PHONE).set("Amount", "88.5");
        MainActivity main = startMain();
        click(main, R.id.footbar_main_layout4);
        // The balance is shown with two decimals: 88.5 becomes 88.50 here, and 60 becomes 60.00
        // after the refresh below.
        waitText(main, R.id.MineBalanceTextView, "88.50");
        assertEquals(PHONE, text(main, R.id.LoginRegistTextView));
        final ImageView thumb = (ImageView) main.findViewById(R.id.UserThumb);
        // No head image path has been set yet, so the header does not hold a Glide drawable. Its
        // later change to one shows the server image was loaded.
        assertFalse(thumb.getDrawable() instanceof GlideDrawable);

        UserInfoActivity info = userInfo(main);
        state.user(PHONE).set("UserName", "小红");
        // Leaving the profile returns to the main screen, which must show the name changed on the
        // server meanwhile.
        clickHandler(info, "UserInfo_PreClick");
        returnResult(info);
        waitText(main, R.id.LoginRegistTextView, "小红");

        // The image bytes are served under the same path the user row is given next.
        state.uploads.put("Upload/HeadImg/9.jpg", jpeg(80, 80));
        state.user(PHONE).set("UserName", "小明").set("Amount", "60").set("HeadImgUrl", "Upload/HeadImg/9.jpg");
        ((AbPullToRefreshView) mine(main).findViewById(R.id.mPullRefreshView)).headerRefreshing();
        // One pull-to-refresh header reload must bring in the name, the balance and the avatar
        // together.
        waitText(main, R.id.LoginRegistTextView, "小明");
        assertEquals("60.00", text(main, R.id.MineBalanceTextView));
        waitFor("the avatar from the server", new Callable<Boolean>() {
            public Boolean call() {
                return thumb.getDrawable() instanceof GlideDrawable;
            }
        });

        // Back before the profile's avatar download has begun (only created: the main looper
        // has not run since): the download still saves its copy.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(main, R.id.UserThumb);
        // Built with create only and no later lifecycle steps, so the profile's avatar download
        // has not started when its back handler runs.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
        clickHandler(again, "UserInfo_PreClick");
        // The test expects the copy under the files dir at sdcard/myHead/<account
        // number>/head.jpg, the same path j37 checks.
        final File head = new File(again.getFilesDir(), "sdcard/myHead/" + state.user(PHONE).s("AccountNum") + "/head.jpg");
        waitFor("the saved avatar", new Callable<Boolean>() {
            public Boolean call() {
                return head.exists();
            }
        });
    }

    @Test
    public void j36EditProfileFieldsReachTheServerAndShowAfterReload() throws Exception {
        // Each field below is saved to the server as soon as its editor closes. The checks read
        // the same row through user.
        MainActivity main = mineTab();
        UserInfoActivity info = userInfo(main);
        Row user = state.user(PHONE);

        clickHandler(info, "UserInfo_PetNameClick");
        ChangeNameActivity name = opened(info, ChangeNameActivity.class);
        // An empty nickname must be refused with a toast while the screen stays open.
        type(name, R.id.change_name_edit, "");
        clickHandler(name, "ChangeActivity_SaveClick");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        type(name, R.id.change_name_edit, "小明");
        clickHandler(name, "ChangeActivity_SaveClick");
        // returnResult hands the name back to the profile, which performs the save; that is why
        // the toast is awaited only after it.
        returnResult(name);
        waitForToast("保存成功！");
        assertEquals("小明", user.s("UserName"));

        clickHandler(info, "UserInfo_SexClick");
        // Resetting before the save keeps waitForToast from matching the earlier nickname toast.
        ShadowToast.reset();
        // The sex chooser is a dialog, so its handler is invoked on the dialog's decor view, not
        // the activity.
        clickHandler(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "UserInfo_FemaleClick");
        waitForToast("保存成功！");
        assertEquals("女", user.s("Sex"));

        clickHandler(info, "UserInfo_BirthDateClick");
        ((WheelView) info.findViewById(R.id.year)).setCurrentItem(90);
        ((WheelView) info.findViewById(R.id.month)).setCurrentItem(4);
        ((WheelView) info.findViewById(R.id.day)).setCurrentItem(19);
        ShadowToast.reset();
        // The wheels use zero-based items: month 4 and day 19 become 05 and 20, and year item 90
        // gives 1990, as the saved 1990-05-20 shows.
        click(info, R.id.btnSubmit);
        waitForToast("保存成功！");
        assertEquals("1990-05-20", user.s("DateOfBirth"));

        clickHandler(info, "UserInfo_MailClick");
        MailBoxActivity mail = opened(info, MailBoxActivity.class);
        // Saving empty must be refused first, then an address with nothing after the @, and the
        // screen must stay open.
        clickHandler(mail, "MailBox_SaveClick");
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        type(mail, R.id.mailbox_edit, "xiaoming@");
        clickHandler(mail, "MailBox_SaveClick");
        assertEquals("非法的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());
        type(mail, R.id.mailbox_edit, "xiaoming@example.com");
        clickHandler(mail, "MailBox_SaveClick");
        // The reset comes after the save and before returnResult, so the toast awaited is the
        // profile's save toast.
        ShadowToast.reset();
        returnResult(mail);
        waitForToast("保存成功！");
        assertEquals("xiaoming@example.com", user.s("MailBox"));
        // Opened without a user, the mail screen still returns the address.
        MailBoxActivity bare = launch(MailBoxActivity.class, new Intent().putExtras(new Bundle()));
        type(bare, R.id.mailbox_edit, "xiaohong@example.com");
        clickHandler(bare, "MailBox_SaveClick");
        // Result code 1003 plus the serialized UserInfo carries the typed address back even
        // without a user.
        assertEquals(1003, shadowOf(bare).getResultCode());
        assertEquals("xiaohong@example.com", ((UserInfoObject) shadowOf(bare).getResultIntent().getSerializableExtra("UserInfo")).getMailBox());

        clickHandler(info, "UserInfo_LiveAddrClick");
        ShadowToast.reset();
        // pick chooses province, city and district by index. With 0, 1, 0 it saves the region text
        // asserted below.
        pick(info, 0, 1, 0);
        waitForToast("保存成功！");
        assertEquals("福建省厦门市思明区", user.s("Address"));

        clickHandler(info, "UserInfo_PreClick");
        returnResult(info);
        // Back on the main screen, the header now shows the saved nickname instead of the phone.
        waitText(main, R.id.LoginRegistTextView, "小明");
        UserInfoActivity again = userInfo(main);
        assertEquals("小明", text(again, R.id.UserInfoPetNameTextView));
        assertEquals("女", text(again, R.id.UserInfoSexTextView));
        assertEquals("1990-05-20", text(again, R.id.UserInfoBirthDate));
        assertEquals("xiaoming@example.com", text(again, R.id.UserInfoMailTextView));
        assertEquals("福建省厦门市思明区", text(again, R.id.UserInfoLiveAddrTextView));
        // The date picker opens on the saved date.
        clickHandler(again, "UserInfo_BirthDateClick");
        // A reopened picker starts on the saved items; the month wheel is not checked.
        assertEquals(90, ((WheelView) again.findViewById(R.id.year)).getCurrentItem());
        assertEquals(19, ((WheelView) again.findViewById(R.id.day)).getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j37PickedImageIsCroppedUploadedSavedAndShown() throws Exception {
        // Storage is reported as mounted so the cropped avatar can be written to disk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = mineTab();
        final UserInfoActivity info = userInfo(main);
        clickHandler(info, "UserInfo_UserThumbClick");
        // The photo dialog's gallery option, handled on the dialog's decor view.
        clickHandler(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "UserInfo_PhoneClick");

        // The gallery answers with the picked file; the crop reads it and returns 300x300 in "data".
        ShadowActivity shadow = shadowOf(info);
        // Each call takes the next intent the profile started for a result. The later call
        // therefore returns the crop request.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked image is a 640x480 JPEG in the cache dir.
        File picked = new File(info.getCacheDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg(640, 480));
        }
        // Delivering the gallery reply must make the profile start a crop on the same file Uri.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        byte[] file = java.nio.file.Files.readAllBytes(picked.toPath());
        // The crop is simulated by scaling the picked file to the outputX and outputY the crop
        // intent asks for. Requesting 300 each gives the 300-pixel upload checked below. A missing
        // extra would give 0, which createScaledBitmap rejects.
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(file, 0, file.length),
                crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true);
        ShadowToast.reset();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // A CustomDialog shows while the upload runs; it must be hidden once the save is done.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.view.CustomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        waitForToast("保存成功！");
        // The server records the uploaded file's path on the user. ImageIO reads those bytes back
        // to check the width.
        String path = state.user(PHONE).s("HeadImgUrl");
        assertTrue(path, path.endsWith(".jpg"));
        assertEquals(300, ImageIO.read(new ByteArrayInputStream(state.uploads.get(path))).getWidth());
        File dir = new File(info.getFilesDir(), "sdcard/myHead/" + state.user(PHONE).s("AccountNum"));
        assertTrue(new File(dir, "head.jpg").exists());
        // After the save only head.jpg is in the account's folder; head2.jpg must not remain.
        assertFalse(new File(dir, "head2.jpg").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        clickHandler(info, "UserInfo_PreClick");
        returnResult(info);
        // Back on the main screen, the header must load the new avatar through Glide.
        final ImageView thumb = (ImageView) main.findViewById(R.id.UserThumb);
        waitFor("the new avatar in the mine header", new Callable<Boolean>() {
            public Boolean call() {
                return thumb.getDrawable() instanceof GlideDrawable;
            }
        });
    }

    @Test
    public void j38AddressListSetDefaultAndDeleteAfterConfirm() throws Exception {
        MainActivity main = mineTab();
        // The first address is flagged "2" and the second "1", so row 0 holds the checked default.
        // The second has an empty street, so its text is area plus address only, as the final
        // profile text shows.
        addAddress("张三", "福建省福州市鼓楼区", "鼓东街道", "五一中路1号", "350102", "2");
        addAddress("李四", "福建省福州市台江区", "", "八一七中路2号", "350103", "1");
        MyRcvAddressActivity list = addresses(main, 2);
        assertEquals("张三", rowText(list, R.id.MyRcvAddrListView, 0, R.id.rcvName));
        assertEquals("13700000000", rowText(list, R.id.MyRcvAddrListView, 0, R.id.rcvtel));
        // The row text joins area, street and address with no separator.
        assertEquals("福建省福州市鼓楼区鼓东街道五一中路1号", rowText(list, R.id.MyRcvAddrListView, 0, R.id.rcvaddr));
        assertTrue(isDefault(list, 0));
        assertFalse(isDefault(list, 1));

        final ListView rows = (ListView) list.findViewById(R.id.MyRcvAddrListView);
        // Kept so the reload can be detected: a new adapter instance means the list was rebuilt.
        final Object shown = rows.getAdapter();
        clickInRow(list, R.id.MyRcvAddrListView, 1, R.id.rcvdefaultCheckBox);
        waitForToast("设置成功！");
        // The screen then reloads the list: wait for it, so it can't land after the delete below.
        waitFor("the reloaded list", new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter() != shown;
            }
        });
        // The flags swap: the tapped row becomes "2" and the old default "1", so exactly one
        // default remains.
        assertEquals("1", state.addresses.get(0).s("isDefaultAddr"));
        assertEquals("2", state.addresses.get(1).s("isDefaultAddr"));

        clickInRow(list, R.id.MyRcvAddrListView, 0, R.id.rcvdeltextview);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除收货地址?", ((TextView) ask.findViewById(R.id.askTextView)).getText().toString());
        // Cancelling the dialog must leave both addresses on the server.
        ask.findViewById(R.id.askcancel).performClick();
        idle();
        assertEquals(2, state.addresses.size());
        clickInRow(list, R.id.MyRcvAddrListView, 0, R.id.rcvdeltextview);
        ShadowDialog.getLatestDialog().findViewById(R.id.asksure).performClick();
        // After confirming, the list reloads with one row: the former row 1 is now row 0.
        waitRows(list, R.id.MyRcvAddrListView, 1);
        assertEquals(1, state.addresses.size());
        assertEquals("李四", rowText(list, R.id.MyRcvAddrListView, 0, R.id.rcvName));

        // Back on the profile, its row shows the default address.
        clickHandler(list, "MyRcvAddress_PreClick");
        returnResult(list);
        // The profile shows the remaining address, which was made default above.
        waitText(info, R.id.UserInfoRcvAddrTextView, "福建省福州市台江区八一七中路2号");
    }

    @Test
    public void j38InALongListTheScrolledToAddressIsEditedAndSetDefault() throws Exception {
        MainActivity main = mineTab();
        // Twelve non-default addresses, named 1 to 12 in insertion order, so a row's name gives
        // its position.
        for (int i = 1; i <= 12; i++) {
            addAddress("收货人" + i, "福建省福州市鼓楼区", "", i + "号", "350102", "1");
        }
        info = userInfo(main);
        clickHandler(info, "UserInfo_RcvAddrClick");
        MyRcvAddressActivity list = opened(info, MyRcvAddressActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.MyRcvAddrListView);
        // waitRows cannot be used here: it needs all 12 rows laid out, but fewer fit on the
        // screen.
        waitFor("12 addresses", new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() == 12 && rows.getChildCount() > 0;
            }
        });
        // Fewer children than addresses means the rows are recycled views.
        assertTrue(rows.getChildCount() < 12);
        // Scrolled to the end, the rows that left the screen are bound again to the last addresses.
        for (int i = 0; i < 20 && rows.getLastVisiblePosition() < 11; i++) {
            rows.scrollListBy(rows.getHeight() / 2);
            idle();
        }
        // Child 0 shows data position shown, and names are one-based. If the first visible
        // position is 7, the row reads the eighth name, and server address 7 must become "2".
        int shown = rows.getFirstVisiblePosition();
        View top = rows.getChildAt(0);
        assertEquals("收货人" + (shown + 1), text(top, R.id.rcvName));
        top.findViewById(R.id.rcvedittextview).performClick();
        idle();
        assertEquals("收货人" + (shown + 1), text(opened(list, EditRcvAddrActivity.class), R.id.EditAddr_rcver_edit));
        top.findViewById(R.id.rcvdefaultCheckBox).performClick();
        waitForToast("设置成功！");
        // The server index equals the list position because the addresses were posted in order.
        assertEquals("2", state.addresses.get(shown).s("isDefaultAddr"));
    }

    @Test
    public void j39EditAddressRefusesEmptyFieldsAndSavesRegionAndStreet() throws Exception {
        MainActivity main = mineTab();
        addAddress("张三", "福建省福州市鼓楼区", "鼓东街道", "五一中路1号", "350102", "2");
        MyRcvAddressActivity list = addresses(main, 1);
        clickInRow(list, R.id.MyRcvAddrListView, 0, R.id.rcvedittextview);
        EditRcvAddrActivity edit = opened(list, EditRcvAddrActivity.class);
        // The edit screen opens with the stored region text.
        assertEquals("福建省福州市鼓楼区", text(edit, R.id.EditAddr_locate_text));
        // No view has the focus here: the region and street handlers hide the keyboard all the same.

        String[][] refused = {{"", "13700000000", "x", "x", "请输入收货人名称"}, {"王五", "", "x", "x", "请输入收货人联系方式"},
                {"王五", "1370000", "x", "x", "非法的手机号码"}, {"王五", "13700000000", "", "x", "请输入地区信息"},
                {"王五", "13700000000", "x", "", "请输入地址详细信息"}};
        // Each row gives contact, phone, region and detail, plus the expected toast. Exactly one
        // field is bad per row, so each toast pins one check and its order.
        for (String[] r : refused) {
            type(edit, R.id.EditAddr_rcver_edit, r[0]);
            type(edit, R.id.EditAddr_comm_type_edit, r[1]);
            type(edit, R.id.EditAddr_locate_text, r[2]);
            type(edit, R.id.EditAddr_more_edit, r[3]);
            clickHandler(edit, "EditRcvAddr_SaveClick");
            assertEquals(r[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(edit.isFinishing());
        // No refused save reached the server.
        assertEquals("五一中路1号", state.addresses.get(0).s("RcvAddr"));

        clickHandler(edit, "EditRcvAddr_LocateClick");
        // Choosing a new district clears the detail field, which held text from the loop.
        pick(edit, 0, 0, 2);
        assertEquals("福建省福州市仓山区", text(edit, R.id.EditAddr_locate_text));
        assertEquals("", text(edit, R.id.EditAddr_more_edit));
        // Until the new district's towns arrive the picker still offers the old ones: cancel it and retry.
        waitFor("the streets of 仓山区", new Callable<Boolean>() {
            public Boolean call() {
                clickHandler(edit, "EditRcvAddr_StreetClick");
                View root = edit.getWindow().getDecorView();
                WheelView streets = (WheelView) root.findViewWithTag("options1");
                if (streets != null && !"仓前街道".equals(streets.getItems().get(0))) {
                    root.findViewWithTag("btnCancel").performClick();
                    idle();
                    return false;
                }
                return streets != null;
            }
        });
        // The second street of the new district.
        pick(edit, 1);
        assertEquals("东升街道", text(edit, R.id.EditAddr_street_text));
        type(edit, R.id.EditAddr_more_edit, "浦上大道1号");
        clickHandler(edit, "EditRcvAddr_SaveClick");
        // A valid save closes the screen; returnResult then lets the list reload.
        waitFinished(edit);
        returnResult(edit);
        waitFor("the edited row", new Callable<Boolean>() {
            public Boolean call() {
                return "福建省福州市仓山区东升街道浦上大道1号".equals(rowText(list, R.id.MyRcvAddrListView, 0, R.id.rcvaddr));
            }
        });
        // The post code follows the new region. The contact is the value left by the loop's last
        // row. The default flag "2" survives the edit.
        assertEquals("350104", state.addresses.get(0).s("RcvPostCode"));
        assertEquals("王五", state.addresses.get(0).s("RcvContact"));
        assertEquals("2", state.addresses.get(0).s("isDefaultAddr"));
    }

    @Test
    public void j40AddAddress() throws Exception {
        MainActivity main = mineTab();
        // Zero rows, because the user has no addresses yet.
        MyRcvAddressActivity list = addresses(main, 0);
        clickHandler(list, "MyRcvAddress_NewAddClick");
        AddAddressActivity add = opened(list, AddAddressActivity.class);
        type(add, R.id.AddAddr_rcver_edit, "赵六");
        // A short phone is refused before the region is checked.
        type(add, R.id.AddAddr_comm_type_edit, "1370000");
        clickHandler(add, "AddAddr_SaveClick");
        assertEquals("非法的手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.AddAddr_comm_type_edit, "13600000000");
        clickHandler(add, "AddAddr_LocateClick");
        pick(add, 0, 0, 0);
        assertEquals("福建省福州市鼓楼区", text(add, R.id.AddAddr_locate_text));
        // The street picker can open only after the district's streets arrive, so the handler is
        // retried until its wheel exists.
        waitFor("the streets of 鼓楼区", new Callable<Boolean>() {
            public Boolean call() {
                clickHandler(add, "AddAddr_StreetClick");
                return add.getWindow().getDecorView().findViewWithTag("options1") != null;
            }
        });
        pick(add, 2);
        assertEquals("温泉街道", text(add, R.id.AddAddr_street_text));
        clickHandler(add, "AddAddr_SaveClick");
        // With the street picked, the empty detail is the remaining refusal.
        assertEquals("请输入地址详细信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.AddAddr_more_edit, "温泉路3号");
        clickHandler(add, "AddAddr_SaveClick");
        waitFinished(add);
        returnResult(add);
        waitRows(list, R.id.MyRcvAddrListView, 1);
        assertEquals("福建省福州市鼓楼区温泉街道温泉路3号", rowText(list, R.id.MyRcvAddrListView, 0, R.id.rcvaddr));
        Row saved = state.addresses.get(0);
        // The address is posted under the signed-in user, with the post code taken from the picked
        // region.
        assertEquals(userId, saved.s("User_id"));
        assertEquals("350102", saved.s("RcvPostCode"));
        assertEquals("13600000000", saved.s("RcvCellPhoneNum"));
    }

    @Test
    public void j41MyCarsListAndDelete() throws Exception {
        MainActivity main = mineTab();
        // Two cars with type ids 1 and 6. The rows show each type's brand and model joined by a
        // dash.
        addCar("1", "闽A12345");
        addCar("6", "闽B54321");
        MyCarActivity list = cars(main, 2);
        assertEquals("比亚迪-秦EV", rowText(list, R.id.myCarListView, 0, R.id.carTypeTextView));
        assertEquals("闽A12345", rowText(list, R.id.myCarListView, 0, R.id.carNumTextView));
        assertEquals("特斯拉-Model 3", rowText(list, R.id.myCarListView, 1, R.id.carTypeTextView));
        // Deleting a car needs no confirmation here, unlike an address.
        clickInRow(list, R.id.myCarListView, 0, R.id.usercardeltextview);
        waitRows(list, R.id.myCarListView, 1);
        assertEquals("闽B54321", rowText(list, R.id.myCarListView, 0, R.id.carNumTextView));
        assertEquals(1, state.cars.size());
        assertEquals("闽B54321", state.cars.get(0).s("CarNumber"));
    }

    @Test
    public void j42EditCarSavesAndTheListReloads() throws Exception {
        MainActivity main = mineTab();
        addCar("1", "闽A12345");
        MyCarActivity list = cars(main, 1);
        clickInRow(list, R.id.myCarListView, 0, R.id.usercaredittextview);
        EditCarActivity edit = opened(list, EditCarActivity.class);
        assertEquals("闽A12345", text(edit, R.id.EditCar_PlateEdit));
        assertEquals("比亚迪-秦EV", text(edit, R.id.EditCar_TypeTV));
        type(edit, R.id.EditCar_PlateEdit, "");
        clickHandler(edit, "EditCarActivity_SaveClick");
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.EditCar_PlateEdit, "闽A54321");
        clickHandler(edit, "EditCarActivity_TypeClick");
        CarTypeActivity types = opened(edit, CarTypeActivity.class);
        // The brands are a RecyclerView.
        final RecyclerView brands = (RecyclerView) types.findViewById(R.id.CarTypeListView);
        waitFor("the brands", new Callable<Boolean>() {
            public Boolean call() {
                return brandRow(brands, "北汽新能源") != null;
            }
        });
        // Tapping a brand fills the model list, whose first item is then picked.
        brandRow(brands, "北汽新能源").performClick();
        idle();
        ((ListView) types.findViewById(R.id.carModleListView)).performItemClick(null, 0, 0);
        idle();
        returnResult(types);
        assertEquals("北汽新能源-EU5", text(edit, R.id.EditCar_TypeTV));

        clickHandler(edit, "EditCarActivity_SaveClick");
        waitFinished(edit);
        returnResult(edit);
        waitFor("the edited car", new Callable<Boolean>() {
            public Boolean call() {
                return "北汽新能源-EU5".equals(rowText(list, R.id.myCarListView, 0, R.id.carTypeTextView));
            }
        });
        assertEquals("闽A54321", rowText(list, R.id.myCarListView, 0, R.id.carNumTextView));
        assertEquals(1, state.cars.size());
        // The saved CarTypeId is the picked model's id in the server's car types, not the shown
        // text.
        assertEquals("4", state.cars.get(0).s("CarTypeId"));
        assertEquals("闽A54321", state.cars.get(0).s("CarNumber"));
    }

    @Test
    public void j43AddCarWithBrandAndModelPicked() throws Exception {
        // Nine extra brands, ids 20 to 28 with models A0 to A8, make the brand list longer than
        // the screen, so the letter index has to scroll.
        String[] more = {"奥迪", "大众", "丰田", "广汽", "红旗", "凯迪拉克", "领克", "马自达", "奇瑞"};
        for (int i = 0; i < more.length; i++) {
            state.carTypes.add(new Row().set("CarType_id", String.valueOf(20 + i)).set("CarBrandName", more[i]).set("CarType", "A" + i));
        }
        MainActivity main = mineTab();
        MyCarActivity list = cars(main, 0);
        clickHandler(list, "MyCarActivity_NewAddClick");
        AddCarActivity add = opened(list, AddCarActivity.class);
        // The plate is checked before the car type.
        clickHandler(add, "AddCar_SaveClick");
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.AddCar_PlateEdit, "闽A66666");
        clickHandler(add, "AddCar_SaveClick");
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        clickHandler(add, "AddCar_TypeClick");
        CarTypeActivity types = opened(add, CarTypeActivity.class);
        final RecyclerView brands = (RecyclerView) types.findViewById(R.id.CarTypeListView);
        waitFor("the brands", new Callable<Boolean>() {
            public Boolean call() {
                return brands.getAdapter() != null && brands.getChildCount() > 0;
            }
        });
        // The letter index scrolls the list (longer than the screen) to the letter's brands.
        clickLetter(types, "D");
        // After tapping D, the first visible child is the D header, which is a bare TextView.
        assertEquals("D", ((TextView) brands.getChildAt(0)).getText().toString());
        clickLetter(types, "T");
        // brandRow finds only laid-out rows, so a non-null result shows the scroll to T worked.
        View tesla = brandRow(brands, "特斯拉");
        assertNotNull(tesla);
        tesla.performClick();
        idle();
        assertEquals("特斯拉", text(types, R.id.carBrandNameTV));
        ListView models = (ListView) types.findViewById(R.id.carModleListView);
        // Picking a brand reveals the model list; the brand has two models, and item 1 picks the
        // second.
        assertTrue(((View) models.getParent()).isShown());
        assertEquals(2, models.getAdapter().getCount());
        models.performItemClick(null, 1, 1);
        idle();
        returnResult(types);
        assertEquals("特斯拉-Model S", text(add, R.id.AddCar_TypeTV));

        clickHandler(add, "AddCar_SaveClick");
        waitFinished(add);
        returnResult(add);
        waitRows(list, R.id.myCarListView, 1);
        assertEquals("特斯拉-Model S", rowText(list, R.id.myCarListView, 0, R.id.carTypeTextView));
        assertEquals("闽A66666", rowText(list, R.id.myCarListView, 0, R.id.carNumTextView));
        assertEquals(userId, state.cars.get(0).s("User_id"));
        // The type id saved is the picked model's, 7.
        assertEquals("7", state.cars.get(0).s("CarTypeId"));
    }

    @Test
    public void j44VehicleCheckShowsTheNewestRecordOrNone() throws Exception {
        // With no check run yet, opening the screen shows a toast.
        MainActivity main = mineTab();
        mine(main).findViewById(R.id.carCheckLayout).performClick();
        CarCheckActivity none = opened(main, CarCheckActivity.class);
        waitForToast("没有检测数据");
        none.finish();

        // A full check on station and pile 1, then one stopped after two polls on pile 2. The
        // screen must show the newer one: pile 2 and its stop reason.
        check("1", "1", false);
        check("2", "2", true);
        mine(main).findViewById(R.id.carCheckLayout).performClick();
        CarCheckActivity checkScreen = opened(main, CarCheckActivity.class);
        waitText(checkScreen, R.id.numberText, "98");
        assertEquals("正常", text(checkScreen, R.id.InsolationStatusTV));
        // The check screen's short titles and the detail screen's long titles must open the same
        // fragments in the same order.
        assertEquals(Arrays.asList("参数 ChargeSystemInfoFragment", "配置 ChargeConfigParameFragment", "充电 ChargeEndFragment",
                "中止 StopReasonFragment", "警告 ChargeWarnInfoFragment"), tabs(checkScreen));
        clickHandler(checkScreen, "CarCheckActivity_MoreClick");
        CarCheckMoreActivity more = opened(checkScreen, CarCheckMoreActivity.class);
        // Idling lets the detail screen build its tabs before they are read.
        idle();
        assertEquals(Arrays.asList("系统信息 ChargeSystemInfoFragment", "配置参数 ChargeConfigParameFragment", "结束状态 ChargeEndFragment",
                "中止原因 StopReasonFragment", "告警信息 ChargeWarnInfoFragment"), tabs(more));
        assertEquals("2", text(more, R.id.ChargePileSerialNumTV));
        assertEquals("正常结束", text(more, R.id.BMSStopChargeReasonTV));
    }

    /** The vehicle check's tabs, each title with the page it opens. */
    private static List<String> tabs(Activity a) {
        // Both check screens use this id for their sliding tabs.
        AbSlidingTabView tabView = (AbSlidingTabView) a.findViewById(R.id.CarCheckMoreAbSlidingTabView);
        // The title views sit two levels inside the tab view's first child.
        ViewGroup titles = (ViewGroup) ((ViewGroup) tabView.getChildAt(0)).getChildAt(0);
        ViewPager pager = tabView.getViewPager();
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            // instantiateItem followed by finishUpdate commits the pager adapter's pending work,
            // so each page exists and gives its class name even if not yet shown.
            Object page = pager.getAdapter().instantiateItem(pager, i);
            pager.getAdapter().finishUpdate(pager);
            tabs.add(((TextView) titles.getChildAt(i)).getText() + " " + page.getClass().getSimpleName());
        }
        return tabs;
    }

    @Test
    public void j45MyQrCodeCarriesThePhone() throws Exception {
        MainActivity main = mineTab();
        UserInfoActivity info = userInfo(main);
        clickHandler(info, "UserInfo_MyQrCodeClick");
        MyQrCodeActivity qr = opened(info, MyQrCodeActivity.class);
        assertEquals(PHONE, text(qr, R.id.MyQrCode_PhoneTV));
        // The QR bitmap is read back from the image view's BitmapDrawable.
        Bitmap bmp = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.MyQrCode_ImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // HybridBinarizer turns the ARGB pixels into black and white for QRCodeReader, which
        // decodes the text.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)))).getText();
        JSONObject json = new JSONObject(content);
        assertEquals(PHONE, json.getString("MobileTelephone"));
        // Only that the timestamp is non-empty is checked, not its value.
        assertTrue(json.getString("Timestamp").length() > 0);
    }

    // ----------------------------------------------------------------------------------- rules

    /** Brands are grouped under the capital initial of their pinyin, A-Z first, others under "#" last. */
    @Test
    public void brandsAreGroupedByPinyinInitial() throws Exception {
        // Two brands not starting with a Chinese character: the Latin name must go under S, and
        // the one starting with a digit under "#".
        state.carTypes.add(new Row().set("CarType_id", "13").set("CarBrandName", "smart").set("CarType", "fortwo"));
        state.carTypes.add(new Row().set("CarType_id", "14").set("CarBrandName", "9号").set("CarType", "E80"));
        signIn(PHONE, "pw1234");
        // Without a list (its request failed) a tapped letter does nothing.
        String base = GlobalValue.ServerMethod;
        // ServerMethod is static, so this address makes the car type request fail, as the
        // network-error toast shows. It is restored before the second launch.
        GlobalValue.ServerMethod = "http://127.0.0.1:1/";
        CarTypeActivity failed = launch(CarTypeActivity.class, new Intent().putExtra("UserInfo", GlobalValue.userInfoObject));
        waitForToast(failed.getString(R.string.network_error));
        // A letter tapped with no list loaded must not throw.
        clickLetter(failed, "B");
        GlobalValue.ServerMethod = base;
        CarTypeActivity types = launch(CarTypeActivity.class, new Intent().putExtra("UserInfo", GlobalValue.userInfoObject));
        final RecyclerView brands = (RecyclerView) types.findViewById(R.id.CarTypeListView);
        waitFor("the brands", new Callable<Boolean>() {
            public Boolean call() {
                return brands.getAdapter() != null;
            }
        });
        // Each letter header comes before its brands; "#" and its brand come last.
        assertEquals(Arrays.asList("B", "北汽新能源", "比亚迪", "C", "长安", "J", "江淮", "吉利", "R", "荣威", "S", "smart",
                "T", "特斯拉", "W", "蔚来", "#", "9号"), rows(brands));
    }

    /**
     * Clicks every letter view whose text matches; a missing letter does nothing.
     */
    private static void clickLetter(Activity a, String letter) {
        android.view.ViewGroup letters = (android.view.ViewGroup) a.findViewById(R.id.CarType_LetterView);
        for (int i = 0; i < letters.getChildCount(); i++) {
            if (letter.equals(((TextView) letters.getChildAt(i)).getText().toString())) {
                letters.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /**
     * Header rows have no contact_name, so they are skipped. Returns null when the brand is not
     * among the laid-out children.
     */
    private static View brandRow(RecyclerView brands, String name) {
        for (int i = 0; i < brands.getChildCount(); i++) {
            TextView t = (TextView) brands.getChildAt(i).findViewById(R.id.contact_name);
            if (t != null && name.equals(t.getText().toString())) {
                return brands.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of all rows of the brand list, as it binds them. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // The raw adapter is cast to a ViewHolder adapter, hence the unchecked warning.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for every position includes rows off screen, which
            // getChildAt cannot reach.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View v = holder.itemView;
            // Header rows are TextViews themselves; brand rows hold the name in contact_name.
            TextView t = (TextView) (v instanceof TextView ? v : v.findViewById(R.id.contact_name));
            out.add(t.getText().toString());
        }
        return out;
    }

    private static byte[] jpeg(int w, int h) throws Exception {
        // New pixels start black, so the image is an orange oval on black.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.ORANGE);
        g.fillOval(0, 0, w, h);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Encoded as JPEG from an RGB image with no alpha channel; the bytes serve both as server
        // uploads and as the picked gallery file.
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
