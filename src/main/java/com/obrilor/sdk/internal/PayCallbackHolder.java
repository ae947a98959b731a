/*
 * A single shared instance whose fields are plain public state. BaseActivity reads callback on the
 * UI thread and skips it when it is null.
 */
package com.obrilor.sdk.internal;

import com.obrilor.sdk.api.PayOrderData;
import com.obrilor.sdk.api.callback.IFunPayOrderCallback;

/** 支付界面读取的当前订单和回调 */
public final class PayCallbackHolder {
    public static final PayCallbackHolder INSTANCE = new PayCallbackHolder();
    public PayOrderData payOrderData;
    public IFunPayOrderCallback callback;
}
