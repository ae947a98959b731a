/*
 * Only failure is reported. BaseActivity calls this with the server's code and message, then
 * finishes.
 */
package com.obrilor.sdk.api.callback;

public interface IFunPayOrderCallback {
    void onPayOrderFailed(int code, String msg);
}
