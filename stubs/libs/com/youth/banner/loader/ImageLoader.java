/*
 * Stand-in for the youth Banner library (com.youth.banner), written for this project from the
 * app's callers; it is not the vendor's code. The app's way to show one banner image: Banner asks
 * it for each page's ImageView and has it display that page's path (a URL, a resource id...).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
