/*
 * Tests the real-name certification screens reached from settings in the my tab, checking both the
 * screens and the user records on the server. settingsOf opens the my tab as a phone number, then
 * opens and settles the settings screen. certificationOf then taps the real-name row, and which
 * screen that row opens depends on the user's realNameState. submit types a name and an ID number,
 * taps the button, and waits for a new answer. The manual check is reached through a mismatching
 * submit and its tips dialog, and takePhoto waits for each upload to finish.
 */
package com.android.jinvovocni.ui.certification;

import static com.android.jinvovocni.ui.MyTab.click;
import static com.android.jinvovocni.ui.MyTab.text;
import static com.android.jinvovocni.ui.MyTab.toastOf;
import static com.android.jinvovocni.ui.MyTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.ui.set.SettingActivity;
import com.android.jinvovocni.widget.TipsDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import shopserver.ShopServer;

/** Real-name certification (A6 to A9), reached from the settings of the my tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CertificationActivityTest {
    /**
     * The shop server, read for user records, requests and manual certifications.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = AppServer.server();
    }

    private static void idle() {
        // Runs the main looper's pending tasks, so a dialog shown from posted work is up before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the settings
     * screen to make it show a new state.
     */
    private static ActivityController<SettingActivity> settingsOf(String phone) {
        Intent intent = MyTab.tap(MyTab.openAs(phone), R.id.ll_setting);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        MyTab.settle();
        return settings;
    }

    private static CertificationActivity certificationOf(String phone) {
        return MyTab.tap(settingsOf(phone).get(), R.id.rl_realname, CertificationActivity.class);
    }

    private static TipsDialog shownTips() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be a TipsDialog that is showing.
        assertTrue(dialog instanceof TipsDialog && dialog.isShowing());
        return (TipsDialog) dialog;
    }

    private static void submit(CertificationActivity screen, String name, String id) {
        type(screen, R.id.edit_ren_name, name);
        type(screen, R.id.edit_ren_name_number, id);
        View submit = screen.findViewById(R.id.renzheng_tijiao);
        // The button only turns on for input that passes the form check, so a disabled button
        // fails here rather than at the tap.
        assertTrue("the button is enabled", submit.isEnabled());
        // The dialog before the tap is kept and toasts are cleared, so only a new answer ends the
        // wait: a finishing screen, any toast, or a TipsDialog other than the one already there.
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        click(submit);
        AppServer.waitUntil("the answer", () -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null
                || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof TipsDialog);
    }

    @Test
    public void aMatchingNameAndIdCertifyTheUserAndSettingsShowIt() {
        ActivityController<SettingActivity> settings = settingsOf("13715000002");
        assertEquals("未实名", text(settings.get(), R.id.tv_realname));
        CertificationActivity screen = MyTab.tap(settings.get(), R.id.rl_realname, CertificationActivity.class);
        // The form comes prefilled with the user's phone number.
        assertEquals("13715000002", text(screen, R.id.edit_ren_mobile));
        // A matching name and ID number certify the user: the screen closes, and the store records
        // card_validate and the name.
        submit(screen, "王小明", "110101199003071233");

        AppServer.waitUntil("closed", screen::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.userByPhone("13715000002");
        assertEquals("card_validate", user.get("realNameState").getAsString());
        assertEquals("王小明", user.get("realName").getAsString());
        // Pausing and resuming the settings screen makes it show the new state, "已认证".
        settings.pause().resume();
        AppServer.waitUntil("the label", () -> "已认证".equals(text(settings.get(), R.id.tv_realname)));
    }

    @Test
    public void failedChecksTellWhyAndOfferTheManualCheck() {
        CertificationActivity screen = certificationOf("13715000003");
        // This ID number is already certified for someone, so the title says so and the user's
        // state does not change.
        submit(screen, "钱八", "440304199208157897");
        TipsDialog tips = shownTips();
        assertEquals("此身份证已实名认证", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        click(tips.findViewById(R.id.tv_sure));

        // A name that does not match the ID number offers the manual check. Cancel keeps the user
        // on the form.
        submit(screen, "钱八", "330102198801012345");
        tips = shownTips();
        assertEquals("姓名与身份证号不一致，可选择人工审核", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        click(tips.findViewById(R.id.tv_cancel));
        submit(screen, "钱八", "330102198801012345");
        click(shownTips().findViewById(R.id.tv_cancel));

        // On the third mismatch in a row the content changes to a stronger suggestion, and
        // confirming it opens ArtificialCertActivity while this screen stays open.
        submit(screen, "钱八", "330102198801012345");
        tips = shownTips();
        assertEquals("建议选择人工审核实名认证流程", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        click(tips.findViewById(R.id.tv_sure));
        assertEquals(ArtificialCertActivity.class.getName(), MyTab.started(screen).getComponent().getClassName());
        assertFalse(screen.isFinishing());
        // None of the failed attempts changed the user's state from "none".
        assertEquals("none", server.userByPhone("13715000003").get("realNameState").getAsString());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        CertificationActivity screen = certificationOf("13715000003");
        View submit = screen.findViewById(R.id.renzheng_tijiao);
        // With only the ID number filled, the button stays off.
        type(screen, R.id.edit_ren_name_number, "110101199003071233");
        assertFalse("no name: the button stays off", submit.isEnabled());
        type(screen, R.id.edit_ren_name, "Tom");
        // A Latin name keeps the button off too.
        assertFalse("not a Chinese name", submit.isEnabled());

        // Requests are counted here, so the end of the test can show that no rejected form was
        // sent.
        int sent = server.requestsTo(HttpAPI.REALNAMEAUTHEN_TICATION).size();
        type(screen, R.id.edit_ren_name, "王小明");
        type(screen, R.id.edit_ren_mobile, "1371500000");
        // A 10-digit phone number is rejected by the tap, not by the button.
        assertEquals("请输入合法手机号码", toastOf(submit));
        type(screen, R.id.edit_ren_mobile, "13715000003");
        type(screen, R.id.edit_ren_name_number, "110101199003071234");
        // An ID number that changes only its last digit passes the check that enables the button,
        // yet the tap still rejects it.
        assertTrue("the form of an ID number", submit.isEnabled());
        assertEquals("请输入合法身份证号码", toastOf(submit));
        assertEquals(sent, server.requestsTo(HttpAPI.REALNAMEAUTHEN_TICATION).size());
    }

    private static void takePhoto(ArtificialCertActivity screen, int slot) throws Exception {
        // Uploads are counted first, so the wait needs a new UPLOAD_AUTHPHOTO request.
        int uploads = AppServer.server().requestsTo(HttpAPI.UPLOAD_AUTHPHOTO).size();
        MyTab.takePhoto(screen, slot);
        AppServer.waitUntil("the upload", () -> AppServer.server().requestsTo(HttpAPI.UPLOAD_AUTHPHOTO).size() > uploads);
        // The toast is cleared after the success toast, so the next photo or tap is not judged by
        // an old message.
        AppServer.waitUntil("the answer", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static ArtificialCertActivity manualCheckOf(String phone) {
        CertificationActivity screen = certificationOf(phone);
        // A fresh user's first mismatching submit shows the tips, and confirming them starts the
        // manual check screen, which is then built from that intent.
        submit(screen, "钱八", "330102198801012345");
        click(shownTips().findViewById(R.id.tv_sure));
        return MyTab.build(MyTab.started(screen), ArtificialCertActivity.class);
    }

    @Test
    public void theManualCheckUploadsThreePhotosAndWaitsForReview() throws Exception {
        ArtificialCertActivity screen = manualCheckOf("13715000004");
        assertEquals("13715000004", text(screen, R.id.edit_ren_mobile));
        // The three image slots become card_front, card_verso and card_hand in the stored manual
        // certification.
        takePhoto(screen, R.id.artificial_image1);
        takePhoto(screen, R.id.artificial_image2);
        takePhoto(screen, R.id.artificial_image3);
        type(screen, R.id.edit_ren_name, "孙七");
        type(screen, R.id.edit_ren_name_number, "330102198801012345");
        click(screen.findViewById(R.id.rengong_renzheng));

        AppServer.waitUntil("submitted", screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows "提交成功", starts CertificationSuccessActivity and finishes the
        // form.
        assertEquals(CertificationSuccessActivity.class.getName(), MyTab.started(screen).getComponent().getClassName());
        JsonArray all = server.store.getAsJsonArray("manual_certifications");
        JsonObject manual = all.get(all.size() - 1).getAsJsonObject();
        // The record belongs to the user with id 2504 and holds the typed name.
        assertEquals("2504", manual.get("userId").getAsString());
        assertEquals("孙七", manual.get("real_name").getAsString());
        for (String card : new String[]{"card_front", "card_verso", "card_hand"}) {
            // Each photo is stored as an address under the server's /files/uploads/.
            assertTrue(card, manual.get(card).getAsString().startsWith(server.baseUrl() + "/files/uploads/"));
        }
        // Submitting the manual check sets the user's state to ing_validate.
        assertEquals("ing_validate", server.userByPhone("13715000004").get("realNameState").getAsString());
    }

    @Test
    public void theManualCheckAsksForEachPhoto() throws Exception {
        ArtificialCertActivity screen = manualCheckOf("13715000007");
        type(screen, R.id.edit_ren_name, "孙七");
        type(screen, R.id.edit_ren_name_number, "330102198801012346");
        View submit = screen.findViewById(R.id.rengong_renzheng);
        // The ID number is checked before the photos, then each slot is asked for in order: photo
        // 1, and once it is uploaded, photo 2.
        assertEquals("请输入合法身份证号码", toastOf(submit));
        type(screen, R.id.edit_ren_name_number, "330102198801012345");
        assertEquals("请上传证件1", toastOf(submit));
        takePhoto(screen, R.id.artificial_image1);
        assertEquals("请上传证件2", toastOf(submit));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCertifiedUserSeesTheDataWithTheIdMasked() {
        // A certified user's real-name row opens the data screen instead of the form.
        CertificationDataActivity data = MyTab.tap(settingsOf("13715000005").get(), R.id.rl_realname, CertificationDataActivity.class);
        assertEquals("赵六", text(data, R.id.edit_ren_name));
        // The ID number shows only its first four and last four digits, with the ten in between
        // masked.
        assertEquals("4403**********7897", text(data, R.id.edit_ren_name_number));
        assertEquals(View.GONE, data.findViewById(R.id.renzheng_tijiao).getVisibility());
    }

    @Test
    public void aReviewedUserSeesTheStateOfTheReview() {
        JsonObject user = server.userByPhone("13715000006");
        // The state is changed in the store directly. Each settingsOf opens the screens again, so
        // the label and the screen opened follow the new state: ing_validate gives "认证中" and the
        // success screen, and fail_validate gives "认证失败" and CertificationInterfaceActivity.
        user.addProperty("realNameState", "ing_validate");
        SettingActivity settings = settingsOf("13715000006").get();
        assertEquals("认证中", text(settings, R.id.tv_realname));
        MyTab.tap(settings, R.id.rl_realname, CertificationSuccessActivity.class);

        user.addProperty("realNameState", "fail_validate");
        settings = settingsOf("13715000006").get();
        assertEquals("认证失败", text(settings, R.id.tv_realname));
        MyTab.tap(settings, R.id.rl_realname, CertificationInterfaceActivity.class);
    }
}
