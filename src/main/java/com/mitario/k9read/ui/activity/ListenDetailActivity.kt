/*
 * Shows one curriculum's audio in two layouts that panCover switches between: a detail layout with
 * cover, intro and episode grid, and a centred player layout with a large cover and seek bar. The
 * intent supplies curriculumId, tab and name. loadData collects lyric and curriculum info through
 * the repository, and a coroutine polls the shared AudioManager binder every 500 ms to move the
 * seek bar. Each tab maps to a slice of allAudioList, which playMmkv stores in MMKV and hands to
 * the player, while currentPosition indexes both that slice and the right-hand list. On destroy,
 * playback is either released or kept alive behind a floating window.
 */
package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.mmkv.MMKV
import com.telvoro.base.AutoServiceInterface
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.ktx.gone
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.onBackPressed
import com.telvoro.base.ktx.onSingleClick
import com.telvoro.base.ktx.visible
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.service.AudioManager
import com.telvoro.base.service.AudioServiceBinder
import com.telvoro.base.utils.ActivityStackManager
import com.telvoro.base.utils.TimingConversionUtil
import com.telvoro.base.view.GridMarginItemDecoration
import com.mitario.k9read.R
import com.mitario.k9read.databinding.ActivityListenDetailBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.adapter.CurriculumEpisodesAdapter
import com.mitario.k9read.ui.adapter.VideoRightEpisodesAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.ServiceLoader
import kotlin.jvm.internal.Ref

/**
 * Fields such as currentTab, currentPosition, audioList and audioName are shared state that
 * initView, the event observers, playMmkv, playAudio, notifyDataSetChanged and onDestroy all read
 * and write.
 */
class ListenDetailActivity : BaseActivity() {

    val mBinding: ActivityListenDetailBinding by ActivityViewBinding(ActivityListenDetailBinding::class.java, this)

    /**
     * Built lazily by SpecialRepositoryInjector from this activity, so it is first created inside
     * getCurriculumInfoData.
     */
    private val repository: Repository by lazy(SpecialRepositoryInjector(this, null, null))

    /**
     * The !! throws if the intent lacks the extra; startAt always puts one, and the lazy read
     * happens at first use in loading, playMmkv or onDestroy.
     */
    val curriculumId: String by lazy { intent.getStringExtra("curriculumId")!! }

    /**
     * Copied by onDestroy into the floating window's cover image, so it holds whatever value it
     * has at that moment.
     */
    var coverUrl = ""

    /**
     * An empty value is what playAudio uses to decide that nothing has been chosen yet and
     * playback must start from scratch.
     */
    private var audioName = ""

    /**
     * Read from MMKV once, on first use; later writes by playMmkv in this same instance do not
     * change the value playAudio compares against.
     */
    private val audioCurriculumId: String? by lazy {
        MMKV.defaultMMKV()?.getString("audioCurriculumId", "")
    }

    /**
     * audioList is taken from this list with subList, so the two share storage rather than holding
     * separate copies.
     */
    var allAudioList: MutableList<LyricBean> = mutableListOf()

    var audioList: MutableList<LyricBean> = mutableListOf()

    /**
     * 1 and 2 select their own tab, and any other value is treated as tab 3.
     */
    var currentTab = 1

    /**
     * Index into audioList and mRightAdapter.items; notifyDataSetChanged and notifyUi index both
     * with it, so it must be valid for each.
     */
    var currentPosition = 0

    /**
     * Holds the polling loop so onDestroy can cancel it.
     */
    private var job: Job? = null

