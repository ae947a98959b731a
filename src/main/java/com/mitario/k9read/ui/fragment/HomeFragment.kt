/*
 * Shows curriculum records in a four-column grid and opens a detail screen for the tapped record.
 * Records are loaded when the base fragment calls loadData and again whenever Event.recordEvent
 * fires. curriculumRecords collects the repository flow on an IO coroutine and hands each emitted
 * list to the adapter on the main thread. The adapter is created lazily, on its first use in
 * initView.
 */
package com.mitario.k9read.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseFragment
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.k9read.R
import com.mitario.k9read.bean.CurriculumRecordBean
import com.mitario.k9read.databinding.FragmentHomeBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.activity.EBookDetailActivity
import com.mitario.k9read.ui.activity.ListenDetailActivity
import com.mitario.k9read.ui.activity.VideoDetailActivity
import com.mitario.k9read.ui.adapter.CurriculumRecordsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    // Repository
    private val repository: Repository by inject()
    // 视图绑定
    private val mBinding by FragmentViewBinding(FragmentHomeBinding::class.java, this)

    override fun initView() {
        with(mBinding.recyclerView) {
            layoutManager = GridLayoutManager(context, 4)
            // The first argument, 4, matches the GridLayoutManager span count. The 15 dp gap is
            // converted to pixels for the current screen.
            addItemDecoration(GridSpacingItemDecoration(4, SizeUtils.dp2px(15f), true))
            // Without an item animator, each submitList refresh swaps items in place with no
            // change animations.
            itemAnimator = null
            adapter = mAdapter
        }
    }

    override fun initEvent() {
        // Each event reloads the whole list and ignores the event's value.
        Event.recordEvent.observe(this) { curriculumRecords() }
    }

    override fun loadData(isLoadMore: Boolean) {
        curriculumRecords()
    }

    private val mAdapter by lazy {
        CurriculumRecordsAdapter().apply {
            // Debouncing keeps rapid repeated taps from opening several detail screens. If getItem
            // returns null, the tap does nothing.
            setOnDebouncedItemClick { adapter: BaseQuickAdapter<CurriculumRecordBean, *>, _: View, position: Int ->
                adapter.getItem(position)?.run {
                    // Only types 1, 2 and 7 open a screen. A record with any other type, for
                    // example 3, is ignored.
                    when (resourcesType) {
                        1 -> ListenDetailActivity.startAt(requireContext(), id)
                        2 -> VideoDetailActivity.startAt(requireContext(), id, name, imageJson, curriculumDesc)
                        7 -> EBookDetailActivity.startAt(requireContext(), id)
                    }
                }
            }
        }
    }

    // 加载课程记录并在主线程刷新列表
    private fun curriculumRecords() {
        lifecycleScope.launchIO {
            repository.curriculumRecords(110).collect {
                // Each emitted list replaces the adapter's current contents.
                withContext(Dispatchers.Main) { mAdapter.submitList(it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tab: String): HomeFragment {
            // The tab value is stored under the "tab" key, but this class never reads it.
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
