/*
 * Exercises the partner screen reached from the store hub's partner picture, across several
 * accounts. open logs an account in, waits until the hub shows the partner picture, and builds
 * PartnerActivity from the intent the click records. Tests type a number with search and read the
 * area list, its checked flags and the empty-state text. They confirm an area through the
 * PublicDialog and check the server's channel_areas and request counts. An account that is already
 * a partner sees the equity fragment instead of the search.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.bean.QuerychannelInfo;
import com.android.jinvovocni.ui.store.fragment.PartnerEquityFrament;
import com.android.jinvovocni.widget.PublicDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

/** The partner programme from the store hub: finding the areas of a number, opening one, the equity, the rights. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PartnerActivityTest {
    /**
     * Shared with the tests so they can read channel_areas and count requests per endpoint.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = AppServer.server();
    }

    /** The partner screen that the hub's partner picture opens once the hub knows the store's partner state. */
    private static PartnerActivity open(String phone) {
        // The login comes first because the hub's partner state depends on which account is logged
        // in.
        AppServer.logIn(phone);
        StoreManagementAct hub = Robolectric.buildActivity(StoreManagementAct.class).setup().get();
        // The picture becomes visible only once the hub knows the partner state, so clicking it
        // earlier could record no intent.
        AppServer.waitUntil("the partner state", () -> hub.findViewById(R.id.img_partner).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.img_partner).performClick();
        return Robolectric.buildActivity(PartnerActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    private static void search(PartnerActivity partner, String mobile) {
        ((TextView) partner.findViewById(R.id.edt_search)).setText(mobile);
        // Idles between typing and clicking, so main-thread work posted by the text change runs
        // before the search is sent.
        shadowOf(Looper.getMainLooper()).idle();
        partner.findViewById(R.id.txt_search).performClick();
    }

    /** The view's text, or null while the screen has no such view yet (the equity comes later). */
    private static String text(PartnerActivity partner, int id) {
        // findViewById gives null until the equity layout is attached. Returning null instead of
        // throwing lets the wait conditions poll safely.
        TextView view = partner.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void theAreasOfANumberAreListedTheFirstChecked() {
        PartnerActivity partner = open("13800000001");
        assertEquals("终端服务商", text(partner, R.id.tv_title));
        search(partner, "13800000002");
        View list = partner.findViewById(R.id.listview);
        AppServer.waitUntil("the areas", () -> AppServer.texts(list).contains("浙江省 杭州市 滨江区"));
        assertTrue(AppServer.texts(list).contains("浙江省 杭州市 西湖区"));
        // The empty-state text is hidden once areas are found.
        assertEquals(View.GONE, partner.findViewById(R.id.txt_empty).getVisibility());
        ListView areas = (ListView) list;
        // The adapter marks the first area as checked (1) and leaves the second unchecked (0)
        // without any tap.
        assertEquals(1, ((QuerychannelInfo) areas.getAdapter().getItem(0)).getIsCheck());
        assertEquals(0, ((QuerychannelInfo) areas.getAdapter().getItem(1)).getIsCheck());
    }

    @Test
    public void anAreaIsOpenedAfterTheConfirmAndTheEquityShows() {
        PartnerActivity partner = open("13718000001");
        search(partner, "13718000001");
        AppServer.waitUntil("the areas", () -> AppServer.texts(partner.findViewById(R.id.listview)).contains("江苏省 南京市 玄武区"));
        partner.findViewById(R.id.txt_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text names the area without the spaces that the list rows show between its
        // parts.
        assertEquals("即将为您开通江苏省南京市玄武区的合伙人账号，确认开通吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();

        AppServer.waitUntil("the equity", () -> partner.findViewById(R.id.id_tv_loadingmsg) != null
                && "您已开通终端服务商权益".equals(text(partner, R.id.id_tv_loadingmsg)));
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13718000001", text(partner, R.id.txt_phone));
        synchronized (server.store) {
            // After the confirm, the channel_areas entry with this region code records in
            // opened_by the id that the test data expects for this account.
            assertEquals("2801", ShopServer.find(server.store.getAsJsonArray("channel_areas"), "region", "320102").get("opened_by").getAsString());
        }
    }

    @Test
    public void aPartnerStoreOpensTheEquityAndTheRightsAreDescribed() {
        PartnerActivity partner = open("13800000016");
        AppServer.waitUntil("the equity", () -> partner.findViewById(R.id.id_tv_loadingmsg) != null
                && "您已开通终端服务商权益".equals(text(partner, R.id.id_tv_loadingmsg)));
        // The partner account's first fragment is the equity fragment, not the search screen.
        List<Fragment> shown = partner.getSupportFragmentManager().getFragments();
        assertTrue(shown.get(0) instanceof PartnerEquityFrament);

        // A second account that is not yet a partner gets the apply screen, whose rights link
        // starts the description screen.
        PartnerActivity apply = open("13800000001");
        apply.findViewById(R.id.txt_equity_des).performClick();
        Intent rights = shadowOf(apply).getNextStartedActivity();
        PartnerEquityDesActivity des = Robolectric.buildActivity(PartnerEquityDesActivity.class, rights).setup().get();
        assertEquals("权益说明", ((TextView) des.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aShortNumberUnknownNumberOrNumberWithoutAreasOpensNothing() {
        PartnerActivity partner = open("13800000001");
        // Counts area queries before the bad inputs, so the assertions below show that a malformed
        // number sends nothing.
        int sent = server.requestsTo(HttpAPI.QUERYCHANNEL_AREA).size();
        // Ten digits with spaces around them are refused by the screen itself with a toast, and
        // the request count stays the same.
        search(partner, " 1380000000 ");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requestsTo(HttpAPI.QUERYCHANNEL_AREA).size());

        search(partner, "13912345678");
        // A well-formed but unregistered number reaches the server and comes back as a refusal
        // shown in the empty-state text.
        AppServer.waitUntil("the refusal", () -> "提示：该手机号未注册".equals(text(partner, R.id.txt_empty)));
        // Lets the refusal's posted work finish before the next search starts.
        shadowOf(Looper.getMainLooper()).idle();
        search(partner, "13720000001");
        AppServer.waitUntil("no areas", () -> "提示：没有找到对应的区域服务中".equals(text(partner, R.id.txt_empty)));
        // Resetting dialogs makes getLatestDialog null unless the submit below shows a new one.
        ShadowDialog.reset();
        partner.findViewById(R.id.txt_submit).performClick();
        // With no areas listed, submit opens no confirm dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondAreaIsCheckedAndOffered() {
        PartnerActivity partner = open("13800000001");
        search(partner, "13800000002");
        ListView areas = partner.findViewById(R.id.listview);
        AppServer.waitUntil("the areas", () -> AppServer.texts(areas).contains("浙江省 杭州市 滨江区"));
        // Tapping the second row's item moves the check to it, and the confirm then names that
        // area.
        AppServer.rowShowing(areas, "浙江省 杭州市 滨江区").findViewById(R.id.ll_item).performClick();
        StoreScreens.frame();
        assertEquals(1, ((QuerychannelInfo) areas.getAdapter().getItem(1)).getIsCheck());
        partner.findViewById(R.id.txt_submit).performClick();
        // The confirm names the newly checked area, so submit uses the checked row and not the
        // first one.
        assertEquals("即将为您开通浙江省杭州市滨江区的合伙人账号，确认开通吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void cancellingTheConfirmOpensNoArea() {
        PartnerActivity partner = open("13800000001");
        search(partner, "13800000002");
        AppServer.waitUntil("the areas", () -> AppServer.texts(partner.findViewById(R.id.listview)).contains("浙江省 杭州市 西湖区"));
        // Counts open requests before the cancel, so an unchanged count shows that cancelling sent
        // none.
        int sent = server.requestsTo(HttpAPI.OPEN_CHANNEL).size();
        partner.findViewById(R.id.txt_submit).performClick();
        PublicDialog confirm = (PublicDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancel).performClick();
        // Cancelling shows a toast and dismisses the dialog.
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        assertEquals(sent, server.requestsTo(HttpAPI.OPEN_CHANNEL).size());
    }
}
