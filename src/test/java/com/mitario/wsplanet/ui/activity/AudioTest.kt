package com.mitario.wsplanet.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.AudioListAdapter
import com.mitario.wsplanet.ui.fragment.CurriculumListFragment
import com.mitario.wsplanet.ui.fragment.frames
import com.mitario.wsplanet.ui.fragment.nextStarted
import com.mitario.wsplanet.ui.fragment.sections
import com.mitario.wsplanet.ui.fragment.viewAt
import com.tencent.mmkv.MMKV
import com.telvoro.base.constant.Constant
import com.telvoro.base.service.AudioManager
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A story opened from the audio library, the audio service behind it and its floating button. */
@Config(qualifiers = "w1280dp-h720dp-land")
class AudioTest : AppTest() {

    @After
    fun notVip() {
        Constant.vip = false
    }

    private lateinit var main: ActivityController<MainActivity>
    private lateinit var library: ActivityController<AudioListActivity>

    private val binder get() = AudioManager.mBinder!!

    /**
     * Main after its login, the audio library (no screen of the tree opens it), a tap on 睡前故事 (7101,
     * three free episodes) and the player screen from the intent the tile sends, once it plays (repeating one).
     */
    private fun open(): ActivityController<AudioPlayActivity> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        sections(main.get())
        main.pause()
        library = Robolectric.buildActivity(AudioListActivity::class.java).setup()
        lateinit var grid: RecyclerView
        assertTrue(waitFor {
            val f = library.get().supportFragmentManager.fragments.firstOrNull { it is CurriculumListFragment && it.isResumed }
            f?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { grid = it }?.adapter?.itemCount == 8
        })
        frames()
        grid.viewAt(1).performClick()
        val intent = nextStarted(library.get())
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        library.pause()
        val player = Robolectric.buildActivity(AudioPlayActivity::class.java, intent).setup()
        // the service gets the list. A 1 s clip may end at once under Robolectric (the visitor is then
        // sent to login): repeat one, and play again if it ended, keep it playing while the test taps
        assertTrue(waitFor { player.get().list().items.size == 3 && binder.playbackState() != null })
        keepPlaying(player.get())
        return player
    }

    private fun keepPlaying(player: AudioPlayActivity) {
        tap(player.mBinding.repeatMode)
        assertTrue(waitFor { frames(); binder.isPlaying || binder.playbackState() == Player.STATE_ENDED })
        if (!binder.isPlaying) tap(player.mBinding.play)
        assertTrue(waitFor { frames(); binder.isPlaying })
        shadowOf(player).clearNextStartedActivities()
    }

    private fun AudioPlayActivity.list() = mBinding.recyclerView.adapter as AudioListAdapter

    /** Buttons ignore taps within 300 ms of setup or of their last tap, lists within 500 ms (wall clock). */
    private fun tap(v: View) {
        Thread.sleep(550)
        v.performClick()
    }

    /** Taps row [position] once laid out (a list refresh from the service drops taps on old rows). */
    private fun tapItem(rv: RecyclerView, position: Int) {
        rv.scrollToPosition(position)
        lateinit var row: View
        assertTrue(waitFor { frames(); rv.findViewHolderForAdapterPosition(position)?.also { row = it.itemView } != null })
        tap(row)
    }

    @Test
    fun storyPlaysInTheServiceWithPauseAndRepeat() {
        val player = open().get()
        assertEquals("睡前故事", player.mBinding.tvTitle.text.toString())
        assertEquals(listOf("睡前故事 第1集", "睡前故事 第2集", "睡前故事 第3集"), player.list().items.map { it.videoName })
        // the service plays the first episode; MMKV names the course for the floating button
        assertEquals(0, binder.nowPlayingIndex)
        val mmkv = MMKV.defaultMMKV()!!
        assertEquals("7101", mmkv.getString("audioCurriculumId", ""))
        assertEquals("睡前故事", mmkv.getString("audioTitle", ""))
        assertTrue(mmkv.getString("audioPicUrl", "")!!.startsWith(server.baseUrl() + "HD/"))
        assertEquals(1, binder.repeatMode) // repeat one
        tap(player.mBinding.play)
        assertFalse(binder.isPlaying)
        tap(player.mBinding.play)
        assertTrue(binder.isPlaying)
        tap(player.mBinding.repeatMode)
        assertEquals(0, binder.repeatMode) // off: the service moves on by itself
    }

    @Test
    fun nextListAndSpeedNeedVip() {
        val player = open().get()
        fun speed(index: Int) {
            tap(player.mBinding.speed)
            val dialog = ShadowDialog.getLatestDialog()
            val grid = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
            frames()
            tapItem(grid, index)
            assertFalse(dialog.isShowing)
        }
        // a visitor is sent to login, a member without VIP to buy it; nothing changes
        tap(player.mBinding.next)
        assertEquals(LoginActivity::class.java.name, nextStarted(player).component!!.className)
        SPStaticUtils.put("login_type", 1)
        tapItem(player.mBinding.recyclerView, 2)
        assertEquals(PurchaseVipActivity::class.java.name, nextStarted(player).component!!.className)
        speed(3)
        assertEquals(PurchaseVipActivity::class.java.name, nextStarted(player).component!!.className)
        assertEquals(0, binder.nowPlayingIndex)
        assertEquals(1f, binder.playbackParameters)
        assertEquals("正常", player.mBinding.speed.text.toString())
        // a VIP changes the speed and moves on
        Constant.vip = true
        speed(3)
        assertEquals(1.5f, binder.playbackParameters)
        assertEquals("1.5X", player.mBinding.speed.text.toString())
        tap(player.mBinding.next)
        assertEquals(1, binder.nowPlayingIndex)
        tapItem(player.mBinding.recyclerView, 0)
        assertEquals(0, binder.nowPlayingIndex)
        assertEquals(0, player.list().currentPosition)
        assertEquals(1.5f, binder.playbackParameters) // kept for the new track
        assertNull(shadowOf(player).nextStartedActivity)
    }

    @Test
    fun anotherCourseOpenedWhileOneIsPlayingCountsFromItsFirstEpisode() {
        val player = open()
        SPStaticUtils.put("login_type", 1)
        Constant.vip = true
        tap(player.get().mBinding.next)
        assertEquals(1, binder.nowPlayingIndex)
        // back to the library, then 国学经典 (7102): next goes to its second episode
        Constant.vip = false
        player.pause()
        library.resume()
        val grid = library.get().supportFragmentManager.fragments
            .first { it is CurriculumListFragment && it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        grid.viewAt(2).performClick()
        val intent = nextStarted(library.get())
        assertEquals("7102", intent.getStringExtra("curriculumId"))
        library.pause()
        val other = Robolectric.buildActivity(AudioPlayActivity::class.java, intent).setup().get()
        assertTrue(waitFor { frames(); other.list().items.firstOrNull()?.videoName == "国学经典 第1集" && binder.nowPlayingIndex == 0 })
        keepPlaying(other)
        Constant.vip = true
        tap(other.mBinding.next)
        assertEquals(1, binder.nowPlayingIndex)
        assertEquals(1, other.list().currentPosition)
    }

    /** The floating button in [activity]'s window, if shown. */
    private fun float(activity: Activity): View? =
        (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map(d::getChildAt).firstOrNull { it.id == R.id.img } }

    @Test
    fun leavingWhilePlayingShowsTheFloatingButtonWhichReopens() {
        val player = open()
        assertTrue(waitFor { frames(); binder.isPlaying }) // leave while it plays, not between two loops
        // back to the library, then back to Main: the button shows over the screen in front
        player.pause()
        library.resume()
        player.stop().destroy()
        assertTrue(binder.isPlaying)
        library.pause()
        main.resume()
        library.stop().destroy()
        val img = float(main.get())!!
        tap(img)
        val intent = nextStarted(main.get())
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        assertEquals("7101", intent.getStringExtra("curriculumId"))
        assertEquals("睡前故事", intent.getStringExtra("title"))
        // the same course is shown again; the button is not shown over the player
        main.pause()
        val again = Robolectric.buildActivity(AudioPlayActivity::class.java, intent).setup().get()
        frames()
        assertNull(float(again))
        assertEquals(listOf("睡前故事 第1集", "睡前故事 第2集", "睡前故事 第3集"), again.list().items.map { it.videoName })
    }

    @Test
    fun trackEndMovesOnOnlyForVip() {
        // the clips really end: a visitor stays on the first episode and is sent to login
        val player = open().get()
        tap(player.mBinding.repeatMode)
        assertTrue(waitFor { frames(); binder.playbackState() == Player.STATE_ENDED })
        assertEquals(0, binder.nowPlayingIndex)
        assertEquals(LoginActivity::class.java.name, shadowOf(player).nextStartedActivity?.component?.className)
        // a VIP: play replays it; at each end the service plays the next one, and stops after the last
        SPStaticUtils.put("login_type", 1)
        Constant.vip = true
        tap(player.mBinding.play)
        assertTrue(waitFor(15000) { frames(); binder.nowPlayingIndex == 2 && binder.playbackState() == Player.STATE_ENDED })
        assertNull(shadowOf(player).nextStartedActivity)
    }
}
