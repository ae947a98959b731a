/*
 * Checks that the user agreement link on LoginActivity starts WebViewActivity, and that replaying
 * that intent shows the user_agreement string as the title and loads WebContent.USER_AGREEMENT
 * into the WebView. The sleep comes before the click because the link's guard times clicks with
 * the wall clock, which Robolectric's paused looper does not advance.
 */
package com.mitario.wsplanet.ui.activity

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** An agreement link opens the H5 viewer with the page and the title it is given. */
class WebViewActivityTest : AppTest() {

    @Test
    fun loginAgreementLinkShowsThePageWithItsTitle() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Thread.sleep(350) // links ignore clicks within 300 ms (wall clock)
        login.findViewById<View>(R.id.userAgreement)!!.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(page.getString(R.string.user_agreement), page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(WebContent.USER_AGREEMENT, shadowOf(page.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }
}
