/*
 * Lists the user's saved items in a three-column grid and opens PlayDetailsActivity for a tapped
 * item. initRequestData calls reqCollectData, which requests the collection from the repository
 * with the fixed arguments 1 and 100 and a group type. The request runs in an IO coroutine tied to
 * the activity lifecycle. It then switches to the main thread, copies the result into the shared
 * list and submits it to the adapter. The back arrow in the toolbar closes the screen and ignores
 * taps within 300 ms of the previous one.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.adapter.CollectRecordAdapter
import com.mitario.wsplanet.databinding.ActivityCollectRecordBinding
import com.mitario.wsplanet.entity.CollectEntity
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description：我的收藏
 */
class CollectRecordActivity : BaseActivity<ActivityCollectRecordBinding>() {

    private val repository: Repository by inject()

    /**
     * Buffer handed to the adapter; reqCollectData changes it only on the main thread.
     */
    val list = ArrayList<CollectEntity.ListBean>()
    override fun createVB(): ActivityCollectRecordBinding =
        ActivityCollectRecordBinding.inflate(layoutInflater)

    override fun ActivityCollectRecordBinding.initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "收藏记录"
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, 50, true))
            adapter = collectRecordAdapter
        }
    }

    override fun initEvent() {
        // Ignore clicks within 300 ms of the previous one
        var lastClickTimeMs = System.currentTimeMillis()
        mBinding.toolBar.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTimeMs > 300) {
                finish()
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    override fun initRequestData() {
        reqCollectData()
    }

    private val collectRecordAdapter: CollectRecordAdapter by lazy {
        CollectRecordAdapter().apply {
            setOnDebouncedItemClick { quickAdapter, view, i ->
                val item: CollectEntity.ListBean =
                    quickAdapter.getItem(i) ?: return@setOnDebouncedItemClick
                // Forwards only the entry's id, name and curriculumDesc to the detail screen.
                PlayDetailsActivity.skip(
                    this@CollectRecordActivity,
                    item.id,
                    item.name,
                    item.curriculumDesc
                )
            }
        }
    }

    /**
     * groupType defaults to 10 and is sent after the fixed arguments 1 and 100; each emitted
     * result replaces the whole list rather than appending to it.
     */
    private fun reqCollectData(groupType: Int = 10) {
        lifecycleScope.launchIO {
            repository.userCollectionList(1, 100, groupType).collect {
                // The flow is collected on the IO dispatcher, so changes to the list and the
                // adapter are moved to the main thread.
                withContext(Dispatchers.Main) {
                    if (it.list.isNotEmpty()) {
                        list.clear()
                        list.addAll(it.list)
                        collectRecordAdapter.submitList(list)
                    } else {
                        list.clear()
                        collectRecordAdapter.submitList(list)
                    }
                }
            }

        }
    }

    override fun initObserve() {
    }

    companion object {
        fun skip(context: Context) {
            val intent = Intent(context, CollectRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
