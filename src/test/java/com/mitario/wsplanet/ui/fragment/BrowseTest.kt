/*
 * Checks browsing from MainActivity under a landscape 1280x720 configuration: the CommonFragment
 * sections and their layerType view types, the entrance tiles, every tab, the grade dialog, the
 * picture-book grid and the audio library. The top-level helpers are shared with other tests.
 * frames advances the main looper 100 ms so that RecyclerViews lay out and bind; viewAt scrolls a
 * position into view and returns its bound item; sections waits for the resumed CommonFragment's
 * list to fill. Taps follow sleeps of 350 or 550 ms because the click guards time taps with the
 * wall clock. The tests read activity fields such as tabAdapter, selectIndex, currentGradeId and
 * mBinding directly.
 */
package com.mitario.wsplanet.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.k9read.ui.activity.K9ReadMainActivity
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.ChooseGradeAdapter
import com.mitario.wsplanet.adapter.CurriculumListAdapter
import com.mitario.wsplanet.adapter.MultipleItemKxxqQuickAdapter
import com.mitario.wsplanet.ui.activity.AudioListActivity
import com.mitario.wsplanet.ui.activity.AudioPlayActivity
import com.mitario.wsplanet.ui.activity.PBookListActivity
import com.mitario.wsplanet.ui.activity.PBookVideoPlayerActivity
import com.mitario.wsplanet.ui.activity.PurchaseVipActivity
import com.mitario.wsplanet.ui.dialog.ChooseGradeDialog
import com.telvoro.base.constant.Constant
import androidx.fragment.app.FragmentActivity
import com.mitario.wsplanet.ui.activity.LoginActivity
import com.mitario.wsplanet.ui.activity.MainActivity
import com.mitario.wsplanet.ui.activity.PlayDetailsActivity
import com.mitario.wsplanet.ui.activity.WebViewCyDmxActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs frames (layout, binding) on the main looper. */
fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/**
 * View holders exist only for positions that have been laid out, so it scrolls first, runs frames
 * for the layout pass, and fails the test through !! if the position is still unbound.
 */
