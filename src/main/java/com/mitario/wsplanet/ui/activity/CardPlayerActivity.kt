/*
 * Shows a course's cards in a horizontal Leanback grid, plays each card's Chinese audio and checks
 * a four-way answer. initRequestData fills mList and the adapter. Selecting a card runs
 * getCardInfo, which loads the image, resets the answer and requests audio URLs. A matching answer
 * goes through checkAnswer, then userSubmitAndAdd, then nextCard. Moving the selection to the next
 * card starts the cycle again. mCurrentPosition, questionAnswer and the play URLs are shared state
 * that each selection overwrites. playState lets onPause and onResume hand paused playback across
 * to each other.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.isVip
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.utils.MapToJsonUtil
import com.telvoro.base.utils.SoundPoolUtil
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.CardPlayerPresenter
import com.mitario.wsplanet.bean.ItemInfo
import com.mitario.wsplanet.config.VideoConfig
import com.mitario.wsplanet.databinding.ActivityCardPlayerBinding
import com.mitario.wsplanet.ext.fadeIn
import com.mitario.wsplanet.ext.fadeOut
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.utils.ResourcesUtil
import kotlinx.coroutines.async

class CardPlayerActivity : BaseActivity<ActivityCardPlayerBinding>() {
    /**
     * Both extras must be supplied through start, because the !! throws on first access if the
     * intent lacks them.
     */
    private val curriculumId by lazy { intent.getStringExtra("curriculumId")!! }
    private val pageId by lazy { intent.getStringExtra("pageId")!! }
    private val repository : Repository by inject()
    /**
     * Index of the last selected card that passed the checks in the selection listener;
     * checkAnswer and nextCard read it.
     */
    private var mCurrentPosition: Int = 0
    /**
     * Expected letter for the current card, compared by equality with "A" to "D"; null means no
     * answer can match.
     */
    private var questionAnswer: String? = null
    /**
     * Holds the same ItemInfo objects handed to the adapter, so changing cardUserSubmit here and
     * notifying the adapter redraws the cards.
     */
    var mList: MutableList<ItemInfo> = mutableListOf()
    var currentChinesePlayUrl: String? = null
    var currentEnglishPlayUrl: String? = null
    var arrayObjectAdapter: ArrayObjectAdapter? = null
    private var wordCnName: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, curriculumId: String?, pageId: String?) {
            val intent = Intent(context, CardPlayerActivity::class.java)
            intent.putExtra("curriculumId", curriculumId)
            intent.putExtra("pageId", pageId)
            context.startActivity(intent)
        }
    }

    override fun createVB() = ActivityCardPlayerBinding.inflate(layoutInflater)

    override fun ActivityCardPlayerBinding.initView() {
        // The stored score defaults to 0 when nothing was saved, and userSubmitAndAdd overwrites
        // it.
        val i = SPStaticUtils.getInt("sp_user_score", 0)
        mBinding.tvGoldNumber.text = "金币已获得:${i}"
        initGridView()
    }

    /**
     * The adapter's ItemInfo items are rendered by CardPlayerPresenter through a bridge adapter,
     * and FOCUS_SCROLL_ITEM with both-edge alignment scrolls one card at a time.
     */
    private fun initGridView() {
        val presenter = CardPlayerPresenter()
        arrayObjectAdapter = ArrayObjectAdapter(presenter)
        val bridgeAdapter = ItemBridgeAdapter(arrayObjectAdapter)
        mBinding.horizontalGridView.apply {
            horizontalSpacing = 60
            adapter = bridgeAdapter
            setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffset = 0
            requestFocus()
        }
        // The last argument, false, turns off the focus dimmer, so the focused card only gets the
        // medium zoom.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(
            bridgeAdapter,
            FocusHighlight.ZOOM_FACTOR_MEDIUM,
            false
        )
    }

    override fun initEvent() {
        mBinding.horizontalGridView.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // An empty list, no selection (-1) or a card refused by the position check leaves
                // mCurrentPosition and the shown card unchanged.
                if (mList.isEmpty() || position == -1 || !isVip(position)) return
                mCurrentPosition = position
                getCardInfo(position)
            }
        })
        // Replay always uses the Chinese URL; it does nothing until that URL has arrived.
        mBinding.ivReplayIssues.onSingleClick { play(currentChinesePlayUrl) }
        mBinding.ivBack.onSingleClick { finish() }
        mBinding.ivAnswerA.onSingleClick { checkAnswer("A") }
        mBinding.ivAnswerB.onSingleClick { checkAnswer("B") }
        mBinding.ivAnswerC.onSingleClick { checkAnswer("C") }
        mBinding.ivAnswerD.onSingleClick { checkAnswer("D") }
    }

    /* Ignores clicks that come within [interval] ms of the previous accepted one (or of setup). */
    private inline fun View.onSingleClick(interval: Int = 300, crossinline action: (View) -> Unit) {
        var lastClickTimeMs = System.currentTimeMillis()
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTimeMs > interval) {
                action(it)
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    /**
     * Only charging type 3 with a positive episodesNum gates cards. For example, with episodesNum
     * 3, positions 0 to 2 return true and position 3 onward return the result of the imported
     * isVip check on the activity.
     */
    private fun isVip(position: Int): Boolean {
        val chargingType = mList[position].parentCurriculumInfo.chargingType
        val episodesNum = mList[position].parentCurriculumInfo.episodesNum
        /* charging type 3 locks cards past the free episodes behind VIP */
        return (chargingType == 3 && episodesNum > 0 && position > episodesNum - 1).let {
            if (it) {
                return@let isVip(this)
            }
            return@let true
        }
    }

    override fun initRequestData() {
        lifecycleScope.launchIO {
            val pictureBookInfo = async { repository.getPictureBookInfo(curriculumId) }
            pictureBookInfo.await().collect { bean ->
                runOnUiThread {
                    mList.clear()
                    mList.addAll(bean.list)
                    // i ends one past the last card with cardUserSubmit 1. For example, flags
                    // [1,1,0,0] give i = 2, so card 2 becomes 3. With no 1s, card 0 becomes 3. If
                    // the last card is 1, i equals the size and no card is marked.
                    var i = 0
                    for (j in 0 until mList.size) {
                        if (mList[j].cardUserSubmit == 1) i = j + 1
                    }
                    if (i < mList.size) mList[i].cardUserSubmit = 3
                    // Inserts at index 0; nothing clears the adapter first, so a second emission
                    // from the flow would add the list again.
                    arrayObjectAdapter?.addAll(0, mList)
                }
            }
        }
    }

    private fun getCardInfo(position: Int) {
        // Everything below runs in the image-load callback, so state changes only after the card
        // image has loaded.
        mBinding.ivCard.coilLoad(mList[position].galleryImage) {
            if (mBinding.ivAnswer.visibility == View.VISIBLE) mBinding.ivAnswer.visibility =
                View.GONE
            val questionBankEntities = mList[position].questionBankEntities
            // When a card has no questions, no answer is accepted.
            questionAnswer = if (!questionBankEntities.isNullOrEmpty())
                questionBankEntities.first().answer else null
            // Clearing the URLs first stops replay from playing the previous card's audio while
            // the new request is pending.
            currentChinesePlayUrl = null
            currentEnglishPlayUrl = null
            val chineseAudio = mList[position].chineseAudio
            if (!chineseAudio.isNullOrEmpty()) getVideoInfoAndPlayInfo(chineseAudio, "chineseAudio")
            val englishAudio = mList[position].englishAudio
            if (!englishAudio.isNullOrEmpty()) getVideoInfoAndPlayInfo(englishAudio, "englishAudio")
        }
    }

    /**
     * The Chinese and English requests run in parallel, so either may finish first. Only the first
     * playInfo entry of the HD result is kept, and an empty list leaves the URL null.
     */
    private fun getVideoInfoAndPlayInfo(videoId: String, playTag: String) {
        lifecycleScope.launchIO {
            val map = HashMap<String, Any>()
            map["curriculumId"] = curriculumId
            map["playConfig"] = VideoConfig.getPlayConfig()
            // Requests only the HD definition, which is the one read back from bean.HD.
            map["playJsonKey"] = arrayOf("HD")
            map["videoId"] = videoId
            repository.getVideoInfoAndPlayInfo(MapToJsonUtil.MapToJSon(map)).collect { bean ->
                if (playTag == "englishAudio") {
                    currentEnglishPlayUrl = bean.HD.playInfoList.playInfo.firstOrNull()?.playURL
                } else {
                    currentChinesePlayUrl = bean.HD.playInfoList.playInfo.firstOrNull()?.playURL
                }
                runOnUiThread {
                    // Only the Chinese audio response starts playback.
                    if (playTag == "chineseAudio" && !currentChinesePlayUrl.isNullOrEmpty()) {
                        if (mBinding.llLoading.visibility == View.VISIBLE)
                            mBinding.llLoading.visibility = View.GONE
                        play(currentChinesePlayUrl)
                    }
                }
            }
        }
    }

    /**
     * Holds the last Player state reported by the listener, or 5 after onPause paused playback.
     */
    var playState = 1
    private var isPlayChinesePlayUrl = true
    private fun play(url: String?, isChinesePlayUrl: Boolean = true) {
        if (url.isNullOrEmpty()) return
        isPlayChinesePlayUrl = isChinesePlayUrl
        // A playing item is stopped before the new media item replaces it. With playWhenReady set,
        // prepare then starts the new URL as soon as it is buffered.
        if (exoPlayer.isPlaying) exoPlayer.stop()
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }

    /**
     * Built on first use. Decoder fallback lets playback try another decoder when the first fails
     * to initialise. The listener copies every state change into playState.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setRenderersFactory(
                DefaultRenderersFactory(this).setEnableDecoderFallback(true)
            ).build().apply {
                volume = 1f
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_OFF
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        playState = playbackState
                        if (playbackState == Player.STATE_IDLE) {
                            Log.e(
                                "test",
                                " Player.STATE_IDLE"
                            )
                        }
                    }
                })
            }
    }

    fun checkAnswer(answer: String) {
        val iconAnswerRight: Int
        // Captured before the fade so a later selection change cannot redirect the submission to
        // another card.
        val answerPosition = mCurrentPosition
        // Frees the previous feedback sound before a new one is created, so only one result sound
        // plays at a time.
        SoundPoolUtil.releaseSoundPool()
        if (answer == questionAnswer) {
            SoundPoolUtil.create(this, ResourcesUtil.answerRightRaw(), 0)
            iconAnswerRight = R.mipmap.icon_answer_right
        } else {
            SoundPoolUtil.create(this, ResourcesUtil.answerWrongRaw(), 0)
            iconAnswerRight = R.mipmap.icon_answer_error
        }
        mBinding.ivAnswer.setImageResource(iconAnswerRight)
        // A correct answer keeps the icon shown and submits once the fade-in ends. A wrong answer
        // fades the icon out again and leaves the card selected.
        mBinding.ivAnswer.fadeIn {
            if (iconAnswerRight == R.mipmap.icon_answer_right) {
                userSubmitAndAdd(answerPosition)
            } else {
                mBinding.ivAnswer.fadeOut({}, {})
            }
        }
    }

    private fun userSubmitAndAdd(position: Int) {
        lifecycleScope.launchIO {
            val map = HashMap<String, Any>()
            map["curriculumId"] = curriculumId
            // Uses the position of the card that was answered.
            map["levelId"] = mList[position].id
            map["miss"] = 1
            map["subjectNum"] = 1
            map["tagId"] = "1"
            val requestBody = MapToJsonUtil.MapToJSon(map)
            val userSubmitAndAdd = async { repository.userSubmitAndAdd(requestBody) }
            userSubmitAndAdd.await().collect { bean ->
                runOnUiThread {
                    // Score and flags change only on the first submission for a card. nextCard
                    // runs either way, so re-answering a finished card still advances.
                    if (bean.firstSubmit) {
                        SPStaticUtils.put("sp_user_score", bean.userScore)
                        mBinding.tvGoldNumber.text = "金币已获得:${bean.userScore}"
                        // The answered card becomes 1 and the next one becomes 3, the same
                        // convention initRequestData applies on load. The whole range is then
                        // refreshed so the presenter can redraw them.
                        mList[position].cardUserSubmit = 1
                        if (position < mList.size - 1) {
                            mList[position + 1].cardUserSubmit = 3
                        }
                        arrayObjectAdapter!!.notifyItemRangeChanged(0, mList.size)
                    }
                    nextCard()
                }
            }

        }
    }

    /**
     * On the last card it shows a toast and reports the course as completed with pageId as
     * parentId, then hides the result icon. Otherwise the smooth selection fires the selection
     * listener, which loads the next card if the position check allows it.
     */
    fun nextCard() {
        if (mCurrentPosition == mList.size - 1) {
            toasterShow("这是最后一题咯")
            val map = HashMap<String, Any>()
            map["curriculumId"] = curriculumId
            map["parentId"] = pageId
            val requestBody = MapToJsonUtil.MapToJSon(map)
            lifecycleScope.launchIO {
                val userComplete = async { repository.userCompletedCurriculum(requestBody) }
                userComplete.await().collect {
                    runOnUiThread {
                        if (mBinding.ivAnswer.visibility == View.VISIBLE) mBinding.ivAnswer.visibility =
                            View.GONE
                    }
                }
            }
        } else {
            mBinding.horizontalGridView.setSelectedPositionSmooth(mCurrentPosition + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores focus on the card the user was on when returning to the screen.
        mBinding.horizontalGridView.setSelectedPositionSmooth(mCurrentPosition)
        // 5 marks playback that was paused in onPause
        if (playState == 5) {
            exoPlayer.play()
        }
    }

    override fun onPause() {
        super.onPause()
        // playState is set to 5 only when audio was actually playing, so onResume does not start
        // audio that had finished or never began.
        if (exoPlayer.isPlaying) {
            playState = 5
            exoPlayer.pause()
        }
    }

    override fun onDestroy() {
        // The player is stopped and released before super.onDestroy so that it holds no decoder
        // resources after the activity goes away.
        exoPlayer.stop()
        exoPlayer.release()
        super.onDestroy()
    }

    override fun initObserve() {}

}
