/*
 * Stores ContentValues.toString() under the event name, so each report replaces the previous one
 * for that event.
 */
package com.obrilor.sdk.internal.util;

import android.content.ContentValues;
import android.content.Context;

/** 上报设置/支付事件：记录在 SDK 的本地存储里，键为事件名 */
public final class SettingsReporter {

    public static void report(Context context, String event, ContentValues values) {
        PrefsUtils.putString(context, event, values.toString());
    }
}
