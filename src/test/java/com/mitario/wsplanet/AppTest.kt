package com.mitario.wsplanet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.app.App
import com.mitario.wsplanet.stub.ContentServer
import com.telvoro.base.service.AudioPlayerService
import com.telvoro.base.utils.ActivityStackManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Base of the app's tests: the content-server stand-in runs once per JVM and the app is pointed at
 * it; by default the user agreement counts as given, so App.init has run before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    open val agreed = true

    @Before
    fun startApp() {
        server
        bindAudioService(RuntimeEnvironment.getApplication())
        if (agreed && !SPStaticUtils.getBoolean("isAgreeUserAgreement")) {
            SPStaticUtils.put("isAgreeUserAgreement", true)
            App.init(RuntimeEnvironment.getApplication())
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
        // blankj keeps its SharedPreferences across Robolectric's per-test reset: start each test empty
        SPStaticUtils.clear(true)
        // nor the app's static activity stack (Robolectric never destroys the test's activities)
        while (true) ActivityStackManager.popActivityToStack(ActivityStackManager.getCurrentActivity() ?: break)
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    companion object {
        /** Android hands every BaseActivity's bindService the audio service's binder; Robolectric needs it given. */
        @JvmStatic
        fun bindAudioService(app: Application) {
            val audio = Robolectric.buildService(AudioPlayerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, AudioPlayerService::class.java), audio.onBind(Intent(app, AudioPlayerService::class.java)))
        }

        val server: ContentServer by lazy {
            ContentServer.start().also { System.setProperty("wsplanet.baseUrl", it.baseUrl()) }
        }
    }
}
