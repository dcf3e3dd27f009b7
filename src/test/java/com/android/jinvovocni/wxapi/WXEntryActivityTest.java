/*
 * Plays the WeChat app's side: a login or share is started, the launch aimed at WXEntryActivity is
 * taken off the application's queue and used to build that activity, whose handling is then
 * checked against the fake server. The sign-in tests cover a new account sent to the binding
 * screen, binding a phone by SMS code, a later direct login and a code used twice. The share tests
 * cover the logged-out case, the report with its BU toast, the one-time online registration and a
 * cancelled answer. setUp marks external storage as mounted before each test.
 */
package com.android.jinvovocni.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShareWebUtil;
import com.android.jinvovocni.ui.BindingActivity;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

/** What the WeChat app answers: a sign-in (WeChat login and binding) and a share (the share report). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppServer.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so the work a click posts has run before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent by which the WeChat app hands its answer to WXEntryActivity. */
    private static Intent weChatAnswer() {
        Intent[] answer = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled; each poll takes
        // one launch off the queue.
        AppServer.waitUntil("WeChat's answer", () -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The first launch found must be the WXEntryActivity one; any other launch fails here.
        assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        return answer[0];
    }

    private static WXEntryActivity weChatAnswers() {
        // Building the activity from the captured intent delivers the answer as if WeChat had
        // returned it.
        return Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer()).setup().get();
    }

    private static LoginActivity weChatLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_weixin);
        // A stored 0 shows the WeChat login was started; the default -1 would mean nothing was
        // stored.
        assertEquals(0, SharedPrefData.getInt("snsapi_userinfo", -1));
        return login;
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneAndLaterLogsInWithWeChatAlone() {
        weChatLogin();
        WXEntryActivity entry = weChatAnswers();
        // For an account not yet bound, the entry finishes once it has started the binding screen.
        AppServer.waitUntil("the binding screen", entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(BindingActivity.class.getName(), next.getComponent().getClassName());
        String unionid = SharedPrefData.getString("unionid", "");
        // The unionid from WeChat's answer is kept for the binding step.
        assertFalse(unionid.isEmpty());

        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, next).setup().get();
        ((TextView) binding.findViewById(R.id.login_username)).setText("13700000301");
        click(binding, R.id.btn_getcode);
        // The code is read from the fake server, which records each code it sends.
        AppServer.waitUntil("the SMS code", () -> server.smsCode("13700000301") != null);
        ((TextView) binding.findViewById(R.id.login_password)).setText(server.smsCode("13700000301"));
        click(binding, R.id.login_commit);
        AppServer.waitUntil("the login", binding::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.userByPhone("13700000301");
        // Binding stores the WeChat unionid on the server's record for the new phone.
        assertEquals(unionid, user.get("unionid").getAsString());
        assertEquals(user.get("token").getAsString(), SharedPrefData.getString("token", ""));

        // logged out, the bound WeChat account logs straight in
        SharedPrefData.putString("token", "");
        LoginActivity login = weChatLogin();
        WXEntryActivity again = weChatAnswers();
        // The second answer logs straight in, with no binding screen.
        AppServer.waitUntil("the login", again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // A second of looper time lets delayed work close the earlier screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the screens before close", login.isFinishing());
        assertFalse("the main screen stays", main.isFinishing());
        assertEquals(user.get("token").getAsString(), SharedPrefData.getString("token", ""));
        assertEquals(3, SharedPrefData.getInt("IdentityCategory", -1));
    }

    @Test
    public void aSignInCodeThatWasUsedIsRefused() {
        weChatLogin();
        // The same intent is used twice: the first answer spends the code, the second finds it
        // used.
        Intent answer = weChatAnswer();
        WXEntryActivity first = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        AppServer.waitUntil("the first answer", first::isFinishing);
        assertEquals(BindingActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        AppServer.waitUntil("the refusal", again::isFinishing);
        assertEquals("code已被使用", ShadowToast.getTextOfLatestToast());
        // On refusal no screen is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private void share(MainActivity host) {
        // Shares to a WeChat friend through the real share helper; the image URL points at a file
        // path on the fake server.
        new ShareWebUtil(host, "https://shop.example/goods/8101", "好物", "推荐给你", server.baseUrl() + "/files/none.png",
                null, 3, null, null, null, "1").shareWXFriend(0);
    }

    private int reportsOf(String target) {
        int count = 0;
        // A store with no "shares" array yet counts as zero reports.
        if (server.store.has("shares")) {
            for (JsonElement share : server.store.getAsJsonArray("shares")) {
                // Counts the reports whose target_id matches, so reports for other products are
                // not counted.
                count += share.getAsJsonObject().get("target_id").getAsString().equals(target) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void aShareRegistersTheOnlineTimeOnceAndIsReportedForBu() {
        // what the goods page leaves for a share
        SharedPrefData.putString("tjtype", "3");
        SharedPrefData.putString("tjproduct_id", "8101");
        // logged out: a late profile answer of an earlier test's home tab may have stored a token
        SharedPrefData.putString("token", "");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

        share(host);
        WXEntryActivity guest = weChatAnswers();
        // Logged out, the entry finishes on creation without reporting.
        assertTrue("not logged in: nothing to report", guest.isFinishing());
        assertEquals(0, reportsOf("8101"));

        AppServer.logIn("13700000101");
        share(host);
        WXEntryActivity entry = weChatAnswers();
        AppServer.waitUntil("the report", entry::isFinishing);
        // The first report of this user earns BU and says so; the next report below gets the plain
        // success toast.
        assertEquals("分享成功获得5BU", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reportsOf("8101"));
        JsonObject registered = server.store.getAsJsonObject("online").getAsJsonObject("elements").getAsJsonObject("1901");
        // The online registration stores the device's imei_key on the server.
        assertEquals(SharedPrefData.getString("imei_key", ""), registered.get("imei").getAsString());

        // The count of three-element checks before the second share shows the registration is not
        // repeated.
        int checks = server.requestsTo(WXEntryActivity.URL + "/aaa/authentication/user/threeElements").size();
        share(host);
        WXEntryActivity later = weChatAnswers();
        AppServer.waitUntil("the report", later::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, reportsOf("8101"));
        assertEquals("registered once", checks, server.requestsTo(WXEntryActivity.URL + "/aaa/authentication/user/threeElements").size());
        // A report starts no further screen.
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void aCancelledShareClosesAtOnceWithoutAReport() {
        SharedPrefData.putString("tjtype", "3");
        SharedPrefData.putString("tjproduct_id", "8102");
        AppServer.logIn("13700000101");
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        // The answer is built by hand as a user cancellation, without running the share flow.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        // toBundle writes the response into the extras the way the WeChat app would send it.
        cancelled.toBundle(extras);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)).setup().get();
        // closed at once: no online-time check and no share report is started
        assertTrue(entry.isFinishing());
    }
}
