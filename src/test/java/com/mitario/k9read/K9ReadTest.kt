/*
 * Robolectric tests that drive the k9read screens in a landscape configuration: they open the hub
 * activity and follow the intents each screen starts to check lists, texts, exercise scoring and
 * audio or video playback. Before each test, the audio service's binder is registered for
 * bindService, and a visitor login stores the token in SPStaticUtils. After each test, every
 * started controller is destroyed, newest first. Helpers poll a condition while advancing the main
 * looper in 50 ms steps, and several steps also sleep the real thread, since idling moves only the
 * looper clock. Member sign-in goes through a WeChat stub server whose URL is passed in a system
 * property.
 */
package com.mitario.k9read

import android.app.Activity
import android.content.Intent
import android.content.ServiceConnection
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.mitario.k9read.ui.activity.EBookDetailActivity
import com.mitario.k9read.ui.activity.ExerciseTestActivity
import com.mitario.k9read.ui.activity.K9ReadMainActivity
import com.mitario.k9read.ui.activity.ListenDetailActivity
import com.mitario.k9read.ui.activity.VideoDetailActivity
import com.mitario.k9read.ui.activity.VideoPlayActivity
import com.mitario.k9read.ui.fragment.CommonListFragment
import com.mitario.k9read.ui.fragment.EBookFragment
import com.mitario.k9read.ui.fragment.HomeFragment
import com.mitario.k9read.ui.fragment.ListenCenterFragment
import com.mitario.k9read.ui.fragment.VideoCenterFragment
import com.mitario.wsplanet.AppTest
import androidx.media3.common.Player
import com.telvoro.base.service.AudioManager
import com.telvoro.base.service.AudioPlayerService
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.stub.WxApiServer
import com.mitario.wsplanet.ui.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.lang.ref.WeakReference
import java.time.Duration
import com.mitario.wsplanet.net.Repository as AppRepository

/** k9read: the hub from Main's audio button, tag lists, records, listen/exercise/video/e-book screens. */
@Config(qualifiers = "w1280dp-h720dp-land")
class K9ReadTest : AppTest() {

