package com.android.jinvovocni.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG pictures in the app's picture folder and adds them to the gallery.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Saves a page or QR code picture to the gallery and toasts the result. Returns the file, or
     * null when nothing was saved.
     */
    public static File saveImageToGallery(Context context, Bitmap bmp) {
        return saveAndTell(context, bmp, "img_");
    }

    /**
     * Saves a share card picture to the gallery and toasts the result. Returns the file, or null.
     */
    public static File saveImageToGallerys(Context context, Bitmap bmp) {
        return saveAndTell(context, bmp, "card_");
    }

    /**
     * Saves the picture quietly and returns its file, for handing it on to another app (share to
     * moments). Throws when it cannot be saved, so the caller's failure path runs.
     */
    public static File saveImageToGalleryss(Activity activity, Bitmap bmp) throws IOException {
        File file = save(activity, bmp, "share_", false);
        if (file == null) {
            throw new IOException("图片保存失败");
        }
        return file;
    }

    private static File saveAndTell(final Context context, Bitmap bmp, String prefix) {
        final File file = save(context, bmp, prefix, true);
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(context, file != null ? "图片已保存到相册" : "保存失败");
            }
        });
        return file;
    }

    private static File save(Context context, Bitmap bmp, String prefix, boolean toGallery) {
        if (context == null || bmp == null || bmp.isRecycled()) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String fileName = prefix + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            LogUtils.e(TAG, "save failed: " + e);
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Add the picture to the system gallery and tell the media scanner about the file.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            LogUtils.e(TAG, "gallery insert failed: " + e);
            if (toGallery) {
                return null;
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
