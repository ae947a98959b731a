package com.mitario.wsplanet

import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.app.App
import com.mitario.wsplanet.stub.ContentServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        if (agreed && !SPStaticUtils.getBoolean("isAgreeUserAgreement")) {
            SPStaticUtils.put("isAgreeUserAgreement", true)
            App.init(RuntimeEnvironment.getApplication())
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    companion object {
        val server: ContentServer by lazy {
            ContentServer.start().also { System.setProperty("wsplanet.baseUrl", it.baseUrl()) }
        }
    }
}
