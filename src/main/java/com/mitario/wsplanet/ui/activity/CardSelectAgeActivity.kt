/*
 * Shows a horizontal list of ages for the user to pick from and, when isBackdrop() is true, plays
 * an audio clip from the app assets. initRequestData fills the adapter from
 * CardAgeEntity.getAges(). Tapping an item stores the chosen age in shared preferences, passes it
 * on to CardListActivity and closes this screen. The player is created in initView and released in
 * onPause and again in onDestroy.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.createPlayer
import com.telvoro.base.ktx.isBackdrop
import com.telvoro.base.ktx.releasePlayer
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.utils.ActivityStackManager
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.adapter.CardSelectAgeAdapter
import com.mitario.wsplanet.databinding.ActivityCardSelectAgeBinding
import com.mitario.wsplanet.entity.CardAgeEntity

/**
 * @description：选择年龄页面
 */
class CardSelectAgeActivity : BaseActivity<ActivityCardSelectAgeBinding>() {
    /**
     * Stays null unless isBackdrop() was true when the view was set up, which is why the release
     * calls use a null-safe call.
     */
    private var mExoPlayer: ExoPlayer? = null
    override fun ActivityCardSelectAgeBinding.initView() {
        mBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@CardSelectAgeActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(GridSpacingItemDecoration(4, 50, true))
            // Reading mAdapter here creates it lazily, and creating it also registers the item
            // click handler.
            adapter = mAdapter
        }
        if (isBackdrop()) {
            mExoPlayer = createPlayer(
                "asset:///audio/select_age.mp3"
            )
        }
    }

    override fun createVB(): ActivityCardSelectAgeBinding =
        ActivityCardSelectAgeBinding.inflate(layoutInflater)

    override fun initEvent() {
        // Ignore clicks within 300 ms of the previous one
        var lastClickTimeMs = System.currentTimeMillis()
        mBinding.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTimeMs > 300) {
                finish()
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    override fun initRequestData() {
        mAdapter.submitList(CardAgeEntity.getAges())
    }

    override fun initObserve() {
    }

    override fun onPause() {
        super.onPause()
        mExoPlayer?.releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        mExoPlayer?.releasePlayer()
    }

    private val mAdapter: CardSelectAgeAdapter by lazy {
        CardSelectAgeAdapter().apply {
            setOnDebouncedItemClick { quickAdapter, view, i ->
                val item = quickAdapter.getItem(i) ?: return@setOnDebouncedItemClick
                SPStaticUtils.put("select_age", item.age)
                // If a CardListActivity is already on the stack, the age goes out through the
                // event to that screen and no second copy is opened; otherwise a new one is
                // started. Either way this screen finishes.
                if (ActivityStackManager.isContainsActivity(CardListActivity::class.java)) {
                    Event.cardSelectAgeEvent.postValue(item.age)
                } else {
                    CardListActivity.start(this@CardSelectAgeActivity)
                }
                finish()

            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CardSelectAgeActivity::class.java)
            context.startActivity(starter)
        }
    }
}
