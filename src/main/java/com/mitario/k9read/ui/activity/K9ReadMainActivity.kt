/*
 * Shows two pages in a pager that the two text tabs switch between, with false passed to
 * setScanScroll. initView marks the listen tab selected and builds the adapter from the tab
 * titles, and initEvent adds click handlers that keep the tab selection and pager page in step.
 */
package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.mvvm.BaseActivity
import com.mitario.k9read.R
import com.mitario.k9read.databinding.ActivityK9ReadMainBinding
import com.mitario.k9read.ui.adapter.ViewPagerAdapter

class K9ReadMainActivity : BaseActivity() {
    private val mBinding: ActivityK9ReadMainBinding by ActivityViewBinding(ActivityK9ReadMainBinding::class.java, this)
    /**
     * Lazy, so getString runs on first use in initView; the list order gives pages 0 and 1, which
     * the click handlers use.
     */
    private val navTabs by lazy {
        listOf(
            getString(R.string.listen_center),
            getString(R.string.video_center),
        )
    }

    companion object {
        fun startAt(context: Context) {
            context.startActivity(Intent(context, K9ReadMainActivity::class.java))
        }
    }
    override fun initView() {
        mBinding.tvListenCenter.isSelected=true
        mBinding.viewPager.setScanScroll(false)
        mBinding.viewPager.adapter = ViewPagerAdapter("", navTabs, supportFragmentManager)
        // A limit of 3 is more than the two pages, so both pages are kept alive.
        mBinding.viewPager.offscreenPageLimit = 3
    }

    override fun loadData(isLoadMore: Boolean) {

    }

    override fun initEvent() {
        // Each tab ignores clicks that come within intervalMs of its own last handled click
        var lastClickTimeMs = System.currentTimeMillis()
        val intervalMs = 300
        mBinding.tvListenCenter.setOnClickListener {
            val now = System.currentTimeMillis()
            // The comparison is strict: if the last click was at 1000 ms, a click at 1300 ms is
            // dropped and one at 1301 ms is handled.
            if (now - lastClickTimeMs > intervalMs) {
                mBinding.tvListenCenter.isSelected=true
                mBinding.tvVideoCenter.isSelected=false
                mBinding.viewPager.currentItem = 0
                lastClickTimeMs = now
            }
        }
        var videoLastClickTimeMs = System.currentTimeMillis()
        mBinding.tvVideoCenter.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - videoLastClickTimeMs > intervalMs) {
                mBinding.tvListenCenter.isSelected=false
                mBinding.tvVideoCenter.isSelected=true
                mBinding.viewPager.currentItem = 1
                videoLastClickTimeMs = now
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
