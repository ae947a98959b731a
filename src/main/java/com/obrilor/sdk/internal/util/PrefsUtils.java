/*
 * Every call reopens the private "obrilor_sdk" preferences file. Writes use apply, so they are
 * queued asynchronously, and a key that was never stored reads back as the empty-string default.
 */
package com.obrilor.sdk.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("obrilor_sdk", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
