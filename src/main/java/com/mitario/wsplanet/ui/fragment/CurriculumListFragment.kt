/*
 * Shows a grid of curriculum entries for one page element and opens the matching player when an
 * entry is tapped. Loading runs in two steps: a page request yields the element values of its
 * tiles, and a second request fetches those pages. Each fetched page becomes an optional
 * full-width title row followed by its tiles, each tagged with a layout type. The grid's span
 * lookup reads that type from `curriculumList`, so the list and the adapter must be given the same
 * items in the same order.
 */
package com.mitario.wsplanet.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.isEpisode
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseFragment
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.MapToJsonUtil
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.telvoro.base.view.GridMarginItemDecoration
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.CurriculumListAdapter
import com.mitario.wsplanet.bean.CurriculumListBean
import com.mitario.wsplanet.databinding.FragmentCurriculumListBinding
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.ui.activity.AudioPlayActivity
import com.mitario.wsplanet.ui.activity.PBookVideoPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CurriculumListFragment : BaseFragment(R.layout.fragment_curriculum_list) {
    /**
     * Binding for the fragment layout; it holds the grid and the loading indicator.
     */
    val mBinding: FragmentCurriculumListBinding by FragmentViewBinding(FragmentCurriculumListBinding::class.java, this)

    val repository: Repository by lazy { get() }
    /**
     * Read on first use; the `!!` throws if the fragment was created without an "eleValue"
     * argument.
     */
    val mEleValue: String by lazy { arguments?.getString("eleValue")!! }
    private val elementName: String? by lazy { arguments?.getString("elementName") }


    /**
     * Kept in step with the adapter so the span lookup can read each item's type by position.
     */
    val curriculumList = arrayListOf<CurriculumListBean>()
    /**
     * Taps on title rows (type 1) do nothing. Taps on entries with no charging type or episode
     * count also return early. Other taps go through `isEpisode` before any player starts.
     */
    val curriculumListAdapter by lazy {

        CurriculumListAdapter().apply {
            setOnDebouncedItemClick { adapter, view, position ->
                val bean = adapter.getItem(position)
                bean ?: return@setOnDebouncedItemClick
                if (bean.type == 1) {
                    return@setOnDebouncedItemClick
                }
                //课程有集数的
                if (isEpisode(
                        requireContext(),
                        bean.chargingType ?: return@setOnDebouncedItemClick,
                        bean.episodesNum ?: return@setOnDebouncedItemClick,
                        11, ""
                    )
                ) {
                    // Resource type 1 opens the audio player and 4 opens the video player; other
                    // values start nothing.
                    when (bean.resourcesType) {
                        1/*音频*/ -> {
                            AudioPlayActivity.startAct(
                                requireContext(),
                                bean.elementValue ?: "",
                                bean.title ?: "",
                                bean.url ?: ""
                            )
                        }

                        4/*普通视频*/ -> {
                            PBookVideoPlayerActivity.startAct(
                                requireContext(),
                                bean.elementValue ?: "",
                                bean.title ?: "",
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mBinding.recyclerView.apply {
            // 60 spans divide evenly by every item type the loader produces: 1, 3, 4 and 6.
            val gridLayoutManager = GridLayoutManager(context, 60, GridLayoutManager.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The span equals 60 divided by the item type. A type-1 title takes 60 spans,
                    // the full row. Type 3 takes 20 (three per row), type 4 takes 15 (four per
                    // row) and type 6 takes 10 (six per row).
                    return gridLayoutManager.spanCount / curriculumList[position].type
                }
            }
            layoutManager = gridLayoutManager
            adapter = curriculumListAdapter
            // Tablets get 30/30 spacing and other devices 60/50.
            addItemDecoration(
                GridMarginItemDecoration(
                    if (DeviceUtils.isTablet()) 30 else 60,
                    if (DeviceUtils.isTablet()) 30 else 50
                )
            )
        }
    }

    override fun initEvent() {
    }

    /**
     * `isLoadMore` is ignored, so every call reloads and replaces the whole list.
     */
    override fun loadData(isLoadMore: Boolean) {
        requestData()
    }

    private fun requestData() {
        mBinding.loadingProgress.show()
        lifecycleScope.launchIO {
            // The page request has to finish first, because its tiles supply the element values
            // for the batch request below.
            val async1 = async { repository.homePage(mEleValue) }
            val eleValue = arrayListOf<String>()
            async1.await().collect { entity ->
                entity.tiledList?.forEach {
                    eleValue.add(it.elementValue)
                }
            }
            repository.homePages(eleValue.toTypedArray()).collect { homePagesEntityList ->
                val newList = arrayListOf<CurriculumListBean>()
                homePagesEntityList.forEach { entity ->
                    if (entity.isShowTheTitle == 1) {
                        //标题
                        newList.add(
                            CurriculumListBean(
                                1, null, entity.pageAlias,
                                null, null, null, null, null, null, 0, null, null, null, 0
                            )
                        )
                    }

                    // With no layer type, the tile count picks the layout: 4 or 8 tiles give four
                    // per row, 7 gives the mixed layout, and any other count gives three per row.
                    // Layer type 5 gives six per row, and every other layer type gives three.
                    val type = when (entity.layerType) {
                        null -> {
                            when (entity.tiledList.size) {
                                4 -> 4
                                7 -> 7
                                8 -> 4
                                else -> 3
                            }
                        }
                        5 -> 6
                        else -> 3
                    }
                    // A group of seven shows its first three items in one size and the rest in another
                    entity.tiledList.forEach { bean ->
                        val itemType = if (type == 7) {
                            // Type 7 is never stored. Its items are split by index, so a group of
                            // seven gives one row of three (type 3) and one row of four (type 4).
                            if (entity.tiledList.indexOf(bean) < 3) 3
                            else 4
                        } else type
                        newList.add(
                            CurriculumListBean(
                                itemType, entity.pageAlias,
                                bean.elementName,
                                UrlConfig.getImgUrl(
                                    TelvoroImgJsonUtil.getMainImage(
                                        bean.imageJson
                                    )
                                ),
                                bean.elementValue,
                                null,
                                bean.curriculumPageVo?.curriculumDesc,
                                bean.curriculumPageVo?.chargingType,
                                bean.curriculumPageVo?.episodesNum,
                                0,
                                null,
                                null,
                                null,
                                0,
                                entity.layerType,
                                bean.sizeX,
                                bean.sizeY,
                                bean.sort,
                                bean.curriculumPageVo?.resourcesType
                            )
                        )
                    }
                }
                // The list must be replaced before `submitList`, because the span lookup reads
                // `curriculumList` when the new items are laid out.
                withContext(Dispatchers.Main) {
                    mBinding.loadingProgress.hide()
                    curriculumList.clear()
                    curriculumList.addAll(newList)
                    curriculumListAdapter.submitList(newList)
                }
            }
        }
    }

    /**
     * Sends an entrance record with the entry's sort order, its page alias as plate name and its
     * element name as both page and resource name. The response is collected but not used.
     */
    private fun entranceCountData(sort: Int, pageAlias: String, elementName: String) {
        lifecycleScope.launchIO {
            val map = hashMapOf<String, Any>()
            map["appType"] = 1
            map["entranceSort"] = sort
            map["packageName"] = "com.app.wsplanet"
            map["pageName"] = elementName
            map["plateName"] = pageAlias
            map["resourcesName"] = elementName
            val body = MapToJsonUtil.MapToJSon(map)
            // The `!!` throws if the JSON conversion returns null.
            repository.entranceCount(body!!).collect {

            }
        }
    }
}
