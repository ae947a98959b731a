package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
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
import org.koin.android.ext.android.inject

class ListenDetailActivity : BaseActivity() {

    private val mBinding: ActivityListenDetailBinding by ActivityViewBinding(ActivityListenDetailBinding::class.java, this)

    private val repository: Repository by inject()

    /**
     * Required extra; the !! throws if the screen is started without it. startAt always supplies
     * it.
     */
    private val curriculumId: String by lazy { intent.getStringExtra("curriculumId")!! }

    var coverUrl = ""

    private var audioName = ""

    /**
     * Read once, on first use; later writes to the same key by playMmkv are not seen through this
     * property.
     */
    private val audioCurriculumId: String? by lazy {
        MMKV.defaultMMKV()?.getString("audioCurriculumId", "")
    }

    var allAudioList: MutableList<LyricBean> = mutableListOf()

    var audioList: MutableList<LyricBean> = mutableListOf()

    var currentTab = 1

    var currentPosition = 0

    private var job: Job? = null

    override fun initView() {
        currentTab = intent.getIntExtra("currentTab", 1)
        audioName = intent.getStringExtra("audioName") ?: ""
        mBinding.toolbar.tvTitle.text = "详情"
        mBinding.toolbar.tvRight.visible()
        mBinding.toolbar.tvRight.text = "闯关评测"
        // Tab 3 opens straight into the centred cover layout with the seek bar. Tabs 1 and 2 use
        // the list layout.
        when (currentTab) {
            1 -> mBinding.tvTab1.isSelected = true
            2 -> mBinding.tvTab2.isSelected = true
            else -> {
                mBinding.tvTab3.isSelected = true
                panCover(0.5f, 0.26f, audioName, true)
            }
        }
        mBinding.recyclerView.run {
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
            while (true) {
                delay(500)
                runOnUiThread {
                    val mBinder = AudioManager.mBinder
                    if (mBinder != null && mBinder.isPlaying) {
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
        mBinding.toolbar.tvTitle.onSingleClick {
            if (mBinding.groupIds.visibility != View.VISIBLE) finish()
        }
        mBinding.toolbar.tvRight.onSingleClick {
            if (mBinding.groupIds.visibility == View.VISIBLE) {
                if (mBinding.rightRecyclerView.visibility == View.VISIBLE) mBinding.rightRecyclerView.gone()
                else mBinding.rightRecyclerView.visible()
            }
        }
        mBinding.tvTab1.onSingleClick {
            currentTab = 1
            mBinding.tvTab1.isSelected = true
            mBinding.tvTab2.isSelected = false
            mBinding.tvTab3.isSelected = false
        }
        mBinding.tvTab2.onSingleClick {
            currentTab = 2
            mBinding.tvTab2.isSelected = true
            mBinding.tvTab1.isSelected = false
            mBinding.tvTab3.isSelected = false
        }
        mBinding.tvTab3.onSingleClick {
            currentTab = 3
            mBinding.tvTab3.isSelected = true
            mBinding.tvTab1.isSelected = false
            mBinding.tvTab2.isSelected = false
        }
        mBinding.seekbarLayout.ivPlayState.onSingleClick {
            AudioManager.mBinder?.let { binder ->
                if (binder.isPlaying) {
                    binder.pause()
                    mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
                } else {
                    // A different saved curriculum, or tab 3, means the binder holds another
                    // playlist, so it is rebuilt rather than resumed. The pause icon is then set
                    // by audioReadyEnum.
                    if (MMKV.defaultMMKV()?.getString("audioCurriculumId", "") != curriculumId || mBinding.tvTab3.isSelected) binder.playMmkv(
                        currentTab
                    )
                    else {
                        binder.start()
                        mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
                    }
                }
            }
        }
        mBinding.seekbarLayout.ivPrevious.onSingleClick {
            AudioManager.mBinder?.let { binder ->
                if (binder.isPlaying && MMKV.defaultMMKV()?.getString("audioCurriculumId", "") != curriculumId || mBinding.tvTab3.isSelected) binder.playMmkv(currentTab)
                else if (currentPosition == 0) {
                    // Wraps around. Example: with 3 items, Previous at 0 goes to 2.
                    currentPosition = audioList.size - 1
                    notifyUi()
                } else {
                    --currentPosition
                    notifyUi()
                }
            }
        }
        mBinding.seekbarLayout.ivNext.onSingleClick {
            AudioManager.mBinder?.let { binder ->
                if (binder.isPlaying && MMKV.defaultMMKV()?.getString("audioCurriculumId", "") != curriculumId || mBinding.tvTab3.isSelected) binder.playMmkv(currentTab)
                else if (currentPosition == audioList.size - 1) {
                    // Wraps from the last item back to 0.
                    currentPosition = 0
                    notifyUi()
                } else {
                    ++currentPosition
                    notifyUi()
                }
            }
        }
        mBinding.ivArrowRight.onSingleClick {
            if (mBinding.tvBriefIntroduction.visibility == View.VISIBLE) {
                mBinding.tvBriefIntroduction.gone()
                mBinding.ivArrowRight.rotation = 90f
                val params = mBinding.tvGuideReading.layoutParams as MarginLayoutParams
                // Pulls the guide text up by 44.5dp into the space of the hidden intro. Expanding
                // restores the 12dp gap. The arrow's rotation mirrors the state.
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
        mBinding.seekbarLayout.seekbarProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when the thumb is released. The progress uses the same unit as
                // mBinder.duration, because max is set from it.
                AudioManager.mBinder?.seekTo(seekBar.progress.toLong())
            }

        })
        Event.audioNextEnum.observe(this) {
            // Falls back to index 0 when no binder is bound.
            currentPosition = AudioManager.mBinder?.nowPlayingIndex ?: 0
            (AudioManager.mBinder?.nowPlayingIndex ?: 0).toString().notifyDataSetChanged()
        }
        Event.audioReadyEnum.observe(this) {
            mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
            (AudioManager.mBinder?.nowPlayingIndex ?: 0).toString().notifyDataSetChanged()
        }
        Event.audioEndedEnum.observe(this) {
            mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
            AudioManager.mBinder?.run {
                // Fills the bar to the full duration, since the polling loop stops updating once
                // playback stops.
                mBinding.seekbarLayout.seekbarProgress.progress =
                    duration.toInt()
            }
        }
        // In list mode, back leaves the screen. In centred mode, it first closes the episode
        // panel, then returns to the list layout.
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

    override fun loadData(isLoadMore: Boolean) {
        getCurriculumInfoData()
    }

    /**
     * The receiver is ignored; this always stores false.
     */
    fun Boolean.audioSetting() {
        SPStaticUtils.put("is_backdrop_audio", false)
    }

    private fun getCurriculumInfoData() {
        lifecycleScope.launchIO {
            repository.resourceInfoAndPlayInfo(curriculumId)
                .collect {
                    // The array order is fixed: index 0 is the tab 2 audio, index 1 the tab 1
                    // audio, index 2 onward the tab 3 episodes. get(1) and the subList calls below
                    // need at least two entries, else they throw IndexOutOfBoundsException.
                    if (currentTab == 3) {
                        it.architectureArray?.map { m ->
                            m.isChoose = false
                        }
                        it.architectureArray?.get(1)?.isChoose = true
                    } else {
                        it.architectureArray?.let { list ->
                            if (list.size > 2) {
                                list[1].isChoose = false
                            }
                        }
                    }
                    allAudioList = it.architectureArray ?: mutableListOf()
                    // subList returns a view backed by allAudioList, so isChoose and isPlay
                    // changes show through both lists.
                    audioList = allAudioList.subList(1, 2)
                    when (currentTab) {
                        2 -> {
                            // coverUrl is set only on tab 2 and stays empty otherwise; the
                            // floating player loads it on exit.
                            coverUrl = it.architectureArray?.get(0)?.imgUrl ?: ""
                            it.architectureArray?.get(0)?.imgUrl?.let { url ->
                                mBinding.ivCover.coilLoadFade(url, 35f)
                            }
                            audioList =
                                allAudioList.subList(0, 1)
                        }
                        3 -> {
                            audioList =
                                allAudioList.subList(2, allAudioList.size)
                        }
                        else -> {
                            it.architectureArray?.get(1)?.imgUrl?.let { url ->
                                mBinding.ivCover.coilLoadFade(url, 35f)
                            }
                        }
                    }
                    AudioManager.mBinder?.let { binder ->
                        if (curriculumId != audioCurriculumId && currentTab != MMKV.defaultMMKV()?.getInt(
                                "currentTab",
                                1
                            )
                        ) {
                            binder.releasePlay(false)
                            currentPosition = 0
                            binder.updatePlaylist(audioList, 0)
                        }
                    }
                    it.explainArray?.let { list -> mAdapter.updateItems(list, true) }
                    mRightAdapter.updateItems(audioList, true)
                    MMKV.defaultMMKV()?.putBoolean("isCustom", it.isCustom ?: false)
                    mBinding.toolbar.tvTitle.text = audioName
                }
            // Runs only after the first flow completes, because collect suspends until then.
            repository.curriculumInfo(curriculumId, 110).collect {
                it.runIfSucceeded {
                    if (this == null) return@runIfSucceeded
                    // Tab 3 keeps the episode name from the intent or playlist rather than the
                    // curriculum name.
                    if (currentTab != 3) audioName = this.curriculumName ?: ""
                    mBinding.toolbar.tvTitle.text = audioName
                    mBinding.tvBriefIntroduction.text = "\t\t${this.curriculumInfo}"
                    val params =
                        mBinding.tvGuideReading.layoutParams as MarginLayoutParams
                    // Posted so the list is laid out before canScrollVertically is checked. If it
                    // can't scroll up, the margin is set to the collapsed value, the arrow is
                    // hidden and the intro is shown.
                    mBinding.rightRecyclerView.post {
                        if (mBinding.rightRecyclerView.canScrollVertically(-1)) {
                            if (mBinding.tvBriefIntroduction.visibility == View.VISIBLE) {
                                mBinding.ivArrowRight.rotation = -90f
                                params.topMargin = SizeUtils.dp2px(12f)
                                mBinding.tvGuideReading.layoutParams = params
                            } else {
                                mBinding.ivArrowRight.rotation = 90f
                                params.topMargin = -SizeUtils.dp2px(44.5f)
                                mBinding.tvGuideReading.layoutParams = params
                            }
                        } else {
                            mBinding.ivArrowRight.rotation = 90f
                            params.topMargin = -SizeUtils.dp2px(44.5f)
                            mBinding.tvGuideReading.layoutParams = params
                            mBinding.ivArrowRight.gone()
                            mBinding.tvBriefIntroduction.visible()
                        }
                    }
                    MMKV.defaultMMKV()?.putString("curriculumName", audioName)
                }
            }
        }
    }

    /**
     * currentPosition must be a valid index into audioList and the right adapter's items. The
     * highlight updates first, then the binder restarts at that index.
     */
    private fun notifyUi() {
        currentPosition.toString().notifyDataSetChanged()
        AudioManager.mBinder?.let {
            it.releasePlay(false)
            it.playMusicById(currentPosition)
        }
        audioName = audioList[currentPosition].videoName.toString()
        MMKV.defaultMMKV()?.putString("audioName", audioName)
    }

    /**
     * The receiver must be a decimal index, since toInt() throws NumberFormatException otherwise.
     * The right list highlights currentPosition, while mAdapter gets the receiver's value.
     */
    fun String.notifyDataSetChanged() {
        audioName = audioList[currentPosition].videoName.toString()
        if (mBinding.groupIds.visibility != View.VISIBLE) mBinding.toolbar.tvTitle.text = audioName
        mRightAdapter.items.map {
            if (it.isPlay) it.isPlay = false
        }
        mRightAdapter.items[currentPosition].isPlay = true
        mRightAdapter.notifyDataSetChanged()
        mAdapter.setCurrentPosition(this.toInt())
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The saved curriculum id and tab are written before the empty check, so they change even when
     * there is nothing to play. The playlist always restarts at its first item.
     */
    private fun AudioServiceBinder.playMmkv(type: Int = 1) {
        MMKV.defaultMMKV()?.putString("audioCurriculumId", curriculumId)
        MMKV.defaultMMKV()?.putInt("currentTab", type)
        if (allAudioList.isEmpty()) return
        audioList = when (type) {
            3 -> {
                // Example: with 5 entries and currentPosition 1, the tab 3 list is entries 2 to 4,
                // and the name comes from entry 3.
                allAudioList.subList(2, allAudioList.size).apply {
                    audioName = this[this@ListenDetailActivity.currentPosition].videoName.toString()
                    MMKV.defaultMMKV()?.putString("audioName", audioName)
                    panCover(0.5f, 0.26f, audioName, true)
                }
            }
            2 -> allAudioList.subList(0, 1)
            else -> allAudioList.subList(1, 2)
        }
        updatePlaylist(audioList, 0)
    }

    /**
     * Example for a 2000px screen: centred gives height 1080 and width 820; list mode gives height
     * 780 and width 608.
     */
    private fun panCover(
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

    val mAdapter: CurriculumEpisodesAdapter by lazy {
        CurriculumEpisodesAdapter().apply {
            setOnDebouncedItemClick { _, v, position ->
                if (v.id != R.id.tvCustom) {
                    if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                        openActivity("/k9read/ui/activity/LoginActivity".toUri())
                    } else toActivity(
                        "/k9read/ui/activity/CustomReadingActivity".toUri(),
                        Bundle().apply {
                            putString(
                                "audioCurriculumId",
                                audioCurriculumId.takeIf { !it.isNullOrBlank() } ?: curriculumId)
                            putString("curriculumId", curriculumId)
                            putInt("position", position)
                        })
                }
            }
        }
    }

    val mRightAdapter: VideoRightEpisodesAdapter by lazy {
        VideoRightEpisodesAdapter().apply {
            setOnDebouncedItemClick { _, _, position ->
                if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                    openActivity("/k9read/ui/activity/LoginActivity".toUri())
                } else {
                    this@ListenDetailActivity.currentPosition = position
                    notifyUi()
                    playAudio(currentTab)
                }
            }
        }
    }

    fun playAudio(type: Int = 1) {
        AudioManager.mBinder?.let {
            // The comparison uses the tab from before this call; currentTab is only updated at the
            // end. When nothing is rebuilt, only the play icon and progress bar are refreshed.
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
        currentTab = type
    }

    override fun onResume() {
        super.onResume()
        // The floating player is removed whenever this screen is in front.
        EasyFloat.dismiss("audioFloat")
    }

    override fun onDestroy() {
        AudioManager.mBinder?.let {
            // When idle, playback is released and no floating player is left. When playing, a
            // floating mini player keeps control after this screen closes.
            if (!it.isPlaying) {
                true.audioSetting()
                it.releasePlay(true)
                EasyFloat.dismiss("audioFloat")
            } else {
                // Uses the application context because the window outlives this activity.
                // setFilter keeps it hidden on this screen.
                EasyFloat.with(this.applicationContext)
                    .setTag("audioFloat")
                    .setDragEnable(false)
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 280)
                    .setAnimator(null)
                    .setFilter(ListenDetailActivity::class.java)
                    .setLayout(R.layout.layout_play_float) {
                        val ivCover = it.findViewById<ImageView>(R.id.ivCover)
                        val ivPlayState = it.findViewById<ImageView>(R.id.ivPlayState)
                        val ivClose = it.findViewById<ImageView>(R.id.ivClose)
                        ivCover.coilLoadFade(coverUrl, 30f)
                        ivCover.onSingleClick {
                            if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                                openActivity("/k9read/ui/activity/LoginActivity".toUri())
                            } else {
                                openActivity("/k9read/ui/activity/DetailActivity".toUri(),
                                    Bundle().apply {
                                        // Opens the curriculum saved under currentCurriculumId,
                                        // not necessarily this one.
                                        putString("curriculumId", MMKV.defaultMMKV()?.getString("currentCurriculumId", ""))
                                        putString("coverUrl", coverUrl)
                                    })
                                EasyFloat.dismiss("audioFloat")
                            }
                        }
                        ivPlayState.onSingleClick {
                            if (MMKV.defaultMMKV()?.getBoolean("isLogin", false) != true) {
                                openActivity("/k9read/ui/activity/LoginActivity".toUri())
                            } else AudioManager.mBinder?.apply {
                                playAudio(currentTab)
                                if (isPlaying) {
                                    pause()
                                    ivPlayState.setImageResource(R.mipmap.ic_course_play_status)
                                } else {
                                    start()
                                    ivPlayState.setImageResource(R.mipmap.ic_course_pause_status)
                                }
                            }
                        }
                        ivClose.onSingleClick {
                            true.audioSetting()
                            AudioManager.mBinder?.releasePlay(true)
                            // Removing the saved id makes the next play press rebuild the
                            // playlist.
                            MMKV.defaultMMKV()?.remove("audioCurriculumId")
                            EasyFloat.dismiss("audioFloat")
                        }
                    }
                    .show()
            }
        }
        // Stops the progress polling loop.
        job?.let {
            it.cancel()
            job = null
        }
        super.onDestroy()
    }

    companion object {

        fun startAt(
            context: Context,
            curriculumId: String,
            audioName: String? = null,
            currentTab: Int? = 1
        ) {
            context.startActivity(Intent(context, ListenDetailActivity::class.java).apply {
                putExtra("curriculumId", curriculumId)
                putExtra("audioName", audioName)
                // A missing or null tab makes initView fall back to tab 1, and a null name becomes
                // an empty string.
                putExtra("currentTab", currentTab)
            })
        }

    }

}
