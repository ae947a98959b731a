/*
 * Shows curriculum history records in a three-column grid and opens a record's details when it is
 * tapped. The base-class hooks split the work: initView sets up the toolbar and grid, initEvent
 * wires the back button, and initRequestData starts loading. Records come from the repository as a
 * flow collected on an IO coroutine. Each emission is trimmed and handed to the adapter on the
 * main thread.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.adapter.CurriculumRecordQuickAdapter
import com.mitario.wsplanet.databinding.ActivityHistoryBinding
import com.mitario.wsplanet.entity.CurriculumInfoListEntity
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryActivity  : BaseActivity<ActivityHistoryBinding>() {
    private val repository: Repository by lazy { get<Repository>() }

    companion object {
        /**
         * Starts the screen with no extras, since it needs no arguments.
         */
        fun skip(context: Context) {
            val intent = Intent(context, HistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createVB(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun ActivityHistoryBinding.initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "历史记录"
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@HistoryActivity, 3)
            // The decoration's span count must match the layout manager's 3 columns, or the
            // spacing is laid out for the wrong column count.
            addItemDecoration(GridSpacingItemDecoration(3, 50, true))
            // Reading the property here creates the lazy adapter, click handler included.
            adapter = curriculumRecordQuickAdapter
        }
    }

    override fun initEvent() {
        mBinding.toolBar.ivBack.setOnClickListener(object : View.OnClickListener {
            // The timer starts when the listener is created, so an early tap is ignored too: set
            // at t=1000 ms, a click at 1200 ms gives 200, not over 300, and does nothing.
            private var lastClickTimeMs = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTimeMs = System.currentTimeMillis()
                if (currentTimeMs - lastClickTimeMs > 300) {
                    finish()
                    lastClickTimeMs = currentTimeMs
                }
            }
        })
    }

    override fun initRequestData() {
        reqRecordsData(10)
    }

    private fun reqRecordsData(groupType: Int = 10) {
        lifecycleScope.launchIO {
            // Each emission replaces the whole displayed list rather than appending to it.
            repository.curriculumRecords(groupType).collect { list ->
                withContext(Dispatchers.Main) {
                    // Show at most the first 50 records
                    curriculumRecordQuickAdapter.submitList(if (list.size > 50) list.subList(0,50) else list)
                }
            }
        }
    }

    override fun initObserve() {

    }

    val curriculumRecordQuickAdapter: CurriculumRecordQuickAdapter by lazy {
        CurriculumRecordQuickAdapter().apply {
            setOnDebouncedItemClick { adapter, _, position ->
                val curriculumInfoListEntity: CurriculumInfoListEntity? = adapter.getItem(position)
                curriculumInfoListEntity?.let { data ->
                    PlayDetailsActivity.skip(context, data.id, data.name, data.curriculumDesc)
                }
            }
        }
    }
}
