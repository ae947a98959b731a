/*
 * Builds the HTTP stack: createHttpClient sets timeouts, a connection pool, body logging and
 * HeaderInterceptor on an OkHttpClient, and createRetrofit wraps that client with Gson conversion
 * and a base URL.
 */
package com.telvoro.base.network

import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL = "http://api.sample.example/"

fun createRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
    // The system property "wsplanet.baseUrl" points the app at another server (tests, local runs).
    return Retrofit.Builder().baseUrl(System.getProperty("wsplanet.baseUrl", BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(
            GsonConverterFactory.create(gson)
        )
        .build()
}

fun createHttpClient(): OkHttpClient {
    /**
     * okhttp3 日志拦截器
     */
    val httpLoggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.i("httpRequest", message)
        }
    })
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
    httpLoggingInterceptor.redactHeader("token")

    val builder = OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        // 3xx responses reach the caller unfollowed.
        followRedirects(false)
        // At most 8 idle connections are kept, each closed after 15 idle seconds.
        connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
        // The logging interceptor is added before HeaderInterceptor, so it logs each request
        // before the token header is attached or the host is rewritten.
        addInterceptor(httpLoggingInterceptor)
    }.addInterceptor(HeaderInterceptor())

    return builder.build()
}
