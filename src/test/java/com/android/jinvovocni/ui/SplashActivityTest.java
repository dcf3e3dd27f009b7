/*
 * Drives the splash screen under Robolectric against the local shop server and checks what a
 * launch stores, shows and starts. Each test builds a fresh activity with launch(). It then either
 * answers the consent dialog found through inConsent, or presets the stored "Privacyprotocol" flag
 * so that no dialog shows. The main looper is advanced by hand so the countdown can run.
 * Assertions read shared preferences, the server's store and the intents the activity starts, so
 * startServer must have run before any launch.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.CustomDialog;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.ShopServer;

/** The launch: config, start-up page, privacy consent, the countdown to the main screen, upkeep. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SplashActivityTest {
    /**
     * The shop server from AppServer, read for its base URL and for its store of registered
     * elements.
     */
    private ShopServer server;

    /**
     * Runs before every test, so the server is up before launch() starts the activity that talks
     * to it.
     */
    @Before
    public void startServer() {
        server = AppServer.server();
    }

    /**
     * setup() takes the activity through its create, start and resume steps and returns the live
     * instance; the consent dialog or the countdown starts from there.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private TextView inConsent(int id) {
        // The check doubles as a precondition: any test that calls this fails with "the consent
        // dialog shows" unless the latest dialog is a CustomDialog that is currently showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the consent dialog shows", dialog instanceof CustomDialog && dialog.isShowing());
        return ((CustomDialog) dialog).getCustomView().findViewById(id);
    }

    @Test
    public void firstLaunchAsksForConsentAndStoresTheConfig() {
        SplashActivity splash = launch();

        // The config and the start-up page come back from the server asynchronously, so the test
        // waits until the start-up image address is stored before it reads the keys saved from the
        // config.
        AppServer.waitUntil("the start-up page", () -> !SharedPrefData.getString("splashimg", "").isEmpty());
        assertEquals("https://api.shop.example", SharedPrefData.getString("api_url", ""));
        assertEquals("https://h5.shop.example", SharedPrefData.getString("h5_url", ""));
        assertEquals(1, SharedPrefData.getInt("android_code", 0));
        assertEquals(1, SharedPrefData.getInt("noticeUpdateVersion", 0));
        // Besides the preferences, the config also sets the static login base address of the auth
        // library to the same api_url.
        assertEquals("https://api.shop.example", AuthConstant.LOGIN_BASE_URL);
        // The image address is built on the local server's base URL, not on the api_url host from
        // the config.
        assertEquals(server.baseUrl() + "/files/startup/spring.png", SharedPrefData.getString("splashimg", ""));

        // Tapping the dialog's content text opens the privacy policy in ShopWebViewActivity, at
        // the stored h5 address plus "/um_privacy_policy.html".
        inConsent(R.id.tv_content).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://h5.shop.example/um_privacy_policy.html", policy.getStringExtra("url"));
    }

    @Test
    public void acceptingCountsDownToTheMainScreen() {
        SplashActivity splash = launch();
        // Accepting stores "1" under "Privacyprotocol", the same flag a later launch reads to skip
        // the dialog.
        inConsent(R.id.tv_ok).performClick();
        assertEquals("1", SharedPrefData.getString("Privacyprotocol", ""));

        // The main looper only moves when the test advances it. After 1.5 s the skip label must
        // read a single digit from 0 to 5 followed by "秒后跳转", so the countdown is running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String shown = ((TextView) splash.findViewById(R.id.iv_skip)).getText().toString();
        assertTrue(shown, shown.matches("[0-5]秒后跳转"));
        // Another 5 s brings the total to 6.5 s, past any count of 5 s, so by now the main screen
        // has been started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesAndStoresNothing() {
        SplashActivity splash = launch();
        // Declining finishes the splash right away and leaves the consent flag unset.
        inConsent(R.id.tv_no).performClick();

        assertTrue(splash.isFinishing());
        assertEquals("", SharedPrefData.getString("Privacyprotocol", ""));
        // Running the clock for 7 s, longer than the whole countdown in the test above, shows that
        // no countdown is left running after a decline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLaterLaunchSkipsTheDialogAndSkipOpensTheMainScreenAtOnce() {
        // A stored "1" counts as consent given on an earlier launch.
        SharedPrefData.putString("Privacyprotocol", "1");
        SplashActivity splash = launch();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog was ever created, or the latest one is not showing.
        assertFalse(dialog != null && dialog.isShowing());
        // Skip starts the main screen at once, without the looper being advanced.
        splash.findViewById(R.id.iv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchUpkeepSavesDeviceIdsAndRegistersAStoredUsersElements() {
        SharedPrefData.putString("Privacyprotocol", "1");
        // A stored username makes the launch also register that user's elements with the server.
        SharedPrefData.putString("userinf_username", "8613800000000");
        // a cold start: only the api_url that the last config stored
        AuthConstant.LOGIN_BASE_URL = "";
        SharedPrefData.putString("api_url", "https://api.shop.example");
        launch();

        // The launch itself saves both device ids, whether or not any network step has finished.
        assertFalse(SharedPrefData.getString("imei_key", "").isEmpty());
        assertFalse(SharedPrefData.getString("imsi_key", "").isEmpty());
        // the server did not know them: the check hands out a rand and the app adds them with its key
        AppServer.waitUntil("the elements added", () -> "1".equals(AuthSharedPrefData.getString(AuthConstant.THREE_E_SUC, "")));
        // The server's "elements" object is keyed by the username, and its imei must equal the
        // imei_key the app stored locally.
        assertNotNull(server.store.getAsJsonObject("elements").get("8613800000000"));
        assertEquals(SharedPrefData.getString("imei_key", ""),
                server.store.getAsJsonObject("elements").getAsJsonObject("8613800000000").get("imei").getAsString());
    }
}
