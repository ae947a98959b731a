/*
 * Immutable pair of an app id and a key string.
 */
package com.obrilor.sdk.internal.model.response;

public class KeyResult {
    public final String appId;
    public final String key;

    public KeyResult(String appId, String key) {
        this.appId = appId;
        this.key = key;
    }
}
