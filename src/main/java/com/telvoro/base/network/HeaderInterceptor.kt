/*
 * Rewrites each outgoing request: it appends a keep-alive header and the value stored under
 * "token". When the request carries a "domain" header, the request is sent to that header's
 * scheme, host and port.
 */
package com.telvoro.base.network

import com.blankj.utilcode.util.SPStaticUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val HttpUrl = request.url
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("Connection", "Keep-Alive")
        val accessToken: String? = SPStaticUtils.getString("token")

        accessToken?.let { requestBuilder.addHeader("token", it) }
        var newRequest = requestBuilder.build()
        val domain = newRequest.header("domain")
        if (!domain.isNullOrEmpty()) {
            //region 动态host和port
            val newHttpUrl = domain.toHttpUrlOrNull()
            // Starting from the original URL keeps its path and query, so only scheme, host and
            // port come from the domain value; a domain that does not parse makes the !! throw.
            val builder = HttpUrl.newBuilder()
            requestBuilder.url(
                builder
                    .scheme(newHttpUrl!!.scheme)
                    .host(newHttpUrl.host)
                    .port(newHttpUrl.port)
                    .build()
            )
            newRequest = requestBuilder.build()

            //endregion
        }
        return chain.proceed(newRequest)
    }
}
