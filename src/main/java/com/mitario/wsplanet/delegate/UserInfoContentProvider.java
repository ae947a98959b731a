/*
 * Reads settings from content providers for the JavaScript bridge and turns cursor data into
 * strings the page can use. getUserInfo reads name and value columns from a fixed authentication
 * uri. getJsonFormCursor runs a filtered query on any uri and builds JSON from the cursor's
 * extras. Each filtered query also registers a content observer; once an EpgLogDelegate is set,
 * that observer calls onCursorChange() in the page whenever the uri changes, until unregister
 * removes it.
 */
package com.mitario.wsplanet.delegate;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoContentProvider {
    private String TAG = "UserInfoContentProvider";
    private Context mContext;
    private Uri mUri;
    /**
     * Kept only for the length of one getUserInfo call; it is closed and cleared afterwards so
     * each call queries afresh.
     */
    private Cursor mCursor;
    private EpgLogDelegate mEpgLogDelegate;

    public UserInfoContentProvider(Context context) {
        mContext = context;
    }


    public String getUserInfo(String name) {
        String url = "content://stbconfig/authentication";
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (mUri == null) {
            mUri = Uri.parse(url);
        }
        if (mCursor == null) {
            mCursor = getCursor(mContext, mUri);
        }
        String value = null;
        if (mCursor != null) {
            value = getValueFormName(mCursor, name);
            mCursor.close();
            mCursor = null;
        }
        return value;
    }

    private String getValueFormName(Cursor cursor, String value) {
        JsonObject jsonObject = new JsonObject();
        if (cursor != null) {
            // Rows are read as name and value columns. With rows (a, 1) and (b, 2), a name of "b"
            // returns "2". An empty name, or one that matches no row, returns {"a":"1","b":"2"}.
            while (mCursor.moveToNext()) {
                String name = mCursor.getString(mCursor.getColumnIndex("name"));
                String value1 = mCursor.getString(mCursor.getColumnIndex("value"));
                if (!TextUtils.isEmpty(value) && TextUtils.equals(name, value)) {
                    return value1;
                }
                jsonObject.addProperty(name, value1);
            }
        }
        return jsonObject.toString();
    }

    private Cursor getCursor(Context context, Uri uri) {
        Cursor cursor = null;
        if (context != null && uri != null) {
            // Queries every column and row; the result is null when context or uri is missing, and
            // the resolver may also return null.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        }
        return cursor;
    }


    public void register(Uri uri) {
        mContext.getContentResolver().registerContentObserver(uri, true, observer);
    }

    /**
     * The Handler is created on the thread that builds this object, so onChange is delivered
     * through that thread's looper.
     */
    ContentObserver observer = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (mEpgLogDelegate != null) {
                mEpgLogDelegate.webLoadJavascript(String.format("onCursorChange()"));
            }
        }
    };

    public void setEpgLogDelegate(EpgLogDelegate epgLogDelegate) {
        // Only the first non-null delegate is kept; later calls cannot replace it.
        if (mEpgLogDelegate == null) {
            mEpgLogDelegate = epgLogDelegate;
        }
    }

    /**
     * 参数对象 解析封装
     */
    public String getJsonFormCursor(String url, String json, String[] keys) {
        String selection = null;
        String selectionArgs[] = null;
        Uri uri = null;
        // An empty url falls back to the same authentication uri that getUserInfo reads.
        uri = Uri.parse(TextUtils.isEmpty(url) ? "content://stbconfig/authentication" : url);

        try {
            if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                StringBuilder builder = new StringBuilder();
                List<String> list = new ArrayList<>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each JSON key becomes a placeholder: {"a":"1","b":"2"} gives selection "a=?
                    // and b=?" with arguments ["1","2"], in the JSON object's own key order.
                    builder.append(key).append("=?");
                    list.add(jsonObject.getString(key));
                    if (iterator.hasNext()) {
                        builder.append(" and ");
                    }
                }
                selection = builder.toString();
                selectionArgs = list.toArray(new String[list.size()]);
            }
            // The observer is registered before the query, so later changes to this uri can notify
            // the page even when the query returns nothing. A JSON parse error skips both steps
            // and returns null.
            register(uri);
            return query(uri, selection, selectionArgs, keys);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }

    private String query(Uri uri, String selection, String[] selectionArg, String[] resultKey) {
        LogUtils.i(TAG, "query: ===> url=" + uri.getHost() + uri.getPath());
        LogUtils.i(TAG, "query: getAuthority= " + uri.getAuthority());
        LogUtils.i(TAG, "query: selection= " + selection);
        LogUtils.i(TAG, "query: selectionArg= " + Arrays.toString(selectionArg));
        LogUtils.i(TAG, "query: resultKey= " + Arrays.toString(resultKey));
        Cursor query = mContext.getContentResolver().query(uri, null, selection, selectionArg, null);
        // Only the first row is checked, and values come from the cursor's extras Bundle rather
        // than its columns.
        if (query != null && query.moveToNext()) {
            Bundle extras = query.getExtras();

            if (extras != null) {
                JSONObject json = new JSONObject();
                for (int i = 0; i < resultKey.length; i++) {
                    String key = resultKey[i];
                    try {
                        // Putting a null value removes the key in org.json, so keys missing from
                        // the extras are left out of the result.
                        json.put(key, extras.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String result = json.toString();
                query.close();
                return result;
            }
        }
        if (query != null) {
            query.close();
        }
        return null;
    }


    public void unregister() {
        mContext.getContentResolver().unregisterContentObserver(observer);
    }
}
