/*
 * Init outcome: onInitFailed with a code and message, or onInitSuccess with an untyped result.
 */
package com.obrilor.sdk.api.callback;

public interface IFunInitCallback {
    void onInitFailed(int code, String msg);

    void onInitSuccess(Object result);
}
