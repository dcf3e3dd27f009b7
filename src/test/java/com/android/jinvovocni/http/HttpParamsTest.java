/*
 * Checks how HttpParams.getSignParams signs a request in its two modes, and rebuilds the expected
 * signature inside the test. Without a token, the public parameters are added, and the sign is the
 * MD5 of every parameter written as name=value, sorted by name and joined with "&". With a token,
 * only a few names go into the sign, and the parameters are sent DES-encrypted under "names".
 */
package com.android.jinvovocni.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.jinvovocni.utils.SharedPrefData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class HttpParamsTest {

    /**
     * Gives the digest as lowercase hex. BigInteger drops leading zero bytes, so %032x pads the
     * result back to 32 characters.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signsThePublicParametersOfARequest() throws Exception {
        SharedPrefData.putString("userphone", "13800000000");
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", "7");

        // false selects the mode without a token, so the stored phone is used to build orderNo.
        Map signed = HttpParams.getSignParams(map, false);

        String orderNo = (String) signed.get("orderNo");
        // orderNo is generated, so only its suffix (the stored phone) is checked. The whole value
        // is then put back into the expected sign string.
        assertTrue(orderNo, orderNo.endsWith("13800000000"));
        assertEquals("android", signed.get("system"));
        assertFalse(signed.containsKey("token"));
        // Keys are in name order, for example goods_id falls between deviceId and orderNo. An
        // empty deviceId still appears as "deviceId=", and there is no token entry.
        assertEquals(md5("appName=ohmyjvv_logintokenCq&buildVersion=unknown&device=unknown&deviceId=&goods_id=7&orderNo=" + orderNo
                + "&partnerId=YOUR_PARTNER_ID&publickey=YOUR_PUBLIC_KEY&system=android&systemVersion=unknown"), signed.get("sign"));
    }

    @Test
    public void aTokenRequestCarriesTheTokenAndItsParametersEncrypted() throws Exception {
        SharedPrefData.putString("token", "tk-1");
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");

        Map signed = HttpParams.getSignParams(map, true);

        assertEquals("tk-1", signed.get("token"));
        assertFalse(signed.containsKey("orderNo"));
        // With a token, only appName, deviceId and the caller's own parameters are signed, still
        // in name order.
        assertEquals(md5("appName=ohmyjvv_logintokenCq&deviceId=&page=1"), signed.get("sign"));
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_DES".getBytes(StandardCharsets.UTF_8), "DES"));
        // "names" is Base64 of DES/ECB ciphertext of a URL-encoded JSON object. The steps are
        // undone in reverse: Base64, decrypt, URL-decode, then parse.
        String names = new String(des.doFinal(Base64.getDecoder().decode((String) signed.get("names"))), StandardCharsets.UTF_8);
        JSONObject params = new JSONObject(URLDecoder.decode(names, "UTF-8"));
        assertEquals("1", params.getString("page"));
        assertEquals("ohmyjvv_logintokenCq", params.getString("appName"));
        // The token is sent in clear beside the encrypted parameters but is not one of them.
        assertFalse(params.has("token"));
    }
}
