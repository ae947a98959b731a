/*
 * Shows a grid of cards for the chosen age group, plays a looping background sound while on
 * screen, and opens a card player when a playable card is tapped. initView reads the stored age,
 * and getHomePage turns it into a grade id, asks the repository for the home page, and posts the
 * cards and logo to the UI thread. An age picked in CardSelectAgeActivity comes back through
 * cardSelectAgeEvent, which updates selectAge and reloads the list. The sound player is created in
 * onResume and released in onPause and onDestroy.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.ktx.createLoopingPlayer
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.isBackdrop
import com.telvoro.base.ktx.isLogin
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.releasePlayer
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.adapter.CardListAdapter
import com.mitario.wsplanet.bean.ElementEntities
import com.mitario.wsplanet.databinding.ActivityCardListBinding
import com.mitario.wsplanet.entity.CardAgeEntity
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.spine.CardSubjectsAdapter
import kotlin.jvm.JvmStatic

class CardListActivity : BaseSpineActivity() {
    val mBinding: ActivityCardListBinding by ActivityViewBinding(ActivityCardListBinding::class.java, this)
    private var mExoPlayer: ExoPlayer? = null
    /**
     * Source of both the age label and the grade id sent to the repository; it is set from
     * preferences in initView and replaced by each age event.
     */
    private var selectAge = 0
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CardListActivity::class.java))
        }
    }
    private val repository: Repository by lazy { get(Repository::class, null) }
    private val spineAdapter: CardSubjectsAdapter by lazy { CardSubjectsAdapter() }
    val mCardItemAdapter: CardListAdapter by lazy {
        CardListAdapter().apply {
            // Only ElementEntities items with a non-null curriculumPageVo open the player, passing
            // their elementValue and pageId; taps on any other item do nothing.
            setOnDebouncedItemClick { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item != null && item is ElementEntities) {
                    if (item.curriculumPageVo != null) {
                        CardPlayerActivity.start(
                            this@CardListActivity,
                            item.elementValue,
                            item.pageId
                        )
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to age 5 when no "select_age" value has been stored.
        selectAge = SPStaticUtils.getInt("select_age", 5)
        mBinding.tvAge.text = CardAgeEntity.getAgeGroup(selectAge)
        generateBoyGLSurfaceView(spineAdapter, mBinding.rlSpine, null)
        initGridView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        getHomePage()
    }

    override fun initEvent() {
        // 300ms 内的重复点击忽略
        var backLastClickTimeMs = System.currentTimeMillis()
        mBinding.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backLastClickTimeMs > 300) {
                onBackPressedDispatcher.onBackPressed()
                backLastClickTimeMs = currentTimeMillis
            }
        }
        var vipLastClickTimeMs = System.currentTimeMillis()
        mBinding.ivVip.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - vipLastClickTimeMs > 300) {
                if (isLogin(4)) {
                    PurchaseVipActivity.startAct(this@CardListActivity)
                }
                // Set whether or not isLogin(4) passed, so a quick second tap is ignored in both
                // cases.
                vipLastClickTimeMs = currentTimeMillis
            }
        }
        var ageLastClickTimeMs = System.currentTimeMillis()
        mBinding.tvAge.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ageLastClickTimeMs > 300) {
                CardSelectAgeActivity.start(this@CardListActivity)
                ageLastClickTimeMs = currentTimeMillis
            }
        }
        // Bound to this activity's lifecycle. Each new age relabels the button and fetches a fresh
        // list for the matching grade.
        Event.cardSelectAgeEvent.observe(this) {
            selectAge = it
            mBinding.tvAge.text = CardAgeEntity.getAgeGroup(selectAge)
            getHomePage()
        }
    }

    private fun initGridView() {
        // Tablets get 3 columns and other devices 4. The same count is given to the spacing
        // decoration below, so the two must change together.
        mBinding.verticalGridview.layoutManager =
            GridLayoutManager(this, if (DeviceUtils.isTablet()) 3 else 4)
        mBinding.verticalGridview.addItemDecoration(
            GridSpacingItemDecoration(
                if (DeviceUtils.isTablet()) 3 else 4,
                50,
                true
            )
        )
        mBinding.verticalGridview.adapter = mCardItemAdapter
    }

    /** 按所选年龄获取卡片首页列表及标志图*/
    private fun getHomePage() {
        // The repository call runs off the main thread. The adapter and views are touched only
        // inside runOnUiThread.
        lifecycleScope.launchIO {
            val gradeId = CardAgeEntity.getGradeIdByAge(selectAge)
            repository.cardHomePage(gradeId).collect {
                runOnUiThread {
                    // A null or empty tiledList returns early and leaves the old cards and logo on
                    // screen. For example, switching to an age with no cards keeps the previous
                    // age's grid visible.
                    if (it.tiledList.isNullOrEmpty()) return@runOnUiThread
                    mCardItemAdapter.submitList(it.tiledList)
                    if (it.imageJson.isNullOrEmpty()) {
                        mBinding.ivLogicLogo.visibility = View.GONE
                    } else {
                        mBinding.ivLogicLogo.visibility = View.VISIBLE
                        // The HD image entry from imageJson is turned into a full URL before
                        // loading.
                        mBinding.ivLogicLogo.coilLoad(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getHDImage(it.imageJson)))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 媒体资源
        mExoPlayer = createLoopingPlayer(
            "asset:///audio/logic_sound.mp3", isBackdrop()
        )
    }

    override fun onPause() {
        super.onPause()
        mExoPlayer?.run { releasePlayer() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever player mExoPlayer still refers to when the activity is destroyed.
        mExoPlayer?.run { releasePlayer() }
    }
}
