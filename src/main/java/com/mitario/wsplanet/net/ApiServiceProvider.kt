/*
 * Supplies an ApiService on each invocation by passing the stored params to get.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.ktx.get

class ApiServiceProvider(private val params: List<Any>?) : () -> ApiService {
    override fun invoke(): ApiService {
        return get(ApiService::class, params)
    }
}
