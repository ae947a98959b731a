/*
 * Robolectric tests that sign in to Main as a member, open courses from its first tab through
 * PlayDetailsActivity, then reach the history and collection lists through Mine's buttons and
 * check what they show. Every screen is built from the intent the previous one sent, read with
 * nextStarted, so member() must run first to set main for play and fromMine.
 */
package com.mitario.wsplanet.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.CollectRecordAdapter
import com.mitario.wsplanet.ui.fragment.frames
import com.mitario.wsplanet.ui.fragment.nextStarted
import com.mitario.wsplanet.ui.fragment.openMain
import com.mitario.wsplanet.ui.fragment.sections
import com.mitario.wsplanet.ui.fragment.viewAt
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** History and collections, from Mine, after playing or collecting through PlayDetails. */
@Config(qualifiers = "w1280dp-h720dp-land")
class RecordsTest : AppTest() {

    private lateinit var main: MainActivity

    /** Main signed in as a member, its first tab loaded. */
    private fun member(): RecyclerView {
        main = openMain()
        val rv = sections(main)
        // Set only after the tab has loaded, so Main signs in as a visitor and only the screens
        // opened later see a member.
        SPStaticUtils.put("login_type", 1)
        return rv
    }

    /** Opens the course of tile [tile] of 热门课程 (7001..7006) and waits for its episodes. */
    private fun play(rv: RecyclerView, tile: Int): PlayDetailsActivity {
        // Buttons ignore taps within 300 ms of setup or of their last tap.
        Thread.sleep(350)
        // Row 2 of the first tab is 热门课程; the tile id picks which course opens.
        rv.viewAt(2).findViewById<View>(tile)!!.performClick()
        // setup() runs the screen up to resume, which loads its episodes and lets the server
        // record the course as played.
        val details = Robolectric.buildActivity(PlayDetailsActivity::class.java, nextStarted(main)).setup().get()
        assertTrue(waitFor { details.videoList.isNotEmpty() })
        return details
    }

    /** Main's mine button, then the Mine button [button]; the list screen opened from its intent. */
    private inline fun <reified A : android.app.Activity> fromMine(button: Int): A {
        Thread.sleep(350)
        main.findViewById<View>(R.id.ivTopMine)!!.performClick()
        val mine = Robolectric.buildActivity(MineActivity::class.java, nextStarted(main)).setup().get()
        Thread.sleep(350)
        mine.findViewById<View>(button)!!.performClick()
        val intent = nextStarted(mine)
        // Fails here if the Mine button opened a different screen than A.
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun historyShowsPlayedCoursesNewestFirst() {
        val rv = member()
        // Each course is finished before the next one opens, so 7001 is played before 7004.
        play(rv, R.id.iv_1).finish() // 拼音乐园
        play(rv, R.id.iv_4).finish() // 数学思维
        val history = fromMine<HistoryActivity>(R.id.ivHistoryRecord)
        val adapter = history.curriculumRecordQuickAdapter
        assertTrue(waitFor { adapter.items.size == 2 })
        // Played as 7001 then 7004, so newest first lists them as 7004, 7001.
        assertEquals(listOf("7004", "7001"), adapter.items.map { it.id })
        frames()
        // Row 1 is the older course, 7001, so its id and name travel in the intent.
        history.mBinding.recyclerView.viewAt(1).performClick()
        val intent = nextStarted(history)
        assertEquals(PlayDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("7001", intent.getStringExtra("elementValue"))
        assertEquals("拼音乐园", intent.getStringExtra("elementName"))
    }

    @Test
    fun collectionsListCollectedCoursesOrNothing() {
        val rv = member()
        // nothing collected yet: the list stays empty
        var collected = fromMine<CollectRecordActivity>(R.id.ivCollectionRecord)
        // The condition is never true, so this only lets 1000 ms pass, giving a late reply time to
        // fill the list before it is checked as empty.
        waitFor(1000) { false }
        assertEquals(0, collected.mBinding.recyclerView.adapter!!.itemCount)
        collected.finish()

        val details = play(rv, R.id.iv_3) // 古诗动画
        Thread.sleep(350)
        // Already a member, so the tap collects the course instead of opening login.
        details.mBinding.ivCollect.performClick()
        assertTrue(waitFor { details.mBinding.ivCollect.isSelected })
        details.finish()

        // A new screen, so the list reloads and includes the collection just made.
        collected = fromMine(R.id.ivCollectionRecord)
        val adapter = collected.mBinding.recyclerView.adapter as CollectRecordAdapter
        assertTrue(waitFor { adapter.items.size == 1 })
        assertEquals("古诗动画", adapter.items[0].name)
        frames()
        collected.mBinding.recyclerView.viewAt(0).performClick()
        val intent = nextStarted(collected)
        assertEquals(PlayDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("7003", intent.getStringExtra("elementValue"))
        assertEquals("一天一首古诗", intent.getStringExtra("curriculumDesc"))
    }
}
