/*
 * Base for the SDK's network tasks, run as an AsyncTask. doInBackground passes the execute
 * arguments to runTask, which checks parameters, fetches a response, optionally decodes and
 * decrypts the body, parses it as JSON and hands it to the subclass's parseResponse. Every failure
 * goes to the callback's onFailure, and all callbacks run on the background thread. Subclasses
 * supply the four hooks: isParamValid, fetchResponse, needsDecode and parseResponse.
 */
package com.obrilor.sdk.internal.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.obrilor.sdk.api.IRequestCallback;
import com.obrilor.sdk.internal.ApiConfig;
import com.obrilor.sdk.internal.model.HttpResponse;
import com.obrilor.sdk.internal.util.AesUtils;

import org.json.JSONObject;

abstract class BaseTask<T>  extends AsyncTask{
    protected static final String KEY_URL = ApiConfig.BASE_URL + "/app/v1/key?";
    protected static final String PAY_URL = ApiConfig.BASE_URL + "/api/sdk_pay/url";
    protected Context context;
    protected IRequestCallback<T> callback;
    protected String key;
    /**
     * Read from the context in the constructor, so context must not be null.
     */
    protected String packageName;
    /**
     * Holds the first execute argument; subclasses read their request data from it.
     */
    protected T result;

    public BaseTask(Context context,  IRequestCallback<T> callback){
        this(context,(String)null,callback);
    }

    public BaseTask(Context context,String key, IRequestCallback<T> callback){
        this.context = context;
        this.callback = callback;
        this.key = key;
        this.packageName = context.getPackageName();
    }

    private Void runTask(T[] params){
        // Only params[0] is kept and any further arguments are ignored; with no arguments, result
        // stays null.
        if(params != null && params.length > 0){
            this.result =  params[0];
        }

        String log_msg = "param is invalid. ";
        if(!this.isParamValid()) {
            if(this.callback != null) {
                this.callback.onFailure(-1005, null);
            }
        } else {
            HttpResponse resp = this.fetchResponse();
            if(resp.code == 200) {
                if(this.needsDecode()){
                    String content = resp.body;
                    String aesKey = this.key;
                    String decoded;
                    // With an empty body, decryption is skipped and "" is used, which fails JSON
                    // parsing below and ends in onFailure(-1000).
                    if(TextUtils.isEmpty(content)) {
                        Log.i("AESUtils", "decode, content: " + content);
                        decoded = "";
                    } else {
                        // 未指定密钥时使用默认密钥
                        if(TextUtils.isEmpty(aesKey)) {
                            aesKey = "your_aes_key_16b";
                        }
                        // The body is first decoded to bytes and then decrypted with aesKey. If
                        // either step returns null the body becomes "", which again ends in -1000.
                        byte[] encrypted = AesUtils.decode(content);
                        if(encrypted != null) {
                            byte[] plain = AesUtils.decrypt(encrypted, aesKey);
                            if(plain != null) {
                                // Bytes become text using the platform default charset.
                                decoded = new String(plain);
                            } else {
                                decoded = "";
                            }
                        } else {
                            decoded = "";
                        }
                    }
                    resp.body = decoded;
                }
                Log.i("BaseTask", "doInBackground, result = " + resp.body);
                JSONObject json;
                try {
                    json = new JSONObject(resp.body);
                } catch (Exception e) {
                    e.printStackTrace();
                    json = null;
                }
                if(json != null) {
                    // A false return means the subclass did not handle the reply, so the failure
                    // is reported with the server's retCode and retMsg. Subclasses that report
                    // their own error return true, which avoids a second callback.
                    if(!this.parseResponse(json)) {
                        if(this.callback != null) {
                            this.callback.onFailure(json.optInt("retCode"), json.optString("retMsg"));
                        }
                    }
                } else if(this.callback != null) {
                    this.callback.onFailure(-1000, null);
                }

                // The success path returns here and skips the log below, which runs only for
                // invalid parameters or a non-200 code.
                return null;
            }

            if(this.callback != null) {
                this.callback.onFailure(resp.code, null);
            }

            log_msg = "result is empty. ";
        }

        Log.i("BaseTask", log_msg);
        return null;
    }

    /**
     * Returns null for a null or empty body and for text that is not a JSON object, so callers
     * need only one null check.
     */
    protected static JSONObject parseJson(String body){
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    protected abstract boolean isParamValid();
    protected abstract boolean parseResponse(JSONObject json);
    protected abstract HttpResponse fetchResponse();
    protected abstract  boolean needsDecode();

    @Override
    protected Object doInBackground(Object[] params) {
        return runTask((T[])params);
    }
}
