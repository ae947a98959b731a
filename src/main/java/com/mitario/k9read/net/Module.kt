/*
 * Registers a Repository and an ApiService as Koin singletons, building the ApiService from the
 * injected Retrofit.
 */
package com.mitario.k9read.net

import org.koin.dsl.module
import retrofit2.Retrofit

val k9ReadModule = module {
    single { Repository() }
    single { get<Retrofit>().create(ApiService::class.java) }
}
