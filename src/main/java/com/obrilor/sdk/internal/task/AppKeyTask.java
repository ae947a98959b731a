/*
 * Fetches the key for this app's package from KEY_URL. needsDecode is true, so BaseTask decodes
 * and decrypts the body through AesUtils before parsing it. A retCode of 200 hands the "data"
 * string to the callback as a KeyResult with an empty first field.
 */
package com.obrilor.sdk.internal.task;

import android.content.Context;
import android.text.TextUtils;

import com.obrilor.sdk.api.IRequestCallback;
import com.obrilor.sdk.internal.model.HttpResponse;
import com.obrilor.sdk.internal.model.response.KeyResult;
import com.obrilor.sdk.internal.util.HttpUtils;

import org.json.JSONObject;

public final class AppKeyTask extends BaseTask {

    public AppKeyTask(Context context, IRequestCallback<KeyResult> callback){
        super(context, callback);
    }

    @Override
    protected final boolean isParamValid(){
        return true;
    }

    @Override
    protected final boolean parseResponse(JSONObject json){
        boolean invokeCallback = false;
        int code = json.optInt("retCode");
        if(code == 200) {
            String key = json.optString("data");
            if(this.callback != null) {
                this.callback.onSuccess(new KeyResult("", key));
            }
            invokeCallback = true;
        }
        return  invokeCallback;
    }

    @Override
    protected final HttpResponse fetchResponse(){
        HttpResponse resp = new HttpResponse();
        String packageName = this.packageName;
        // KEY_URL already ends in "?", so the query is appended directly: package "a.b" gives
        // "...key?appPkgName=a.b".
        String key = HttpUtils.get(KEY_URL + "appPkgName=" + packageName);
        // Strips one trailing CRLF before decoding. A null or empty body is left as it is, later
        // becomes "", fails JSON parsing and ends in onFailure(-1000).
        if(!TextUtils.isEmpty(key) && key.endsWith("\r\n")) {
            String tmp = key;
            key = tmp.substring(0,tmp.length() - 2);
        }
        resp.body = key;
        // The code is forced to 200 whatever the HTTP outcome, so BaseTask always goes on to
        // decode.
        resp.code = 200;
        return resp;
    }

    @Override
    protected final boolean needsDecode(){
        return true;
    }
}
