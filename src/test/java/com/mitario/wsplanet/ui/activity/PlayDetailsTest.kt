package com.mitario.wsplanet.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.ui.fragment.frames
import com.mitario.wsplanet.ui.fragment.nextStarted
import com.mitario.wsplanet.ui.fragment.openMain
import com.mitario.wsplanet.ui.fragment.sections
import com.mitario.wsplanet.ui.fragment.viewAt
import com.telvoro.base.constant.Constant
import com.telvoro.base.player.ExoControlPlayer
import com.telvoro.base.service.AudioManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A course opened from a tile of Main's first tab, its episodes, paywall and collect button. */
@Config(qualifiers = "w1280dp-h720dp-land")
class PlayDetailsTest : AppTest() {

    @After
    fun notVip() {
        Constant.vip = false
    }

    /** Taps tile [tile] of section [section] of 精选 and opens the screen from the intent it sends. */
    private fun open(section: Int, tile: Int, episodes: Int, signedIn: Boolean = false): PlayDetailsActivity {
        val main = openMain()
        val rv = sections(main)
        if (signedIn) SPStaticUtils.put("login_type", 1) // a member (Main signed in as a visitor)
        Thread.sleep(350)
        rv.viewAt(section).findViewById<View>(tile)!!.performClick()
        val intent = nextStarted(main)
        assertEquals(PlayDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(PlayDetailsActivity::class.java, intent).setup().get()
        assertTrue(waitFor { details.videoList.size == episodes })
        frames()
        return details
    }

    private val PlayDetailsActivity.player get() = mBinding.exoPlayer.player!!

    /** The URL handed to the player, or null when nothing was. */
    private fun PlayDetailsActivity.playing() = player.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun media(id: String) = server.baseUrl() + "media/$id.wav"

    private fun PlayDetailsActivity.tapEpisode(index: Int) {
        Thread.sleep(550) // the list ignores taps within 500 ms of the last one
        tap(mBinding.recyclerView.viewAt(index))
    }

    /** Taps [v], dropping screens started before (the player's real auto-next may have started one). */
    private fun PlayDetailsActivity.tap(v: View) {
        shadowOf(this).clearNextStartedActivities()
        v.performClick()
    }

    private fun PlayDetailsActivity.ended() =
        mBinding.exoPlayer.onStateChangeListener!!.onStateChangeListener(ExoControlPlayer.statePlayEnd, player)

    @Test
    fun freeFirstEpisodePlaysTheServedUrl() {
        val details = open(0, R.id.iv_1, 4) // 识字动画 (7002): VIP course, first episode free
        assertEquals("识字动画", details.mBinding.tvVideoName.text.toString())
        assertEquals("动画里认汉字", details.mBinding.tvBriefIntroduction.text.toString())
        assertEquals("共4集", details.mBinding.tvEpisodes.text.toString())
        assertEquals(listOf(true, false, false, false), details.videoList.map { it.isEpisodes })
        assertEquals(media("700200"), details.playing())
        assertNotEquals(Player.STATE_IDLE, details.player.playbackState) // prepared
        assertTrue(details.videoList[0].isPlay)
    }

    @Test
    fun lockedEpisodeNeverReachesThePlayer() {
        val details = open(0, R.id.iv_1, 4)
        // a visitor is sent to login
        details.tapEpisode(1)
        nextStarted(details).let {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
            assertEquals(4, it.getIntExtra("skipType", 0))
        }
        // a signed-in user without VIP is sent to buy it
        SPStaticUtils.put("login_type", 1)
        details.tapEpisode(2)
        assertEquals(PurchaseVipActivity::class.java.name, nextStarted(details).component!!.className)
        assertEquals(media("700200"), details.playing())
        // a VIP plays it
        Constant.vip = true
        details.tapEpisode(2)
        assertEquals(media("700202"), details.playing())
        assertEquals(listOf(false, false, true, false), details.videoList.map { it.isPlay })
    }

    @Test
    fun lockedFirstEpisodeShowsThePaywall() {
        val details = open(2, R.id.iv_3, 3, signedIn = true) // 古诗动画 (7003): no free episode, a member without VIP
        assertEquals("此为付费视频，请购买会员再观看", details.mBinding.exoPlayer.findViewById<TextView>(com.telvoro.base.R.id.tvError)!!.text.toString())
        assertNull(details.playing())
        nextStarted(details).let {
            assertEquals(PurchaseVipActivity::class.java.name, it.component!!.className)
            assertEquals(11, it.getIntExtra("placeOrderEntry", 0))
            assertEquals("7003", it.getStringExtra("remark"))
        }
    }

    @Test
    fun autoNextFollowsTheSameRule() {
        // 英语儿歌 (7005): episodes 1 and 2 free, 3 VIP. The served clips are 1 s long and really play to their end.
        val details = open(2, R.id.iv_5, 3)
        // episode 1 ends: free episode 2 plays; it ends: the visitor is sent to login for episode 3, which never plays
        assertTrue(waitFor { details.playing() == media("700501") })
        assertTrue(waitFor { shadowOf(details).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, nextStarted(details).component!!.className)
        assertEquals(media("700501"), details.playing())
        // a member with VIP: the next end plays episode 3; after the last one nothing follows
        SPStaticUtils.put("login_type", 1)
        Constant.vip = true
        details.ended()
        assertEquals(media("700502"), details.playing())
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已经是最后一集啦" })
    }

    @Test
    fun pausedPlayerStaysPausedAfterASeek() {
        val details = open(0, R.id.iv_1, 4)
        val view = details.mBinding.exoPlayer
        // the 1 s clip may already have ended: the user pauses either way, then seeks back with the D-pad
        assertTrue(waitFor { frames(); view.currentState == ExoControlPlayer.statePlaying || view.currentState == ExoControlPlayer.statePlayEnd })
        view.pause()
        assertTrue(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)))
        assertTrue(waitFor { frames(); details.player.playbackState == Player.STATE_READY && !details.player.isLoading })
        frames()
        assertFalse(details.player.playWhenReady)
        assertEquals(ExoControlPlayer.statePause, view.currentState)
    }

