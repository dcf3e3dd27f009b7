package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer;

/** The shopping screens as the tests read and tap them: the 萌主 tab, list rows, opened pages. */
public final class ShopScreens {
    private ShopScreens() {
    }

    /** The main screen with the 萌主专区 tab tapped. */
    public static MainActivity openShopTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        tap(bar.getChildAt(1));
        return main;
    }

    /** The rows of the list that hold the view id, once laid out for the list as it is now, in list order. */
    public static List<View> rows(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null && list.getChildAdapterPosition(row) != RecyclerView.NO_POSITION) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(list::getChildAdapterPosition));
        return rows;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request to the path (all tests share the one server, so earlier ones may be others'). */
    public static ShopServer.Request lastRequest(String path) {
        List<ShopServer.Request> requests = AppServer.server().requestsTo(path);
        return requests.get(requests.size() - 1);
    }

    /** The address of the web page that the screen opened last, or null when it opened nothing. */
    public static String openedUrl(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(ShopWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }
}
