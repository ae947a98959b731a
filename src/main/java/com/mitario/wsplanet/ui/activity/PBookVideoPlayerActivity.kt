/*
 * Plays one video for the resource named by the required "elementValue" extra, using the embedded
 * ExoControlPlayer. initView first stores that id in a shared global constant. initRequestData
 * then collects the repository flow for the id and passes the first LyricBean of each emission to
 * playVideo on the main thread. The activity's lifecycle callbacks drive the player: onPause
 * pauses it, onResume resumes it, and onDestroy releases it. The player's listener only uses
 * control-visibility events, and only in fullscreen, to show or hide the back button.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.player.ExoControlPlayer
import com.mitario.wsplanet.databinding.ActivityPbookPlayerBinding
import com.mitario.wsplanet.entity.ResourceInfoIdEntity
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PBookVideoPlayerActivity : BaseActivity<ActivityPbookPlayerBinding>() {
    private val repository by inject<Repository>()

    private val groupType by lazy {
        intent.getIntExtra("groupType", 0)
    }

    private val elementValue by lazy {
        // The !! makes a missing "elementValue" extra throw on first read, and initView reads it
        // straight away.
        intent.getStringExtra("elementValue")!!
    }
    private val titleText by lazy {
        intent.getStringExtra("title")
    }
    private val curriculumDesc by lazy {
        intent.getStringExtra("curriculumDesc")
    }

    private var list = mutableListOf<ResourceInfoIdEntity>()

    private var playURL: String? = null

    companion object {

        /**
         * Only "elementValue" and "title" are put in the intent, so when started this way
         * groupType reads its default 0 and curriculumDesc reads null.
         */
        fun startAct(
            context: Context,
            elementValue: String,
            title: String
        ) {
            val intent = Intent(context, PBookVideoPlayerActivity::class.java)
            intent.putExtra("elementValue", elementValue)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

    }

    override fun createVB(): ActivityPbookPlayerBinding {
        return ActivityPbookPlayerBinding.inflate(layoutInflater)
    }

    override fun ActivityPbookPlayerBinding.initView() {
        // This is the first read of elementValue, so a launch without the extra fails here, before
        // any request starts.
        Constant.REPORT_CURRICULUM_ID = elementValue
    }


    override fun initEvent() {
        mBinding.toolBar.ivBack.setOnClickListener(object : View.OnClickListener {
            // This starts at the listener's creation time, not 0, so taps in the first 300 ms are
            // also dropped. Example: taps at t=500 and t=700 after creation give 500 > 300, which
            // goes back, then 200, which is ignored.
            var lastClickTime: Long = System.currentTimeMillis()
            override fun onClick(p0: View?) {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime > 300) {
                    lastClickTime = currentClickTime
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        mBinding.exoPlayer.onStateChangeListener = onStateChangeListener
    }

    override fun initObserve() {
    }

    private val onStateChangeListener by lazy {
        object : ExoControlPlayer.OnStateChangeListener {
            override fun selections() {
            }

            override fun onStateChangeListener(state: Int, player: Player?) {
            }

            override fun onSeekChange(seek: Long, duration: Long) {
            }

            /**
             * In windowed mode the back button keeps its current visibility. In fullscreen it
             * appears and hides together with the player controls.
             */
            override fun isControlDisplay(isDisplay: Boolean, isFullscreen: Boolean) {
                if (isFullscreen) {
                    mBinding.toolBar.ivBack.visibility =
                        if (isDisplay) View.VISIBLE else View.GONE
                }
            }

            override fun onStartSeek(
                currentDuration: Long,
                duration: Long
            ) {
            }

            override fun onFullScreenChange(isFull: Boolean) {
            }

            override fun onEndSeek(currentDuration: Long, duration: Long) {
            }
        }
    }

    override fun initRequestData() {
        // Every emission restarts playback with its first item. An empty list gives null, which
        // playVideo ignores.
        lifecycleScope.launchIO {
            repository.resourceInfoAndPlayInfo(elementValue)
                .collect {
                    // playVideo touches views and the player, so it is switched to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        playVideo(it.firstOrNull())
                    }
                }
        }

    }

    fun playVideo(item: LyricBean?) {
        if (item == null) return
        // Despite its name, this holds the cover image URL, which is passed as the player's third
        // argument.
        val videoURL = item.playInfoVo?.videoBase?.coverURL
        val videoName =
            "${item.videoName}"
        // Any missing link in this chain, or an empty playInfo list, yields null, and play is
        // still called with it.
        val playURL = item.playInfoVo?.playInfoList?.playInfo?.getOrNull(0)?.playURL
        // The bean is not kept by the activity, so this flag only changes that emitted object.
        item.isPlay = true
        mBinding.exoPlayer.play(playURL, videoName, videoURL)
    }

    override fun onResume() {
        super.onResume()
        // The player resumes only if it is paused, so a player that is idle or finished is left
        // alone.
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
        mBinding.exoPlayer.destroy()
    }
}
