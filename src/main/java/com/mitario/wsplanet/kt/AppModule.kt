/*
 * Koin definitions in which each single is built once, on first request. createRetrofit and
 * ApiService resolve their dependencies from these same definitions by type.
 */
package com.mitario.wsplanet.kt

import com.google.gson.Gson
import com.mitario.k9read.net.k9ReadModule
import com.mitario.wsplanet.net.ApiService
import com.mitario.wsplanet.net.Repository
import com.telvoro.base.network.createHttpClient
import com.telvoro.base.network.createRetrofit
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * 网络层：Gson、OkHttp、Retrofit 及 wsplanet 的 ApiService / Repository；k9read 的模块共用同一个 Retrofit
 */
val appModule = module {
    single { Gson() }
    single { createHttpClient() }
    single { createRetrofit(get(), get()) }
    single { get<Retrofit>().create(ApiService::class.java) }
    single { Repository() }
}

/**
 * Returning both modules lets Koin load k9ReadModule next to these definitions, so its lookups
 * resolve against them.
 */
fun getAppModule(): List<Module> = listOf(appModule, k9ReadModule)
