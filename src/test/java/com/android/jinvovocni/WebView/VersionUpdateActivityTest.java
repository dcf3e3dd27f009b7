/*
 * Robolectric tests of the update screen that opens when the stored app config names a newer
 * version. storedConfigSaysNewer writes that config (code 2, version "1.1", a force flag and an
 * APK URL) and then builds the activity, which reads it during setup. One test clicks update and
 * compares the downloaded APK byte for byte with what the in-process server serves. The other
 * checks that a forced update hides "later" and swallows back, while an optional one lets "later"
 * close the screen.
 */
package com.android.jinvovocni.WebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import shopserver.ShopServer;

/** The update screen of the stored app config's newer version. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateActivityTest {

    /**
     * forceUpdate 1 marks the update forced and 0 optional, as the second test shows.
     */
    private static VersionUpdateActivity storedConfigSaysNewer(int forceUpdate) {
        SharedPrefData.putInt("android_code", 2);
        SharedPrefData.putString("android_version", "1.1");
        SharedPrefData.putInt("force_update", forceUpdate);
        SharedPrefData.putString("apk_url", "https://download.shop.example/app-beta.apk");
        return Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
    }

    @Test
    public void updateNowDownloadsTheNewApkAndHandsItToTheInstaller() throws Exception {
        ShopServer server = AppServer.server();
        // Storage permissions are granted before the screen is built, since the download is
        // written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VersionUpdateActivity update = storedConfigSaysNewer(0);
        assertEquals("发现新版本 1.1", ((TextView) update.findViewById(R.id.versionupdate_code)).getText().toString());
        // "1.0" comes from the running build, not from the stored config.
        assertEquals("当前版本 1.0", ((TextView) update.findViewById(R.id.versionupdate_currentcode)).getText().toString());

        update.findViewById(R.id.versionupdate_now).performClick();
        Intent[] install = new Intent[1];
        // The download finishes asynchronously, so the test waits for the installer intent; the
        // one-element array lets the lambda hand that intent out.
        AppServer.waitUntil("the installer", () ->
                (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK lands as jinwowocni.apk in the app's own downloads directory.
        File apk = new File(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jinwowocni.apk");
        byte[] served;
        try (InputStream in = new URL(server.baseUrl() + "/app-beta.apk").openStream()) {
            served = in.readAllBytes();
        }
        // Requiring a non-empty body keeps two empty arrays from passing the byte comparison.
        assertTrue(served.length > 0);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void laterClosesUnlessTheUpdateIsForcedAndBackNeverLeaves() {
        VersionUpdateActivity forced = storedConfigSaysNewer(1);
        assertEquals(View.GONE, forced.findViewById(R.id.versionupdate_next).getVisibility());
        // Returning true means the back key was consumed, so a forced update can never be left
        // this way.
        assertTrue(forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(forced.isFinishing());

        VersionUpdateActivity optional = storedConfigSaysNewer(0);
        assertEquals(View.VISIBLE, optional.findViewById(R.id.versionupdate_next).getVisibility());
        optional.findViewById(R.id.versionupdate_next).performClick();
        assertTrue(optional.isFinishing());
    }
}
