/*
 * Callback contract with success, failure and info outcomes, each carrying one string.
 */
package com.mitario.wsplanet.inf;

public interface OnCallback {
    void onSuccess(String msg);

    void onFail(String msg);

    void onInfo(String msg);
}
