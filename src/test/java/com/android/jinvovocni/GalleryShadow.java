package com.android.jinvovocni;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileNotFoundException;

/**
 * The gallery's insert of a picture file as a device runs it. At SDK 35 MediaStore decodes the
 * file with ImageDecoder, which Robolectric's legacy graphics cannot do from a file (it throws);
 * this decodes it with BitmapFactory, as MediaStore did before SDK 29, and inserts the bitmap
 * through MediaStore's own code. For a test that saves a picture: @Config(shadows = GalleryShadow.class).
 */
@Implements(MediaStore.Images.Media.class)
public class GalleryShadow {
    @Implementation
    protected static String insertImage(ContentResolver cr, String imagePath, String name, String description)
            throws FileNotFoundException {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            throw new FileNotFoundException(imagePath);
        }
        return MediaStore.Images.Media.insertImage(cr, bitmap, name, description);
    }
}
