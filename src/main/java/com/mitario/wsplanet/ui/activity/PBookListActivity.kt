/*
 * Shows a horizontal strip of title tabs above a ViewPager, both filled from one repository call,
 * and keeps the two in step. The request runs in an IO coroutine and hands the tiled list to the
 * main thread. There the first entry is marked selected, the tab adapter gets the list, and the
 * pager gets one page per entry. Tab clicks and page swipes both move the isSelect flag through
 * the shared lastClickPosition, so each path clears the old tab and marks the new one.
 */
package com.mitario.wsplanet.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.view.GridMarginItemDecoration
import com.mitario.wsplanet.adapter.PbookTitleAdapter
import com.mitario.wsplanet.adapter.ViewPagerAdapter
import com.mitario.wsplanet.databinding.ActivityPbookListBinding
import com.mitario.wsplanet.entity.HomePageEntity
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PBookListActivity : BaseActivity<ActivityPbookListBinding>() {

    /**
     * Resolved lazily, so the lookup first happens when initRequestData starts the request.
     */
    private val repository: Repository by lazy { get<Repository>() }

    override fun createVB(): ActivityPbookListBinding {
        return ActivityPbookListBinding.inflate(layoutInflater)
    }

    override fun initObserve() {
    }

    override fun ActivityPbookListBinding.initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@PBookListActivity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.addItemDecoration(GridMarginItemDecoration(0, 50))
        // With no item animator, the notifyItemChanged calls made on each selection change redraw
        // tabs without a change animation.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.adapter = mPbookTitleAdapter
    }

    override fun initEvent() {
        // lastClickTime starts at the time initEvent runs, so a back tap within 300 ms of setup is
        // ignored, and after that taps closer than 300 ms apart are dropped.
        var lastClickTime = System.currentTimeMillis()
        mBinding.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 300) {
                onBackPressedDispatcher.onBackPressed()
                lastClickTime = currentTimeMillis
            }
        }
    }

    override fun initRequestData() {
        lifecycleScope.launchIO {
            repository.homePage("1628751950298222593").collect {
                withContext(Dispatchers.Main) {
                    if (it.tiledList != null) {
                        // Marking the first entry matches the starting value 0 of
                        // lastClickPosition, so the first later change clears the right tab.
                        it.tiledList!!.firstOrNull()?.isSelect = true
                        mPbookTitleAdapter.submitList(it.tiledList)
                        initViewPager(it.tiledList!!)
                    }
                }
            }
        }
    }

    private fun initViewPager(list: List<HomePageEntity.Tiled>) {
        // Keeps up to two pages on each side of the current one alive.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = ViewPagerAdapter(list, this.supportFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The old index must be cleared before lastClickPosition is overwritten, or the
                // previous tab would stay highlighted.
                mPbookTitleAdapter.getItem(lastClickPosition)?.isSelect = false
                mPbookTitleAdapter.notifyItemChanged(lastClickPosition)
                mPbookTitleAdapter.getItem(position)?.isSelect = true
                lastClickPosition = position
                mPbookTitleAdapter.notifyItemChanged(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Index of the selected tab, shared by the tab click handler and the page listener.
     */
    private var lastClickPosition = 0
    private val mPbookTitleAdapter by lazy {
        PbookTitleAdapter().apply {
            setOnDebouncedItemClick { adapter, _, position ->
                adapter.getItem(position)?.let {
                    adapter.getItem(lastClickPosition)?.isSelect = false
                    notifyItemChanged(lastClickPosition)

                    it.isSelect = true
                    lastClickPosition = position
                    notifyItemChanged(position)
                    // When the position differs from the current page, ViewPager also calls
                    // onPageSelected, which repeats the same flag update with the same result.
                    mBinding.viewPager.currentItem = position
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
