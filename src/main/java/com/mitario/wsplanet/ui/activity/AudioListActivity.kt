/*
 * Shows a tiled home-page list as a horizontal row of titles above a ViewPager of pages, and keeps
 * the selected title and the visible page in step. The title adapter is set up in initView before
 * any data arrives. initRequestData then collects the repository result for a fixed id on an IO
 * coroutine and switches to the main thread to fill both the adapter and the pager from the same
 * list. The tab click handler and the page listener both go through lastClickPosition: they clear
 * the old item, mark the new one and rebind both rows.
 */
package com.mitario.wsplanet.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.view.GridMarginItemDecoration
import com.mitario.wsplanet.adapter.AudioTitleAdapter
import com.mitario.wsplanet.adapter.ViewPagerAdapter
import com.mitario.wsplanet.bean.CurriculumListBean
import com.mitario.wsplanet.databinding.ActivityAudioMainBinding
import com.mitario.wsplanet.entity.HomePageEntity
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioListActivity : BaseActivity<ActivityAudioMainBinding>() {

    private val repository by lazy { get<Repository>() }  //仓库 处理所有数据
    private var pageName = ""
    private val curriculumList: ArrayList<CurriculumListBean> = ArrayList()

    /**
     * Index of the highlighted title, shared by the click handler and onPageSelected; it starts at
     * 0 to match the first item, which initRequestData marks as selected.
     */
    var lastClickPosition = 0
    private val audioTitleAdapter by lazy {
        AudioTitleAdapter().apply {
            // Clears the old highlight and sets the new one, rebinding both rows, then moves the
            // pager; if the page changes, onPageSelected repeats these steps for the same position
            // and leaves the same state.
            setOnDebouncedItemClick { adapter, _, position ->
                adapter.getItem(position)?.let { item ->
                    adapter.getItem(lastClickPosition)?.isSelect =
                        false
                    notifyItemChanged(lastClickPosition)
                    item.isSelect = true
                    lastClickPosition = position
                    notifyItemChanged(lastClickPosition)
                    mBinding.viewPager.setCurrentItem(position)
                }

            }
        }
    }

    override fun createVB(): ActivityAudioMainBinding {
        return ActivityAudioMainBinding.inflate(layoutInflater)
    }

    override fun ActivityAudioMainBinding.initView() {
        initAdapter()
    }

    private fun initAdapter() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.addItemDecoration(
            GridMarginItemDecoration(
                0,
                50
            )
        )
        // With no item animator, the notifyItemChanged calls for selection changes rebind rows
        // without a change animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = audioTitleAdapter
    }

    override fun initEvent() {
        // Starts at the current time, so a tap within 300 ms of initEvent is ignored; e.g. with an
        // accepted tap at 1000 ms, a tap at 1200 ms gives 200, which is not greater than 300, so
        // it is dropped.
        var lastClickTimeMs = System.currentTimeMillis()
        val delayMs: Long = 300
        mBinding.ivBack.setOnClickListener {
            val currentTimeMs = System.currentTimeMillis()
            if (currentTimeMs - lastClickTimeMs > delayMs) {
                onBackPressedDispatcher.onBackPressed()
                lastClickTimeMs = currentTimeMs
            }
        }
    }

    override fun initRequestData() {
        lifecycleScope.launchIO {
            // Each emission is applied on Dispatchers.Main because the adapter and the pager are
            // views; a null tiledList leaves the screen unchanged.
            repository.homePage("1607286108050165762").collect { result ->
                withContext(Dispatchers.Main) {
                    result.tiledList?.let { list ->
                        list.firstOrNull()?.isSelect = true
                        audioTitleAdapter.submitList(list)
                        initViewPager(list)
                    }
                }
            }

        }
    }

    private fun initViewPager(list: List<HomePageEntity.Tiled>) {
        val viewPager = mBinding.viewPager
        // Keeps two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = ViewPagerAdapter(
            list,
            supportFragmentManager
        )
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs after a swipe or setCurrentItem and moves the title highlight to the same index
            // as the page.
            override fun onPageSelected(position: Int) {
                audioTitleAdapter.getItem(lastClickPosition)?.isSelect =
                    false
                audioTitleAdapter.notifyItemChanged(lastClickPosition)
                audioTitleAdapter.getItem(position)?.isSelect = true
                lastClickPosition = position
                audioTitleAdapter.notifyItemChanged(lastClickPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initObserve() {

    }

}
