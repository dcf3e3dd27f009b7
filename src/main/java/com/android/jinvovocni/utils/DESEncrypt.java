package com.android.jinvovocni.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) encryption of request data, Base64-encoded; the key's first 8 UTF-8
 * bytes are the DES key.
 */
public class DESEncrypt {

    /**
     * Encrypts the UTF-8 bytes of data with key and returns them Base64-encoded on one line.
     */
    public static String encryptDESwithBase64(String data, String key) throws Exception {
        if (data == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static SecretKey secretKey(String key) throws Exception {
        byte[] raw = new byte[8];
        byte[] keyBytes = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(keyBytes, 0, raw, 0, Math.min(keyBytes.length, raw.length));
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(raw));
    }
}
