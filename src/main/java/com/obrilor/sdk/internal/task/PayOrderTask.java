/*
 * Creates a payment order on the server and returns its payment QR data. The PayOrderParams given
 * as the first execute argument are sent as a form POST to PAY_URL, together with device details
 * and a signature built from the order fields, a timestamp and the key passed to the constructor.
 * A retCode 200 reply carries its order data as a JSON string inside "data". That string is parsed
 * into a PayQrCode and wrapped in an ApiResult for the callback.
 */
package com.obrilor.sdk.internal.task;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.obrilor.sdk.api.IRequestCallback;
import com.obrilor.sdk.api.callback.PayQrCode;
import com.obrilor.sdk.internal.model.HttpResponse;
import com.obrilor.sdk.internal.model.request.PayOrderParams;
import com.obrilor.sdk.internal.model.response.ApiResult;
import com.obrilor.sdk.internal.util.DeviceUtils2;
import com.obrilor.sdk.internal.util.HttpUtils;
import com.obrilor.sdk.internal.util.SignUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class PayOrderTask extends BaseTask {

    public PayOrderTask(Context context,String key, IRequestCallback<ApiResult> callback){
        super(context, key, callback);
    }

    @Override
    protected final boolean isParamValid(){
        // A missing or wrongly typed first argument fails here, so BaseTask reports -1005 without
        // sending any request.
        return (this.result != null && this.result instanceof PayOrderParams);
    }

    @Override
    public final boolean parseResponse(JSONObject json){
        boolean invoke = false;
        int code = json.optInt("retCode");
        if(code == 200) {
            // "data" is itself JSON encoded as a string, which is why it is parsed a second time.
            JSONObject data = parseJson(json.optString("data"));
            if(data == null) {
                if(this.callback != null) {
                    // The failure is reported here, so true is still returned below and BaseTask
                    // does not report it again.
                    this.callback.onFailure(-1002, null);
                }
            } else {
                PayQrCode qrCode = new PayQrCode(data.optString("appOrderCode"), data.optString("payUrl"));
                if(this.callback != null) {
                    this.callback.onSuccess(new ApiResult(code, json.optString("retMsg"), qrCode));
                }
            }

            invoke = true;
        }

        return invoke;
    }

    @Override
    protected final HttpResponse fetchResponse(){
        HttpResponse resp = new HttpResponse();
        PayOrderParams params = (PayOrderParams) this.result;
        // One timestamp feeds both the signature and the ctime field, which lets the receiver
        // recompute the same sign.
        long timestamp = System.currentTimeMillis();
        // The order of fields in this concatenation is part of the signature. key is appended last
        // but is never sent in the body.
        String sign = SignUtils.sign(params.accountId + params.appOrderCode + packageName + params.orderType
                + params.commodityId + params.commodityType + params.payMoney + timestamp + key);
        StringBuilder postData = new StringBuilder();
        postData.append("accountId=" );
        postData.append(params.accountId);
        postData.append("&appPkgName=");
        postData.append(packageName);
        postData.append("&appOrderCode=");
        postData.append(params.appOrderCode);
        postData.append("&orderType=");
        postData.append(params.orderType);
        postData.append("&payMoney=");
        postData.append(params.payMoney);
        postData.append("&commodityName=");
        // Only the two name fields are URL-encoded; every other value is appended raw.
        postData.append(encode(params.commodityName));
        postData.append("&commodityId=");
        postData.append(params.commodityId);
        postData.append("&commodityCount=");
        postData.append(params.commodityCount);
        postData.append("&commodityType=");
        postData.append(params.commodityType);
        postData.append("&serverId=");
        postData.append(params.serverId);
        postData.append("&serverName=");
        postData.append(encode(params.serverName));
        postData.append("&mac=");
        postData.append(DeviceUtils2.getMac());
        postData.append("&brand=vendor");
        postData.append("&ctime=");
        postData.append(timestamp);
        postData.append("&sign=");
        postData.append(sign);
        postData.append("&isFunLauncher=");
        // Sends a boolean for whether one specific package is installed on the device.
        postData.append(DeviceUtils2.isInstalled(context, "com.bestv.ott"));
        postData.append("&osBrand=");
        postData.append(Build.BRAND);
        postData.append("&manufacturer=");
        postData.append(Build.MANUFACTURER);
        postData.append("&model=");
        postData.append(Build.MODEL);
        postData.append("&product=");
        postData.append(Build.PRODUCT);
        postData.append("&device=");
        postData.append(Build.DEVICE);
        Log.d(TAG, "PayOrderTask, doRequest, object = " + postData.toString());
        Log.i(TAG, "package: " + packageName);
        resp.body = HttpUtils.post(PAY_URL,postData.toString());
        Log.d(TAG, "result:"+resp.body);
        // The code is forced to 200, so BaseTask always parses the POST result.
        resp.code = 200;
        return resp;
    }

    @Override
    protected final boolean needsDecode(){
        return false;
    }

    /**
     * Converts any value with String.valueOf and percent-encodes it as UTF-8: "Gold Pack" becomes
     * "Gold+Pack" and null becomes "null". UTF-8 is always available, so the catch just returns
     * the raw text.
     */
    private static String encode(Object value){
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private static final String TAG = "BaseTask";
}
