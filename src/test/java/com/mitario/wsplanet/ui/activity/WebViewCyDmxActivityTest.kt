/*
 * Drives WebViewCyDmxActivity with the PageWebView shadow installed, so every URL and javascript:
 * call the activity loads into its page is recorded in order. Each test signs a member in on
 * MainActivity, taps the idiom button and builds the game screen from the resulting intent. The
 * helpers reach the page as the WebView inside child 1 of mRootView, with the VideoView as child
 * 0, and fetch the bridges registered under their names. The tests call bridge methods directly,
 * as the page script would, then check the screens started, the views changed and the javascript:
 * calls sent back.
 */
package com.mitario.wsplanet.ui.activity

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.VideoView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.delegate.AppAudioJavaScriptDelegate
import com.mitario.wsplanet.delegate.AppJavaScriptDelegate
import com.mitario.wsplanet.stub.StbConfigProvider
import com.mitario.wsplanet.ui.view.X5WebView
import com.prisazo.libweb.delegate.VideoJavaScriptDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** The idiom-adventure H5 game and the JavaScript bridges its page calls. */
@Config(shadows = [WebViewCyDmxActivityTest.PageWebView::class])
class WebViewCyDmxActivityTest : AppTest() {

    /** Robolectric's WebView, keeping every URL loaded: the game page and the javascript: calls made to it. */
    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        /**
         * Filled by loadUrl below in call order; the tests compare exact lists and slices of it.
         */
        val loaded = ArrayList<String>()

        /**
         * Records the URL, then hands it to ShadowWebView, so its own state such as lastLoadedUrl
         * still updates.
         */
        @Implementation
        public override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
            loaded += url
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    private val member = "M20240001"
    /**
     * The URL expected first in the log: the test server's base without its trailing slash, then
     * the game path with this member as userId.
     */
    private val gameUrl get() = server.baseUrl().trimEnd('/') + "/epg/h5_ddcy/login.html?userId=$member&channelId=1633762595766800385"

    /** Main screen after the member's sign-in (the WeChat login stand-in gives the member id; the app logs in itself). */
    private fun main(): MainActivity {
        // Points the game host at the test server, so that gameUrl and the URL the activity loads
        // share one host.
        System.setProperty("wsplanet.gameHost", server.baseUrl().trimEnd('/'))
        SPStaticUtils.put("member_Id", member)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A login_type of 1 means the stored member id led to a member login rather than a visitor
        // one.
        assertTrue(waitFor { SPStaticUtils.getInt("login_type") == 1 })
        return main
    }

