/*
 * Shows a vertical list of home-page sections for the key passed in the "eleValue" argument.
 * loadData first requests that page, then builds an array from its tiled entries' values and
 * requests those pages. The results are appended to tiledListBeans, which backs the adapter. Taps
 * on an item open a reading screen, a login-gated web view, or a details screen, chosen by the
 * item's value.
 */
package com.mitario.wsplanet.ui.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.isLogin
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseFragment
import com.mitario.k9read.ui.activity.K9ReadMainActivity
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.MultipleItemKxxqQuickAdapter
import com.mitario.wsplanet.databinding.FragmentCommonBinding
import com.mitario.wsplanet.entity.HomePagesEntity
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.ui.activity.PlayDetailsActivity
import com.mitario.wsplanet.ui.activity.WebViewCyDmxActivity
import com.mitario.wsplanet.utils.DpPxUtils
import com.mitario.wsplanet.utils.SpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonFragment : BaseFragment(R.layout.fragment_common) {

    private val repository: Repository by inject()
    private val mBinding: FragmentCommonBinding by FragmentViewBinding(FragmentCommonBinding::class.java, this)
    /**
     * When this argument is absent, loadData fetches nothing.
     */
    private val elementValue: String? by lazy { arguments?.getString("eleValue") }
    private val elementName: String? by lazy { arguments?.getString("elementName") }
    /**
     * Backing list shared by the adapter and initAdapter; each load appends to it rather than
     * replacing it.
     */
    private val tiledListBeans = ArrayList<HomePagesEntity>()
    //一级栏目
    var pageName: String? = null
    /**
     * Assigned in loadData just before the second request; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homePagesArray: Array<String>

    private val multipleItemQuickAdapter: MultipleItemKxxqQuickAdapter by lazy {
        MultipleItemKxxqQuickAdapter(tiledListBeans) {
            if (it != null) {
                // The value is trimmed before matching, so " K9阅读 " still opens the reading
                // screen.
                when (it.elementValue.trim()) {
                    "K9阅读", "卡片星球语文入口" -> {
                        K9ReadMainActivity.startAt(requireContext())
                    }

                    "成语大冒险入口" -> {
                        // The web view starts only when isLogin returns true; otherwise the tap
                        // does nothing here.
                        if (isLogin(requireContext())) {
                            startActivity(Intent(requireContext(), WebViewCyDmxActivity::class.java))
                        }
                    }

                    else -> {
                        // Any unmatched value opens the details screen with the value, the name
                        // and the optional curriculum description.
                        PlayDetailsActivity.skip(requireContext(), it.elementValue, it.elementName, it.curriculumPageVo?.curriculumDesc)
                    }
                }
            }
        }
    }

    override fun initView() {
        mBinding.rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Spacing of 7 dp between rows, converted to pixels for the current screen density.
        mBinding.rv.addItemDecoration(SpaceItemDecoration(DpPxUtils.dip2px(activity, 7f), activity))
        mBinding.rv.adapter = multipleItemQuickAdapter
    }

    override fun initEvent() {
    }

    override fun loadData(isLoadMore: Boolean) {
        mBinding.loadingProgress.show()
        lifecycleScope.launchIO {
            elementValue?.let {
                repository.homePage(it)?.collect { info ->
                    if (info.tiledList == null || info.tiledList.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            mBinding.loadingProgress.hide()
                        }
                        // Ends handling of this emission only; the collect itself keeps running.
                        return@collect
                    }
                    //1级栏目
                    pageName = info.pageAlias
                    val pageArr = info.tiledList
                    //2级栏目
                    homePagesArray = Array(pageArr.size) { pageArr[it].elementValue }
                    repository.homePages(homePagesArray).collect { data ->
                        withContext(Dispatchers.Main) {
                            mBinding.loadingProgress.hide()
                            initAdapter(data)
                        }
                    }
                }
            }
        }
    }

    private fun initAdapter(homePagesEntityData: List<HomePagesEntity>) {
        homePagesEntityData.forEach {
            tiledListBeans.add(it)
        }
        multipleItemQuickAdapter.submitList(tiledListBeans)
        multipleItemQuickAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
    }
}
