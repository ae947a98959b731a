/*
 * Shows a course detail screen and plays its audio. Name, description and cover come from the
 * Intent extras that startAt writes. loadData fetches the course info and then the resource list
 * on an IO coroutine, and switches to Main to fill the episode grid and start the first audio URL.
 * A 500 ms polling loop mirrors the player position into the seek bar while audio plays. The
 * player's callbacks set isPlayEnd, which decides whether the play button restarts currentUrl or
 * just toggles pause. onPause pauses the player, and onDestroy cancels the polling job and
 * releases the player.
 */
package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.ktx.createPlayer
import com.telvoro.base.ktx.exoPlay
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.pausePlayer
import com.telvoro.base.ktx.playPlayer
import com.telvoro.base.ktx.releasePlayer
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TimingConversionUtil
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.telvoro.base.view.GridMarginItemDecoration
import com.mitario.k9read.R
import com.mitario.k9read.databinding.ActivityVideoDetailBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.adapter.VideoEpisodesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class VideoDetailActivity : BaseActivity() {
    override fun initView() {
        mBinding.toolbar.tvTitle.text = "详情"
        // Tab 1 starts selected; the tab handlers in initEvent keep exactly one of the two tabs
        // selected and show either the seek bar or the grid.
        mBinding.tvTab1.isSelected = true
        mBinding.ivCover.coilLoadFade(
            UrlConfig.getImgUrl(TelvoroImgJsonUtil.getImage(coverUrl, "leftImage")), 30f
        )
        mBinding.tvCurriculumName.text = curriculumName
        mBinding.tvBriefIntroduction.text = curriculumDesc
        // Previous and next are hidden because the screen has no track-to-track navigation: only
        // currentUrl is ever played here.
        mBinding.seekbarLayout.ivPrevious.visibility = View.GONE
        mBinding.seekbarLayout.ivNext.visibility = View.GONE
        mBinding.recyclerView.run {
            // With two rows scrolling horizontally, episodes fill by column: positions 0 and 1
            // make the first column, 2 and 3 the next.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
            addItemDecoration(
                GridMarginItemDecoration(
                    0, SizeUtils.dp2px(20f)
                )
            )
        }

        // Loops until job is cancelled in onDestroy or the scope ends. It updates only while
        // playing, so a paused player leaves the last values showing. Duration and position are
        // millisecond Longs narrowed to Int.
        job = lifecycleScope.launch {
            while (true) {
                delay(500)
                runOnUiThread {
                    if (exoPlayer.isPlaying) {
                        mBinding.seekbarLayout.seekbarProgress.max = exoPlayer.duration.toInt()
                        mBinding.seekbarLayout.seekbarProgress.progress =
                            exoPlayer.currentPosition.toInt()
                        mBinding.seekbarLayout.tvCurrentProgress.text =
                            TimingConversionUtil.formatTime(exoPlayer.currentPosition.toInt())
                        mBinding.seekbarLayout.tvTotalProgress.text =
                            TimingConversionUtil.formatTime(exoPlayer.duration.toInt())
                    }
                }
            }
        }
    }

    // Ignores clicks that come within [interval] ms of the previous handled click or of registration
    private fun View.onSingleClick(interval: Int = 300, action: (View) -> Unit) {
        var lastClickTimeMs = System.currentTimeMillis()
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With interval 300 and the last click at 1000 ms, a click at 1250 is ignored (250 ≤
            // 300); a click at 1301 runs and moves the mark to 1301.
            if (currentTimeMillis - lastClickTimeMs > interval) {
                action(it)
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    override fun initEvent() {
        mBinding.toolbar.tvTitle.onSingleClick {
            finish()
        }
        mBinding.tvTab1.onSingleClick {
            mBinding.tvTab1.isSelected = true
            mBinding.tvTab2.isSelected = false
            mBinding.seekbarLayout.llSeekbar.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE
        }
        mBinding.tvTab2.onSingleClick {
            mBinding.tvTab1.isSelected = false
            mBinding.tvTab2.isSelected = true
            mBinding.seekbarLayout.llSeekbar.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
        }

        // After playback has ended, the track is reloaded from currentUrl through exoPlay rather
        // than resumed; otherwise the button toggles between pause and play and swaps the icon to
        // match.
        mBinding.seekbarLayout.ivPlayState.onSingleClick {
            if (isPlayEnd) {
                exoPlay(exoPlayer, currentUrl)
                mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
            } else {
                if (exoPlayer.isPlaying) {
                    exoPlayer.pausePlayer()
                    mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
                } else {
                    exoPlayer.playPlayer()
                    mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
                }
            }
        }
        // The event carries an adapter position. With currentPosition 0 and an event of 3, row 0
        // loses isPlay, row 3 gains it, both rows are redrawn, and currentPosition becomes 3.
        Event.playIndexEvent.observe(this) {
            (mAdapter.items[currentPosition]).isPlay = false
            mAdapter.notifyItemChanged(currentPosition)
            mAdapter.items[it].isPlay = true
            mAdapter.notifyItemChanged(it)
            currentPosition = it
        }
    }

    override fun loadData(isLoadMore: Boolean) {
        resourceInfoAndPlayInfo()
    }

    private val repository: Repository by inject()
    private fun resourceInfoAndPlayInfo() {
        // The two flows run one after the other in a single IO coroutine: the second request
        // starts only after the first flow completes. postValue is used because this code is off
        // the main thread.
        lifecycleScope.launchIO {
            repository.curriculumInfo(curriculumId, 110).collect {
                Event.recordEvent.postValue(true)
            }
            repository.resourceInfoAndPlayInfo(curriculumId).collect {
                withContext(Dispatchers.Main) {
                    // Clearing before adding lets each emission replace the list instead of
                    // appending to it.
                    videoList.clear()
                    // Items 0 and 1 are skipped; item 1 only supplies the audio URL. With 5 items,
                    // response items 2 to 4 become adapter positions 0 to 2.
                    videoList.addAll(it.subList(2, it.size))
                    mAdapter.submitList(videoList)

                    // A null anywhere along this chain, or an empty URL, means nothing is played
                    // and currentUrl is left unchanged.
                    playAudio(it[1].playInfoVo?.playInfoList?.playInfo?.firstOrNull()?.playURL)
                }
            }
        }
    }

    private fun playAudio(url: String?) {
        if (!url.isNullOrEmpty()) {
            // currentUrl keeps the last non-empty URL, which the play button reuses after playback
            // ends.
            currentUrl = url
            exoPlay(exoPlayer, url)
        }
    }

    private var isPlayEnd = false
    /**
     * Built on first access. The first callback clears isPlayEnd. The second sets it, resets the
     * icon and writes its argument into the seek bar and the time label.
     */
    private val exoPlayer: ExoPlayer by lazy {
        createPlayer({
            isPlayEnd = false
        }, {
            isPlayEnd = true
            mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
            mBinding.seekbarLayout.seekbarProgress.progress = it.toInt()
            mBinding.seekbarLayout.tvCurrentProgress.text =
                TimingConversionUtil.formatTime(it.toInt())
        })
    }

    private val mAdapter: VideoEpisodesAdapter by lazy {
        VideoEpisodesAdapter().apply {
            setOnDebouncedItemClick { adapter, view, position ->
                getItem(position)?.run {
                    // The position is the grid's adapter position, which is offset by 2 from the
                    // response index.
                    VideoPlayActivity.startAt(this@VideoDetailActivity, curriculumId, position)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; nothing here resumes playback when the activity returns.
        if (exoPlayer.isPlaying) exoPlayer.pausePlayer()
    }

    private var job: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop, then releases the player.
        job?.cancel()
        job = null
        exoPlayer.releasePlayer()
    }

    private val curriculumId: String by lazy {
        // The !! throws if the extra is absent; startAt always sets it.
        intent.getStringExtra("curriculumId")!!
    }
    private val curriculumName: String? by lazy {
        intent.getStringExtra("curriculumName")
    }
    private val coverUrl: String? by lazy {
        intent.getStringExtra("coverUrl")
    }
    private val curriculumDesc: String? by lazy {
        intent.getStringExtra("curriculumDesc")
    }
    private var currentUrl = ""
    /**
     * Adapter position of the row currently flagged isPlay; it starts at 0.
     */
    private var currentPosition = 0
    private val videoList: MutableList<LyricBean> = arrayListOf()
    private val mBinding by ActivityViewBinding(ActivityVideoDetailBinding::class.java, this)

    companion object {
        // Every extra is written as a String under the same key that the lazy properties above
        // read back.
        fun startAt(
            context: Context,
            curriculumId: String,
            curriculumName: String,
            coverUrl: String,
            curriculumDesc: String
        ) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("curriculumId", curriculumId)
            intent.putExtra("curriculumName", curriculumName)
            intent.putExtra("coverUrl", coverUrl)
            intent.putExtra("curriculumDesc", curriculumDesc)
            context.startActivity(intent)
        }
    }
}