    override fun initView() {
        currentTab = intent.getIntExtra("currentTab", 1)
        audioName = intent.getStringExtra("audioName") ?: ""
        mBinding.toolbar.tvTitle.text = "详情"
        mBinding.toolbar.tvRight.visible()
        mBinding.toolbar.tvRight.text = "闯关评测"
        // Only tab 3 opens straight into the centred player layout, titled with the name from the
        // intent.
        when (currentTab) {
            1 -> mBinding.tvTab1.isSelected = true
            2 -> mBinding.tvTab2.isSelected = true
            else -> {
                mBinding.tvTab3.isSelected = true
                panCover(0.5f, 0.26f, audioName, true)
            }
        }
        mBinding.recyclerView.run {
            // Two spans in a horizontal grid lay the episodes out in two rows that scroll
            // sideways.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            addItemDecoration(GridMarginItemDecoration(0, SizeUtils.dp2px(20f)))
        }
        mBinding.rightRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mRightAdapter
        }
        // Refresh the playback progress every 500 ms while audio is playing
        job = lifecycleScope.launch {
            // The loop has no exit of its own; it ends when the job or lifecycleScope is
            // cancelled, which takes effect at the delay call.
            while (true) {
                delay(500)
                runOnUiThread {
                    val mBinder = AudioManager.mBinder
                    // While paused nothing here changes, so the bar keeps its last values;
                    // playAudio fills them once when it finds playback paused.
                    if (mBinder != null && mBinder.isPlaying) {
                        // max is set before progress so the new position is not clamped to an
                        // older, smaller maximum.
                        mBinding.seekbarLayout.seekbarProgress.max =
                            mBinder.duration.toInt()
                        mBinding.seekbarLayout.seekbarProgress.progress =
                            mBinder.currentPosition.toInt()
                        mBinding.seekbarLayout.tvCurrentProgress.text =
                            TimingConversionUtil.formatTime(mBinder.currentPosition.toInt())
                        mBinding.seekbarLayout.tvTotalProgress.text =
                            TimingConversionUtil.formatTime(mBinder.duration.toInt())
                    }
                }
            }
        }
    }

    override fun initEvent() {
        // 各按钮的处理在同目录的 *ClickListener 里，间隔 500ms 内的重复点击忽略
        mBinding.toolbar.tvTitle.setOnClickListener(BackClickListener(Ref.LongRef(), 500, this))
        mBinding.toolbar.tvRight.setOnClickListener(RightLayoutClickListener(Ref.LongRef(), 500, this))
        mBinding.clRightLayout.setOnClickListener(ClRightLayoutClickListener(Ref.LongRef(), 500, this))
        mBinding.tvTab1.setOnClickListener(TabOneClickListener(Ref.LongRef(), 500, this))
        mBinding.tvTab2.setOnClickListener(TabTwoClickListener(Ref.LongRef(), 500, this))
        mBinding.tvTab3.setOnClickListener(TabThreeClickListener(Ref.LongRef(), 500, this))
        mBinding.seekbarLayout.ivPlayState.setOnClickListener(PlayPauseClickListener(Ref.LongRef(), 500, this))
        mBinding.seekbarLayout.ivPrevious.setOnClickListener(PreviousClickListener(Ref.LongRef(), 500, this))
        mBinding.seekbarLayout.ivNext.setOnClickListener(NextClickListener(Ref.LongRef(), 500, this))
        // Collapsing the intro pulls tvGuideReading up with a negative top margin of 44.5 dp and
        // turns the arrow to 90°; expanding restores a 12 dp margin and -90°. Reassigning
        // layoutParams makes the view lay out again.
        mBinding.ivArrowRight.onSingleClick {
            if (mBinding.tvBriefIntroduction.visibility == View.VISIBLE) {
                mBinding.tvBriefIntroduction.gone()
                mBinding.ivArrowRight.rotation = 90f
                val params = mBinding.tvGuideReading.layoutParams as MarginLayoutParams
                params.topMargin = -SizeUtils.dp2px(44.5f)
                mBinding.tvGuideReading.layoutParams = params
            } else {
                mBinding.tvBriefIntroduction.visible()
                mBinding.ivArrowRight.rotation = -90f
                val params = mBinding.tvGuideReading.layoutParams as MarginLayoutParams
                params.topMargin = SizeUtils.dp2px(12f)
                mBinding.tvGuideReading.layoutParams = params
            }
        }
        mBinding.seekbarLayout.seekbarProgress.setOnSeekBarChangeListener(ListenDetailSeekBarListener())
        Event.audioNextEnum.observe(this, ListenDetailSamObserver {
            // When there is no binder, both the position and the highlighted index fall back to 0.
            currentPosition = AudioManager.mBinder?.nowPlayingIndex ?: 0
            notifyDataSetChanged((AudioManager.mBinder?.nowPlayingIndex ?: 0).toString())
        })
        Event.audioReadyEnum.observe(this) {
            // Ready means playback has started, so the button shows the pause icon.
            mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
            notifyDataSetChanged((AudioManager.mBinder?.nowPlayingIndex ?: 0).toString())
        }
        Event.audioEndedEnum.observe(this) {
            mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
            // Sets progress to the duration so the bar ends full, because the polling loop stops
            // updating once playback is not playing.
            AudioManager.mBinder?.run {
                mBinding.seekbarLayout.seekbarProgress.progress =
                    duration.toInt()
            }
        }
        // Back closes the screen only from the detail layout; otherwise it first hides an open
        // episode panel, and from the player it returns to the detail layout.
        onBackPressed {
            if (mBinding.groupIds.visibility == View.VISIBLE) finish()
            else {
                if (mBinding.clRightLayout.visibility == View.VISIBLE) {
                    mBinding.clRightLayout.gone()
                    mBinding.clRightLayout.animation =
                        AnimationUtils.makeOutAnimation(this@ListenDetailActivity, true)
                } else {
                    panCover(0.1f, 0.12f, "详情")
                }
            }
        }
    }

    /**
     * isLoadMore is ignored, so every call reloads the whole curriculum.
     */
    override fun loadData(isLoadMore: Boolean) {
        getCurriculumInfoData()
    }

    private fun getCurriculumInfoData() {
        lifecycleScope.launchIO {
            // collect suspends until a flow completes, so the curriculum info request starts only
            // after the lyric flow has finished.
            repository.resourceInfoAndPlayInfo(curriculumId).collect(CurriculumLyricCollector(this@ListenDetailActivity))
            repository.curriculumInfo(curriculumId, 110).collect(CurriculumInfoCollector(this@ListenDetailActivity))
        }
    }

    /**
     * Call after changing currentPosition: it redraws the highlight, releases the current track,
     * starts the binder at that index and saves the name.
     */
    fun notifyUi() {
        notifyDataSetChanged(currentPosition.toString())
        AudioManager.mBinder?.let {
            it.releasePlay(false)
            it.playMusicById(currentPosition)
        }
        audioName = audioList[currentPosition].videoName.toString()
        MMKV.defaultMMKV()?.putString("audioName", audioName)
    }

    /**
     * position comes in as text and is parsed back with toInt, so non-numeric input throws. The
     * right list highlights currentPosition while the grid marks position, and these can differ.
     */
    fun notifyDataSetChanged(position: String) {
        audioName = audioList[currentPosition].videoName.toString()
        // The title follows the track only in the player layout; in the detail layout it stays as
        // panCover set it.
        if (mBinding.groupIds.visibility != View.VISIBLE) mBinding.toolbar.tvTitle.text = audioName
        // map is used only for its side effect of clearing every isPlay flag before one is set.
        mRightAdapter.items.map {
            if (it.isPlay) it.isPlay = false
        }
        mRightAdapter.items[currentPosition].isPlay = true
        mRightAdapter.notifyDataSetChanged()
        mAdapter.currentPosition = position.toInt()
        mAdapter.notifyDataSetChanged()
    }

    private fun AudioServiceBinder.playMmkv(type: Int = 1) {
        // The curriculum and tab are saved before the empty check, so they are stored even when
        // there is no audio yet.
        MMKV.defaultMMKV()?.putString("audioCurriculumId", curriculumId)
        MMKV.defaultMMKV()?.putInt("currentTab", type)
        if (allAudioList.isEmpty()) return
        this@ListenDetailActivity.currentPosition = 0
        // Tab 2 plays entry 0 and tab 1 plays entry 1, so tab 1 needs at least two entries; tab 3
        // reads this[0], so it needs at least three.
        audioList = when (type) {
            3 -> {
                // Example: with 5 entries, the tab 3 list is entries 2 to 4, and the name comes
                // from entry 2.
                allAudioList.subList(2, allAudioList.size).apply {
                    audioName = this[0].videoName.toString()
                    MMKV.defaultMMKV()?.putString("audioName", audioName)
                    panCover(0.5f, 0.26f, audioName, true)
                }
            }
            2 -> allAudioList.subList(0, 1)
            else -> allAudioList.subList(1, 2)
        }
        // Starts at index 0, matching the currentPosition reset above.
        updatePlaylist(audioList, 0)
    }

    /**
     * Example with a 2000 px screen: centred gives height 1080 and width 820 (1080 × 0.76); detail
     * gives height 780 and width 608 (780 × 0.78). The biases place the cover inside its
     * ConstraintLayout, and the audioName parameter hides the field of the same name.
     */
    fun panCover(
        horizontalBias: Float,
        verticalBias: Float,
        audioName: String,
        isCenter: Boolean = false
    ) {
        val params = mBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = horizontalBias
        params.verticalBias = verticalBias
        if (isCenter) {
            (ScreenUtils.getScreenHeight() * 0.54).toInt().apply {
                params.width = (this * 0.76).toInt()
                params.height = this
            }
            mBinding.groupIds.gone()
            mBinding.tvBriefIntroduction.gone()
            mBinding.tvGuideReading.gone()
            mBinding.recyclerView.gone()
            mBinding.seekbarLayout.llSeekbar.visible()
            mBinding.toolbar.tvRight.text = "选集"
        } else {
            (ScreenUtils.getScreenHeight() * 0.39).toInt().apply {
                params.width = (this * 0.78).toInt()
                params.height = this
            }
            mBinding.groupIds.visible()
            mBinding.tvBriefIntroduction.visible()
            mBinding.tvGuideReading.visible()
            mBinding.seekbarLayout.llSeekbar.gone()
            mBinding.recyclerView.visible()
            mBinding.toolbar.tvRight.text = "闯关评测"
        }
        mBinding.toolbar.tvTitle.text = audioName
        mBinding.ivCover.layoutParams = params
    }

    /**
     * Taps on the tvCustom child are ignored. Other taps send a user who is not logged in to the
     * login route, and otherwise go to LeftAdapterItemClickListener.
     */
    val mAdapter: CurriculumEpisodesAdapter by lazy {
        CurriculumEpisodesAdapter().apply {
            setOnDebouncedItemClick { adapter, v, position ->
                if (v.id != R.id.tvCustom) {
                    if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                        openActivity("/k9read/ui/activity/LoginActivity".toUri())
                    } else LeftAdapterItemClickListener<LyricBean>(this@ListenDetailActivity).onClick(adapter, v, position)
                }
            }
        }
    }

    /**
     * Same login gate as the grid, but every view in the row counts as a tap.
     */
    val mRightAdapter: VideoRightEpisodesAdapter by lazy {
        VideoRightEpisodesAdapter().apply {
            setOnDebouncedItemClick { adapter, v, position ->
                if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                    openActivity("/k9read/ui/activity/LoginActivity".toUri())
                } else RightAdapterItemClickListener<LyricBean>(this@ListenDetailActivity).onClick(adapter, v, position)
            }
        }
    }

    /**
     * Restarts with a fresh slice when another curriculum is playing or the tab changed, for
     * example type 3 while currentTab is 1. It also starts one when nothing plays and no name is
     * known. Otherwise it leaves playback as it is and only syncs the icon and seek bar.
     */
    fun playAudio(type: Int = 1) {
        AudioManager.mBinder?.let {
            if ((it.isPlaying && audioCurriculumId != curriculumId) || currentTab != type
            ) {
                it.releasePlay(false)
                it.playMmkv(type)
            } else if (!it.isPlaying && audioName.isEmpty()) it.playMmkv(type)
            else {
                if (it.isPlaying) {
                    mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
                } else {
                    mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
                    AudioManager.mBinder?.let { mBinder ->
                        mBinding.seekbarLayout.apply {
                            seekbarProgress.max = mBinder.duration.toInt()
                            seekbarProgress.progress = mBinder.currentPosition.toInt()
                            tvCurrentProgress.text = TimingConversionUtil.formatTime(mBinder.currentPosition.toInt())
                            tvTotalProgress.text = TimingConversionUtil.formatTime(mBinder.duration.toInt())
                        }
                    }
                }
            }
        }
        // Updated last so the comparison above sees the previous tab.
        currentTab = type
    }

    override fun onResume() {
        super.onResume()
        // This screen shows the player itself, so the floating window is closed whenever it comes
        // back to the front.
        EasyFloat.dismiss("audioFloat")
    }

    override fun onDestroy() {
        AudioManager.mBinder?.let {
            // When paused or stopped, the backdrop flag is set, playback is released with true and
            // the window is removed; only while playing does a floating window take over.
            if (!it.isPlaying) {
                audioSetting(true)
                it.releasePlay(true)
                EasyFloat.dismiss("audioFloat")
            } else {
                // Uses the application context because the window outlives this activity, and
                // holds only what it needs of this activity. setFilter keeps it hidden on this screen.
                val cover = coverUrl
                val fallbackCurriculumId = curriculumId
                val screen = WeakReference(this)
                EasyFloat.with(this.applicationContext)
                    .setTag("audioFloat")
                    .setDragEnable(false)
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 280)
                    .setAnimator(null)
                    .setFilter(ListenDetailActivity::class.java)
                    .setLayout(R.layout.layout_play_float) {
                        // The !! throws if layout_play_float lacks any of these ids.
                        val ivCover = it.findViewById<ImageView>(R.id.ivCover)!!
                        val ivPlayState = it.findViewById<ImageView>(R.id.ivPlayState)!!
                        val ivClose = it.findViewById<ImageView>(R.id.ivClose)!!
                        ivCover.coilLoadFade(cover, 30f)
                        // Created once per window rather than per tap, so each listener keeps its
                        // own LongRef between taps for the 500 ms gap.
                        val playCurriculum = PlayCurriculumClickListener(Ref.LongRef(), 500, fallbackCurriculumId)
                        ivCover.onSingleClick { v ->
                            if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                                openActivity("/k9read/ui/activity/LoginActivity".toUri())
                            } else {
                                // 详情页即本页：重新打开保存的课程
                                playCurriculum.onClick(v)
                                EasyFloat.dismiss("audioFloat")
                            }
                        }
                        val playState = PlayStateClickListener(Ref.LongRef(), 500, screen, ivPlayState)
                        ivPlayState.onSingleClick { v ->
                            if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                                openActivity("/k9read/ui/activity/LoginActivity".toUri())
                            } else playState.onClick(v)
                        }
                        // Closing clears audioCurriculumId as well, so the next playAudio finds no
                        // saved curriculum to compare with.
                        val releasePlay = ReleasePlayClickListener(Ref.LongRef(), 500)
                        ivClose.onSingleClick { v ->
                            releasePlay.onClick(v)
                            MMKV.defaultMMKV()?.remove("audioCurriculumId")
                            EasyFloat.dismiss("audioFloat")
                        }
                    }
                    .show()
            }
        }
        // Cancelling before super.onDestroy stops the polling loop from touching views of a
        // destroyed screen.
        job?.let {
            it.cancel()
            job = null
        }
        super.onDestroy()
    }

    companion object {

        /**
         * onDestroy passes true when it releases playback without showing the floating window.
         */
        fun audioSetting(isBackdrop: Boolean) {
            SPStaticUtils.put("is_backdrop_audio", isBackdrop)
        }

        /**
         * k9read 的路由页（/k9read/ui/activity/LoginActivity）不在本应用里：登录交给应用的登录页，
         * 从当前页面打开（浮窗的页面已关闭）
         */
        private fun openActivity(uri: Uri) {
            // Only a last path segment of LoginActivity is handled; any other uri does nothing.
            // first() throws if no AutoServiceInterface implementation is registered, and the top
            // activity is used because the window has no screen of its own.
            if (uri.lastPathSegment == "LoginActivity") ActivityStackManager.getCurrentActivity()?.let {
                ServiceLoader.load(AutoServiceInterface::class.java).first().toLogin(it, 1)
            }
        }

        fun startAt(
            context: Context,
            curriculumId: String,
            audioName: String? = null,
            currentTab: Int? = 1
        ) {
            // The extras are read by curriculumId's lazy initialiser and by initView.
            context.startActivity(Intent(context, ListenDetailActivity::class.java).apply {
                putExtra("curriculumId", curriculumId)
                putExtra("audioName", audioName)
                putExtra("currentTab", currentTab)
            })
        }

    }

}