    @Test
    fun fullScreenShowsBackAndTheTitleBesideIt() {
        Constant.vip = true
        val details = open(0, R.id.iv_1, 4)
        Thread.sleep(350) // the player ignores taps within 300 ms of its setup
        details.mBinding.exoPlayer.findViewById<View>(com.telvoro.base.R.id.iv_fullsceen)!!.performClick()
        frames()
        assertTrue(details.mBinding.exoPlayer.isFullscreen)
        val title = details.mBinding.exoPlayer.findViewById<TextView>(com.telvoro.base.R.id.tvVideoName)!!
        val back = details.mBinding.ivBack
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(title.visibility, back.visibility))
        val at = IntArray(2).also(title::getLocationOnScreen)[0] + title.totalPaddingLeft
        assertTrue(at >= IntArray(2).also(back::getLocationOnScreen)[0] + back.width)
    }

    @Test
    fun vipButtonGoesThroughLogin() {
        val details = open(0, R.id.iv_1, 4)
        Thread.sleep(350)
        details.tap(details.mBinding.ivVip)
        assertEquals(LoginActivity::class.java.name, nextStarted(details).component!!.className)
        SPStaticUtils.put("login_type", 1)
        Thread.sleep(350)
        details.tap(details.mBinding.ivVip)
        assertEquals(PurchaseVipActivity::class.java.name, nextStarted(details).component!!.className)
    }

    @Test
    fun collectBehindLoginAndToggles() {
        var details = open(0, R.id.iv_1, 4)
        Thread.sleep(350)
        details.tap(details.mBinding.ivCollect)
        assertEquals(LoginActivity::class.java.name, nextStarted(details).component!!.className)
        SPStaticUtils.put("login_type", 1)
        Thread.sleep(350)
        details.tap(details.mBinding.ivCollect)
        assertTrue(waitFor { details.mBinding.ivCollect.isSelected })
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // the server keeps it: opened again, the course shows as collected; tapping removes it
        details.finish()
        details = open(0, R.id.iv_1, 4, signedIn = true)
        assertTrue(waitFor { details.mBinding.ivCollect.isSelected })
        Thread.sleep(350)
        details.tap(details.mBinding.ivCollect)
        assertTrue(waitFor { !details.mBinding.ivCollect.isSelected })
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openingStopsBackgroundAudio() {
        val main = openMain()
        sections(main)
        // a story plays in the audio service (looping one track), as AudioPlay leaves it
        val audio = AudioManager.mBinder!!
        val story = runBlocking { main.repository.resourceInfoAndPlayInfo("7101").first() }
        audio.updatePlaylist(story.toMutableList(), 0)
        audio.repeatMode = Player.REPEAT_MODE_ONE
        assertTrue(waitFor { frames(); audio.isPlaying() })
        open(0, R.id.iv_1, 4)
        assertFalse(audio.isPlaying())
        assertTrue(SPStaticUtils.getBoolean("is_backdrop_audio"))
    }
}
