package com.android.jinvovocni.utils;

import android.graphics.Bitmap;

import com.android.jinvovocni.MachineApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a JPEG file in the app's cache, for uploads.
 */
public class GetFileUtile {

    /**
     * A new JPEG file (quality 90) in the cache directory holding the bitmap; null when the bitmap
     * is null or the file cannot be written.
     */
    public static File getFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(MachineApplication.mContext.getCacheDir(), "upload");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            LogUtils.epn(e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
