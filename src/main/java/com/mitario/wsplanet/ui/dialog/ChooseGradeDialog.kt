/*
 * Shows a centered, cancelable dialog with a four-column grid of grades from gradeData, where at
 * most one grade is marked selected. Callers chain initView, addConfirm and addCancel, then call
 * show. initView must run first, because it fills the adapter list that the confirm handler
 * searches. The selection lives in each bean's isSelect flag: initView and the item-click handler
 * set it, and the confirm handler reads it.
 */
package com.mitario.wsplanet.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.telvoro.base.ktx.updateAttributes
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.ChooseGradeAdapter
import com.mitario.wsplanet.bean.GradeInfoBean
import com.mitario.wsplanet.databinding.DialogChooseGradeBinding
import com.mitario.wsplanet.ext.gradeData

class ChooseGradeDialog(context: AppCompatActivity) : Dialog(context, R.style.DialogStyles) {

    val ui: DialogChooseGradeBinding by DialogViewBinding(DialogChooseGradeBinding::class.java, context.lifecycle)

    /**
     * An item tap moves the selection. The bean that was selected is cleared and redrawn, then the
     * tapped bean is set and redrawn. Tapping the item that is already selected clears and then
     * re-sets that same bean.
     */
    private val mAdapter: ChooseGradeAdapter by lazy {
        ChooseGradeAdapter().apply {
            setOnDebouncedItemClick { adapter, _, position ->
                adapter.getItem(position)?.let {
                    val old = items.find { bean -> bean.isSelect }
                    val oldIndex = items.indexOf(old)
                    old?.isSelect = false
                    notifyItemChanged(oldIndex)
                    it.isSelect = true
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Preselects the bean whose gradeId equals currentGradeId. If none matches, nothing is
     * selected, and confirm does nothing until the user taps an item.
     */
    fun initView(currentGradeId: String, ) = apply {
        ui.recyclerView.run {
            layoutManager = GridLayoutManager(context, 4)
            itemAnimator = null
            addItemDecoration(GridSpacingItemDecoration(4, if(DeviceUtils.isTablet()) { 30 } else { 50 }, true))
            adapter = mAdapter
        }
        val data = gradeData()
        data.find { it.gradeId == currentGradeId }?.isSelect = true
        mAdapter.submitList(data)
    }

    fun addConfirm(onClick: ChooseGradeDialog.(GradeInfoBean) -> Unit) = apply {
        // Ignore clicks arriving within 300 ms of the last handled one
        var lastClickTimeMs = System.currentTimeMillis()
        ui.tvConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTimeMs > 300) {
                // Uses the selected item. With none selected, the tap is ignored.
                val bean = mAdapter.items.find { it.isSelect } ?: return@setOnClickListener
                onClick.invoke(this, bean)
                lastClickTimeMs = now
            }
        }
    }

    fun addCancel(onClick: ChooseGradeDialog.() -> Unit) = apply {
        // Ignore clicks arriving within 300 ms of the last handled one
        var lastClickTimeMs = System.currentTimeMillis()
        ui.tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTimeMs > 300) {
                onClick.invoke(this)
                lastClickTimeMs = now
            }
        }
    }

    override fun show() {
        show(true)
    }

    private fun show(cancelable: Boolean) {
        super.show()
        window?.run {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            updateAttributes {
                gravity = Gravity.CENTER
                // Width is 58% of the app screen width on tablets and 50% otherwise, and height is
                // 65% of that width. For example, a 2000 px wide phone screen gives 1000 by 650.
                width = if(DeviceUtils.isTablet()) { (ScreenUtils.getAppScreenWidth() * 0.58).toInt() } else { (ScreenUtils.getAppScreenWidth() * 0.5).toInt() }
                height = (width * 0.65).toInt()
                horizontalMargin = 0f
                verticalMargin = 0f
            }
            // A transparent window background keeps the default dialog background from showing
            // behind the layout.
            decorView.background = ColorDrawable(Color.TRANSPARENT)
        }
    }
}
