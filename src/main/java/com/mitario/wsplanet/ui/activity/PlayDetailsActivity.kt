/*
 * Shows the episodes of one course item identified by elementValue, plays them in an
 * ExoControlPlayer and lets the user favourite the item. skip() starts the activity with the
 * extras. initView builds the horizontal episode list. initRequestData loads the favourite state
 * and the episode list, then plays the first episode. List taps and the player's end-of-playback
 * callback both go through playVideo, which checks isVip for paid items and tracks the playing row
 * through currentPlayPosition. The lifecycle overrides pause, resume and release the player.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.isLogin
import com.telvoro.base.ktx.isVip
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.onBackPressed
import com.telvoro.base.ktx.onSingleClick
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.player.ExoControlPlayer
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.DetailsListAdapter
import com.mitario.wsplanet.databinding.ActivityPlayDetailsBinding
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 视频播放详情界面
 */
class PlayDetailsActivity : BaseActivity<ActivityPlayDetailsBinding>() {

    companion object {
        /**
         * elementValue is a non-null parameter because the activity reads it back with !!. A null
         * curriculumDesc is still put as an extra and reads back as null, leaving the description
         * text empty.
         */
        fun skip(
            context: Context,
            elementValue: String,
            elementName: String,
            curriculumDesc: String? = null
        ) {
            context.startActivity(Intent(context, PlayDetailsActivity::class.java).apply {
                putExtra("elementValue", elementValue)
                putExtra("elementName", elementName)
                putExtra("curriculumDesc", curriculumDesc)
            })
        }
    }

    /**
     * Index in videoList of the row last marked isPlay. It starts at 0, so the first playVideo
     * call clears row 0's flag. It changes only when playback really starts.
     */
    private var currentPlayPosition: Int = 0//当前播放视频位置

    /**
     * Mirrors ivCollect's selected state. getCurriculumInfoData sets it from the server, and each
     * collectionOrCancel response flips it.
     */
    private var isCollect = false//是否收藏

    private val repository by inject<Repository>()
    private val elementValue: String by lazy { intent.getStringExtra("elementValue")!! }
    private val elementName: String? by lazy { intent.getStringExtra("elementName") }
    private val curriculumDesc: String? by lazy { intent.getStringExtra("curriculumDesc") }

    /**
     * Positions in this list are the positions passed to playVideo and setVideoPlayState, and the
     * adapter is given this list by submitList.
     */
    val videoList = ArrayList<LyricBean>()

