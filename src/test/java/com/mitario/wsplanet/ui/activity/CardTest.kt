package com.mitario.wsplanet.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.badlogic.gdx.Gdx
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.R
import com.telvoro.base.constant.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Cards: Main's card icon, select age, card list with its spine animation, card quiz. */
@Config(qualifiers = "w960dp-h540dp-land", shadows = [ShadowFileImageDecoder::class])
class CardTest : AppTest() {

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Follows the next intent [from] sent, which must target [cls]. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return launch(cls, next)
    }

    /** The app ignores taps within 300 ms (buttons) or 500 ms (list items) of setup or of the last tap. */
    private fun tap(view: View) {
        Thread.sleep(550)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets frames (layout, animations) and their delayed work run. */
    private fun frames(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun RecyclerView.tapItem(position: Int) {
        assertTrue(waitFor { frames(); (adapter?.itemCount ?: 0) > position })
        scrollToPosition(position)
        assertTrue(waitFor { frames(); findViewHolderForAdapterPosition(position) != null })
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun main(): MainActivity {
        val main = launch(MainActivity::class.java).get()
        assertTrue(waitFor { SPStaticUtils.getString("token").isNotEmpty() })
        return main
    }

    private fun cardList(age: Int = 5): CardListActivity {
        SPStaticUtils.put("select_age", age)
        val main = main()
        tap(main.mBinding.ivTopCard)
        return follow(main, CardListActivity::class.java).get()
    }

    /** Server calls from the quiz's start on (the server runs once for all tests). */
    private var firstCall = 0
    private fun called(path: String) = path in server.calls.drop(firstCall)

    private fun cardPlayer(list: CardListActivity, position: Int): CardPlayerActivity {
        firstCall = server.calls.size
        assertTrue(waitFor { list.mCardItemAdapter.items.size > position })
        list.mBinding.verticalGridview.tapItem(position)
        return follow(list, CardPlayerActivity::class.java).get()
    }

    private fun CardPlayerActivity.waitForCard() {
        assertTrue(waitFor { frames(); mList.isNotEmpty() && currentChinesePlayUrl != null })
        // the Chinese audio, fetched through getVideoInfoAndPlayInfo, is playing
        assertTrue(called("video/getVideoInfoAndPlayInfo"))
        assertNotEquals(Player.STATE_IDLE, playState)
    }

    @Test
    fun cardIconWithoutAgeOpensSelectAgeWhichStoresTheAgeAndOpensTheList() {
        SPStaticUtils.put("select_age", 0)
        val main = main()
        tap(main.mBinding.ivTopCard)
        val select = follow(main, CardSelectAgeActivity::class.java).get()
        val ages = select.mBinding.recyclerView
        assertTrue(waitFor { ages.adapter?.itemCount == 4 })
        ages.tapItem(2)
        assertEquals(6, SPStaticUtils.getInt("select_age"))
        assertTrue(select.isFinishing)
        val list = follow(select, CardListActivity::class.java).get()
        assertEquals("6-7岁", list.mBinding.tvAge.text)
    }

    @Test
    fun cardListLoadsTheAgesPageAnimatesTheSpineAndOpensTheQuiz() {
        val list = cardList()
        // age 5 uses the default page: three card courses and one plain tile
        assertTrue(waitFor { list.mCardItemAdapter.items.size == 4 })
        // the project's spine adapter runs on libGDX's headless backend: skeleton loaded, frames rendered
        assertTrue(waitFor { Gdx.graphics != null && Gdx.graphics.frameId > 3 })
        // a plain tile (no curriculumPageVo) opens nothing
        list.mBinding.verticalGridview.tapItem(3)
        assertEquals(null, shadowOf(list).nextStartedActivity)
        val player = cardPlayer(list, 1)
        assertEquals("7302", player.intent.getStringExtra("curriculumId"))
        assertEquals("1623963219380932609", player.intent.getStringExtra("pageId"))
        // the age label goes back to the age choice
        tap(list.mBinding.tvAge)
        assertEquals(CardSelectAgeActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }

    @Test
    fun rightAnswerIsSubmittedScoredAndMovesOnWrongAnswerIsNot() {
        val player = cardPlayer(cardList(), 0)
        player.waitForCard()
        val score = SPStaticUtils.getInt("sp_user_score", 0)
        // card 0's answer is A
        tap(player.mBinding.ivAnswerB)
        frames(2000)
        assertEquals(score, SPStaticUtils.getInt("sp_user_score", 0))
        assertFalse(called("card/userSubmitAndAdd"))
        tap(player.mBinding.ivAnswerA)
        assertTrue(waitFor { frames(); SPStaticUtils.getInt("sp_user_score", 0) == score + 10 })
        assertEquals("金币已获得:${score + 10}", player.mBinding.tvGoldNumber.text)
        assertEquals(1, player.mList[0].cardUserSubmit)
        assertTrue(waitFor { player.mBinding.horizontalGridView.selectedPosition == 1 })
        // cards 1 and 2 answered right (B, C): the last one completes the course
        assertTrue(waitFor { frames(); player.currentChinesePlayUrl?.endsWith("/7301011.wav") == true })
        tap(player.mBinding.ivAnswerB)
        assertTrue(waitFor { frames(); player.currentChinesePlayUrl?.endsWith("/7301021.wav") == true })
        assertFalse(called("card/userCompletedCurriculum"))
        tap(player.mBinding.ivAnswerC)
        assertTrue(waitFor { frames(); called("card/userCompletedCurriculum") })
        assertEquals(score + 30, SPStaticUtils.getInt("sp_user_score", 0))
    }

    @Test
    fun cardsPastTheFreeCountNeedVip() {
        // course 7302: VIP course whose first two cards are free
        val player = cardPlayer(cardList(), 1)
        player.waitForCard()
        val grid = player.mBinding.horizontalGridView
        val urlBefore = player.currentChinesePlayUrl
        grid.selectedPosition = 2
        frames(1000)
        // a visitor is sent to login and the locked card is not loaded
        assertEquals(LoginActivity::class.java.name, shadowOf(player).nextStartedActivity?.component?.className)
        assertEquals(urlBefore, player.currentChinesePlayUrl)
        // a logged-in VIP member may open it
        SPStaticUtils.put("login_type", 1)
        Constant.vip = true
        try {
            grid.selectedPosition = 3
            assertTrue(waitFor { frames(); player.currentChinesePlayUrl.let { it != null && it != urlBefore } })
        } finally {
            Constant.vip = false
        }
    }
}
