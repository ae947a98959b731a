package com.mitario.wsplanet.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Steps the account and VIP tests share: the main screen after the app's login, taps, following intents. */
abstract class ScreenTest : AppTest() {

    /** Main screen after the app's own login; a stored member id makes it a member login (login_type 1). */
    fun main(memberId: String = ""): MainActivity {
        SPStaticUtils.put("member_Id", memberId)
        SPStaticUtils.put("login_type", -1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { SPStaticUtils.getInt("login_type") != -1 })
        return main
    }

    /** Taps a view (screens ignore taps within 300 ms of setting up their listeners or of the last tap). */
    fun tap(v: View) {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        Thread.sleep(350) // the listeners time taps with the wall clock
        v.performClick()
    }

    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id)!!)

    /** Follows the intent [from] sent last: checks its screen and starts it. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    fun mine(memberId: String): MineActivity {
        val main = main(memberId)
        tap(main, R.id.ivTopMine)
        return follow(main, MineActivity::class.java)
    }
}