    private val videoListAdapter by lazy {
        DetailsListAdapter().apply {
            // Free episodes (isEpisodes) play on tap; other rows play only when isVip returns
            // true, and playVideo then checks access again with its own isVip arguments.
            setOnDebouncedItemClick { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item != null) {
                    if (item.isEpisodes) {
                        playVideo(position, item)
                    } else if (isVip(this@PlayDetailsActivity)) {
                        playVideo(position, item)
                    }
                }
            }
        }
    }

    private val onStateChangeListener by lazy {
        object : ExoControlPlayer.OnStateChangeListener {
            override fun selections() {
            }

            override fun onSeekChange(seek: Long, duration: Long) {
            }

            override fun onStartSeek(currentDuration: Long, duration: Long) {
            }

            override fun onEndSeek(currentDuration: Long, duration: Long) {
            }

            /**
             * Leaving fullscreen forces ivBack visible again, because isControlDisplay may have
             * hidden it while the controls were gone.
             */
            override fun onFullScreenChange(isFull: Boolean) {
                if (isFull) {
                    mBinding.groupIds.visibility = View.GONE
                    mBinding.rlRootView.setBackgroundResource(R.color.black)
                } else {
                    mBinding.groupIds.visibility = View.VISIBLE
                    mBinding.ivBack.visibility = View.VISIBLE

                    mBinding.rlRootView.setBackgroundResource(R.mipmap.bg_main)
                }
            }

            /**
             * Outside fullscreen the back button stays as it is; only in fullscreen does it follow
             * the controller's visibility.
             */
            override fun isControlDisplay(isDisplay: Boolean, isFullscreen: Boolean) {
                if (isFullscreen) {
                    mBinding.ivBack.visibility = if (isDisplay) View.VISIBLE else View.GONE
                }
            }

            /**
             * Only the end-of-playback state is handled; every other state is ignored.
             */
            override fun onStateChangeListener(state: Int, player: Player?) {
                when (state) {
                    //播放完成，自动播放下一集
                    ExoControlPlayer.statePlayEnd -> playNextVideo()
                }
            }
        }
    }

    override fun createVB(): ActivityPlayDetailsBinding {
        return ActivityPlayDetailsBinding.inflate(layoutInflater)
    }

    override fun ActivityPlayDetailsBinding.initView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = videoListAdapter
        }

        // Lets the description TextView scroll its own text inside a fixed height.
        mBinding.tvBriefIntroduction.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.tvBriefIntroduction.text = curriculumDesc

        mBinding.tvVideoName.text = elementName
    }

    override fun initEvent() {
        mBinding.ivBack.onSingleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        mBinding.ivVip.onSingleClick {
            if (isLogin(this, 4)) {
                PurchaseVipActivity.startAct(this)
            }
        }

        // Fullscreen and end-of-playback callbacks reach this activity only after this assignment.
        mBinding.exoPlayer.onStateChangeListener = onStateChangeListener

        mBinding.ivCollect.onSingleClick {
            collectionOrCancel()
        }

        mBinding.ivBriefIntroduction.onSingleClick {
            mBinding.clBriefIntroduction.run {
                // The visibility check keeps a second tap from replaying the slide-in on an
                // already open panel.
                if (this.visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    setAnimation(
                        AnimationUtils.makeInAnimation(
                            this@PlayDetailsActivity,
                            true
                        )
                    )
                }
            }
        }

        // Tapping the open panel itself closes it with a slide-out; a hidden panel ignores taps.
        mBinding.clBriefIntroduction.onSingleClick {
            mBinding.clBriefIntroduction.run {
                if (this.visibility == View.VISIBLE) {
                    visibility = View.GONE
                    setAnimation(
                        AnimationUtils.makeOutAnimation(
                            this@PlayDetailsActivity,
                            false
                        )
                    )
                }
            }
        }

        //监听返回按钮
        this.onBackPressed {
            // Back in fullscreen only leaves fullscreen; a second back finishes the activity.
            if (mBinding.exoPlayer.isFullscreen) {
                mBinding.exoPlayer.toggleFullScreen()
            } else {
                finish()
            }
        }
    }

    override fun initRequestData() {
        // getCurriculumInfoData starts its own coroutine, so the favourite state loads alongside
        // the episode list rather than before it.
        this.lifecycleScope.launchIO {
            getCurriculumInfoData()
            repository.resourceInfoAndPlayInfo(elementValue)
                .collect {
                    // Each emission replaces the whole list and restarts playback from the first
                    // episode, switching to the main thread for the views.
                    withContext(Dispatchers.Main) {
                        videoList.clear()
                        videoList.addAll(it)
                        // For example, 12 returned items give "共12集".
                        mBinding.tvEpisodes.text = "共${videoList.size}集"
                        videoListAdapter.submitList(videoList)

                        // For an empty result, firstOrNull gives null and playVideo returns at
                        // once, so nothing plays.
                        playVideo(0, videoList.firstOrNull())
                    }
                }
        }
    }

    /**
     * 获取课程基本信息
     */
    private fun getCurriculumInfoData() {
        this.lifecycleScope.launchIO {
            // The same type value 10 is used by collectionOrCancel.
            repository.curriculumInfo(elementValue, 10)
                .collect {
                    runOnUiThread {
                        // Only an isCollection of exactly 1 counts as favourited; any other value
                        // clears the selection.
                        if (it.isCollection == 1) {
                            isCollect = true
                            mBinding.ivCollect.isSelected = true
                        } else {
                            isCollect = false
                            mBinding.ivCollect.isSelected = false
                        }
                    }
                }
        }
    }

    /**
     * 收藏或取消收藏
     */
    fun collectionOrCancel() {
        // When isLogin returns false, no request is made.
        if (isLogin(this)) {
            this.lifecycleScope.launchIO {
                val type = 10
                repository.collectionOrCancel(elementValue, type)
                    .collect {
                        runOnUiThread {
                            // The response content is not read. The new state is the opposite of
                            // the local isCollect, so it depends on isCollect matching the server.
                            if (this@PlayDetailsActivity.isCollect) {
                                this@PlayDetailsActivity.isCollect = false
                                mBinding.ivCollect.isSelected = false
                                toasterShow("取消收藏成功")
                            } else {
                                this@PlayDetailsActivity.isCollect = true
                                mBinding.ivCollect.isSelected = true
                                toasterShow("收藏成功")
                            }
                        }
                    }
            }
        }
    }

    /**
     * 播放视频
     */
    fun playVideo(position: Int, item: LyricBean?) {
        // A null item leaves the player and the list markers untouched.
        if (item == null) return

        // The previous row's marker is cleared before the access checks. A blocked or empty item
        // therefore leaves no row marked, while currentPlayPosition still points at the old row.
        setVideoPlayState()

        val firstPic = item.playInfoVo?.videoBase?.coverURL
        val title = item.videoName.toString()
        // Only the first entry of playInfo is used as the stream URL.
        val playUrl = item.playInfoVo?.playInfoList?.playInfo?.firstOrNull()?.playURL

        if (!playUrl.isNullOrEmpty()) {
            // An item plays without the isVip check only if isEpisodes is true and its id is not
            // "-401". Every other item goes to the isVip check.
            if (item.id != "-401" && item.isEpisodes) {
                //免费剧集直接播放
            } else if (!isVip(this, 11, elementValue)) {
                // When access is denied, the message is shown inside the player and
                // currentPlayPosition is not changed.
                mBinding.exoPlayer.playError("此为付费视频，请购买会员再观看")
                return
            }
            // The row is marked, its index is recorded and the row is redrawn before playback
            // starts, so the list highlights the new episode.
            item.isPlay = true
            this.currentPlayPosition = position
            videoListAdapter.notifyItemChanged(position)
            mBinding.exoPlayer.play(playUrl, title, firstPic)
        } else {
            toasterShow("资源为空")
        }
    }

    private fun setVideoPlayState() {
        // Assumes currentPlayPosition is still a valid index in videoList.
        val item = videoList[currentPlayPosition]
        if (item.isPlay) {
            item.isPlay = false
            videoListAdapter.notifyItemChanged(currentPlayPosition)
        }
    }

    /**
     * 自动播放下一集
     */
    fun playNextVideo() {
        // For example, at position 2 in a 3-item list, index 3 exceeds lastIndex 2, so only the
        // toast is shown.
        val index = currentPlayPosition + 1
        if (index > videoList.lastIndex) {
            toasterShow("已经是最后一集啦")
        } else {
            val item = videoList[index]
            // Uses the same free-or-isVip rule as a list tap.
            if (item.isEpisodes) {
                playVideo(index, item)
            } else if (isVip(this)) {
                playVideo(index, item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a player in the paused state is restarted; other states are left as they are.
        if (mBinding.exoPlayer.currentState == ExoControlPlayer.statePause) {
            mBinding.exoPlayer.rePlay()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing only while playing means onResume restarts exactly that paused state.
        if (mBinding.exoPlayer.currentState == ExoControlPlayer.statePlaying) {
            mBinding.exoPlayer.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player once the activity is destroyed; no playback method should be called
        // after this.
        mBinding.exoPlayer.destroy()
    }

    override fun initObserve() = Unit
}
