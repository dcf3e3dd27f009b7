package com.android.jinvovocni.widget;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap, for the fan profile's header background. Three box-blur passes in each direction
 * (close to a gaussian blur), each pass a sliding window, so the cost does not grow with the radius.
 */
public class FastBlurUtil {
    private static final int PASSES = 3;

    /**
     * Returns a blurred copy of the bitmap; the original is left as it is. A null bitmap gives
     * null, a radius below 1 an unblurred copy.
     */
    public static Bitmap toBlur(Bitmap originBitmap, int radius) {
        if (originBitmap == null) {
            return null;
        }
        Bitmap bitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null || radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < PASSES; i++) {
            // Rows into buffer, then columns back into pixels.
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns. Pixels beyond an edge repeat the edge
     * pixel.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            long sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[start + clamp(k, length) * step];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (((sa / window) << 24) | ((sr / window) << 16)
                        | ((sg / window) << 8) | (sb / window));
                int outP = in[start + clamp(i - radius, length) * step];
                int inP = in[start + clamp(i + radius + 1, length) * step];
                sa += (inP >>> 24) - (outP >>> 24);
                sr += ((inP >> 16) & 0xff) - ((outP >> 16) & 0xff);
                sg += ((inP >> 8) & 0xff) - ((outP >> 8) & 0xff);
                sb += (inP & 0xff) - (outP & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
