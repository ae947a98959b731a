/*
 * Supplies Coil's singleton image loader and starts the app's libraries only once the stored user
 * agreement flag is true. onCreate checks the flag and calls the companion's init, which starts
 * Koin, Toaster and MMKV, then registers the activity lifecycle callback.
 */
package com.mitario.wsplanet.app

import android.app.Application
import android.content.Context

import coil3.ImageLoader
import coil3.SingletonImageLoader

import com.blankj.utilcode.util.SPStaticUtils
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.telvoro.base.BaseApp
import com.mitario.wsplanet.ext.ApplicationLifecycleCallback
import com.mitario.wsplanet.kt.getAppModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext

class App : BaseApp(), SingletonImageLoader.Factory {
    override fun onCreate() {
        super.onCreate()
        // getBoolean returns false for a key that was never saved, so on first run nothing is
        // initialized here.
        if (SPStaticUtils.getBoolean("isAgreeUserAgreement")) {
            init(this)
        }
    }

    /**
     * Builds a loader with Coil's default settings, used for requests made through the singleton.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .build()
    }

    companion object {
        /**
         * Call this at most once per process, because startKoin throws if Koin is already running.
         */
        fun init(app: Application) {
            //1.初始化koin
            initKoin(app)
            //2.初始化吐司框架
            Toaster.init(app)
            //3.初始化mmkv
            MMKV.initialize(app)
            app.registerActivityLifecycleCallbacks(ApplicationLifecycleCallback())
        }


        private fun initKoin(app: Application) {
            // The app context lets module definitions call androidContext().
            GlobalContext.startKoin {
                androidLogger()
                androidContext(app)
                modules(getAppModule())
            }
        }
    }
}
