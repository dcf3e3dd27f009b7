/*
 * Covers the checks BindingActivity makes before a phone is bound. The stored number and area code
 * are offered at start, and empty fields and an unknown area code are refused with toasts. A wrong
 * SMS code leaves the screen open and creates no user on the test server. Without mounted storage
 * the area-code name is still found.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The checks of binding a phone to a new WeChat account (the binding itself: WXEntryActivityTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BindingActivityTest {

    private static void click(BindingActivity binding, int id) {
        binding.findViewById(id).performClick();
        // Idles the main looper so the toast and any posted work are done before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(BindingActivity binding, int id) {
        return ((TextView) binding.findViewById(id)).getText().toString();
    }

    @Test
    public void theLastNumberIsOfferedAndBadInputOrAWrongCodeIsRefused() {
        ShopServer server = AppServer.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The binding screen prefills from etphone and etquhao; 852 shows as its country name.
        SharedPrefData.putString("etphone", "91230002");
        SharedPrefData.putString("etquhao", "852");
        SharedPrefData.putString("unionid", "wxbindingchecks");
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        assertEquals("91230002", text(binding, R.id.login_username));
        assertEquals("中国香港", text(binding, R.id.tv_name));

        // Clearing the number makes the code request fail its first check.
        click(binding, R.id.img_edit_clear);
        click(binding, R.id.btn_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) binding.findViewById(R.id.login_username)).setText("91230002");
        click(binding, R.id.login_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((TextView) binding.findViewById(R.id.et_quhao)).setText("999");
        click(binding, R.id.btn_getcode);
        assertEquals("请输入正确的区号", ShadowToast.getTextOfLatestToast());

        ((TextView) binding.findViewById(R.id.et_quhao)).setText("852");
        click(binding, R.id.btn_getcode);
        // The server keys sent codes by area code, a dash, then the number.
        AppServer.waitUntil("the SMS code", () -> server.smsCode("852-91230002") != null);
        // Picks a six-digit code that is sure to differ from the one sent.
        String wrong = server.smsCode("852-91230002").equals("000000") ? "111111" : "000000";
        ((TextView) binding.findViewById(R.id.login_password)).setText(wrong);
        click(binding, R.id.login_commit);
        AppServer.waitUntil("the answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(binding.isFinishing());
        // A rejected code must not register the number.
        assertNull(server.userByPhone("852-91230002"));
    }

    @Test
    public void theAreaCodesAreReadFromTheAppWithoutMountedStorage() {
        AppServer.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        // With no storage, the default area code's name still shows.
        assertEquals("中国", text(binding, R.id.tv_name));
    }
}
