/*
 * Shows a grid of curriculum items for one tag, with the tag and tab title passed in through the
 * arguments Bundle built by newInstance. The tab text picks the layout: the video-centre tab uses
 * VideoListAdapter in 2 columns, and every other tab uses CurriculumCommonAdapter in 5. loadData
 * shows the progress indicator and starts an IO coroutine, which calls curriculumList.
 * curriculumList collects the repository flow and hands each result to whichever adapter initView
 * attached. Item clicks open the detail screen that matches the tab.
 */
package com.mitario.k9read.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseFragment
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.k9read.R
import com.mitario.k9read.databinding.FragmentCommonListBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.activity.EBookDetailActivity
import com.mitario.k9read.ui.activity.ListenDetailActivity
import com.mitario.k9read.ui.activity.VideoDetailActivity
import com.mitario.k9read.ui.adapter.CurriculumCommonAdapter
import com.mitario.k9read.ui.adapter.VideoListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class CommonListFragment : BaseFragment(R.layout.fragment_common_list) {

    private val mBinding: FragmentCommonListBinding by FragmentViewBinding(FragmentCommonListBinding::class.java, this)

    /**
     * Both values are read lazily from the arguments Bundle and are null when the fragment was
     * created without newInstance.
     */
    private val tagId by lazy { arguments?.getString("tagId") }
    private val tab by lazy { arguments?.getString("tab") }

    private val repository by inject<Repository>()

    companion object {
        @JvmStatic
        fun newInstance(tagId: String, tab: String) = CommonListFragment().apply {
            arguments = Bundle().apply {
                putString("tagId", tagId)
                putString("tab", tab)
            }
        }
    }

    override fun initView() {
        mBinding.recyclerView.run {
            // The tab is matched against localized string resources, so the tab value must be the
            // same resource text for any branch to match.
            val spanCount = if (tab == getString(R.string.video_center)) 2 else 5
            layoutManager = GridLayoutManager(context, spanCount)
            addItemDecoration(GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(15f), true))
            // This uses the same tab test as the click handlers and curriculumList, so data always
            // goes to the adapter that is on screen.
            adapter = if (tab == getString(R.string.video_center)) videoAdapter else mAdapter
        }
    }

    /**
     * isLoadMore is ignored, and every call fetches the whole list for tagId again.
     */
    override fun loadData(isLoadMore: Boolean) {
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        mBinding.loadingProgress.show()
        lifecycleScope.launchIO {
            curriculumList(tagId)
        }
    }

    private val mAdapter by lazy {
        CurriculumCommonAdapter().apply {
            setOnDebouncedItemClick { adapter, view, position ->
                getItem(position)?.let {
                    // Only the listen-centre and e-book tabs open a detail screen; on any other
                    // tab, a click does nothing.
                    if (tab == getString(R.string.listen_center)) {
                        ListenDetailActivity.startAt(context, it.id)
                    }
                    if (tab == getString(R.string.ebook)) {
                        EBookDetailActivity.startAt(context, it.id)
                    }
                }
            }
        }
    }

    private val videoAdapter by lazy {
        VideoListAdapter().apply {
            setOnDebouncedItemClick { adapter, view, position ->
                getItem(position)?.let {
                    VideoDetailActivity.startAt(
                        requireContext(),
                        it.id,
                        it.name,
                        it.imageJson,
                        it.curriculumDesc
                    )
                }
            }
        }
    }

    private fun curriculumList(tagId: String?) {
        // A null or empty tag returns without making any request.
        if (tagId.isNullOrEmpty())
            return
        lifecycleScope.launchIO {
            repository.curriculumList(arrayOf(tagId)).collect { bean ->
                withContext(Dispatchers.Main) {
                    mBinding.loadingProgress.hide()
                    if (tab == getString(R.string.video_center)) videoAdapter.submitList(bean.list)
                    else mAdapter.submitList(bean.list)
                }
            }
        }
    }

    override fun initEvent() {

    }
}
