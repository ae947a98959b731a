/*
 * Turns a caught throwable into a toast for the user. catchException prints the stack trace, then
 * tests the type in a fixed order. It sends HttpException to catchHttpException, which shows the
 * server's "msg" field. Known network, timeout and JSON failures each get a fixed text, and any
 * other type shows nothing.
 */
package com.telvoro.base.utils

import android.accounts.NetworkErrorException
import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import com.telvoro.base.helper.ResponseException
import com.telvoro.base.ktx.toasterShow
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object ExceptionUtil {
    /**
     * 异常捕获，并提示操作
     */
    @Throws(IOException::class, JSONException::class)
    fun catchException(e: Throwable) {
        e.printStackTrace()
        if (e is HttpException) {
            catchHttpException(e)
        } else if (e is SocketTimeoutException) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
            // before that branch or it would get the generic server-connection text.
            toasterShow("SocketTimeoutException")
        } else if (e is UnknownHostException) {
            toasterShow("NetworkErrorException")
        } else if (e is NetworkErrorException) {
            toasterShow("NetworkErrorException")
        } else if (e is MalformedJsonException || e is JsonSyntaxException) {
            toasterShow("JsonSyntaxException")
        } else if (e is InterruptedIOException) {
            toasterShow("服务器连接失败，请稍后重试")
        } else if (e is ResponseException) {
            // A ResponseException with a null message shows an empty toast.
            toasterShow(e.message ?: "")
        } else if (e is ConnectException) {
            toasterShow("连接服务器失败")
        }
    }
    /**
     * HttpException捕获
     */
    @Throws(IOException::class, JSONException::class)
    fun catchHttpException(e: HttpException) {
        // The error body can be read only once, and a missing response or body skips the toast.
        val body = e.response()?.errorBody()?.string()
        if (body != null) {
            // A body that is not a JSON object throws JSONException, which propagates to the
            // caller as declared.
            val jsonObject = JSONObject(body)
            when {
                // Bodies without a "msg" key show nothing.
                jsonObject.has("msg") -> {
                    val error = jsonObject.getString("msg")
                    toasterShow(error)
                }
            }
        }
    }
}
