package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 萌主专享: all 萌主 goods, sorted, and what a tap on one does (on a screen tall enough for all). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SproutOwnerActivityTest {
    private SproutOwnerActivity screen;

    @Before
    public void logInAsMengzhu() {
        AppServer.server();
        AppServer.logIn("13800000012");
        SharedPrefData.putInt("IdentityCategory", 1);
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(SproutOwnerActivity.class, intent).setup().get();
        AppServer.waitUntil("the 萌主 goods", () -> rows().size() == 6);
    }

    /** The goods rows on show, in list order. */
    private List<View> rows() {
        RecyclerView list = screen.findViewById(R.id.index_bot_list);
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // a row counts once laid out for the list as it is now
            if (list.getChildAt(i).findViewById(R.id.tv_cmddityname) != null && list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION) {
                rows.add(list.getChildAt(i));
            }
        }
        rows.sort(java.util.Comparator.comparingInt(list::getChildAdapterPosition));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tapAndReload(int id) {
        int before = AppServer.server().requestsTo(HttpAPI.XS_GOODS).size();
        screen.findViewById(id).performClick();
        AppServer.waitUntil("the sorted goods", () -> AppServer.server().requestsTo(HttpAPI.XS_GOODS).size() > before && rows().size() == 6);
    }

    private String lastOrder() {
        List<shopserver.ShopServer.Request> requests = AppServer.server().requestsTo(HttpAPI.XS_GOODS);
        return requests.get(requests.size() - 1).param("orderby");
    }

    @Test
    public void moreInTheMengTabListsAllMengGoodsSortedByPriceAndSales() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_gd).performClick();
        open(shadowOf(main).getNextStartedActivity());

        assertEquals("萌主专享", text(screen.getWindow().getDecorView(), R.id.tv_title));
        View first = rows().get(0);
        assertEquals("智能手机 X1", text(first, R.id.tv_cmddityname));
        assertEquals("¥1999.00+20BU", text(first, R.id.tv_cmdprice));
        assertEquals("成长值  200", text(first, R.id.tv_cmdpv));
        assertEquals("省400.00元", text(first, R.id.tv_shenq));

        tapAndReload(R.id.ll_prece);
        assertEquals("2", lastOrder());
        assertEquals("补水面膜 10片", text(rows().get(0), R.id.tv_cmddityname));
        tapAndReload(R.id.ll_prece);
        assertEquals("1", lastOrder());
        assertEquals("智能手机 X1", text(rows().get(0), R.id.tv_cmddityname));
        tapAndReload(R.id.ll_sv);
        assertEquals("3", lastOrder());
        assertEquals("补水面膜 10片", text(rows().get(0), R.id.tv_cmddityname));
        tapAndReload(R.id.ll_sv);
        assertEquals("4", lastOrder());
        assertEquals("蓝牙音箱", text(rows().get(0), R.id.tv_cmddityname));
        tapAndReload(R.id.ll_zh);
        assertEquals("0", lastOrder());
        assertEquals("智能手机 X1", text(rows().get(0), R.id.tv_cmddityname));
    }

    @Test
    public void aProductOpensForAMengzhuAndOthersConfirmingThePromptAreSentBack() {
        open(new Intent());

        rows().get(0).findViewById(R.id.rl_onclick).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").startsWith("https://h5.shop.example/goods/1?token=token-13800000012&app_name="));

        SharedPrefData.putInt("IdentityCategory", 3);
        shadowOf(Looper.getMainLooper()).idle();
        rows().get(0).findViewById(R.id.rl_onclick).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("成为萌主才能享受更多购买优惠！", text(prompt.getWindow().getDecorView(), R.id.prompt_message));
        prompt.findViewById(R.id.prompt_left).performClick();
        assertFalse(screen.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        rows().get(0).findViewById(R.id.rl_onclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
