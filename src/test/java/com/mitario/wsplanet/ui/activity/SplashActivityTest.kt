/*
 * Checks the launcher's agreement gate and what the splash screen opens after it, with Robolectric
 * activities and the SPStaticUtils preferences that the app and the assertions share.
 * SplashAgreementTest turns agreed off, so every launch in it meets an AgreementDialog; it then
 * drives the dialog's refuse button, a link in its text, or its agree button. SplashToMainTest
 * keeps AppTest's agreed value and replays the splash screen's intent into MainActivity. It uses
 * waitFor to poll until the app's background work has written the login, VIP and tab results
 * before checking them.
 */
package com.mitario.wsplanet.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.ui.dialog.AgreementDialog
import com.mitario.wsplanet.ui.fragment.CommonFragment
import com.telvoro.base.constant.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The agreement gate, from the launcher activity. */
class SplashAgreementTest : AppTest() {
    /**
     * Each test in this class expects SplashActivity to show the agreement dialog on its first
     * launch, so this starts them without the agreement.
     */
    override val agreed = false

    /**
     * Fails the test unless the latest dialog is a showing AgreementDialog, then sleeps past its
     * button guard so that the caller's performClick is not dropped.
     */
    private fun dialog(): AgreementDialog {
        val d = ShadowDialog.getLatestDialog() as AgreementDialog
        assertTrue(d.isShowing)
        Thread.sleep(350) // the buttons ignore taps within 300 ms of being set up
        return d
    }

    @Test
    fun refuseFinishesAndStoresNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialog().findViewById<android.view.View>(R.id.tvRefuse)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(SPStaticUtils.getBoolean("isAgreeUserAgreement"))
        // Agreeing is what runs App.init and starts Koin, so a null global context shows that
        // refusing skipped all of that setup.
        assertNull(GlobalContext.getOrNull())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun agreementLinkOpensWebView() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = dialog().findViewById<TextView>(R.id.content)!!
        // The dialog text carries its links as ClickableSpans; the second one reported is the
        // child privacy link, and calling its onClick directly skips any touch handling.
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        links[1].onClick(content) // 《儿童隐私协议》
        val intent = shadowOf(splash).nextStartedActivity
        // The intent the span sent is replayed into WebViewActivity, and the WebView shadow's
        // lastLoadedUrl gives the page it was told to open.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("http://agreement.example:25603/epg/txt/wsxq/two.html",
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun agreeInitsStoresAndOpensMainThenLaterLaunchSkipsDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialog().findViewById<android.view.View>(R.id.tvAgree)!!.performClick()
        assertNotNull(GlobalContext.getOrNull()) // App.init started Koin
        assertTrue(SPStaticUtils.getBoolean("isAgreeUserAgreement"))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // A second launch in the same test finds the stored agreement and goes straight to Main;
        // getShownDialogs counts every dialog shown in the test, so a size of 1 means this launch
        // showed none.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(ShadowDialog.getShownDialogs().size == 1) // only the first launch showed it
    }
}

/** Main, opened by the splash screen once the agreement is given. */
class SplashToMainTest : AppTest() {
    /**
     * MainActivity is built from the splash screen's own intent, so any extras the splash screen
     * adds reach Main as they would on a device.
     */
    private fun openMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun visitorLogin() {
        val main = openMain()
        // The app stores login_type after the other keys, so once it exists the token and ids
        // below are already in place.
        assertTrue(waitFor { SPStaticUtils.contains("login_type") }) // stored last
        assertTrue(SPStaticUtils.getString("token").isNotEmpty())
        assertTrue(SPStaticUtils.getString("visitor_Id").isNotEmpty())
        assertTrue(SPStaticUtils.getString("login_id").isNotEmpty())
        // The default of -1 tells a missing value apart from 0, the visitor value.
        assertEquals(0, SPStaticUtils.getInt("login_type", -1)) // a visitor
        main.finish()
    }

    @Test
    fun vipSyncFromRights() {
        // Both flags start true so that the test can see the rights sync clear them: a new visitor
        // has no rights.
        Constant.vip = true
        SPStaticUtils.put("isVip", true)
        val main = openMain()
        // a new visitor has no rights: not VIP
        assertTrue(waitFor { !SPStaticUtils.getBoolean("isVip", true) })
        assertFalse(Constant.vip)
        // a redeem code gives rights; the next sync turns VIP on
        runBlocking { main.repository.exchange("WSXQ30").collect {} }
        main.getUserLastRights()
        assertTrue(waitFor { SPStaticUtils.getBoolean("isVip") && Constant.vip })
    }

    @Test
    fun gradeTabs() {
        val main = openMain()
        val tabs = main.tabAdapter
        // The pager adds its fragments only after the tabs arrive, so the wait covers both.
        assertTrue(waitFor { tabs.items.isNotEmpty() && main.supportFragmentManager.fragments.isNotEmpty() })
        assertEquals(listOf("精选", "语文", "数学", "英语"), tabs.items.map { it.elementName })
        assertTrue(tabs.items[main.selectIndex].isSelect)
        assertEquals("精选", tabs.items[main.selectIndex].elementName)
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_pager)
        assertEquals(4, pager!!.adapter!!.itemCount)
        assertTrue(main.supportFragmentManager.fragments.first() is CommonFragment)
        // The first page gets its tab's elementValue under eleValue, which is what ties a tab to
        // the content it loads.
        assertEquals(tabs.items[0].elementValue, main.supportFragmentManager.fragments.first().arguments!!.getString("eleValue"))
    }
}
