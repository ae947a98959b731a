/*
 * Immutable server reply with code, msg and a PayQrCode payload. BaseActivity's success path reads
 * data.payUrl, so data must be set on success.
 */
package com.obrilor.sdk.internal.model.response;

import com.obrilor.sdk.api.callback.PayQrCode;

public class ApiResult {
    public final int code;
    public final String msg;
    public final PayQrCode data;

    public ApiResult(int code, String msg, PayQrCode data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
