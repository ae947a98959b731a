/*
 * Entry point of the payment SDK, kept as one lazily created instance. funInit stores the app
 * context here and in SdkConfig, then runs AppKeyTask in the background and saves the returned key
 * into SdkConfig before notifying the init callback. funPayOrder opens BaseActivity and parks the
 * order and its callback in PayCallbackHolder, and funOnPayOrderCompleted later broadcasts the
 * outcome and reports it through SettingsReporter. funInit must run first, because both later
 * calls use the context it stores.
 */
package com.obrilor.sdk.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obrilor.sdk.api.callback.IFunInitCallback;
import com.obrilor.sdk.api.callback.IFunPayOrderCallback;
import com.obrilor.sdk.internal.PayCallbackHolder;
import com.obrilor.sdk.internal.model.response.KeyResult;
import com.obrilor.sdk.internal.util.DeviceUtils2;
import com.obrilor.sdk.internal.util.SettingsReporter;
import com.obrilor.sdk.internal.task.AppKeyTask;
import com.obrilor.sdk.internal.task.SdkConfig;
import com.obrilor.sdk.internal.ui.BaseActivity;

public final class FunSdkHelper {
    /**
     * Empty array used only as the monitor in getInstance, so concurrent first calls still create
     * a single instance.
     */
    private static final byte[] sLock = new byte[0];
    private static FunSdkHelper sHelper;
    /**
     * Set only by funInit; showPayOrderView and closePayOrderView call methods on it, so it must
     * be non-null before either runs.
     */
    private Context mAppContext;
    private boolean mDebug;

    private FunSdkHelper(){
        mDebug = false;
    }

    public static FunSdkHelper getInstance(){
        synchronized(sLock){
            if(sHelper == null){
                sHelper = new FunSdkHelper();
            }
        }
        return sHelper;
    }

    public final void funInit(final Context context,final IFunInitCallback callback){
        mAppContext = context;
        SdkConfig.getInstance().context = context;
        DeviceUtils2.init(context);
        final SdkConfig config = SdkConfig.getInstance();

        // Adapts the task's result callback to IFunInitCallback. Both methods are called from
        // inside the task's doInBackground, so the init callback runs on a background thread.
        IRequestCallback<KeyResult> callback2 = new IRequestCallback<KeyResult>(){
            @Override
            public void onFailure(int code,String s){
                if(callback != null){
                    callback.onInitFailed(code,s);
                }
            }

            @Override
            public void onSuccess(KeyResult result){
                // The key is stored before onInitSuccess, so SdkConfig.appKey is already set when
                // success arrives.
                SdkConfig.getInstance().appKey = result.key;
                if(callback != null){
                    callback.onInitSuccess(null);
                }
            }
        };
        // The two-argument AppKeyTask constructor passes no key, so BaseTask decrypts the response
        // with its default key.
        new AppKeyTask(config.context, callback2).execute();
    }

    public final void funOnPayOrderCompleted(boolean success){
        closePayOrderView(success);
        ContentValues cv;
        // Both branches send the same record and differ only in status: 1 when the payment
        // succeeded, 2 when it failed.
        if (success){
            final Context context = mAppContext;
            cv = new ContentValues();
            cv.put("click_type", Integer.valueOf(3));
            cv.put("opera_type", Integer.valueOf(10));
            cv.put("user_id", "");
            cv.put("status", Integer.valueOf(1));
            SettingsReporter.report(context, "setting_payment", cv);
        }
        else{
            final Context context1 = mAppContext;
            cv = new ContentValues();
            cv.put("click_type", Integer.valueOf(3));
            cv.put("opera_type", Integer.valueOf(10));
            cv.put("user_id", "");
            cv.put("status", Integer.valueOf(2));
            SettingsReporter.report(context1, "setting_payment", cv);
        }
    }

    public final void funPayOrder(PayOrderData data,IFunPayOrderCallback callback){
        // A null order never reaches the payment screen; the callback gets -1005 with a null
        // message instead.
        if (data == null){
            if (callback != null){
                callback.onPayOrderFailed(-1005, null);
            }
        }
        else{
            showPayOrderView(data, true);
            PayCallbackHolder.INSTANCE.payOrderData = data;
            PayCallbackHolder.INSTANCE.callback = callback;
        }
    }

    public final void testDebug(boolean debug){
        mDebug = debug;
        Log.i("FunSdkHelper", new StringBuilder()
          .append("testDebug, mDebug = ").append(mDebug).toString());
    }

    private void closePayOrderView(boolean result){
        Intent intent = new Intent("com.obrilor.sdk.ACTION_PAY_COMPLETED");
        intent.putExtra("result", result);
        mAppContext.sendBroadcast(intent);
    }

    private void showPayOrderView(PayOrderData data, boolean isAccountPay){
        Intent intent = new Intent(mAppContext, BaseActivity.class);
        intent.putExtra("isAccountPay", isAccountPay);
        intent.putExtra("data", data);
        intent.putExtra("op", "pay");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is
        // started from a context that may not be an activity.
        intent.addFlags(268435456);
        mAppContext.startActivity(intent);
    }
}
