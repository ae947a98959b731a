/*
 * Shows a horizontal strip of tag tabs above a ViewPager that has one page per tag, using the tags
 * fetched for the constructor's tag type. loadData calls getTagList, which collects the repository
 * flow on IO. On the main thread it refills tagList, marks the first tag, feeds the tab adapter
 * and rebuilds the pager. Tab clicks and page swipes both use the shared tagList and
 * selectPosition: they unmark the old tag, mark the new one and refresh both rows, so the strip
 * follows the pager.
 */
package com.mitario.k9read.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseFragment
import com.telvoro.base.view.GridMarginItemDecoration
import com.mitario.k9read.R
import com.mitario.k9read.bean.TagListBean
import com.mitario.k9read.databinding.FragmentEbookBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.adapter.GradeTabAdapter
import com.mitario.k9read.ui.adapter.ViewPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 听书中心、视频中心与电子书同形：按标签类型取标签，每个标签一页 CommonListFragment
open class EBookFragment(
    layoutId: Int = R.layout.fragment_ebook,
    private val tagTypeId: String = "1762417882332925954",
    private val tabRes: Int = R.string.ebook
) : BaseFragment(layoutId) {


    /**
     * Index of the marked tag, reset to 0 whenever a new list arrives, so both handlers unmark the
     * right row.
     */
    private var selectPosition: Int = 0
    private val repository: Repository by inject()
    private val mBinding: FragmentEbookBinding by FragmentViewBinding(FragmentEbookBinding::class.java, this)
    /**
     * Holds the same TagListBean objects given to the adapter, so flipping isSelect here changes
     * what the adapter draws after notifyItemChanged.
     */
    private val tagList = mutableListOf<TagListBean>()
    private val gradeTabAdapter: GradeTabAdapter by lazy {
        GradeTabAdapter().apply {
            setOnDebouncedItemClick { _, _, position ->
                tagList[selectPosition].isSelect = false
                notifyItemChanged(selectPosition)
                tagList[position].isSelect = true
                notifyItemChanged(position)
                selectPosition = position
                // Changing the page then fires onPageSelected with selectPosition already equal to
                // position, so that handler clears and sets the same tag, which stays marked.
                mBinding.viewPager.currentItem = position
            }
        }
    }
    override fun initView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(GridMarginItemDecoration(0, SizeUtils.dp2px(30f)))
            adapter = gradeTabAdapter
        }
    }

    override fun initEvent() {

    }

    override fun loadData(isLoadMore: Boolean) {
        getTagList(tagTypeId)
    }

    private fun initViewPager(tagList: List<TagListBean>) {
        mBinding.viewPager.run {
            // A new adapter each time replaces every page with the new tag list.
            adapter = ViewPagerAdapter(getString(tabRes), tagList,childFragmentManager)
            // Keeps up to three pages on each side alive, so nearby tag pages are not rebuilt on
            // each swipe.
            offscreenPageLimit = 3
            addOnPageChangeListener(onPageChangeListeners)
        }
    }

    private fun getTagList(tagId:String) {
        lifecycleScope.launchIO {
            repository.getTagList(tagId).collect{
                withContext(Dispatchers.Main){
                    tagList.clear()
                    tagList.addAll(it)
                    selectPosition = 0
                    // Removed before initViewPager adds it again, so each emitted list leaves a
                    // single registration.
                    mBinding.viewPager.removeOnPageChangeListener(onPageChangeListeners)
                    // An empty list marks nothing. tagList holds the same
                    // objects, so this marks tagList[0] as well.
                    it.getOrNull(selectPosition)?.isSelect = true
                    gradeTabAdapter.submitList(it)
                    initViewPager(it)
                }
            }
        }
    }

    private val onPageChangeListeners = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // For example, swiping from page 0 to page 2 clears tag 0, marks tag 2 and sets
        // selectPosition to 2.
        override fun onPageSelected(position: Int) {
            tagList[selectPosition].isSelect = false
            gradeTabAdapter.notifyItemChanged(selectPosition)
            tagList[position].isSelect = true
            gradeTabAdapter.notifyItemChanged(position)
            selectPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters so the pager of the destroyed view stops calling into the handler.
        mBinding.viewPager.removeOnPageChangeListener(onPageChangeListeners)
    }
    companion object {
        @JvmStatic
        fun newInstance(tab: String): EBookFragment {
            val args = Bundle()
            args.putString("tab", tab)
            val fragment = EBookFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
