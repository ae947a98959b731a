/*
 * Immutable pair of the app's order code and the payUrl that BaseActivity draws as a QR code.
 */
package com.obrilor.sdk.api.callback;

public class PayQrCode {
    public final String appOrderCode;
    public final String payUrl;

    public PayQrCode(String appOrderCode, String payUrl) {
        this.appOrderCode = appOrderCode;
        this.payUrl = payUrl;
    }
}
