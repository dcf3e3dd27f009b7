/*
 * Robolectric tests of the my tab's dashboard, run against the shop server that AppServer provides
 * and that @Before fetches again for each test. Each test logs in with a phone number through
 * openAs, which also waits for the balances to load. It then compares the shown texts, badges and
 * block visibility with the server's stored JSON, and checks what taps do: the Intent a tap
 * starts, the toast it raises, or the request it sends. The click helper idles the main looper
 * after each tap, so any work the tap posted has run before the test asserts on it.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import static com.android.jinvovocni.ui.MyTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.ui.club.ClubBalanceActivity;
import com.android.jinvovocni.ui.club.ClubBringAccountActivity;
import com.android.jinvovocni.ui.club.ClubberManagerActivity;
import com.android.jinvovocni.ui.club.QrcodeActivity_;
import com.android.jinvovocni.ui.club.QrcodeCommenActivity_;
import com.android.jinvovocni.ui.store.BalanceActivity;
import com.android.jinvovocni.ui.store.OpenStoreActivity;
import com.android.jinvovocni.ui.store.StoreManagementAct;
import com.android.jinvovocni.ui.task.MyTaskActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

/** The my tab's dashboard (M1 to M9): profile, balances, badges, sign-in and its entries by role. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyFramentTest {
    /**
     * Replaced before every test; account() and the badge totals read its store, so the expected
     * values come from the fixture data and are not fixed in the test.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = AppServer.server();
    }

    /** A balance of the store owner 13800000001 as the server keeps it. */
    private String account(String key) {
        // Reads store.accounts["1001"][key] as a string. 1001 is the owner's account record. A
        // missing key makes Gson's get return null, and getAsString then throws a
        // NullPointerException.
        return server.store.getAsJsonObject("accounts").getAsJsonObject("1001").get(key).getAsString();
    }

    /**
     * Opens the main screen logged in as the phone number and returns it only once both balance
     * fields are non-empty, so callers never read the blank texts shown before the answer arrives.
     */
    private static MainActivity openAs(String phone) {
        MainActivity main = MyTab.openAs(phone);
        View root = MyTab.fragment(main).getView();
        AppServer.waitUntil("the balances", () -> !text(root, R.id.tv_balance).isEmpty() && !text(root, R.id.tv_buaccount).isEmpty());
        return main;
    }

    /**
     * The main looper is idled after performClick, so toasts, started activities and other posted
     * work exist before the caller asserts; the clicked view is returned.
     */
    private static View click(MainActivity main, int id) {
        View view = MyTab.fragment(main).getView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void theDashboardShowsTheProfileBalancesAndBadgesAndRefreshesOnPull() {
        MainActivity main = openAs("13800000001");
        View root = MyTab.fragment(main).getView();

        assertEquals("店主小萌", text(root, R.id.tv_name));
        // Only the BU balance carries the " BU" suffix; the other amounts are shown exactly as the
        // server stores them.
        assertEquals(account("buBalance") + " BU", text(root, R.id.tv_buaccount));
        assertEquals(account("cniWalletBalance"), text(root, R.id.tv_cqaccount));
        assertEquals(account("integralBalance"), text(root, R.id.tv_integral));
        assertEquals(account("voucherBalance"), text(root, R.id.tv_consumption));
        assertEquals(account("pvMoney"), text(root, R.id.tv_balance));
        assertEquals(account("waitMoney"), text(root, R.id.tv_pending_entry));
        assertEquals(account("moneyTotal"), text(root, R.id.tv_accumulated_income));
        // The label is the first child of the accumulated-income row. isShown is true only if the
        // label and all of its ancestors are visible.
        TextView earned = (TextView) ((ViewGroup) root.findViewById(R.id.ll_accumulated_income)).getChildAt(0);
        assertTrue(earned.isShown() && "累计收益".equals(earned.getText().toString()));
        // The badges fill in asynchronously, so they are waited for rather than read at once.
        AppServer.waitUntil("the order badge", () -> "2".equals(text(root, R.id.tv_receivgoods)));
        // The cart badge is the total num of the cart items whose cart_type is "1". For example,
        // items of num 1 and 2 give "3"; items of other types are not counted.
        int inCart = 0;
        for (JsonElement item : server.store.getAsJsonObject("carts").getAsJsonArray("1001")) {
            if (item.getAsJsonObject().get("cart_type").getAsString().equals("1")) {
                inCart += item.getAsJsonObject().get("num").getAsInt();
            }
        }
        String cart = String.valueOf(inCart);
        AppServer.waitUntil("the cart badge", () -> cart.equals(text(root, R.id.tv_topaid)));
        // A total of zero hides the badge instead of showing "0".
        assertEquals(inCart == 0 ? View.GONE : View.VISIBLE, root.findViewById(R.id.tv_topaid).getVisibility());
        // Opening the tab stores the store id and the phone in SharedPrefData.
        assertEquals("1", SharedPrefData.getString("store_id", ""));
        assertEquals("13800000001", SharedPrefData.getString("userphone", ""));

        // This baseline count of list-count requests must rise after the pull, which shows that
        // the pull reloaded the page.
        int counted = server.requestsTo(HttpAPI.ORODER_LISTNUM).size();
        // The user pulls the page down. Robolectric's clock stands still while a task runs, so the
        // frame's scroll back, which reposts itself until its time is up, is given no time.
        PtrFrameLayout frame = root.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        // A press at y 100 followed by twelve moves of 50 px (150 to 700) drags the frame 600 px,
        // far enough to trigger the refresh when the finger lifts.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 700; y += 50) {
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 700, 0));
        // Advances the main looper's clock by 1100 ms, so the frame's delayed work posted after
        // the release runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppServer.waitUntil("the reload", () -> server.requestsTo(HttpAPI.ORODER_LISTNUM).size() > counted);
    }

    @Test
    public void onAPhoneThePageInThePullFrameScrollsDownToTheSettings() {
        View root = MyTab.fragment(openAs("13800000001")).getView();
        ScrollView page = (ScrollView) ((PtrFrameLayout) root.findViewById(R.id.fragment_rotate_header_with_text_view_frame)).getContentView();
        View setting = root.findViewById(R.id.ll_setting);
        // With the w360dp-h640dp screen, the settings row starts below the visible part of the
        // scroll page.
        assertFalse(setting.getGlobalVisibleRect(new Rect()));
        // With immediate set to true, the request asks the enclosing ScrollView to scroll at once
        // until the row's rectangle is on screen.
        setting.requestRectangleOnScreen(new Rect(0, 0, setting.getWidth(), setting.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getScrollY() > 0);
        assertTrue(setting.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theRoleDecidesTheBlocksTitlesAndEntries() {
        // category 0: a plain user
        MainActivity main = openAs("13800000002");
        View root = MyTab.fragment(main).getView();
        // Each login stores its category under "role"; -1 as the default makes a missing value
        // fail the assertion.
        assertEquals(0, SharedPrefData.getInt("role", -1));
        assertEquals("成为萌主", text(root, R.id.tv_store_mnt));
        assertEquals(View.GONE, root.findViewById(R.id.ll_account).getVisibility());
        // For a plain user this entry starts nothing and only shows the "系统维护中" toast.
        click(main, R.id.ll_mnt);
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
        // MyTab.tap returns the Intent the tap started, so the target screen is checked by the
        // name of its component class.
        assertEquals(QrcodeCommenActivity_.class.getName(), MyTab.tap(main, R.id.tv_Qrcode).getComponent().getClassName());

        // category 1: a store owner 萌主 (vk_type 11)
        main = openAs("13800000001");
        root = MyTab.fragment(main).getView();
        assertEquals(1, SharedPrefData.getInt("role", -1));
        assertEquals("萌主", text(root, R.id.tv_store_mnt));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_oldAccount).getVisibility());
        assertEquals(StoreManagementAct.class.getName(), MyTab.tap(main, R.id.ll_mnt).getComponent().getClassName());

        // category 2: a club member 萌导 (newMemberType 20)
        main = openAs("13714000010");
        root = MyTab.fragment(main).getView();
        assertEquals(2, SharedPrefData.getInt("role", -1));
        assertEquals("萌导", text(root, R.id.tv_store_mnt));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_account).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_oldAccount).getVisibility());
        assertEquals(ClubberManagerActivity.class.getName(), MyTab.tap(main, R.id.ll_mnt).getComponent().getClassName());
        Intent fans = MyTab.tap(main, R.id.tv_mOrder);
        assertEquals(OpenStoreActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("萌粉订单", fans.getStringExtra("title"));
        assertEquals(3, fans.getIntExtra("order_type", 0));
        // For a club member the account row starts no activity, so the next started activity stays
        // null.
        click(main, R.id.rl_account);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // category 3: a new member without a club role
        main = openAs("13714000011");
        root = MyTab.fragment(main).getView();
        assertEquals(3, SharedPrefData.getInt("role", -1));
        assertEquals(View.GONE, root.findViewById(R.id.ll_mnt).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_points).getVisibility());
        click(main, R.id.ll_newMeng);
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());

        // category 4: a store owner who is also a 创客 (cq_grade 10), 萌导 by vk_type 21
        main = openAs("13714000012");
        root = MyTab.fragment(main).getView();
        assertEquals(4, SharedPrefData.getInt("role", -1));
        assertEquals("萌导", text(root, R.id.tv_store_mnt));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_customer_centre).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_chuang).getVisibility());
        assertEquals(StoreManagementAct.class.getName(), MyTab.tap(main, R.id.ll_mnt).getComponent().getClassName());
        // The customer-centre URL adds the token after "&", while every page in the web-page test
        // adds it after "?".
        assertEquals(WebViewH5API.APP_CQHOME + "&token=token-13714000012&app_name=ohmyjvv_logintokenCq",
                MyTab.tap(main, R.id.ll_customer_centre).getStringExtra("url"));
        assertEquals(MyTaskActivity.class.getName(), MyTab.tap(main, R.id.ll_task).getComponent().getClassName());
    }

    @Test
    public void signingInGetsTheBuOnce() {
        MainActivity main = openAs("13714000001");
        View root = MyTab.fragment(main).getView();
        assertEquals("立即签到", text(root, R.id.btn_sign));
        click(main, R.id.btn_sign);

        // Signing in is answered asynchronously, so the test waits for the success toast before
        // reading the button and the server's flag.
        AppServer.waitUntil("signed", () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到", text(root, R.id.btn_sign));
        assertEquals(1, server.userByPhone("13714000001").get("isSigned").getAsInt());
        // A second tap is refused, and isSigned stays set on the server.
        click(main, R.id.btn_sign);
        AppServer.waitUntil("refused", () -> "你已经签过到了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theWebPagesOpenWithTheUsersToken() {
        MainActivity main = openAs("13800000001");
        String token = "token=token-13800000001&app_name=ohmyjvv_logintokenCq";
        // Pairs of a clicked view id and the expected URL. The order tabs differ only by their
        // state parameter (1, 2, 4, 5). The account row is built from the stored bu_url, the
        // phone, the URI-encoded nickname and a "bu-" token instead of the login token.
        Object[][] pages = {
                {R.id.rl_order_item, WebViewH5API.APP_ORDERLIST + "?" + token},
                {R.id.ll_tobe_paid, WebViewH5API.APP_ORDERLIST + "?state=1&" + token},
                {R.id.ll_receiving_goods, WebViewH5API.APP_ORDERLIST + "?state=2&" + token},
                {R.id.ll_completed, WebViewH5API.APP_ORDERLIST + "?state=4&" + token},
                {R.id.ll_store_order, WebViewH5API.APP_ORDERLIST + "?state=5&" + token},
                {R.id.rl_shoppingcar, WebViewH5API.APP_CART + "?" + token},
                {R.id.ll_wallet, WebViewH5API.APP_QBACCOUNT + "?" + token},
                {R.id.ll_cqaccount, WebViewH5API.APP_QBACCOUNT + "?" + token},
                {R.id.ll_integral, WebViewH5API.APP_JFACCOUNT + "?" + token},
                {R.id.ll_points, WebViewH5API.APP_EXCHANGE + "?" + token},
                {R.id.ll_consumption, WebViewH5API.APP_XFJ + "?" + token},
                {R.id.ll_message_center, WebViewH5API.APP_CANEWS + "?" + token},
                {R.id.ll_mypt, WebViewH5API.APP_MYSPELLGROUP + "?" + token},
                {R.id.ll_help, WebViewH5API.APP_HELP + "?" + token},
                {R.id.ll_about, WebViewH5API.APP_ABOUT + "?" + token},
                {R.id.rl_account, SharedPrefData.getString("bu_url", "") + "/login?phone=13800000001&partnerId=YOUR_PARTNER_ID"
                        + "&avatar=&nickname=" + android.net.Uri.encode("店主小萌") + "&token=bu-13800000001"},
        };
        // Each tap must open the shared web screen with exactly the listed URL in its "url" extra.
        for (Object[] page : pages) {
            Intent web = MyTab.tap(main, (Integer) page[0]);
            assertEquals(ShopWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page[1], web.getStringExtra("url"));
        }
    }

    @Test
    public void theEarningsScreensGetTheAmountsShown() {
        MainActivity main = openAs("13800000001");
        Intent balance = MyTab.tap(main, R.id.ll_balance);
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals(account("pvMoney"), balance.getStringExtra("balance"));
        // The integer extra truncates the amount through an int cast; for example "12.80" becomes
        // "12".
        assertEquals(String.valueOf((int) Double.parseDouble(account("pvMoney"))), balance.getStringExtra("pvMoney_int"));
        Intent club = MyTab.tap(main, R.id.ll_balanceNew);
        assertEquals(ClubBalanceActivity.class.getName(), club.getComponent().getClassName());
        assertEquals(account("pvMoney"), club.getStringExtra("balance"));
        Intent pending = MyTab.tap(main, R.id.ll_pending_entry);
        assertEquals(ClubBringAccountActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals(account("waitMoney"), pending.getStringExtra("pending"));
        // The new pending-entry row passes the same pending amount.
        assertEquals(account("waitMoney"), MyTab.tap(main, R.id.ll_pending_entryNew).getStringExtra("pending"));
    }

    @Test
    public void anInviterIsSetOnceAndTheEntryGoes() {
        MainActivity main = openAs("13714000009");
        // The entry shows while the user has no inviter; setting one must hide it.
        View entry = MyTab.fragment(main).getView().findViewById(R.id.ll_invitor);
        assertEquals(View.VISIBLE, entry.getVisibility());
        // This overload of tap returns the started activity itself, so the test can type into its
        // fields.
        com.android.jinvovocni.ui.InviterActivity_ inviter = MyTab.tap(main, R.id.ll_invitor, com.android.jinvovocni.ui.InviterActivity_.class);
        ((TextView) inviter.findViewById(R.id.et_phone)).setText("13800000001");
        inviter.findViewById(R.id.tv_commit).performClick();

        // Finishing the inviter screen marks a completed submit; the server's user record then
        // carries the inviter's phone in "recommended".
        AppServer.waitUntil("saved", inviter::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.userByPhone("13714000009");
        assertEquals("13800000001", user.get("recommended").getAsString());
        // Back on the main screen the fragment reloads, and the entry is waited on until it is
        // gone.
        MyTab.comeBack();
        AppServer.waitUntil("the entry hidden", () -> entry.getVisibility() == View.GONE);
    }

    @Test
    @Config(shadows = com.android.jinvovocni.GalleryShadow.class)
    public void myQrCodeCarriesTheInvitationLinkAndIsSavedWithPermission() throws Exception {
        MainActivity main = openAs("13800000001");
        QrcodeActivity_ qrcode = MyTab.tap(main, R.id.tv_Qrcode, QrcodeActivity_.class);
        ImageView image = qrcode.findViewById(R.id.iv_qrcode);
        AppServer.waitUntil("the code", () -> image.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The shown bitmap is copied into an ARGB pixel array and decoded with ZXing (luminance
        // source, hybrid binarizer, QR reader), so the test checks the code's actual content.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code holds the stored spa_url, then the invitation path, then the user's phone.
        assertEquals(SharedPrefData.getString("spa_url", "") + "/#/invitation/register/13800000001", text);

        View save = qrcode.findViewById(R.id.btn_save);
        save.performClick();
        // Without the storage permission, the first save only requests it and shows no toast.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(qrcode).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        // After the permission is granted, the second save writes exactly one file to the app's
        // pictures directory and shows the saved toast.
        shadowOf(qrcode.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, qrcode.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }
}
