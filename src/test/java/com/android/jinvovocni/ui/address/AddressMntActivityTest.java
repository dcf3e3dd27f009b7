/*
 * Tests the delivery address list and its edit form as the user 13715000001, checking both the
 * screen and the server's store. Before each test logIn starts the server and opens the my tab as
 * that user. openList opens the list and waits for its rows, and fill types the form and picks a
 * region in the region dialog. stored() re-reads the store on every call, so a call after a save,
 * delete or default change sees what the server now holds.
 */
package com.android.jinvovocni.ui.address;

import static com.android.jinvovocni.ui.MyTab.row;
import static com.android.jinvovocni.ui.MyTab.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.MyTab;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Delivery addresses (A1 to A5) of the user 13715000001, reached from the my tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddressMntActivityTest {
    /**
     * The shop server, whose "addresses" array the assertions read.
     */
    private ShopServer server;
    /**
     * The main screen opened as the user, from which the address list is reached.
     */
    private MainActivity main;

    @Before
    public void logIn() {
        server = AppServer.server();
        main = MyTab.openAs("13715000001");
    }

    /**
     * Addresses in the store with member_id 2501, in store order. The list must show the same
     * number of rows, and tests match rows to these by index.
     */
    private List<JsonObject> stored() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement address : server.store.getAsJsonArray("addresses")) {
            if (address.getAsJsonObject().get("member_id").getAsString().equals("2501")) {
                mine.add(address.getAsJsonObject());
            }
        }
        return mine;
    }

    /**
     * The tap on ll_address returns the started AddressMntActivity, and the wait needs at least
     * one row in its adapter.
     */
    private AddressMntActivity openList() {
        AddressMntActivity list = MyTab.tap(main, R.id.ll_address, AddressMntActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_itemlst);
        AppServer.waitUntil("the addresses", () -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Fills the form and picks 广东省 深圳市 南山区 in the region dialog. */
    private static void fill(AddressEditMntActivity edit, String name, String phone, String detail) {
        ((EditText) edit.findViewById(R.id.tv_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_address_xxi)).setText(detail);
        // rl_address opens the region dialog. Idling the looper lets it show before the test reads
        // it.
        edit.findViewById(R.id.rl_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_area);
        // Three item clicks go to the same ListView at positions 2, 1 and 2. The assert below
        // shows they pick 广东省, 深圳市 and 南山区, so the list is refilled with the next level after each
        // pick.
        for (int position : new int[]{2, 1, 2}) {
            // getView builds the row for the position because performItemClick needs a view; the
            // position is also passed as the item id.
            areas.performItemClick(areas.getAdapter().getView(position, null, areas), position, position);
        }
        assertEquals("广东省深圳市南山区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void theListShowsTheUsersAddresses() {
        AddressMntActivity list = openList();

        List<JsonObject> mine = stored();
        assertEquals(mine.size(), ((RecyclerView) list.findViewById(R.id.recycler_itemlst)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.ll_address_kb).getVisibility());
        JsonObject first = mine.get(0);
        assertEquals(first.get("area_info").getAsString() + " " + first.get("address").getAsString(),
                ((TextView) row(list, R.id.recycler_itemlst, 0, R.id.tv_address)).getText().toString());
        assertEquals(first.get("mob_phone").getAsString(), ((TextView) row(list, R.id.recycler_itemlst, 0, R.id.tv_phone)).getText().toString());
    }

    @Test
    public void addingStoresTheAddressWithThePickedRegion() {
        // The count is taken before the list opens, so the add must leave exactly one more address
        // for this user.
        int before = stored().size();
        AddressMntActivity list = openList();
        // btn_commit on the list opens the empty edit form; the same id on the form saves it.
        AddressEditMntActivity edit = MyTab.tap(list, R.id.btn_commit, AddressEditMntActivity.class);
        fill(edit, "李雷", "13912345678", "科技园1栋");
        edit.findViewById(R.id.btn_commit).performClick();

        // The form finishes once the save has gone through, and only then is the toast read.
        AppServer.waitUntil("saved", edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> mine = stored();
        assertEquals(before + 1, mine.size());
        // The new address is the last of the user's addresses in store order.
        JsonObject added = mine.get(mine.size() - 1);
        assertEquals("李雷", added.get("true_name").getAsString());
        assertEquals("13912345678", added.get("mob_phone").getAsString());
        assertEquals("广东省深圳市南山区", added.get("area_info").getAsString());
        assertEquals("科技园1栋", added.get("address").getAsString());
        // Besides the text, the numeric ids of the picked region are stored with the address.
        assertEquals(18, added.get("area_id").getAsInt());
        assertEquals(4, added.get("city_id").getAsInt());
    }

    @Test
    public void editingChangesTheTappedAddress() {
        AddressMntActivity list = openList();
        int id = stored().get(0).get("id").getAsInt();
        row(list, R.id.recycler_itemlst, 0, R.id.ll_bianji).performClick();
        // The edit button on row 0 starts the form, and MyTab.build opens the intent that the list
        // started.
        AddressEditMntActivity edit = MyTab.build(MyTab.started(list), AddressEditMntActivity.class);
        assertEquals("编辑收货地址", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        fill(edit, "韩梅梅", "13987654321", "海岸城2号");
        edit.findViewById(R.id.btn_commit).performClick();

        AppServer.waitUntil("saved", edit::isFinishing);
        // The first stored address keeps its id, so editing updates it in place rather than adding
        // one.
        JsonObject edited = stored().get(0);
        assertEquals(id, edited.get("id").getAsInt());
        assertEquals("韩梅梅", edited.get("true_name").getAsString());
        assertEquals("广东省深圳市南山区", edited.get("area_info").getAsString());
        assertEquals(18, edited.get("area_id").getAsInt());
    }

    @Test
    public void deletingRemovesTheRow() {
        AddressMntActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_itemlst);
        int count = rows.getAdapter().getItemCount();
        // The last row is matched to the last stored address by index, which holds because the row
        // count equals the stored count.
        String id = stored().get(count - 1).get("id").getAsString();
        row(list, R.id.recycler_itemlst, count - 1, R.id.ll_delete).performClick();

        AppServer.waitUntil("the row removed", () -> rows.getAdapter().getItemCount() == count - 1);
        // ShopServer.find gives null once the id is gone from the store.
        assertNull(ShopServer.find(server.store.getAsJsonArray("addresses"), "id", id));
    }

    @Test
    public void settingTheDefaultReloadsTheList() {
        AddressMntActivity list = openList();
        // Finds the first address that is not the default. The test needs at least one such
        // address, or get() runs past the end of the list.
        int position = 0;
        while (stored().get(position).get("is_default").getAsString().equals("1")) {
            position++;
        }
        String id = stored().get(position).get("id").getAsString();
        row(list, R.id.recycler_itemlst, position, R.id.ll_moren).performClick();

        // A final copy of the position, so the lambda below can use it.
        int chosen = position;
        AppServer.waitUntil("the new default shown", () -> "默认地址".equals(((TextView) row(list, R.id.recycler_itemlst, chosen, R.id.tv_moren)).getText().toString()));
        for (JsonObject address : stored()) {
            // Afterwards exactly the chosen address has is_default "1", and every other one has
            // "0".
            assertEquals(address.get("id").getAsString().equals(id) ? "1" : "0", address.get("is_default").getAsString());
        }
    }

    @Test
    public void theFormIsCheckedInOrderBeforeAnythingIsSent() {
        AddressEditMntActivity edit = MyTab.tap(openList(), R.id.btn_commit, AddressEditMntActivity.class);
        View commit = edit.findViewById(R.id.btn_commit);
        // Each step reads the toast that a tap on save gives. An empty form fails first on the
        // name.
        assertEquals("请输入您的姓名", toastOf(commit));

        ((EditText) edit.findViewById(R.id.tv_name)).setText("李雷");
        ((EditText) edit.findViewById(R.id.et_address_xxi)).setText("科技园1栋");
        // With a name and a detailed address but no region, the region is asked for next.
        assertEquals("请选择收货地区", toastOf(commit));

        // fill sets a region and leaves the detail empty, so the detail is now what fails.
        fill(edit, "李雷", "1391234567", "");
        assertEquals("请输入详细地址", toastOf(commit));

        ((EditText) edit.findViewById(R.id.et_address_xxi)).setText("科技园1栋");
        // Once everything else is filled, the 10-digit phone number is rejected last.
        assertEquals("请输入正确的手机号码", toastOf(commit));
        assertFalse(edit.isFinishing());
        // No ADD_ADDRESS request was ever sent with this name and the 10-digit phone, so none of
        // the rejected forms reached the server.
        assertTrue(server.requestsTo(com.android.jinvovocni.api.HttpAPI.ADD_ADDRESS).stream()
                .noneMatch(request -> "李雷".equals(request.param("name")) && "1391234567".equals(request.param("mobile"))));
    }
}
