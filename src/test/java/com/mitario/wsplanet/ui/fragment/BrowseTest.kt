package com.mitario.wsplanet.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.k9read.ui.activity.K9ReadMainActivity
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.MultipleItemKxxqQuickAdapter
import com.mitario.wsplanet.ui.activity.LoginActivity
import com.mitario.wsplanet.ui.activity.MainActivity
import com.mitario.wsplanet.ui.activity.PlayDetailsActivity
import com.mitario.wsplanet.ui.activity.WebViewCyDmxActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Runs frames (layout, binding) on the main looper. */
fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

fun RecyclerView.viewAt(position: Int): View {
    scrollToPosition(position)
    frames()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun nextStarted(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

/** Jobs 5 and 6: the tab sections of Main's CommonFragment and the grade dialog. */
@Config(qualifiers = "w1280dp-h720dp-land")
class BrowseTest : AppTest() {

    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun sections(main: MainActivity): RecyclerView {
        lateinit var rv: RecyclerView
        assertTrue(waitFor {
            val f = main.supportFragmentManager.fragments.firstOrNull { it is CommonFragment && it.isResumed }
            f?.view?.findViewById<RecyclerView>(R.id.rv)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0
        })
        frames()
        return rv
    }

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
            main.findViewById<RecyclerView>(R.id.rvTab)!!.viewAt(tab).also { Thread.sleep(550) }.performClick()
            val rv = sections(main)
            assertTrue(waitFor { rv.adapter!!.itemCount == types.size && main.selectIndex == tab })
            assertEquals(types, (0 until types.size).map { rv.adapter!!.getItemViewType(it) })
        }
    }
}