    /** The audio service the base activities bind to. */
    @Before
    fun audioService() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // blankj's provider does so at each start: its list of live screens follows this app
        val intent = Intent(app, AudioPlayerService::class.java)
        // The service is created and onBind is called here directly, outside any bindService.
        val binder = Robolectric.buildService(AudioPlayerService::class.java, intent).create().get().onBind(intent)
        // The shadow application then hands this binder to any bindService for the service's
        // component, so the screens' connections receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder)
    }

    /** Main's visitor login (getVisitorId, then login), so the server knows the token. */
    @Before
    fun visitorLogin() = runBlocking {
        val repo = GlobalContext.get().get<AppRepository>()
        // The visitor id is collected and stored before login runs; runBlocking makes both flows
        // finish before the test starts.
        repo.getVisitorId().collect { SPStaticUtils.put("visitor_Id", it) }
        repo.login(LoginConfig.loginRequestBody()).collect {
            SPStaticUtils.put("token", it.token)
            SPStaticUtils.put("login_type", it.userInfo.loginType)
        }
    }

    /**
     * Holds every controller that start builds, in start order; closeScreens tears them down, and
     * playAndLeave removes the one it destroys itself.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Screens are closed after each test, so their observers of the shared Event holders go too. */
    @After
    fun closeScreens() = started.asReversed().forEach { it.pause().stop().destroy() }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    /**
     * Advances the paused main looper's clock by 50 ms and runs the tasks that fall due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Each poll idles first, so posted and delayed work can run before the condition is read.
     */
    private fun waitUntil(done: () -> Boolean) = assertTrue(waitFor { idle(); done() })

    /** The intent Main's ivTopAudio sends. */
    private fun openHub(): K9ReadMainActivity =
        start(K9ReadMainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), K9ReadMainActivity::class.java))

    /** Starts the activity the screen sent last, checking its class. */
    private inline fun <reified T : Activity> follow(from: Activity): T {
        // nextStartedActivity removes the intent it returns, so consecutive follow calls take the
        // started intents in order.
        val intent = shadowOf(from).nextStartedActivity
        // A missing intent or a different target class fails here rather than at a later
        // findViewById.
        assertEquals(T::class.java.name, intent.component!!.className)
        return start(T::class.java, intent)
    }

    private fun Fragment.list(): RecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun Fragment.page(index: Int): CommonListFragment {
        // The tag pages are child fragments that the pager adds later, so this waits until the
        // requested index exists.
        waitUntil { childFragmentManager.fragments.filterIsInstance<CommonListFragment>().size > index }
        return childFragmentManager.fragments.filterIsInstance<CommonListFragment>()[index]
    }

    private fun RecyclerView.tap(position: Int) {
        // A holder exists only once the item is bound and laid out, so the click waits for it.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The hub's 视频中心 tab. */
    private fun videoCentre(hub: K9ReadMainActivity): VideoCenterFragment {
        Thread.sleep(350)
        hub.findViewById<View>(R.id.tvVideoCenter)!!.performClick()
        // Returns the attached VideoCenterFragment, found by its type rather than by the pager's
        // page.
        return hub.fragment()
    }

    /**
     * course is the row in the first tag's list: 0 opens 小王子, and the default 1 opens 西游记.
     */
    private fun openListenDetail(course: Int = 1): ListenDetailActivity {
        val hub = openHub()
        hub.fragment<ListenCenterFragment>().page(0).list().tap(course) // 经典名著: 小王子, 西游记
        return follow(hub)
    }

    /** The visitor signs in on the login page the screen opened (WeChat QR code, confirmed on the phone). */
    private fun signInOnTheLoginPage(from: Activity) {
        val login = follow<LoginActivity>(from)
        val wx = WxApiServer.start()
        System.setProperty("wsplanet.wxApiUrl", wx.baseUrl())
        try {
            Thread.sleep(350)
            login.findViewById<View>(com.mitario.wsplanet.R.id.imgScanLogin)!!.performClick()
            // The login page finishing is taken as the sign-in having succeeded.
            waitUntil { wx.parked.isNotEmpty() }
            wx.scan("oK9Member")
            waitUntil { login.isFinishing }
        } finally {
            System.clearProperty("wsplanet.wxApiUrl")
            wx.stop()
        }
    }

    /** The clip the audio service's player holds. */
    private fun playing(): String? {
        // Reflection reads the binder's controller field and then its exoPlayer field, so renaming
        // either private field breaks this helper.
        val player = ReflectionHelpers.getField<Player>(ReflectionHelpers.getField(AudioManager.mBinder!!, "controller"), "exoPlayer")
        // Returns only the URI's last segment, for example 740102.wav, or null when no item is
        // loaded.
        return player.currentMediaItem?.localConfiguration?.uri?.lastPathSegment
    }

    @Test
    fun hubShowsListenAndVideoCentresWithTheirTags() {
        val hub = openHub()
        val listen = hub.fragment<ListenCenterFragment>()
        waitUntil { (listen.list().adapter?.itemCount ?: 0) == 2 } // 经典名著, 童话故事
        videoCentre(hub)
        // The tab click moved the pager to its second page.
        assertEquals(1, hub.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!.currentItem)
        waitUntil { (hub.fragment<VideoCenterFragment>().list().adapter?.itemCount ?: 0) == 1 } // 动画视频
    }

    @Test
    fun tagListOpensDetailByTab() {
        val hub = openHub()
        val page = hub.fragment<ListenCenterFragment>().page(0)
        waitUntil { page.list().adapter?.itemCount == 2 }
        page.list().tap(0)
        // Row 0 of 经典名著 is 小王子, course 7401; row 0 of 动画视频 is course 7411.
        assertEquals("7401", follow<ListenDetailActivity>(hub).intent.getStringExtra("curriculumId"))
        videoCentre(hub).page(0).list().tap(0)
        assertEquals("7411", follow<VideoDetailActivity>(hub).intent.getStringExtra("curriculumId"))
    }

    @Test
    fun recordsListWhatWasOpenedAndReopenIt() {
        val hub = openHub()
        hub.fragment<ListenCenterFragment>().page(0).list().tap(1)
        val detail = follow<ListenDetailActivity>(hub)
        waitUntil { detail.text(R.id.tvCurriculumName) == "西游记" }
        // HomeFragment sits at pager index 2, which the two-tab hub never reaches: host it as the pager would.
        val home = HomeFragment.newInstance("")
        hub.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // The records list now holds only the 西游记 course opened above, so its first row reopens
        // 7402.
        waitUntil { home.list().adapter?.itemCount == 1 }
        home.list().tap(0)
        assertEquals("7402", follow<ListenDetailActivity>(hub).intent.getStringExtra("curriculumId"))
    }

    @Test
    fun listenDetailShowsCourseAndEpisodesAndOpensTheTest() {
        val detail = openListenDetail()
        waitUntil { detail.text(R.id.tvCurriculumName) == "西游记" }
        assertEquals("师徒四人去取经", detail.text(R.id.tvBriefIntroduction))
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount) // episodes [2..]
        detail.findViewById<View>(R.id.tvRight)!!.performClick() // 闯关评测
        // 闯关评测 passes the course id on: 7402 for 西游记.
        assertEquals("7402", follow<ExerciseTestActivity>(detail).intent.getStringExtra("curriculumId"))
    }

    @Test
    fun episodeTapSendsAVisitorToLoginAndPlaysForAMember() {
        val detail = openListenDetail()
        // The side episode list that 选集 opens.
        val episodes = detail.findViewById<RecyclerView>(R.id.rightRecyclerView)!!
        waitUntil { episodes.adapter?.itemCount == 3 }
        Thread.sleep(550)
        detail.findViewById<View>(R.id.tvTab3)!!.performClick() // the episodes tab: its cover and 选集
        detail.findViewById<View>(R.id.tvRight)!!.performClick() // 选集 opens the side list
        // For a visitor, the tap opens the login page instead of playing.
        episodes.tap(1)
        signInOnTheLoginPage(detail)
        // The first tap played nothing, so the position is still 0.
        assertEquals(0, detail.currentPosition)
        Thread.sleep(550)
        episodes.tap(1)
        assertEquals(1, detail.currentPosition) // played (a clip's end may ask for VIP: the service's own check)
    }

    @Test
    fun listLayoutEpisodeTapPlaysThatEpisodeAsTheEpisodesTabDoes() {
        val detail = openListenDetail(0) // 小王子 opens on tab 1, its episodes in the lower list
        val episodes = detail.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { episodes.adapter?.itemCount == 2 }
        // The visitor's tap opens login, as on the episodes tab.
        episodes.tap(0)
        signInOnTheLoginPage(detail)
        Thread.sleep(550)
        episodes.tap(0) // 第1集
        // 第1集 is 740102.wav.
        assertEquals("740102.wav", playing())
        // Playing from the list moves the screen to the episodes tab.
        assertTrue(detail.findViewById<View>(R.id.tvTab3)!!.isSelected)
        assertEquals(View.VISIBLE, detail.mBinding.seekbarLayout.llSeekbar.visibility) // the centred player
        val again = openListenDetail(0)
        val list = again.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.adapter?.itemCount == 2 }
        list.tap(1) // 第2集, off tab 1's one-clip playlist
        assertEquals("740103.wav", playing())
        // Playing outside the tab's playlist did not close the screen.
        assertTrue(!again.isFinishing)
        // tab 1, then 正文 again: each tab's playlist starts at its first clip, and the title names it
        again.findViewById<View>(R.id.tvTab1)!!.performClick()
        Thread.sleep(550)
        again.findViewById<View>(R.id.tvTab3)!!.performClick()
        idle()
        assertEquals("740102.wav", playing())
        assertEquals("小王子 第1集", again.mBinding.toolbar.tvTitle.text.toString())
    }

    /** A member plays 小王子 第1集 and leaves the screen while it plays; the screen is gone, only held weakly here. */
    private fun playAndLeave(): WeakReference<ListenDetailActivity> {
        // Same member sign-in and 第1集 playback as the list-layout test.
        val detail = openListenDetail(0)
        val episodes = detail.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { episodes.adapter?.itemCount == 2 }
        episodes.tap(0)
        signInOnTheLoginPage(detail)
        Thread.sleep(550)
        episodes.tap(0)
        assertEquals("740102.wav", playing())
        val binder = AudioManager.mBinder!!
        binder.repeatMode = Player.REPEAT_MODE_ONE // the 1 s clip plays on while the member leaves
        // The clip may already have ended; restorePlay then starts it again, so the member leaves
        // while it plays.
        waitUntil { binder.isPlaying || binder.playbackState() == Player.STATE_ENDED }
        if (!binder.isPlaying) binder.restorePlay()
        waitUntil { binder.isPlaying }
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false) // as on a device
        // The detail controller is destroyed here and dropped from started, so closeScreens does
        // not destroy it a second time.
        started.first { it.get() === detail }.also { started -= it }.pause().stop().destroy()
        // Robolectric keeps the connections a screen unbinds, which a device lets go
        val unbound = shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections
        // Drops those connections from the shadow instrumentation's map and clears the list, so
        // they no longer keep the destroyed screen reachable.
        ReflectionHelpers.getField<MutableMap<ServiceConnection, *>>(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
            "serviceConnectionDataForServiceConnection").keys.removeAll(unbound.toSet())
        unbound.clear()
        return WeakReference(detail)
    }

    @Test
    fun leavingWhilePlayingLeavesAFloatingPlayerThatHoldsNotTheScreen() {
        val left = playAndLeave()
        // started.first() is the hub that openListenDetail opened; pausing and resuming it brings
        // it to the front.
        val hub = started.first().pause().resume().get() // the float shows on the screen in front
        // Runs up to 50 rounds of idling, garbage collection and a 20 ms sleep, until the screen
        // has been collected.
        repeat(50) { if (left.get() != null) { idle(); System.gc(); Thread.sleep(20) } }
        assertNull(left.get())
        // The float is found in the hub's view tree through its play button's parent.
        val float = hub.findViewById<View>(R.id.ivPlayState)!!.parent as View
        Thread.sleep(550)
        float.findViewById<View>(R.id.ivPlayState)!!.performClick()
        // Tapping the play button pauses the service's player.
        assertFalse(AudioManager.mBinder!!.isPlaying)
        Thread.sleep(550)
        float.findViewById<View>(R.id.ivCover)!!.performClick() // reopens the course that plays
        // 7401 is 小王子, the course still playing.
        assertEquals("7401", follow<ListenDetailActivity>(hub).intent.getStringExtra("curriculumId"))
    }

    private fun openExerciseTest(): ExerciseTestActivity {
        val detail = openListenDetail()
        waitUntil { detail.text(R.id.tvCurriculumName) == "西游记" }
        detail.findViewById<View>(R.id.tvRight)!!.performClick()
        return follow(detail)
    }

    private fun ExerciseTestActivity.answer(position: Int) =
        findViewById<RecyclerView>(R.id.rvAnswers)!!.tap(position)

    private fun ExerciseTestActivity.next() {
        Thread.sleep(350)
        findViewById<View>(R.id.tvNextQuestion)!!.performClick()
        idle()
    }

    @Test
    fun exerciseTestCountsRightAnswersOnTheResultPage() {
        val test = openExerciseTest() // 西游记: one question, answer A
        waitUntil { test.text(R.id.tvQuestion) == "孙悟空的师父是谁？" }
        // The one question has four answer options.
        assertEquals(4, test.findViewById<RecyclerView>(R.id.rvAnswers)!!.adapter!!.itemCount)
        test.answer(0)
        test.next()
        assertEquals(View.VISIBLE, test.findViewById<View>(R.id.clTestResult)!!.visibility)
        assertEquals("答对:1", test.text(R.id.tvAnswerRight))
        assertEquals("答错:0", test.text(R.id.tvAnswerError))
    }

    @Test
    fun nextWaitsForAPickAndAWrongPickCountsAsWrong() {
        val test = openExerciseTest()
        waitUntil { test.text(R.id.tvQuestion) == "孙悟空的师父是谁？" }
        test.next() // nothing picked yet
        // Next without a pick leaves the question showing.
        assertEquals(View.VISIBLE, test.findViewById<View>(R.id.clQuestionTest)!!.visibility)
        test.answer(1) // 猪八戒: wrong, and only one pick is taken
        // This second pick is ignored, so the result counts one wrong answer.
        test.answer(0)
        test.next()
        assertEquals(View.VISIBLE, test.findViewById<View>(R.id.clTestResult)!!.visibility)
        assertEquals("答对:0", test.text(R.id.tvAnswerRight))
        assertEquals("答错:1", test.text(R.id.tvAnswerError))
    }

    private fun openVideoDetail(): VideoDetailActivity {
        val hub = openHub()
        videoCentre(hub).page(0).list().tap(0) // 动画视频: 动画名著
        return follow(hub)
    }

    @Test
    fun videoDetailListsEpisodesAndOpensThePlayer() {
        val detail = openVideoDetail()
        assertEquals("动画名著", detail.text(R.id.tvCurriculumName))
        val episodes = detail.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { episodes.adapter?.itemCount == 3 }
        Thread.sleep(350)
        detail.findViewById<View>(R.id.tvTab2)!!.performClick()
        episodes.tap(1)
        val play = shadowOf(detail).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        // The player gets the tapped row in the position extra; -1 would mean the extra is
        // missing.
        assertEquals(1, play.getIntExtra("position", -1))
    }

    @Test
    fun videoPlayerPlaysTheChosenEpisodeAndAutoNextNeedsVip() {
        val detail = openVideoDetail()
        val episodes = detail.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { episodes.adapter?.itemCount == 3 }
        Thread.sleep(350)
        detail.findViewById<View>(R.id.tvTab2)!!.performClick()
        episodes.tap(1)
        val player = follow<VideoPlayActivity>(detail)
        val side = player.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { side.adapter?.itemCount == 3 }
        // The side list's adapter is read directly to check which episode is marked as playing.
        val items = (side.adapter as com.mitario.k9read.ui.adapter.VideoRightEpisodesAdapter).items
        // Episode 2 ends at once (a silent clip); episode 3 is not free, so a visitor is sent to login instead.
        waitUntil { shadowOf(player).peekNextStartedActivity() != null }
        // Episode 2 keeps the playing mark, since episode 3 never started.
        assertEquals(listOf(false, true, false), items.map { it.isPlay })
        assertEquals(LoginActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
    }

    @Test
    fun eBookDetailShowsCoverNameAndDescription() {
        val hub = openHub()
        // EBookFragment is not on the hub's two tabs: host it as a pager would.
        val ebook = EBookFragment.newInstance("")
        // commitNow attaches the fragment at once, so its pages can be polled right away.
        hub.supportFragmentManager.beginTransaction().add(android.R.id.content, ebook).commitNow()
        ebook.page(0).list().tap(0) // 童话电子书: 安徒生童话
        val detail = follow<EBookDetailActivity>(hub)
        // The name loads asynchronously, so it is polled before the description is read.
        waitUntil { detail.text(R.id.tvCurriculumName) == "安徒生童话" }
        assertEquals("丑小鸭和海的女儿", detail.text(R.id.tvBriefIntroduction))
    }
}
