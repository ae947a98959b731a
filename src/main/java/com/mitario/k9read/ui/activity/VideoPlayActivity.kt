/*
 * Shows a curriculum's videos in an ExoControlPlayer beside a slide-in episode list. loadData
 * fetches the list from the repository, drops its first two entries, fills the adapter and starts
 * playback at the position passed in the intent. Tapping an episode or reaching the end of a video
 * goes through playVideo, which moves the isPlay highlight and updates currentPosition. The
 * player's selections callback toggles the side panel, and the arrow only hides it. onPause,
 * onResume and onDestroy pause, resume and release the player.
 */
package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.isVip
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.player.ExoControlPlayer
import com.mitario.k9read.databinding.ActivityVideoPlayBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.adapter.VideoRightEpisodesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * 课程播放
 */

class VideoPlayActivity : BaseActivity() {
    private val mBinding: ActivityVideoPlayBinding by ActivityViewBinding(ActivityVideoPlayBinding::class.java, this)
    private val repository: Repository by inject()
    /**
     * Read on first use; the !! throws if the Activity was started without a "curriculumId" extra,
     * which startAt always supplies.
     */
    private val curriculumId: String by lazy { intent.getStringExtra("curriculumId")!! }
    private val videoList: MutableList<LyricBean> = mutableListOf()
    private val mAdapter: VideoRightEpisodesAdapter by lazy {
        VideoRightEpisodesAdapter().apply {
            setOnDebouncedItemClick { _, _, position ->
                getItem(position)?.let {
                    playVideo(position, it)
                }
            }
        }
    }
    /**
     * Index into videoList of the highlighted, playing episode, seeded from the "position" extra
     * and kept in sync by playVideo.
     */
    private var currentPosition: Int = 0
    override fun initView() {
        currentPosition = intent.getIntExtra("position", 0)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun initEvent() {
        mBinding.exoPlayer.onStateChangeListener = onStateChangeListener
        // Ignore clicks that follow the previous one within 300 ms
        var lastClickTimeMs = System.currentTimeMillis()
        mBinding.ivArrowRight.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTimeMs > 300) {
                // The arrow only hides the panel; showing it again happens through the player's
                // selections callback.
                if (mBinding.clRightLayout.visibility == View.VISIBLE) {
                    mBinding.clRightLayout.visibility = View.GONE
                    mBinding.clRightLayout.animation = AnimationUtils.makeOutAnimation(this, true)
                }
                lastClickTimeMs = now
            }
        }
    }

    override fun loadData(isLoadMore: Boolean) {
        resourceInfoAndPlayInfo()
    }

    private val onStateChangeListener: ExoControlPlayer.OnStateChangeListener by lazy {
        object : ExoControlPlayer.OnStateChangeListener {
            override fun onStateChangeListener(state: Int, player: Player?) {
                // Advances automatically when a video finishes.
                if (state == ExoControlPlayer.statePlayEnd) {
                    playNextVideo()
                }
            }

            override fun onSeekChange(seek: Long, duration: Long) {
            }

            override fun onStartSeek(currentDuration: Long, duration: Long) {
            }

            override fun onEndSeek(currentDuration: Long, duration: Long) {
            }

            /**
             * Toggles the episode panel: a visible panel slides out and is removed, and a hidden
             * one is shown with the slide-in animation.
             */
            override fun selections() {
                if (mBinding.clRightLayout.visibility == View.VISIBLE) {
                    mBinding.clRightLayout.visibility = View.GONE
                    mBinding.clRightLayout.animation = AnimationUtils.makeOutAnimation(this@VideoPlayActivity, true)
                } else {
                    mBinding.clRightLayout.visibility = View.VISIBLE
                    mBinding.clRightLayout.animation = AnimationUtils.makeInAnimation(this@VideoPlayActivity, false)
                }
            }

            override fun onFullScreenChange(isFull: Boolean) {
            }

            override fun isControlDisplay(isDisplay: Boolean, isFullscreen: Boolean) {
            }
        }
    }

    private fun resourceInfoAndPlayInfo() {
        lifecycleScope.launchIO {
            repository.resourceInfoAndPlayInfo(curriculumId).collect {
                withContext(Dispatchers.Main) {
                    videoList.clear()
                    // Skips the first two entries, so a response of 5 items gives episodes from
                    // items 2 to 4, numbered 0 to 2; the response needs at least two items and
                    // currentPosition must fall inside what remains.
                    videoList.addAll(it.subList(2, it.size))
                    mAdapter.submitList(videoList)
                    // Every emission rebuilds the list and restarts playback at currentPosition.
                    playVideo(currentPosition, videoList.get(currentPosition))
                }
            }
        }
    }


    private fun playVideo(position: Int, bean: LyricBean?) {
        bean?.let { bean ->
            val coverURL = bean.playInfoVo?.videoBase?.coverURL
            val title = bean.videoName.toString()
            val videoPath = bean.playInfoVo?.playInfoList?.playInfo?.firstOrNull()?.playURL
            // Clears the old highlight before setting the new one; from 1 to 3, item 1 becomes
            // false and item 3 becomes true, then currentPosition is 3, and tapping the same item
            // leaves it true.
            videoList.get(currentPosition).apply {
                isPlay = false
            }
            mAdapter.notifyItemChanged(currentPosition)
            bean.apply {
                isPlay = true
            }
            mAdapter.notifyItemChanged(position)
            currentPosition = position
            // Shares the new index with other observers of playIndexEvent.
            Event.playIndexEvent.postValue(position)
            mBinding.exoPlayer.play(videoPath, title, coverURL)
        }
    }

    private fun playNextVideo() {
        val index = currentPosition + 1
        // With 4 episodes, lastIndex is 3, so finishing episode 3 gives index 4 and shows the
        // "last episode" toast.
        if (index > videoList.lastIndex) {
            toasterShow("已经是最后一集啦")
            return
        }
        videoList[index]?.let { bean ->
            if (bean.isEpisodes) {
                playVideo(index, bean)
            } else {
                if (isVip()) {
                    playVideo(index, bean)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only playback that was paused, including a pause made by onPause.
        if (mBinding.exoPlayer.currentState == ExoControlPlayer.statePause) {
            mBinding.exoPlayer.rePlay()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mBinding.exoPlayer.currentState == ExoControlPlayer.statePlaying) {
            mBinding.exoPlayer.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player once the Activity is gone.
        mBinding.exoPlayer.destroy()
    }

    companion object {
        /**
         * position counts within the list after its first two entries are dropped and defaults to
         * the first episode.
         */
        fun startAt(context: Context, curriculumId: String, position: Int = 0) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("curriculumId", curriculumId)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
