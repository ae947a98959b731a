/*
 * Request outcome: onFailure with a code and message, or onSuccess with the typed result.
 */
package com.obrilor.sdk.api;

public interface IRequestCallback<T> {
    void onFailure(int code, String msg);

    void onSuccess(T result);
}
