/*
 * Drives the personal-info screen through Robolectric and checks both what it shows and the user
 * record the test server keeps. Each test opens the screen for its own phone and changes fields
 * through the popup and dialog a user would use. It then saves, waits for the screen to finish and
 * reads the stored user back from AppServer.server().
 */
package com.android.jinvovocni.ui.set;

import static com.android.jinvovocni.ui.MyTab.click;
import static com.android.jinvovocni.ui.MyTab.text;
import static com.android.jinvovocni.ui.MyTab.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.MyTab;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

/** Editing the personal info of the my tab (M12): photo, nickname, sex and birthday. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PersonInfoActivityTest {

    /**
     * Opens the main screen as the phone and taps rl_head, getting back the PersonInfoActivity
     * that the tap started.
     */
    private static PersonInfoActivity open(String phone) {
        return MyTab.tap(MyTab.openAs(phone), R.id.rl_head, PersonInfoActivity.class);
    }

    /** Picks 男 (the first row) or 女 in the sex popup. */
    private static void pickSex(PersonInfoActivity screen, boolean male) {
        click(screen.findViewById(R.id.rl_sex));
        // The sex choices sit in a popup window, not among the activity's views, so they are found
        // through the latest popup the application shadow recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(male ? R.id.tv_from_camera : R.id.tv_from_photos));
    }

    private static void pickBirthYear(PersonInfoActivity screen, int year) {
        click(screen.findViewById(R.id.rl_age));
        // The year picker is in a dialog, read as the latest one after the click opened it; only
        // the year is set before tv_picker_select confirms.
        NumberPicker years = ShadowDialog.getLatestDialog().findViewById(R.id.np_year);
        years.setValue(year);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_select));
    }

    /**
     * Counts whole years from the birthday, read in the device's zone, up to today; a birthday of
     * 2000-06-15 gives 25 on 2026-03-01, because Period counts only completed years.
     */
    private static int age(long birthday) {
        LocalDate born = Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    @Test
    public void theProfileIsSavedWithANewPhotoSexAndBirthday() throws Exception {
        PersonInfoActivity screen = open("13714000002");
        assertEquals("资料小萌", text(screen, R.id.txt_nice_name));
        assertEquals("男", text(screen, R.id.txt_sex));
        // The expected age is computed, not written out, so it stays right as today's date moves
        // on.
        assertEquals(String.valueOf(age(631152000000L)), text(screen, R.id.txt_age));

        MyTab.takePhoto(screen, R.id.rl_photo);
        assertNotNull(((ImageView) screen.findViewById(R.id.img_photo)).getDrawable());
        pickSex(screen, false);
        assertEquals("女", text(screen, R.id.txt_sex));
        pickBirthYear(screen, 1995);
        ((EditText) screen.findViewById(R.id.txt_nice_name)).setText("新昵称");
        click(screen.findViewById(R.id.save));

        AppServer.waitUntil("saved", screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = AppServer.server().userByPhone("13714000002");
        assertEquals("新昵称", user.get("nickName").getAsString());
        // The second row, 女, is stored as 0; the next test shows 男 stored as 1.
        assertEquals("0", user.get("sex").getAsString());
        long birthday = Long.parseLong(user.get("birthday").getAsString());
        assertEquals(1995, Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).getYear());
        String photo = user.get("imgurl").getAsString();
        // The image URL must point at this server's uploads, and opening it must yield bytes,
        // which shows the photo from takePhoto was uploaded and is served back.
        assertTrue(photo, photo.startsWith(AppServer.server().baseUrl() + "/files/uploads/"));
        try (InputStream served = new URL(photo).openStream()) {
            assertTrue("the photo is served back", served.readAllBytes().length > 0);
        }
    }

    @Test
    public void nicknameSexAndBirthdayAreCheckedInOrderAndAPhotoIsOptional() {
        PersonInfoActivity screen = open("13714000013");
        View save = screen.findViewById(R.id.save);
        ((EditText) screen.findViewById(R.id.txt_nice_name)).setText("");
        // Each toastOf(save) expects the message for the first field still empty, so these lines
        // follow the order in which the screen checks its fields.
        assertEquals("昵称不能为空", toastOf(save));
        ((EditText) screen.findViewById(R.id.txt_nice_name)).setText("空白小萌");
        assertEquals("性别不能为空", toastOf(save));
        pickSex(screen, true);
        assertEquals("年龄不能为空", toastOf(save));
        assertFalse(screen.isFinishing());

        pickBirthYear(screen, 2000);
        click(save);
        AppServer.waitUntil("saved", screen::isFinishing);
        JsonObject user = AppServer.server().userByPhone("13714000013");
        assertEquals("1", user.get("sex").getAsString());
        // No photo was taken, yet the save succeeded with an empty image URL.
        assertEquals("", user.get("imgurl").getAsString());
    }
}
