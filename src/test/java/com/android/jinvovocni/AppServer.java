package com.android.jinvovocni;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.JsonObject;
import com.seltalix.android.jinwowondk.OnlineTimeUtils;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The tests' one helper: the stand-in server, started once per JVM with the app pointed at it,
 * a logged-in user, and a wait that runs the main looper until a condition holds (OkHttp answers on its own
 * threads, then posts to the main thread).
 */
public final class AppServer {
    private AppServer() {
    }

    /**
     * The server, started once. Each test calls this first, so it also lets ButterKnife take the
     * test's first click: its debounce flag is static, and the re-enabling of an earlier test's
     * last click went with that test's looper. Likewise FileProvider keeps the storage roots of
     * the first test that used it, while each test has storage folders of its own. And it lets
     * the requests of an earlier test finish first, so that their answers land before this test.
     */
    public static ShopServer server() {
        try {
            java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // an earlier test's requests still under way would answer into this test
            okhttp3.Dispatcher calls = OkhttpUtil.getClient().dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return ShopServer.startForApp();
        } catch (Exception e) {
            throw new AssertionError("stand-in server did not start", e);
        }
    }

    /**
     * Logs the store's user with this phone number in as the login screen leaves a user: its
     * token and profile in the prefs (SAVE_LOGIN). Returns the user as the server keeps it.
     */
    public static JsonObject logIn(String phone) {
        JsonObject user = server().userByPhone(phone);
        if (user == null) {
            throw new AssertionError("no user " + phone + " in shop-data.json");
        }
        for (String key : new String[]{"token", "userId", "userName", "nickName", "realName", "imgurl", "idcard",
                "vk_type", "birthday", "registerTime", "member_Code"}) {
            SharedPrefData.putString(key, user.get(key).getAsString());
        }
        for (String key : new String[]{"show_pv", "cq_grade", "isVuser", "isSigned", "newMemberType", "isNewMember"}) {
            SharedPrefData.putInt(key, user.get(key).getAsInt());
        }
        SharedPrefData.putString("userphone", phone);
        // the auth SDK's token and number, and the device ids that the launch keeps
        AuthSharedPrefData.putString(AuthConstant.TOKEN_L, user.get("token").getAsString());
        SharedPrefData.putString("userinf_username", ("86" + phone + "0000000000000").substring(0, 13));
        OnlineTimeUtils.getAndSaveImeiImsi(RuntimeEnvironment.getApplication());
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("dealPassword");
        SharedPrefData.putString("UserInfo", data.toString());
        if (user.get("isVuser").getAsInt() > 0) {
            JsonObject store = user.getAsJsonObject("store_info");
            SharedPrefData.putString("store_id", store.get("id").getAsString());
            SharedPrefData.putString("store_invite_code", store.get("store_invite_code").getAsString());
            SharedPrefData.putString("created_at", store.get("created_at").getAsString());
        }
        return user;
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the shown TextViews under the view, in layout order: what the screen shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown row of the list that shows the text. */
    public static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Scrolls the list to its end and lets go, as a user asks for more, until more rows have come. */
    public static void loadMore(XRecyclerView list) {
        int before = list.getAdapter().getItemCount();
        waitUntil("the next page", () -> {
            if (list.getAdapter().getItemCount() > before) {
                return true;
            }
            list.scrollToPosition(before - 1);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return false;
        });
    }

    /** The text of the view with this id in every row of the list's adapter, shown or not, in order. */
    public static List<String> column(XRecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (!list.isSpecialPosition(i)) {
                texts.add(((TextView) HomeScreens.bound(list, i).findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    /** Opens the main screen's my tab and taps the entry: the screen it starts, as a user reaches it. */
    public static Intent openFromMyTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        bar.getChildAt(MainActivity.TAB_MY).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Turns the wheels of the showing CustomDatePicker to the date, as a user does, and confirms. */
    public static void pickDate(Dialog picker, int year, int month, int day) {
        int[] ids = {R.id.np_year, R.id.np_month, R.id.np_day};
        int[] values = {year, month, day};
        for (int i = 0; i < ids.length; i++) {
            NumberPicker wheel = picker.findViewById(ids[i]);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        picker.findViewById(R.id.tv_picker_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
