package com.android.jinvovocni.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps made with zxing: plain, or with a logo in the middle.
 */
public class QRCodeUtil {

    private static final String TAG = "QRCodeUtil";
    private static QRCodeUtil instance;

    public static synchronized QRCodeUtil getInstance() {
        if (instance == null) {
            instance = new QRCodeUtil();
        }
        return instance;
    }

    /**
     * A size x size black-on-white QR code of the text; null when it cannot be encoded.
     */
    public Bitmap encodeTransactionString(String text, int size) {
        return encode(text, size, ErrorCorrectionLevel.M);
    }

    /**
     * A size x size QR code of the text with the logo scaled to a fifth of its width in the
     * middle (high error correction keeps it readable). Without a logo it is a plain QR code.
     */
    public static Bitmap createQRCodeWithLogo(String text, int size, Bitmap logo) {
        Bitmap qr = encode(text, size, ErrorCorrectionLevel.H);
        if (qr == null || logo == null || logo.getWidth() == 0 || logo.getHeight() == 0) {
            return qr;
        }
        int logoSize = size / 5;
        float left = (size - logoSize) / 2f;
        float top = (size - logoSize) / 2f;
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + logoSize, top + logoSize), null);
        return qr;
    }

    private static Bitmap encode(String text, int size, ErrorCorrectionLevel level) {
        if (text == null || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.e(TAG, "encode failed: " + e);
            return null;
        }
    }
}
