package com.android.jinvovocni.WebView;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picture sources of the web pages' file upload: the album picker, the camera (full size,
 * written to a new gallery entry), and turning either answer into a local file path that the
 * page can be given as a file Uri.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    private ImageUtil() {
    }

    /** Picks one picture from the album. */
    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Takes a full-size photo. The camera writes it into a new gallery entry whose Uri is the
     * intent's MediaStore.EXTRA_OUTPUT; retrievePath reads it from there. If no entry can be
     * made, the camera returns only its small preview in the result's "data" extra.
     */
    public static Intent takeBigPicture(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri output = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (output != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } catch (Exception e) {
            Log.e(TAG, "takeBigPicture: " + e.getMessage());
        }
        return intent;
    }

    /**
     * The local path of the picture that sourceIntent (from choosePicture or takeBigPicture)
     * brought back in dataIntent, or null. Pictures that are not plain files (content Uris,
     * the camera's preview) are copied into the app's cache first.
     */
    public static String retrievePath(Context context, Intent sourceIntent, Intent dataIntent) {
        try {
            Uri uri = null;
            if (sourceIntent != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(sourceIntent.getAction())) {
                uri = sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (uri == null && dataIntent != null) {
                    Bundle extras = dataIntent.getExtras();
                    Object preview = extras == null ? null : extras.get("data");
                    if (preview instanceof Bitmap) {
                        return saveBitmap(context, (Bitmap) preview);
                    }
                }
            }
            if (uri == null && dataIntent != null) {
                uri = dataIntent.getData();
            }
            if (uri == null) {
                return null;
            }
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            String path = queryDataColumn(context, uri);
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        } catch (Exception e) {
            Log.e(TAG, "retrievePath: " + e.getMessage());
            return null;
        }
    }

    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "queryDataColumn: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File newCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static String copyToCache(Context context, Uri uri) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        File file = newCacheFile(context);
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (Exception e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.length() > 0 ? file.getAbsolutePath() : null;
    }

    private static String saveBitmap(Context context, Bitmap bitmap) throws Exception {
        File file = newCacheFile(context);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
