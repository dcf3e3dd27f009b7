/*
 * Covers the settings screen of the my tab and the screens it opens, each run against the shared
 * test server. settingsOf opens the main screen as a phone, taps into settings and keeps the main
 * screen in a field, so the cancellation and logout tests can show that it closes too. Password
 * tests go through changePassword, which reads the SMS code from the server only once the
 * count-down shows it was sent. Outcomes are checked in three places: the toast, the server's
 * record for the phone and the values left in SharedPrefData.
 */
package com.android.jinvovocni.ui.set;

import static com.android.jinvovocni.ui.MyTab.click;
import static com.android.jinvovocni.ui.MyTab.text;
import static com.android.jinvovocni.ui.MyTab.toastOf;
import static com.android.jinvovocni.ui.MyTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.CancellationActivity_;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.CountDownButton;
import com.android.jinvovocni.widget.PublicDialog;
import com.android.jinvovocni.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The settings of the my tab (M15 to M22): account, WeChat, passwords, report, cancellation, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingActivityTest {
    private ShopServer server;
    /**
     * The main screen from the latest settingsOf call, kept so tests can assert that it finishes
     * when the account is cancelled or logged out.
     */
    private MainActivity main;

    @Before
    public void startServer() {
        server = AppServer.server();
    }

    private SettingActivity settingsOf(String phone) {
        main = MyTab.openAs(phone);
        SettingActivity settings = MyTab.tap(main, R.id.ll_setting, SettingActivity.class);
        MyTab.settle();
        return settings;
    }

    @Test
    public void settingsShowTheAccount() {
        // Stored before the screen opens, since the screen is expected to show the value cached
        // under this key.
        SharedPrefData.putString("imei_key", "860000000000005");
        SettingActivity settings = settingsOf("13714000005");
        assertEquals("设置", text(settings, R.id.tv_title));
        // Only the first three and last four digits of the phone are shown.
        assertEquals("137****0005", text(settings, R.id.tv_phone));
        assertEquals("未实名", text(settings, R.id.tv_realname));
        assertEquals("860000000000005", text(settings, R.id.tv_imei));
        assertEquals("未绑定", text(settings, R.id.tv_weixstate));
    }

    @Test
    public void bindingWechatAsksWechatAndBindsItsAccount() {
        SettingActivity settings = settingsOf("13714000014");
        assertEquals("未绑定", text(settings, R.id.tv_weixstate));
        WXEntryActivity wechat = MyTab.tap(settings, R.id.rl_weixin, WXEntryActivity.class);
        // Tapping while unbound opens the WeChat entry screen and stores 1 under snsapi_userinfo.
        assertEquals(1, SharedPrefData.getInt("snsapi_userinfo", 0));

        AppServer.waitUntil("bound", wechat::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A non-empty unionid on the server's record shows that the bind took effect, not only
        // that the toast appeared.
        assertFalse(server.userByPhone("13714000014").get("unionid").getAsString().isEmpty());
    }

    @Test
    public void unbindingWechatAsksFirst() {
        SettingActivity settings = settingsOf("13714000004");
        assertEquals("已绑定", text(settings, R.id.tv_weixstate));
        // Unlike the unbound case, a tap on a bound account first opens a PublicDialog.
        click(settings.findViewById(R.id.rl_weixin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PublicDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.tv_sure));

        // Waits until the status text flips, then checks the toast, the dialog and the server
        // record.
        AppServer.waitUntil("unbound", () -> "未绑定".equals(text(settings, R.id.tv_weixstate)));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("", server.userByPhone("13714000004").get("unionid").getAsString());
    }

    /** Asks for the SMS code with both passwords typed, then submits with the code sent. */
    private void changePassword(Activity screen, String password, String phone) {
        // Both fields get the same password, so the checks that run before the code is requested
        // pass; passwordsAreCheckedInOrder shows those checks failing.
        type(screen, R.id.edit_login_pwd, password);
        type(screen, R.id.ok_pwd, password);
        click(screen.findViewById(R.id.btn_getcode));
        CountDownButton getCode = screen.findViewById(R.id.btn_getcode);
        // The count-down button stops reporting finished once it starts counting, which the test
        // takes as the code having been sent; reading smsCode before that would race the request.
        AppServer.waitUntil("the code sent", () -> !getCode.isFinish());
        type(screen, R.id.move_code, server.smsCode(phone));
        click(screen.findViewById(R.id.login_pass_sumbit));
        // A successful save closes the screen, so its finishing marks the end of the request.
        AppServer.waitUntil("saved", screen::isFinishing);
    }

    @Test
    public void theLoginPasswordIsSetWithAnSmsCode() {
        ModifyLoginPwdActivity screen = MyTab.tap(settingsOf("13714000003"), R.id.rl_loginpw, ModifyLoginPwdActivity.class);
        assertEquals("设置登录密码", text(screen, R.id.tv_title));
        changePassword(screen, "newpass88", "13714000003");

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.userByPhone("13714000003");
        assertEquals("newpass88", user.get("password").getAsString());
        // The record's isPassword flag is set to 1 as well.
        assertEquals(1, user.get("isPassword").getAsInt());
    }

    @Test
    public void theSafetyPasswordIsSetWithAnSmsCodeAndTheCertifiedName() {
        ModifySofeActivity screen = MyTab.tap(settingsOf("13714000003"), R.id.rl_safetycode, ModifySofeActivity.class);
        assertEquals("设置安全密码", text(screen, R.id.tv_title));
        changePassword(screen, "135790", "13714000003");

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Takes the last request sent to HttpAPI.MODIFY_DEALPASSWORD, the one this test made, to
        // check that it carried the cached certified name as real_name.
        ShopServer.Request sent = server.requestsTo(HttpAPI.MODIFY_DEALPASSWORD).get(server.requestsTo(HttpAPI.MODIFY_DEALPASSWORD).size() - 1);
        assertEquals("李四", sent.param("real_name"));
        assertEquals("135790", server.userByPhone("13714000003").get("dealPassword").getAsString());
    }

    @Test
    public void passwordsAreCheckedInOrder() {
        // the login password screen, for a certified user whose cached name is missing
        ModifyLoginPwdActivity login = MyTab.tap(settingsOf("13714000015"), R.id.rl_loginpw, ModifyLoginPwdActivity.class);
        View getCode = login.findViewById(R.id.btn_getcode);
        View submit = login.findViewById(R.id.login_pass_sumbit);
        // Get-code first checks that a password was typed, then that both fields match; its
        // mismatch wording differs from the one submit gives below.
        assertEquals("请输入密码", toastOf(getCode));
        type(login, R.id.edit_login_pwd, "abcdef1");
        type(login, R.id.ok_pwd, "abcdef2");
        assertEquals("两次密码不同", toastOf(getCode));
        type(login, R.id.ok_pwd, "abcde");
        // A five-character confirmation fails the validity check, which submit runs before it
        // compares the two fields.
        assertEquals("输入密码不合法", toastOf(submit));
        type(login, R.id.ok_pwd, "abcdef2");
        assertEquals("两次密码不一致", toastOf(submit));
        type(login, R.id.ok_pwd, "abcdef1");
        assertEquals("请输入验证码", toastOf(submit));
        type(login, R.id.move_code, "123456");
        assertEquals("实名信息错误", toastOf(submit));
        // None of the failed get-code clicks asked the server for an SMS code for this phone.
        assertTrue(server.requestsTo(HttpAPI.SENDSET_PWDSMSCODE).stream().noneMatch(r -> "13714000015".equals(r.param("mobile"))));

        // the safety password: six characters, and the code only for 6 to 16 characters
        ModifySofeActivity safety = MyTab.tap(settingsOf("13714000015"), R.id.rl_safetycode, ModifySofeActivity.class);
        type(safety, R.id.edit_login_pwd, "12345");
        type(safety, R.id.ok_pwd, "12345");
        assertEquals("请输入6-16位密码", toastOf(safety.findViewById(R.id.btn_getcode)));
        type(safety, R.id.edit_login_pwd, "1234567");
        type(safety, R.id.ok_pwd, "1234567");
        // Seven characters pass the code rule but fail at submit, and the screen stays open.
        assertEquals("输入密码不合法", toastOf(safety.findViewById(R.id.login_pass_sumbit)));
        assertFalse(safety.isFinishing());
    }

    @Test
    public void aReportNeedsItsContent() {
        ReportActivity report = MyTab.tap(settingsOf("13714000005"), R.id.rl_report, ReportActivity.class);
        assertEquals("举报", text(report, R.id.tv_title));
        // An empty report is refused and the screen stays open; once et_label has text, the same
        // button reports success and closes the screen at once, with no wait needed.
        assertEquals("请输入举报内容", toastOf(report.findViewById(R.id.btn_temarkscommit)));
        assertFalse(report.isFinishing());
        type(report, R.id.et_label, "虚假宣传");
        assertEquals("提交成功", toastOf(report.findViewById(R.id.btn_temarkscommit)));
        assertTrue(report.isFinishing());
    }

    @Test
    public void cancellingTheAccountNeedsTheSmsCodeAndEndsAtLogin() {
        SettingActivity settings = settingsOf("13714000007");
        CancellationActivity_ cancel = MyTab.tap(settings, R.id.rl_cancellation, CancellationActivity_.class);
        // Opening the cancellation screen closes the settings screen behind it.
        assertTrue(settings.isFinishing());
        View next = cancel.findViewById(R.id.tv_next);
        // 下一步 stays unclickable until ll_state is clicked below.
        assertFalse(next.isClickable());
        View getCode = cancel.findViewById(R.id.tv_code);
        // step one: the page (measured: Robolectric gives a WebView no frame) and 下一步, no code yet
        assertTrue(next.isShown() && cancel.findViewById(R.id.web).getMeasuredHeight() > 0);
        assertFalse(getCode.isShown() || cancel.findViewById(R.id.et_code).isShown());
        click(cancel.findViewById(R.id.ll_state));
        assertTrue(next.isClickable());
        click(next);
        assertTrue(getCode.isShown() && cancel.findViewById(R.id.tv_cancellation).isShown());
        assertFalse(next.isShown());
        click(cancel.findViewById(R.id.iv_back)); // back from step two: step one again
        assertTrue(next.isShown() && !getCode.isShown() && !cancel.isFinishing());
        click(next);
        // After this second 下一步 the test waits until the server holds a code for the phone, then
        // settles so that tv_me is filled in.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_second).getVisibility());
        AppServer.waitUntil("the code sent", () -> server.smsCode("13714000007") != null);
        MyTab.settle();
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.tv_me).getVisibility());
        // The prompt masks all but the last four digits of the phone.
        assertEquals("已发送验证码至注册手机号 \u201c*******0007\u201d", text(cancel, R.id.tv_me));
        String code = server.smsCode("13714000007");

        // Types a code sure to differ from the real one: 111111 if the real code is 000000, else
        // 000000.
        type(cancel, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(cancel.findViewById(R.id.tv_cancellation));
        // Each submit asks for confirmation first; prompt_right confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.prompt_right));
        AppServer.waitUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt leaves the account on the server.
        assertTrue(server.userByPhone("13714000007") != null);

        type(cancel, R.id.et_code, code);
        click(cancel.findViewById(R.id.tv_cancellation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.prompt_right));
        AppServer.waitUntil("cancelled", cancel::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.userByPhone("13714000007"));
        // Reading with a default of x tells a key stored as empty apart from a missing one, so
        // token must be present and empty.
        assertEquals("", SharedPrefData.getString("token", "x"));
        assertEquals(LoginActivity.class.getName(), MyTab.started(cancel).getComponent().getClassName());
        // The main screen kept by settingsOf is closed too.
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggingOutClearsTheAccountAndOpensLogin() {
        SettingActivity settings = settingsOf("13714000008");
        click(settings.findViewById(R.id.rl_exit));

        AppServer.waitUntil("logged out", settings::isFinishing);
        Intent login = MyTab.started(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the phone that logged out.
        assertEquals("13714000008", login.getStringExtra("phone"));
        assertTrue(main.isFinishing());
        // Each key is read with a default of x, so each must be stored as empty, not removed.
        for (String key : new String[]{"token", "UserInfo", "userId", "nickName", "store_id"}) {
            assertEquals(key, "", SharedPrefData.getString(key, "x"));
        }
        assertEquals(0, SharedPrefData.getInt("isVuser", 1));
        assertEquals("", AuthSharedPrefData.getString(AuthConstant.TOKEN_N, "x"));
        // userphone still holds the phone that logged out.
        assertEquals("13714000008", SharedPrefData.getString("userphone", ""));
        // The server's token for the user is cleared too, not only the local copies.
        assertEquals("", server.userByPhone("13714000008").get("token").getAsString());
    }
}
