/*
 * Robolectric tests of the store information screen: its fields are filled from the logged-in
 * user's store_info, and the commit writes them back through the shop server. The picture flow
 * runs from a tapped image to a chooser dialog, then to the camera or the album, then to a crop,
 * then to an upload. The helpers choose() and crop() drive the dialog and answer the crop request.
 * Refusals are produced by pointing the store_id pref at store 1, which belongs to another phone,
 * and building a fresh screen after that.
 */
package com.android.jinvovocni.ui.store;

import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/** The store information: its fields, and the pictures taken or picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreInformationActivityTest {

    private static StoreInformationActivity open(String phone) {
        AppServer.logIn(phone);
        return Robolectric.buildActivity(StoreInformationActivity.class).setup().get();
    }

    /**
     * The text is set directly, without key events, so only what the screen reads at commit is
     * exercised.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void editsTheStoreInformation() {
        ShopServer server = AppServer.server();
        StoreInformationActivity info = open("13800000016");
        // The user's store_info object is held before the commit, so the checks below see the
        // values the server wrote into it.
        JsonObject stored = server.userByPhone("13800000016").getAsJsonObject("store_info");
        assertEquals(stored.get("store_name").getAsString(), text(info.getWindow().getDecorView(), R.id.tv_storename));
        assertEquals("店铺ID：ST1016", text(info.getWindow().getDecorView(), R.id.tv_storeid));
        assertEquals(stored.get("store_wx").getAsString(), text(info.getWindow().getDecorView(), R.id.et_weix_id));

        type(info, R.id.tv_storename, "阿福新开的店");
        type(info, R.id.et_name, "李福");
        type(info, R.id.et_userid, "110101198805050000");
        type(info, R.id.et_weix_id, "afu-new");
        type(info, R.id.et_phone, "13900000016");
        info.findViewById(R.id.btn_commit).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // With the store already open, a successful commit only finishes the screen and starts
        // nothing.
        assertTrue(info.isFinishing());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("阿福新开的店", stored.get("store_name").getAsString());
        assertEquals("李福", stored.get("store_realname").getAsString());
        assertEquals("110101198805050000", stored.get("store_card").getAsString());
        assertEquals("afu-new", stored.get("store_wx").getAsString());
        assertEquals("13900000016", stored.get("store_phone").getAsString());
    }

    @Test
    public void aStoreNotOpenYetGoesOnToTheDashboardAndARefusedEditSaysSo() {
        StoreInformationActivity info = open("13800000016");
        // The flag is changed after the screen was built, yet the commit leads to the dashboard,
        // so open_store is read when the commit succeeds.
        SharedPrefData.putBoolean("open_store", false);
        info.findViewById(R.id.btn_commit).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(StoreManagementAct.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // another shopkeeper's store
        SharedPrefData.putString("store_id", "1");
        // The screen is built after the pref change, so it works on store 1.
        StoreInformationActivity other = Robolectric.buildActivity(StoreInformationActivity.class).setup().get();
        ShadowToast.reset();
        other.findViewById(R.id.btn_commit).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // A failed commit leaves the screen open.
        assertFalse(other.isFinishing());
        assertEquals("小萌的店", AppServer.server().userByPhone("13800000001").getAsJsonObject("store_info").get("store_name").getAsString());
    }

    /** Shows the picture dialog of the view and picks its camera or album entry. */
    private static void choose(StoreInformationActivity info, int view, int source) {
        // The main looper is idled after each click: the first idle shows the dialog, and the
        // second runs the chosen entry's handler.
        info.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the crop that the screen asks for with a cropped picture in its output file. */
    private static Intent crop(StoreInformationActivity info) throws Exception {
        // The crop is the next activity-for-result that the screen started. A 20x20 JPEG at
        // quality 90 is written to its output file, standing in for the cropped picture. The
        // result comes back as RESULT_OK with an empty extras bundle. The intent is returned so
        // callers can check its data and size.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));
        return crop;
    }

    @Test
    public void uploadsTheStoreAvatarTakenWithTheCamera() throws Exception {
        // Mounted storage and a granted camera permission let the camera entry go straight to the
        // capture intent, without a permission request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StoreInformationActivity info = open("13800000016");
        choose(info, R.id.iv_storeimg, R.id.choosing_Photograph);

        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo's target is a content URI from the app's FileProvider authority.
        assertEquals("com.android.jinvovocni.fileProvider", photo.getAuthority());
        // The camera result carries no data, because the photo is already in the EXTRA_OUTPUT
        // file, and the crop starts from that same URI.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = crop(info);
        assertEquals(photo, crop.getData());
        // The avatar is cropped 200 pixels wide; the ID card below uses 1125.
        assertEquals(200, crop.getIntExtra("outputX", 0));
        AppServer.waitUntil("the upload", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) info.findViewById(R.id.iv_storeimg)).getDrawable());
        String url = AppServer.server().userByPhone("13800000016").getAsJsonObject("store_info").get("store_headimg").getAsString();
        // The uploaded avatar is stored as a URL under the server's /files/uploads/ path.
        assertTrue(url, url.startsWith(AppServer.server().baseUrl() + "/files/uploads/"));
        assertFalse("the local copy is deleted", new File(Environment.getExternalStorageDirectory(), "userHeader.jpg").exists());
    }

    @Test
    public void aDeniedPermissionAndARefusedUploadSaySo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StoreInformationActivity info = open("13800000016");
        choose(info, R.id.iv_id_just, R.id.choosing_albums);
        // Picking from the album first asks for READ_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        // A denial is delivered by hand with request code 2, the code this path is answered with,
        // and the screen shows "没有权限".
        info.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());

        // granted, the ID card picked from the album goes up for another shopkeeper's store
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedPrefData.putString("store_id", "1");
        info = Robolectric.buildActivity(StoreInformationActivity.class).setup().get();
        choose(info, R.id.iv_id_just, R.id.choosing_albums);
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The picked album URI goes to the crop at 1125 pixels wide.
        assertEquals(1125, crop(info).getIntExtra("outputX", 0));
        // The earlier permission toast is cleared, so the wait stops on the upload's answer.
        ShadowToast.reset();
        AppServer.waitUntil("the upload", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无权操作该店铺", ShadowToast.getTextOfLatestToast());
        // The refused upload leaves store 1's first ID-card image empty on the server.
        assertEquals("", AppServer.server().userByPhone("13800000001").getAsJsonObject("store_info").get("store_card_img1").getAsString());
    }
}
