/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's
 * callers; it is not the vendor's code. WXMediaMessage is the message a share request carries:
 * title, description, a thumbnail as JPEG bytes, and the shared object (a web page or a picture).
 */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class WXMediaMessage {

    /** The shared object inside a message. */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** Stores the bitmap as the JPEG thumbnail bytes; the bitmap itself is not kept. */
    public final void setThumbImage(Bitmap bitmap) {
        if (bitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
