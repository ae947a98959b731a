/*
 * Keeps the running Application and its application context in companion lateinit fields, set in
 * onCreate; reading either before then throws.
 */
package com.telvoro.base

import android.app.Application
import android.content.Context

/**
 * 基础 Application：保存全局 application 与 context，供基础库各处使用
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        context = applicationContext
    }

    companion object {
        lateinit var application: Application
        lateinit var context: Context
    }
}