fun RecyclerView.viewAt(position: Int): View {
    scrollToPosition(position)
    frames()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * ShadowActivity removes the intent it returns, so each call yields the next activity started and
 * no intent is checked twice.
 */
fun nextStarted(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

/**
 * Built without an intent, so Main starts as it would on a direct launch.
 */
fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The sections list of Main's current tab, once loaded. */
fun AppTest.sections(main: MainActivity): RecyclerView {
    lateinit var rv: RecyclerView
    // The pager keeps other pages attached, so only the resumed CommonFragment counts. rv is
    // captured as a side effect of the check, and a missing fragment or adapter counts as 0 items
    // because the elvis binds before the comparison.
    assertTrue(waitFor {
        val f = main.supportFragmentManager.fragments.firstOrNull { it is CommonFragment && it.isResumed }
        f?.view?.findViewById<RecyclerView>(R.id.rv)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0
    })
    frames()
    return rv
}

/** The tab sections of Main's CommonFragment and the grade dialog. */
@Config(qualifiers = "w1280dp-h720dp-land")
class BrowseTest : AppTest() {


    @Test
    fun tabSectionsByLayerTypeAndTileGoesToPlayDetails() {
        val main = openMain()
        val rv = sections(main)
        val adapter = rv.adapter as MultipleItemKxxqQuickAdapter
        // 精选 (pages 6201..6206): layerType 12, 3, 1, 2, 5, 8 -> view types 12, 3, 29 (1 and 29 share), 8 (2 and 8 share), 5, 8
        assertEquals(listOf("推荐", "专区", "热门课程", "新课上架", "动画专区", "免费试看"), adapter.items.map { it.pageAlias })
        assertEquals(listOf(12, 3, 29, 8, 5, 8), adapter.items.indices.map { adapter.getItemViewType(it) })
        // a title shows only when isShowTheTitle is 1
        assertEquals(View.GONE, rv.viewAt(0).findViewById<View>(R.id.tv)!!.visibility)
        assertEquals(View.VISIBLE, rv.viewAt(2).findViewById<View>(R.id.tv)!!.visibility)

        Thread.sleep(350) // taps within 300 ms of binding are ignored
        // iv_1 of the first section holds course 7002, whose id, name and description go into the
        // intent extras.
        rv.viewAt(0).findViewById<View>(R.id.iv_1)!!.performClick()
        val intent = nextStarted(main)
        assertEquals(PlayDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("7002", intent.getStringExtra("elementValue"))
        assertEquals("识字动画", intent.getStringExtra("elementName"))
        assertEquals("动画里认汉字", intent.getStringExtra("curriculumDesc"))
    }

    @Test
    fun entranceTiles() {
        val main = openMain()
        val rv = sections(main)
        val zone = rv.viewAt(1) // 专区: K9阅读, 成语大冒险入口, 卡片星球语文入口, 7001
        Thread.sleep(350)
        zone.findViewById<View>(R.id.iv_1)!!.performClick()
        assertEquals(K9ReadMainActivity::class.java.name, nextStarted(main).component!!.className)
        zone.findViewById<View>(R.id.iv_3)!!.performClick()
        assertEquals(K9ReadMainActivity::class.java.name, nextStarted(main).component!!.className)
        // the game needs a login: a visitor is sent to login
        assertEquals(0, SPStaticUtils.getInt("login_type", -1))
        zone.findViewById<View>(R.id.iv_2)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        // Only the stored login_type is changed, and the tile reads it at tap time, which is
        // enough to take the logged-in path.
        SPStaticUtils.put("login_type", 1)
        Thread.sleep(350)
        zone.findViewById<View>(R.id.iv_2)!!.performClick()
        assertEquals(WebViewCyDmxActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun layerTypeMappingOfEveryTab() {
        val main = openMain()
        sections(main)
        val expected = mapOf(
            1 to listOf(17, 24, 28, 29),   // 语文: 17, 24, 28, 29
            2 to listOf(30, 31),           // 数学: 30, 31
            3 to listOf(32, 33, 34)        // 英语: 32, 33, 34
        )
        for ((tab, types) in expected) {
            // The tab headers sit in rvTab; the 550 ms pause after scrolling keeps the tap clear
            // of the tab list's guard.
            main.findViewById<RecyclerView>(R.id.rvTab)!!.viewAt(tab).also { Thread.sleep(550) }.performClick()
            val rv = sections(main)
            // Waiting on both the item count and selectIndex keeps the check off a list that still
            // holds the previous tab's sections.
            assertTrue(waitFor { rv.adapter!!.itemCount == types.size && main.selectIndex == tab })
            assertEquals(types, (0 until types.size).map { rv.adapter!!.getItemViewType(it) })
        }
    }

    @Test
    fun chooseGradeStoresItSetsIconsAndReloadsTabs() {
        val main = openMain()
        sections(main)
        // Opens the grade dialog, checks the 8 grades with the current one preselected, taps the
        // grade at index and confirms, which closes the dialog and stores the grade's id under
        // gradeId.
        fun pick(index: Int) {
            Thread.sleep(350)
            main.findViewById<View>(R.id.ivTopGrade)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as ChooseGradeDialog
            val grid = dialog.ui.recyclerView
            frames()
            val grades = (grid.adapter as ChooseGradeAdapter).items
            assertEquals(listOf("学前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初中"), grades.map { it.gradeName })
            assertTrue(grades.single { it.isSelect }.gradeId == main.currentGradeId) // the current grade is preselected
            grid.viewAt(index).performClick()
            Thread.sleep(350)
            dialog.ui.tvConfirm.performClick()
            assertFalse(dialog.isShowing)
            assertEquals(grades[index].gradeId, SPStaticUtils.getString("gradeId"))
        }
        pick(7) // 初中: no card icon, no picture books, its own tabs
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivTopCard)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivPictureBook)!!.visibility)
        // The tabs reload asynchronously after the grade changes, so the new names are awaited.
        assertTrue(waitFor { main.tabAdapter.items.map { it.elementName } == listOf("精选", "英语") })
        pick(1) // 一年级: both back; 精选 (second tab) is selected
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivTopCard)!!.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivPictureBook)!!.visibility)
        assertTrue(waitFor { main.tabAdapter.items.map { it.elementName } == listOf("语文", "精选", "数学") })
        assertEquals(1, main.selectIndex)
        pick(3) // 三年级: card icon hidden, picture books shown
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivTopCard)!!.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivPictureBook)!!.visibility)
    }

    /** The grid of the resumed CurriculumListFragment page, once loaded. */
    private fun grid(activity: FragmentActivity, size: Int): RecyclerView {
        lateinit var rv: RecyclerView
        assertTrue(waitFor {
            val f = activity.supportFragmentManager.fragments.firstOrNull { it is CurriculumListFragment && it.isResumed }
            // The count must equal size exactly rather than just be above 0, so the grid is not
            // returned half filled.
            f?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { rv = it }?.adapter?.itemCount == size
        })
        frames()
        return rv
    }

    private fun openPictureBooks(): PBookListActivity {
        val main = openMain()
        sections(main)
        Thread.sleep(350)
        main.findViewById<View>(R.id.ivPictureBook)!!.performClick()
        val intent = nextStarted(main)
        assertEquals(PBookListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PBookListActivity::class.java, intent).setup().get()
    }

    @Test
    fun pictureBooksGridOpensThePlayer() {
        val books = openPictureBooks()
        val rv = grid(books, 9) // 中文绘本: a title, then 8 books four to a row
        val items = (rv.adapter as CurriculumListAdapter).items
        // Type 1 is a section title and type 4 a book four to a row, matching the one title and 8
        // books.
        assertEquals(listOf(1, 4, 4, 4, 4, 4, 4, 4, 4), items.map { it.type })
        assertEquals("中文绘本", items[0].title)
        val tabs = books.mBinding.recyclerView
        assertEquals(listOf("中文绘本", "英文绘本"), (tabs.adapter as com.mitario.wsplanet.adapter.PbookTitleAdapter).items.map { it.elementName })
        assertTrue((tabs.adapter as com.mitario.wsplanet.adapter.PbookTitleAdapter).items[0].isSelect)

        rv.viewAt(1).performClick() // 小熊绘本, free
        val intent = nextStarted(books)
        assertEquals(PBookVideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("7201", intent.getStringExtra("elementValue"))
        assertEquals("小熊绘本", intent.getStringExtra("title"))
        Thread.sleep(550)
        rv.viewAt(2).performClick() // 恐龙绘本: VIP course with a free episode, open to everyone
        assertEquals("7202", nextStarted(books).getStringExtra("elementValue"))
        // the player screen plays the first served item
        val player = Robolectric.buildActivity(PBookVideoPlayerActivity::class.java, intent).setup().get()
        assertTrue(waitFor { player.mBinding.exoPlayer.player?.currentMediaItem != null })
        // It plays the first item the server serves for 7201 and records 7201 in
        // Constant.REPORT_CURRICULUM_ID.
        assertEquals(server.baseUrl() + "media/720100.wav", player.mBinding.exoPlayer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("7201", com.telvoro.base.constant.Constant.REPORT_CURRICULUM_ID)
    }

    @Test
    fun isEpisodeGateOnAVipCourseWithoutFreeEpisodes() {
        val books = openPictureBooks()
        grid(books, 9)
        val tabs = books.mBinding.recyclerView
        tabs.viewAt(1).performClick() // 英文绘本
        val rv = grid(books, 4)
        assertTrue((tabs.adapter as com.mitario.wsplanet.adapter.PbookTitleAdapter).items[1].isSelect)
        // Sleeps past the guard, taps brown bear and returns the intent, so the same tap can be
        // repeated as the login and VIP state changes.
        val brownBear = { Thread.sleep(550); rv.viewAt(1).performClick(); nextStarted(books) } // 7203: VIP, no free episode
        // a visitor goes to login (skipType 4)
        brownBear().let {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
            assertEquals(4, it.getIntExtra("skipType", 0))
        }
        // a logged-in user without VIP goes to buy it (entry 11)
        SPStaticUtils.put("login_type", 1)
        brownBear().let {
            assertEquals(PurchaseVipActivity::class.java.name, it.component!!.className)
            assertEquals(11, it.getIntExtra("placeOrderEntry", 0))
        }
        // a VIP plays it
        Constant.vip = true
        // Constant.vip is shared by every test in the run, so it is reset in finally even if an
        // assertion fails.
        try {
            brownBear().let {
                assertEquals(PBookVideoPlayerActivity::class.java.name, it.component!!.className)
                assertEquals("7203", it.getStringExtra("elementValue"))
            }
        } finally {
            Constant.vip = false
        }
    }

    @Test
    fun audioLibraryOpensTheAudioPlayer() {
        // Running Main until its sections load finishes the visitor login before the audio library
        // is built on its own.
        sections(openMain()) // signed in as a visitor; no screen of the tree opens the audio library
        val audio = Robolectric.buildActivity(AudioListActivity::class.java).setup().get()
        // 故事: 晚安故事 (a title, 4 stories four to a row), 更多故事 (layerType 5, no title, six to a row)
        val rv = grid(audio, 8)
        // Types 1 and 4 are the title and the four-to-a-row stories; 6 is the six-to-a-row
        // layerType 5 section, which has no title row.
        assertEquals(listOf(1, 4, 4, 4, 4, 6, 6, 6), (rv.adapter as CurriculumListAdapter).items.map { it.type })
        rv.viewAt(1).performClick()
        val intent = nextStarted(audio)
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        assertEquals("7101", intent.getStringExtra("curriculumId"))
        assertEquals("睡前故事", intent.getStringExtra("title"))
        // The cover URL is built from the server's base with an HD/ path.
        assertTrue(intent.getStringExtra("picUrl")!!.startsWith(server.baseUrl() + "HD/"))
    }
}
