/*
 * Starts the image viewer with an o2olist extra of image addresses and a position. It checks the
 * title counter, delete and return, and the result handed back. Results are read through the
 * activity's shadow: result code and the list left in the result intent. Without extras the viewer
 * shows a toast and finishes at once.
 */
package com.android.jinvovocni.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.jinvovocni.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The image viewer that the page's showImgs opens. */
@RunWith(RobolectricTestRunner.class)
public class ImgCirclePagerActivityTest {

    @Test
    public void showsTheTappedImageOfAllAndDeletingOneGivesTheRestBack() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgCirclePagerActivity.class)
                .putExtra("o2olist", images).putExtra("position", 1);
        ImgCirclePagerActivity viewer = Robolectric.buildActivity(ImgCirclePagerActivity.class, intent).setup().get();
        // The counter is one-based: position 1 among three images reads 2/3.
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.message_title)).getText().toString());

        // Deleting the shown second image leaves the first and third in their order. Return then
        // finishes with RESULT_OK and that list.
        viewer.findViewById(R.id.text_img_brower_pager_delete).performClick();
        viewer.findViewById(R.id.layout_return).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        List<?> rest = (List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("o2olist");
        assertEquals(Arrays.asList("https://img.example/1.png", "https://img.example/3.png"), rest);
    }

    @Test
    public void aTapOnDeleteAfterTheLastImageIsGoneChangesNothing() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("https://img.example/1.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgCirclePagerActivity.class)
                .putExtra("o2olist", images).putExtra("position", 0);
        ImgCirclePagerActivity viewer = Robolectric.buildActivity(ImgCirclePagerActivity.class, intent).setup().get();
        // The second delete comes after the only image is gone. It must neither throw nor change
        // the result, which stays an empty list.
        viewer.findViewById(R.id.text_img_brower_pager_delete).performClick();
        viewer.findViewById(R.id.text_img_brower_pager_delete).performClick();
        viewer.findViewById(R.id.layout_return).performClick();
        assertTrue(viewer.isFinishing());
        assertTrue(((List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("o2olist")).isEmpty());
    }

    @Test
    public void withoutImagesItSaysSoAndCloses() {
        // No intent extras, so there is no image list at all.
        ImgCirclePagerActivity viewer = Robolectric.buildActivity(ImgCirclePagerActivity.class).setup().get();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }
}
