/*
 * Builds its UI in code as a single white ImageView and listens for the not-exported completion
 * broadcast for its whole lifetime. For a pay request, it reads PayOrderData from the "data" extra
 * and runs PayOrderTask with SdkConfig's appKey. On success, the returned payUrl is drawn as a QR
 * bitmap. On failure, the callback in PayCallbackHolder, if there is one, is told before the
 * activity finishes. Both outcomes reach the views through runOnUiThread.
 */
package com.obrilor.sdk.internal.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obrilor.sdk.api.IRequestCallback;
import com.obrilor.sdk.api.PayOrderData;
import com.obrilor.sdk.api.callback.IFunPayOrderCallback;
import com.obrilor.sdk.internal.PayCallbackHolder;
import com.obrilor.sdk.internal.model.request.PayOrderParams;
import com.obrilor.sdk.internal.model.response.ApiResult;
import com.obrilor.sdk.internal.task.PayOrderTask;
import com.obrilor.sdk.internal.task.SdkConfig;

/**
 * 支付界面：op=pay 时向服务器下单，把支付链接显示成二维码；收到 ACTION_PAY_COMPLETED 后关闭。
 */
public class BaseActivity extends Activity {
    /**
     * Side length in pixels of the square QR bitmap: 400 x 400 gives 160,000 pixels.
     */
    private static final int QR_SIZE = 400;
    private ImageView mQrView;
    private final BroadcastReceiver mCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQrView = new ImageView(this);
        mQrView.setBackgroundColor(Color.WHITE);
        setContentView(mQrView);
        // RECEIVER_NOT_EXPORTED means only the app itself or the system can deliver this
        // broadcast. Registering here pairs with unregistering in onDestroy.
        ContextCompat.registerReceiver(this, mCompletedReceiver,
                new IntentFilter("com.obrilor.sdk.ACTION_PAY_COMPLETED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // For any other op, or no op at all, no order is placed and the white screen stays until
        // the completion broadcast arrives.
        if ("pay".equals(getIntent().getStringExtra("op"))) {
            PayOrderData data = (PayOrderData) getIntent().getSerializableExtra("data");
            new PayOrderTask(this, SdkConfig.getInstance().appKey, new IRequestCallback<ApiResult>() {
                @Override
                public void onFailure(final int code, final String msg) {
                    // The callback and finish both run on the UI thread, with the callback first,
                    // so the app hears of the failure before the activity closes.
                    runOnUiThread(() -> {
                        IFunPayOrderCallback callback = PayCallbackHolder.INSTANCE.callback;
                        if (callback != null) {
                            callback.onPayOrderFailed(code, msg);
                        }
                        finish();
                    });
                }

                @Override
                public void onSuccess(ApiResult result) {
                    // The bitmap is built on the thread that delivers the result, and only
                    // setImageBitmap moves to the UI thread. A null bitmap leaves the view blank.
                    Bitmap qr = createQrCode(result.data.payUrl);
                    runOnUiThread(() -> mQrView.setImageBitmap(qr));
                }
            }).execute(new PayOrderParams(data));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate. Without it, the receiver would
        // outlive the activity.
        unregisterReceiver(mCompletedReceiver);
        super.onDestroy();
    }

    private static Bitmap createQrCode(String url) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int i = 0; i < pixels.length; i++) {
                // Pixel i maps to column i % QR_SIZE and row i / QR_SIZE: for example, i = 401 is
                // column 1, row 1.
                pixels[i] = matrix.get(i % QR_SIZE, i / QR_SIZE) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            // Any encoding failure gives null instead of an exception.
            return null;
        }
    }
}
