/*
 * Resolves dependencies from the global Koin context without needing a Koin component. Every
 * helper reaches the container through getGlobalKoin. The reified forms forward to the KClass
 * forms, and inject and injectOrNull put off that lookup until the returned Lazy is first read.
 */
package com.telvoro.base.ktx

import kotlin.Lazy
import kotlin.reflect.KClass

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

fun getGlobalKoin(): Koin = KoinPlatformTools.defaultContext().get()

fun <T : Any> get(clazz: KClass<T>, params: List<Any>? = null): T {
    // A null or empty params list resolves with no parameters; otherwise the list items become the
    // definition's parameters in the same order.
    return if (!params.isNullOrEmpty()) {
        getGlobalKoin().get(clazz) { ParametersHolder(params.toMutableList()) }
    } else {
        getGlobalKoin().get(clazz)
    }
}

fun <T : Any> getOrNull(clazz: KClass<T>, params: List<Any>? = null): T? =
    if (!params.isNullOrEmpty()) {
        getGlobalKoin().getOrNull(clazz) { parametersOf(*(params.toTypedArray())) }
    } else {
        getGlobalKoin().getOrNull(clazz)
    }

inline fun <reified T : Any> get(params: List<Any>? = null): T {
    return get(T::class, params)
}

inline fun <reified T : Any> getOrNull(params: List<Any>? = null): T? = getOrNull(T::class, params)

inline fun <reified T : Any> inject(params: List<Any>? = null): Lazy<T> {
    // Resolution runs on the first read of value, so the global Koin context must be started by
    // then rather than when inject is called.
    val lazy = lazy {
        get<T>(params)
    }
    return lazy
}
inline fun <reified T : Any> injectOrNull(params: List<Any>? = null): Lazy<T?> {
    val lazy = lazy {
        getOrNull<T>(params)
    }
    return lazy
}
