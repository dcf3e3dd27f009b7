/*
 * Stand-in for the KLog logging library (com.socks.library), written for this project from the
 * app's callers; it is not the vendor's code. d logs a message, json logs a JSON text indented
 * (or as it is when it is not JSON), both through android.util.Log under the tag "KLog".
 */
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void json(String json) {
        if (json == null) {
            Log.d(TAG, "null");
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Not JSON: logged as it is.
        }
        Log.d(TAG, text);
    }
}
