/*
 * Drives LoginActivity against the test server. It covers the redirect after a guest taps the
 * cart, the SMS-code login that registers a new number, the password login after a logout, and the
 * input checks that stop requests from being sent. It also covers a wrong code, the stored number
 * with its area code, and the area codes without mounted storage. The static helpers open, type,
 * click and askAndTypeCode are package-visible so other screen tests can reuse them. Each click
 * idles the main looper, while server answers arrive later and are polled with
 * AppServer.waitUntil.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.set.SettingActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.CountDownButton;
import com.google.gson.JsonObject;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Login with an SMS code or a password, the area code, and the way in from a screen that needs a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoginActivityTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // Each test gets the shared server and mounted storage unless it sets otherwise.
        server = AppServer.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        // Idling after each click finishes posted work, so toasts and started activities can be
        // read straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /** Types the number, asks for a code and types the code the server sent to mobile. */
    static void askAndTypeCode(LoginActivity login, String phone, String mobile) {
        type(login, R.id.login_name, phone);
        click(login, R.id.btn_getcode);
        // Codes are looked up by mobile, which differs from the typed phone when another area code
        // is prefixed, for example "852-91230001".
        AppServer.waitUntil("the SMS code", () -> AppServer.server().smsCode(mobile) != null);
        type(login, R.id.login_password, AppServer.server().smsCode(mobile));
    }

    @Test
    public void theCartAsksAGuestToLogInAndAStoredTokenGoesStraightOn() {
        // No token is stored here, so the app treats the user as a guest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_headshoppingcar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cart tap started the login screen; the test builds that screen from the same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertFalse(login.isFinishing());
        // With nothing stored, area code 86 and its country name are shown.
        assertEquals("86", text(login, R.id.et_quhao));
        assertEquals("中国", text(login, R.id.tv_name));
        type(login, R.id.login_name, "137");
        click(login, R.id.img_edit_clear);
        assertEquals("", text(login, R.id.login_name));
        click(login, R.id.txt_notice_pro);
        Intent protocol = shadowOf(login).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), protocol.getComponent().getClassName());
        // The protocol link opens the web view with the protocol page as its url extra.
        assertEquals("https://shop.example/home/protocol", protocol.getStringExtra("url"));

        // Once a token is stored, a new login screen starts the main screen at once and finishes
        // itself.
        SharedPrefData.putString("token", "token-13700000101");
        LoginActivity again = open();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aNewNumberLogsInWithAnSmsCodeAndIsRegistered() {
        // A static field of the auth SDK, set before the login; being static, it stays set for
        // later tests in the same JVM.
        AuthConstant.LOGIN_BASE_URL = "https://api.shop.example";
        LoginActivity login = open();
        askAndTypeCode(login, "13700000201", "13700000201");
        CountDownButton button = login.findViewById(R.id.btn_getcode);
        // The button begins its countdown once the code has been sent, and shows 60 seconds at the
        // start.
        AppServer.waitUntil("the countdown", () -> !button.isFinish());
        assertEquals("60秒后重新获取", button.getText().toString());
        // The number is stored as soon as a code is asked for, before any login.
        assertEquals("13700000201", SharedPrefData.getString("userphone", ""));
        click(login, R.id.btn_getcode);
        // Counts SMS requests for this number only. The tap while the countdown runs must not send
        // a second one.
        assertEquals("no second code while counting", 1, server.requestsTo(HttpAPI.GET_LOGINSMSCDE).stream()
                .filter(request -> "13700000201".equals(request.param("mobile"))).count());

        click(login, R.id.login_commit);
        AppServer.waitUntil("the main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.userByPhone("13700000201");
        assertNotNull("registered", user);
        assertEquals(user.get("token").getAsString(), SharedPrefData.getString("token", ""));
        assertEquals(user.get("userId").getAsString(), SharedPrefData.getString("userId", ""));
        // A newly registered number is stored with category 3; the password login below stores 2.
        assertEquals(3, SharedPrefData.getInt("IdentityCategory", -1));
        // The stored user name is area code 86 followed by the number.
        assertEquals("8613700000201", SharedPrefData.getString("userinf_username", ""));
        // The login token is also handed to the auth SDK's storage, under TOKEN_L.
        assertEquals(user.get("token").getAsString(), AuthSharedPrefData.getString(AuthConstant.TOKEN_L, ""));
        // Only its presence is checked, since its value is not known to the test.
        assertFalse(AuthSharedPrefData.getString(AuthConstant.TOKEN_N, "").isEmpty());
        // the three elements of the new login are registered with the auth SDK
        AppServer.waitUntil("the elements", () -> server.store.getAsJsonObject("elements").has("8613700000201"));
        // not yet certified: the settings open the real-name certification
        SettingActivity settings = MyTab.tap(MyTab.openAs("13700000201"), R.id.ll_setting, SettingActivity.class);
        MyTab.settle();
        assertEquals("未实名", ((TextView) settings.findViewById(R.id.tv_realname)).getText().toString());
        MyTab.tap(settings, R.id.rl_realname, CertificationActivity.class);
    }

    @Test
    public void aRegisteredNumberLogsInWithItsPasswordAsAfterALogout() {
        // a logout opens the login screen with the account's number
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("phone", "13700000101");
        // A phone extra prefills the number and opens the password mode: the switch button offers
        // code login, and the get-code button is hidden.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("13700000101", text(login, R.id.login_name));
        assertEquals("验证码登录", text(login, R.id.login_next));
        assertEquals(View.GONE, login.findViewById(R.id.btn_getcode).getVisibility());

        type(login, R.id.login_password, "pw123456");
        click(login, R.id.login_commit);
        AppServer.waitUntil("the main screen", login::isFinishing);
        assertEquals("token-13700000101", SharedPrefData.getString("token", ""));
        assertEquals(2, SharedPrefData.getInt("IdentityCategory", -1));
        // the password is sent, never kept on the phone
        assertEquals("", SharedPrefData.getString("userpassword", ""));
    }

    @Test
    public void badInputIsRefusedBeforeAnythingIsSent() {
        LoginActivity login = open();
        // Taken before any input, and compared at the end to show that no check sent anything.
        int sent = server.requests.size();
        click(login, R.id.btn_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_name, "13700000202");
        click(login, R.id.login_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Three digits are too short for a code, so the format check refuses it before sending.
        type(login, R.id.login_password, "123");
        click(login, R.id.login_commit);
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_quhao, "999");
        // The area-code name turns invalid as soon as 999 is typed, before any click.
        assertEquals("无效的区号", text(login, R.id.tv_name));
        click(login, R.id.btn_getcode);
        assertEquals("请输入正确的区号", ShadowToast.getTextOfLatestToast());

        // Switches to password mode, which has its own empty and length checks.
        click(login, R.id.login_next);
        click(login, R.id.login_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Passwords of 5 and 17 characters are both refused, so the accepted length lies somewhere
        // from 6 to 16.
        for (String password : new String[]{"12345", "12345678901234567"}) {
            type(login, R.id.login_password, password);
            click(login, R.id.login_commit);
            assertEquals("输入密码不合法", ShadowToast.getTextOfLatestToast());
        }

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the commit is stopped by the connectivity check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(login, R.id.login_commit);
        assertEquals("请检查设备网络是否连接", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests.size());
    }

    @Test
    public void aWrongCodeShowsTheServersAnswerAndStays() {
        LoginActivity login = open();
        type(login, R.id.login_name, "13700000203");
        click(login, R.id.btn_getcode);
        AppServer.waitUntil("the SMS code", () -> server.smsCode("13700000203") != null);
        // Picks a six-digit code that is sure to differ from the one sent.
        String wrong = server.smsCode("13700000203").equals("000000") ? "111111" : "000000";
        type(login, R.id.login_password, wrong);
        click(login, R.id.login_commit);
        AppServer.waitUntil("the answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login stores no token.
        assertEquals("", SharedPrefData.getString("token", ""));
    }

    @Test
    public void theLastNumberIsOfferedAndAnOtherAreaCodeGoesBeforeIt() {
        // A stored number with a dash is split: the part before it fills the area code, the rest
        // fills the number.
        SharedPrefData.putString("userphone", "852-91230001");
        LoginActivity login = open();
        assertEquals("91230001", text(login, R.id.login_name));
        assertEquals("852", text(login, R.id.et_quhao));
        assertEquals("中国香港", text(login, R.id.tv_name));
        click(login, R.id.btn_getcode);
        // The code request uses the prefixed number as its key, so the area code was sent too.
        AppServer.waitUntil("the SMS code", () -> server.smsCode("852-91230001") != null);
    }

    @Test
    public void theAreaCodesAreReadFromTheAppWithoutMountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        LoginActivity login = open();
        assertEquals("中国", text(login, R.id.tv_name));
        type(login, R.id.login_name, "13700000204");
        click(login, R.id.btn_getcode);
        AppServer.waitUntil("the SMS code", () -> server.smsCode("13700000204") != null);

        // The picker opened from this screen still lists countries when storage is removed.
        click(login, R.id.ll_quhao);
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(((ListView) picker.findViewById(R.id.list)).getAdapter().getCount() > 0);
    }
}
