/*
 * Process-wide singleton created eagerly, with context and appKey as plain public fields.
 * BaseActivity reads appKey when placing an order.
 */
package com.obrilor.sdk.internal.task;

import android.content.Context;

public final class SdkConfig {
    private static final SdkConfig sInstance = new SdkConfig();
    public Context context;
    public String appKey;

    public static SdkConfig getInstance() {
        return sInstance;
    }
}
