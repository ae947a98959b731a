/*
 * Queries the boot config endpoint, keyed by the device MAC, for a phone number and returns it
 * through the callback. A non-empty "softwarePhone" from a retCode 200 reply is delivered and
 * cached in preferences. Otherwise the cached value is delivered, and BaseTask reports a failure
 * only when both are empty.
 */
package com.obrilor.sdk.internal.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obrilor.sdk.api.IRequestCallback;
import com.obrilor.sdk.internal.ApiConfig;
import com.obrilor.sdk.internal.model.HttpResponse;
import com.obrilor.sdk.internal.util.DeviceUtils2;
import com.obrilor.sdk.internal.util.HttpUtils;
import com.obrilor.sdk.internal.util.PrefsUtils;

import org.json.JSONObject;

public final class GetPhoneTask extends BaseTask<String> {

    public GetPhoneTask(Context context, IRequestCallback<String> callback){
        super(context, callback);
    }

    @Override
    protected final boolean isParamValid(){
        return true;
    }

    @Override
    protected final boolean parseResponse(JSONObject json){
        // callback is used without a null check in this method, so this task needs a non-null
        // callback.
        if(json.optInt("retCode") == 200){
            JSONObject jsonData = json.optJSONObject("data");
            String phone = jsonData.optString("softwarePhone");
            Log.d(TAG, "onRequestFinish: softwarePhone: " + phone + " softwarePhoneTime: " + jsonData.optString("softwarePhoneTime"));
            if(!TextUtils.isEmpty(phone)){
                callback.onSuccess(phone);
                PrefsUtils.putString(context,"softwarePhoneAndTime",phone);
                return true;
            }
        }
        // Fallback path, reached on a non-200 retCode or an empty phone. For example, retCode 500
        // with a cached "123" still calls onSuccess("123") and returns true.
        String phoneFromCache = PrefsUtils.getString(context,"softwarePhoneAndTime");
        if(!TextUtils.isEmpty(phoneFromCache)){
            callback.onSuccess(phoneFromCache);
            return true;
        }
        // Returning false lets BaseTask call onFailure with the reply's retCode and retMsg.
        return false;
    }

    @Override
    protected final HttpResponse fetchResponse(){
        HttpResponse resp = new HttpResponse();
        String mac = DeviceUtils2.getMac();
        String boot_url = String.format(ApiConfig.BASE_URL + "/service/boot/config?mac=%s",mac);
        Log.d(TAG, "url: " + boot_url);
        resp.body = HttpUtils.get(boot_url);
        // The code is forced to 200, so BaseTask parses whatever body HttpUtils.get returned.
        resp.code = 200;
        return resp;
    }

    @Override
    protected final boolean needsDecode(){
        return false;
    }

    private static final String TAG = "GetPhoneTask";
}