    /** The user presses the idiom-adventure button on the main screen; the game screen starts from that intent. */
    private fun openGame(): ActivityController<WebViewCyDmxActivity> {
        val main = main()
        Thread.sleep(350) // the button ignores clicks within 300 ms (wall clock)
        main.findViewById<View>(R.id.ivTopIdiom).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebViewCyDmxActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WebViewCyDmxActivity::class.java, intent).setup()
    }

    /**
     * The X5WebView wrapper sits at child 1; its view is the platform WebView that the shadow is
     * attached to.
     */
    private fun page(game: BaseWebActivity) = (game.mRootView.getChildAt(1) as X5WebView).view as WebView
    private fun calls(game: BaseWebActivity) = Shadow.extract<PageWebView>(page(game)).loaded
    private fun bridge(game: BaseWebActivity, name: String) = shadowOf(page(game)).getJavascriptInterface(name)

    @Test
    fun idiomButtonOpensTheGameAndThePageHearsKeysAndLifecycle() {
        val controller = openGame()
        val game = controller.get()
        val calls = calls(game)
        // Setting up the activity loads the game page and then sends both resume callbacks, with
        // nothing in between.
        assertEquals(listOf(gameUrl, "javascript:onResume()", "javascript:onResumeVideo()"), calls)
        for (name in listOf("AndroidWebView", "AndroidAppWeb", "AndroidVideo", "AndroidAudio")) assertNotNull(name, bridge(game, name))

        // With canGoBack true, the back key is passed to the page as javascript:onKeyDown(4), 4
        // being KEYCODE_BACK, and the activity does not finish.
        shadowOf(page(game)).setCanGoBack(true)
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        controller.pause().stop()
        ShadowLooper.idleMainLooper()
        // drop(3) skips the page URL and the two resume calls checked above.
        assertEquals(listOf("javascript:onKeyDown(4)", "javascript:onPause()", "javascript:onStop()", "javascript:onStopVideo()"), calls.drop(3))
        assertFalse(game.isFinishing)
    }

    @Test
    fun appBridgesGiveUserInfoAndOpenVipAndPlayScreens() {
        Robolectric.buildContentProvider(StbConfigProvider::class.java).create("stbconfig")
        val game = openGame().get()
        val web = bridge(game, "AndroidWebView") as AppJavaScriptDelegate
        val app = bridge(game, "AndroidAppWeb") as AppJavaScriptDelegate
        assertEquals(member, web.getUserId())
        assertEquals("stb_user_01", web.getUserInfo("username"))
        assertEquals("{\"stbid\":\"STB0001\"}", app.getCursorJson("content://stbconfig/authentication", "{\"name\":\"stbid\"}", arrayOf("stbid")))
        assertEquals(SPStaticUtils.getString("token"), app.getString("token", ""))
        assertTrue(app.getString("token", "").isNotEmpty())
        // The progress bar is shown by openLoading and set by setLoading, so both are called
        // before checking its visibility and value.
        app.openLoading()
        app.setLoading(40)
        val progress = game.findViewById<android.widget.ProgressBar>(R.id.progressbar_loading)!!
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)

        app.openOrderActivity()
        assertEquals(PurchaseVipActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        web.openPlayActivity("1700000000000000001")
        val play = shadowOf(game).nextStartedActivity
        assertEquals(PlayDetailsActivity::class.java.name, play.component!!.className)
        assertEquals("1700000000000000001", play.getStringExtra("elementValue"))
    }

    @Test
    fun videoBridgeDrivesTheVideoViewBehindThePage() {
        val game = openGame().get()
        val video = bridge(game, "AndroidVideo") as VideoJavaScriptDelegate
        val view = game.mRootView.getChildAt(0) as VideoView
        val path = server.baseUrl() + "media/lesson.wav"
        // The position the page asks for becomes the VideoView's margins; left 0 is checked below
        // as leftMargin.
        video.initParam(0, 0, 1280, 720)
        assertTrue(video.setVideoPath(path))
        assertTrue(video.start())
        ShadowLooper.idleMainLooper()
        assertEquals(path, shadowOf(view).videoPath)
        assertEquals(ShadowVideoView.START, shadowOf(view).currentVideoState)
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(video.isPlaying())
        assertEquals(0, (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)

        // Robolectric's VideoView does not prepare media itself, so the listener is fired by hand
        // to make the activity tell the page onPrepared.
        shadowOf(view).onPreparedListener.onPrepared(MediaPlayer())
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:onPrepared()", calls(game).last())
        video.pause()
        ShadowLooper.idleMainLooper()
        assertEquals(ShadowVideoView.PAUSE, shadowOf(view).currentVideoState)
    }

    @Test
    fun audioBridgePlaysTheRawSoundOfThatName() {
        val context = RuntimeEnvironment.getApplication()
        // ShadowMediaPlayer needs MediaInfo registered for a data source before it can prepare it;
        // this gives the raw sound an 800 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.answer_right1}"), ShadowMediaPlayer.MediaInfo(800, 0))
        val players = ArrayList<MediaPlayer>()
        // Every MediaPlayer created is collected, so the one playing the named raw sound can be
        // picked out by resource id.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val game = openGame().get()
        val audio = bridge(game, "AndroidAudio") as AppAudioJavaScriptDelegate

        audio.playRaw("answer_right1")
        ShadowLooper.idleMainLooper()
        val played = players.single { shadowOf(it).sourceResId == R.raw.answer_right1 }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played).state)

        val before = players.size
        // An unknown sound name creates no player at all, so the count stays the same.
        audio.playRaw("no_such_sound")
        ShadowLooper.idleMainLooper()
        assertEquals(before, players.size)
    }

    @Test
    fun pageThatClaimsTheBackKeyGetsItElseBackCloses() {
        val game = openGame().get()
        val web = bridge(game, "AndroidWebView") as AppJavaScriptDelegate
        val app = bridge(game, "AndroidAppWeb") as AppJavaScriptDelegate
        // The flag set through AndroidWebView is read back through AndroidAppWeb, and while it is
        // on the back press goes to the page as onBackPressed.
        web.setInterceptBackKey(true)
        assertTrue(app.isInterceptBackKey())
        game.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(game.isFinishing)
        assertEquals("javascript:onBackPressed()", calls(game).last())

        web.setInterceptBackKey(false)
        game.onBackPressed()
        assertTrue(game.isFinishing)
    }

    @Test
    fun loadErrorShowsErrorViewWhoseRefreshReloadsTheGame() {
        val game = openGame().get()
        val page = page(game)
        val client = shadowOf(page).webViewClient
        // An error followed by onPageFinished shows the error view with its refresh button; -2 is
        // passed as the WebView error code.
        client.onReceivedError(page, -2, "net::ERR_CONNECTION_REFUSED", gameUrl)
        client.onPageFinished(page, gameUrl)
        val refresh = game.findViewById<View>(R.id.text_view_refresh)!!

        // Refreshing removes the error view and loads gameUrl again; a later onPageFinished with
        // no error does not bring the view back.
        refresh.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(game.findViewById<View>(R.id.text_view_refresh))
        assertEquals(gameUrl, calls(game).last())
        client.onPageFinished(page, gameUrl)
        assertNull(game.findViewById<View>(R.id.text_view_refresh))
    }
}
