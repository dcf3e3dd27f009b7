package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.fragment.mainfrag.MyFrament;
import com.android.jinvovocni.widget.custom.BottomTabBar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * The my tab as a user reaches it (the main screen with the tab "我的" selected) and the screens
 * that taps open from there, each built from the intent that the tap started.
 */
public final class MyTab {
    private static ActivityController<MainActivity> opened;

    private MyTab() {
    }

    /**
     * Logs the user in and opens the my tab once its first answers are in. Answers still on their
     * way from an earlier test are let in first, as they write the prefs of the user they were for.
     */
    public static MainActivity openAs(String phone) {
        settle();
        AppServer.logIn(phone);
        opened = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = opened.get();
        ((BottomTabBar) main.findViewById(R.id.bottom_tab_bar)).setCurrentTab(MainActivity.TAB_MY);
        settle();
        return main;
    }

    /** Runs the main looper until every request sent has been answered. */
    public static void settle() {
        AppServer.waitUntil("the answers", () -> OkhttpUtil.getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to the main screen last opened (it pauses and resumes). */
    public static void comeBack() {
        opened.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MyFrament fragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFrament) {
                return (MyFrament) fragment;
            }
        }
        throw new AssertionError("the my tab is not shown");
    }

    /** Taps the view of the my tab and returns the intent that the tap started. */
    public static Intent tap(MainActivity main, int id) {
        click(fragment(main).getView().findViewById(id));
        return started(main);
    }

    /** Taps the view of the my tab and builds the screen that it opens. */
    public static <T extends Activity> T tap(MainActivity main, int id, Class<T> screen) {
        return build(tap(main, id), screen);
    }

    /** Taps the view of the screen and builds the screen that it opens. */
    public static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        click(from.findViewById(id));
        return build(started(from), screen);
    }

    /** The next intent that the activity started (a screen of a fragment starts from its activity). */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens", intent);
        return intent;
    }

    public static <T extends Activity> T build(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Takes a photo for the screen as a user does: taps the view, picks the camera in the picture
     * dialog, and plays the camera: writes a picture to the file that the camera was asked to fill
     * (through the FileProvider) and hands back RESULT_OK.
     */
    public static void takePhoto(Activity screen, int id) throws Exception {
        // FileProvider keeps the storage roots it first saw in a static cache, while each test
        // has its own external storage folder.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        click(screen.findViewById(id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choosing_Photograph));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.android.jinvovocni.fileProvider", output.getAuthority());
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and returns the text of the toast that the tap shows, or null. */
    public static String toastOf(View view) {
        ShadowToast.reset();
        click(view);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The view of a row of the screen's list, the list laid out first. */
    public static View row(Activity screen, int list, int position, int id) {
        RecyclerView rows = screen.findViewById(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 5000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
