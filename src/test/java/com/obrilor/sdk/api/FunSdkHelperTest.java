/*
 * Robolectric tests that drive the SDK's singleton FunSdkHelper end to end against BillingStub, a
 * billing service started fresh before each test. The init helper calls funInit and pumps the main
 * looper until its callback writes a result. The payOrder helper fills in an order, calls
 * funPayOrder and builds the pay screen that call started. The tests check three outcomes: the pay
 * screen's QR code decodes to the stub's pay URL for the order, an appKey altered after init is
 * refused with a sign error and no stored order, and an unknown package name fails init. Nothing
 * resets SdkConfig between tests, so each test that depends on its appKey sets or clears it
 * itself.
 */
package com.obrilor.sdk.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrilor.sdk.api.callback.IFunInitCallback;
import com.obrilor.sdk.internal.task.SdkConfig;
import com.obrilor.sdk.internal.ui.BaseActivity;
import com.obrilor.sdk.stub.BillingStub;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FunSdkHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BillingStub billing;
    /**
     * One slot so the failure lambda in payOrder can write to it; it stays null unless funPayOrder
     * reports a failure.
     */
    private final String[] payFailed = new String[1];

    @Before
    public void setUp() throws Exception {
        billing = BillingStub.start();
    }

    /**
     * Polls the condition, idling the main looper each round so callbacks posted to it run, and
     * sleeps 20 ms so background threads can progress; it fails after 10 seconds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String init(Context context) throws InterruptedException {
        // Callbacks cannot assign a local, so the result goes into one slot: "ok", or code and
        // message such as "404 unknown app"; null means no callback has run yet.
        String[] r = new String[1];
        FunSdkHelper.getInstance().funInit(context, new IFunInitCallback() {
            @Override
            public void onInitFailed(int code, String msg) {
                r[0] = code + " " + msg;
            }

            @Override
            public void onInitSuccess(Object result) {
                r[0] = "ok";
            }
        });
        await(() -> r[0] != null);
        return r[0];
    }

    /** funPayOrder as an app calls it, then the pay screen it starts */
    private BaseActivity payOrder(String appOrderCode) {
        PayOrderData data = new PayOrderData();
        data.accountId = "u100";
        data.appOrderCode = appOrderCode;
        data.orderType = 1;
        data.commodityId = "vip-month";
        data.commodityType = 2;
        data.payMoney = 1800;
        data.commodityName = "VIP";
        data.commodityCount = 1;
        data.serverId = "s1";
        data.serverName = "main";
        FunSdkHelper.getInstance().funPayOrder(data, (code, msg) -> payFailed[0] = code + " " + msg);
        // The intent funPayOrder started is taken from the shadow application; setup runs the
        // activity through create, start and resume so its views exist.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void payOrderShowsQrCodeOfUnpaidOrder() throws Exception {
        assertEquals("ok", init(app));
        assertEquals(BillingStub.APP_KEYS.get(app.getPackageName()), SdkConfig.getInstance().appKey);
        BaseActivity pay = payOrder("A1");
        // The QR image is expected as the first child of the screen's content frame.
        ImageView qr = (ImageView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        // The drawable arrives after the order request, so the test waits for it.
        await(() -> qr.getDrawable() != null);
        Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // ZXing reads the bitmap's pixels back into the text the QR code holds.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
        assertEquals(billing.baseUrl + "/pay?appOrderCode=A1", url);
        assertEquals("unpaid", billing.orders.get("A1").get("status"));

        // Reports the order as not completed; afterwards the pay screen must finish and the stored
        // setting_payment string must contain status=2.
        FunSdkHelper.getInstance().funOnPayOrderCompleted(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        assertTrue(app.getSharedPreferences("obrilor_sdk", 0).getString("setting_payment", "").contains("status=2"));
    }

    @Test
    public void orderSignedWithWrongKeyIsRefused() throws Exception {
        assertEquals("ok", init(app));
        // Replacing the key after a successful init makes the order's sign disagree with the stub,
        // which must answer 1001 and store no order B1.
        SdkConfig.getInstance().appKey = "not-the-app-key";
        BaseActivity pay = payOrder("B1");
        await(() -> payFailed[0] != null);
        assertEquals("1001 sign error", payFailed[0]);
        assertTrue(pay.isFinishing());
        assertNull(billing.orders.get("B1"));
    }

    @Test
    public void keyRequestOfUnknownAppFails() throws Exception {
        // Cleared first, so the null check below shows that the failed init set no key and that no
        // key from an earlier test remains.
        SdkConfig.getInstance().appKey = null;
        // Wraps the app but reports a package name the stub has no key for.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.unknown";
            }
        };
        assertEquals("404 unknown app", init(other));
        assertNull(SdkConfig.getInstance().appKey);
    }
}
