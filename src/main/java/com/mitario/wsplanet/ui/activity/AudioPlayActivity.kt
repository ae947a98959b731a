/*
 * Shows one course's audio list and drives the shared player held in AudioManager.mBinder.
 * initView restores the highlighted index and speed from the binder, then starts a 500 ms loop
 * that copies duration and position into the seek bar and time label while audio plays.
 * initRequestData loads the list from the repository and, through playMmkv, replaces the player's
 * playlist and saves the course id, title and cover to MMKV. Button handlers and Event observers
 * keep currentPosition and the adapter highlight in step with the player. onDestroy either
 * releases the player or shows a floating button that reopens this screen from the saved MMKV
 * values.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.mmkv.MMKV
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.coilLoadCircle
import com.telvoro.base.ktx.coilLoadGif
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.isVip
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.service.AudioManager
import com.telvoro.base.service.AudioServiceBinder
import com.telvoro.base.utils.ActivityStackManager
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.AudioListAdapter
import com.mitario.wsplanet.bean.PlayerSpeedBean
import com.mitario.wsplanet.databinding.ActivityAudioPlayBinding
import com.mitario.wsplanet.ext.speeds
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.ui.dialog.PlayerSpeedDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayActivity : BaseActivity<ActivityAudioPlayBinding>() {

    companion object {
        /**
         * 启动微课音频页
         *
         * @param context
         * @param curriculumId 微课ID
         * @param title        微课标题
         * @param picUrl       封面图
         */
        fun startAct(context: Context, curriculumId: String, title: String, picUrl: String) {
            // The three extras are read back by lazy properties with !!, so any launch must supply
            // all three as non-null strings or the first access to that property throws.
            val intent = Intent(context, AudioPlayActivity::class.java)
            intent.putExtra("curriculumId", curriculumId)
            intent.putExtra("title", title)
            intent.putExtra("picUrl", picUrl)
            context.startActivity(intent)
        }
    }

    private val repository by lazy { get<Repository>() }
    private val titleStr by lazy { intent.getStringExtra("title")!! }
    private val curriculumId by lazy { intent.getStringExtra("curriculumId")!! }
    private val picUrl by lazy { intent.getStringExtra("picUrl")!! }
    /**
     * Read once on first access and then cached, so a later playMmkv write in this screen does not
     * change the value these comparisons use.
     */
    private val audioCurriculumId by lazy { MMKV.defaultMMKV()?.getString("audioCurriculumId", "") }


    /**
     * Stays null until the repository emits; while null, playMmkv saves its MMKV values but loads
     * no playlist.
     */
    private var audioList: List<LyricBean>? = null

    private var playerSpeed: PlayerSpeedBean? = null
    /**
     * Index of the current track in the adapter's items, shared by previous/next, item clicks and
     * the audioNextEnum observer.
     */
    private var currentPosition: Int = 0

    /**
     * Kept so onDestroy can cancel the polling loop.
     */
    private var job: Job? = null


    override fun createVB(): ActivityAudioPlayBinding {
        return ActivityAudioPlayBinding.inflate(layoutInflater)
    }

    override fun ActivityAudioPlayBinding.initView() {
        mBinding.tvTitle.text = titleStr
        mBinding.ivCover.coilLoadCircle(picUrl)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = audioListAdapter
        }
        //返回当前播放索引
        currentPosition =
            if (audioCurriculumId == curriculumId) AudioManager.mBinder?.nowPlayingIndex ?: 0 else 0
        audioListAdapter.currentPosition = currentPosition
        // Looks for the speeds entry whose floatSpeed equals the binder's current value; with no
        // binder or no exact match it falls back to the 1x entry.
        playerSpeed =
            AudioManager.mBinder?.let { binder -> speeds.find { it.floatSpeed == binder.playbackParameters } }
                ?: PlayerSpeedBean("正常", 1f, 1)
        mBinding.speed.text = playerSpeed?.strSpeed
        job = lifecycleScope.launch {
            while (true) {
                delay(500)
                runOnUiThread {
                    AudioManager.mBinder?.let {
                        // Updates happen only while playing, so a pause freezes the bar and label
                        // at their last values; max and progress are both in milliseconds,
                        // truncated to Int.
                        if (it.isPlaying) {
                            mBinding.controlBarProgress.max = it.duration.toInt()
                            mBinding.controlBarProgress.progress = it.currentPosition.toInt()
                            val time = formatTime(it.currentPosition.toInt())
                            mBinding.time.text = time
                        }
                    }
                }
            }
        }
    }

    // 将毫秒格式化为 mm:ss 或 HH:mm:ss
    private fun formatTime(timeMs: Int): String {
        // Integer division drops the sub-second part: 3,725,000 ms gives 3725 s, so seconds 5,
        // minutes 62 % 60 = 2, hours 1, formatted as "01:02:05"; 125,000 ms gives "02:05".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * The string must parse as an Int and becomes the highlight index; callers pass "-1" on pause
     * or end and the current index otherwise, and the whole list is redrawn.
     */
    private fun notifyDataSetChanged(playingId: String) {
        audioListAdapter.currentPosition = playingId.toInt()
        audioListAdapter.notifyDataSetChanged()
    }

    override fun initEvent() {
        // Each control keeps its own last-accepted time in its closure, and a click counts only
        // when it comes more than 300 ms after it; because the stamp starts at setup, clicks
        // within 300 ms of initEvent are ignored.
        var backClickTimeMs = System.currentTimeMillis()
        mBinding.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backClickTimeMs > 300) {
                finish()
                backClickTimeMs = currentTimeMillis
            }
        }
        var playClickTimeMs = System.currentTimeMillis()
        mBinding.play.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - playClickTimeMs > 300) {
                AudioManager.mBinder?.let {
                    // The pause branch writes is_backdrop_audio as true and passes "-1"; the
                    // resume branch highlights currentPosition again.
                    if (it.isPlaying) {
                        audioSetting(true)
                        it.pausePlay()
                        mBinding.play.setImageResource(R.mipmap.ic_audio_pause)
                        notifyDataSetChanged("-1")
                    } else {
                        it.restorePlay()
                        mBinding.play.setImageResource(R.mipmap.ic_audio_play)
                        notifyDataSetChanged(currentPosition.toString())
                    }
                }
                playClickTimeMs = currentTimeMillis
            }
        }
        var previousClickTimeMs = System.currentTimeMillis()
        mBinding.previous.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - previousClickTimeMs > 300) {
                // No wrap-around: at index 0 the click is accepted but does nothing; otherwise
                // notifyUi restarts playback at the new index.
                if (currentPosition != 0) {
                    currentPosition--
                    notifyUi()
                }
                previousClickTimeMs = currentTimeMillis
            }
        }

        var nextClickTimeMs = System.currentTimeMillis()
        mBinding.next.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - nextClickTimeMs > 300) {
                // Advances only when not on the last item and isVip() returns true; with 5 items,
                // index 4 stays put.
                if (audioListAdapter.items.size - 1 != currentPosition && isVip()) {
                    currentPosition++
                    notifyUi()
                }
                nextClickTimeMs = currentTimeMillis
            }
        }
        var speedClickTimeMs = System.currentTimeMillis()
        mBinding.speed.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - speedClickTimeMs > 300) {
                // The dialog opens on the stored speed; its callback stores the choice, pushes
                // floatSpeed to the binder and updates the label, so the next opening shows it.
                PlayerSpeedDialog(this@AudioPlayActivity)
                    .addRecyclerView(playerSpeed ?: PlayerSpeedBean("正常", 1f, 1)) {
                        playerSpeed = it
                        AudioManager.mBinder?.playbackParameters(it.floatSpeed)
                        mBinding.speed.text = it.strSpeed
                    }.show()
                speedClickTimeMs = currentTimeMillis
            }
        }
        var repeatModeClickTimeMs = System.currentTimeMillis()
        mBinding.repeatMode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - repeatModeClickTimeMs > 300) {
                // Any repeatMode other than 1 counts as list loop, so from the start the first
                // accepted tap selects single-track loop and the next one returns to list loop.
                if (AudioManager.mBinder?.repeatMode != 1) {
                    mBinding.repeatMode.setImageResource(R.mipmap.ic_repeat_one)
                    AudioManager.mBinder?.repeatMode = 1  // 单个循环
                } else {
                    mBinding.repeatMode.setImageResource(R.mipmap.ic_repeat_all)
                    AudioManager.mBinder?.repeatMode = 0  // 列表循环
                }
                repeatModeClickTimeMs = currentTimeMillis
            }
        }
        mBinding.controlBarProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // Pausing while dragging stops the polling loop, which only writes progress during
            // playback, from moving the thumb under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                AudioManager.mBinder?.pausePlay()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is in milliseconds because max was set to the duration, so it is passed
                // straight to seekTo before playback resumes.
                AudioManager.mBinder?.let {
                    it.seekTo(seekBar.progress)
                    it.restorePlay()
                }
            }

        })
        // When the service moves to another track by itself, adopt its index so previous and next
        // count from the right track.
        Event.audioNextEnum.observe(this) {
            currentPosition = AudioManager.mBinder?.nowPlayingIndex ?: 0
            notifyDataSetChanged((AudioManager.mBinder?.nowPlayingIndex ?: 0).toString())
        }
        Event.audioReadyEnum.observe(this) {
            mBinding.play.setImageResource(R.mipmap.ic_audio_play)
            notifyDataSetChanged((AudioManager.mBinder?.nowPlayingIndex ?: 0).toString())
        }
        Event.audioEndedEnum.observe(this) {
            mBinding.play.setImageResource(R.mipmap.ic_audio_pause)
            notifyDataSetChanged("-1")
        }
    }


    /**
     * Collection runs on an IO coroutine; each emission switches to the UI thread before touching
     * the adapter or the binder.
     */
    override fun initRequestData() {
        lifecycleScope.launchIO {
            repository.resourceInfoAndPlayInfo(curriculumId).collect {
                runOnUiThread {
                    audioList = it
                    audioListAdapter.submitList(audioList)
                    AudioManager.mBinder?.let {
                        // If the binder is playing another course, release it and load this list;
                        // if it is idle, load this list; if it is already playing this course,
                        // playback is left as is.
                        if (it.isPlaying && audioCurriculumId != curriculumId) {
                            it.releasePlay(false)
                            playMmkv(it)
                        } else if (!it.isPlaying) {
                            playMmkv(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the three values the floating button reads after this screen is gone, then loads the
     * whole list starting at index 0.
     */
    private fun playMmkv(mBinder: AudioServiceBinder) {
        MMKV.defaultMMKV()?.putString("audioCurriculumId", curriculumId)
        MMKV.defaultMMKV()?.putString("audioTitle", titleStr)
        MMKV.defaultMMKV()?.putString("audioPicUrl", picUrl)
        audioList?.let { mBinder.updatePlaylist(it.toMutableList(), 0) }
    }

    /**
     * Used by previous, next and item clicks: highlights currentPosition, releases the current
     * track and plays the one at that index.
     */
    private fun notifyUi() {
        notifyDataSetChanged(currentPosition.toString())
        AudioManager.mBinder?.let {
            it.releasePlay(false)
            it.playMusicById(currentPosition)
        }
    }


    override fun onStop() {
        super.onStop()
        // If audio is still playing when the screen stops, is_backdrop_audio is written as false.
        if (AudioManager.mBinder?.isPlaying == true) {
            audioSetting(false)
        }
    }

    private fun audioSetting(isBackdrop: Boolean) {
        SPStaticUtils.put("is_backdrop_audio", isBackdrop)
    }

    override fun onDestroy() {
        // If the player is idle, release it fully and dismiss the float tagged "audioFloat";
        // otherwise show that float in the foreground on the right edge, 350 px down, snapping
        // horizontally and hidden on this activity by setFilter.
        AudioManager.mBinder?.let { binder ->
            if (!binder.isPlaying) {
                audioSetting(true)
                binder.releasePlay(true)
                EasyFloat.dismiss("audioFloat")
            } else {
                // Reading the lazy properties here into locals makes the float's click handler
                // capture plain strings instead of this destroyed activity.
                val fallbackCurriculumId = curriculumId
                val fallbackTitle = titleStr
                val fallbackPicUrl = picUrl
                EasyFloat.with(applicationContext)
                    .setTag("audioFloat")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 350)
                    .setAnimator(null)
                    .setFilter(AudioPlayActivity::class.java)
                    .setLayout(R.layout.layout_float_audio) {
                        val img = it.findViewById<ImageView>(R.id.img)
                        img.coilLoadGif(R.drawable.gif_audio_float)
                        var imgClickTimeMs = System.currentTimeMillis()
                        img.setOnClickListener {
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - imgClickTimeMs > 300) {
                                // MMKV values win, since playMmkv in another course screen may
                                // have replaced them; this screen's values are only the fallback,
                                // and the new screen is started from whatever activity is
                                // currently on top.
                                val savedCurriculumId =
                                    MMKV.defaultMMKV()?.getString("audioCurriculumId", fallbackCurriculumId)
                                        ?: ""
                                val savedTitle =
                                    MMKV.defaultMMKV()?.getString("audioTitle", fallbackTitle) ?: ""
                                val savedPicUrl =
                                    MMKV.defaultMMKV()?.getString("audioPicUrl", fallbackPicUrl) ?: ""
                                ActivityStackManager.getCurrentActivity()?.let {
                                    startAct(it, savedCurriculumId, savedTitle, savedPicUrl)
                                }
                                imgClickTimeMs = currentTimeMillis
                            }
                        }
                    }
                    .show()
            }
        }
        // Stops the polling loop before the base class tears down the screen.
        job?.cancel()
        job = null
        super.onDestroy()
    }

    override fun initObserve() {
    }


    private val audioListAdapter by lazy {
        AudioListAdapter().apply {
            // A tapped item switches playback only for VIP users; i becomes currentPosition and
            // notifyUi plays it.
            this.setOnDebouncedItemClick { _, _, i ->
                if (this@AudioPlayActivity.isVip()) {
                    this@AudioPlayActivity.currentPosition = i
                    notifyUi()
                }
            }
        }
    }
}
