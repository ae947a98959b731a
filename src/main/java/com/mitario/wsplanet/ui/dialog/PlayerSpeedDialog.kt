/*
 * Shows a centered dialog with a five-column grid of playback speeds and passes the tapped speed
 * to a callback. The caller chains addRecyclerView, which fills the grid from speeds and marks the
 * current entry, then calls show. show sizes the window only after super.show, once the window
 * exists. Taps run the callback only when isVip is true.
 */
package com.mitario.wsplanet.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.telvoro.base.ktx.dp
import com.telvoro.base.ktx.isVip
import com.telvoro.base.ktx.updateAttributes
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.PlayerSpeedAdapter
import com.mitario.wsplanet.bean.PlayerSpeedBean
import com.mitario.wsplanet.databinding.DialogPlayerSpeedBinding
import com.mitario.wsplanet.ext.speeds

class PlayerSpeedDialog(
    val activity: FragmentActivity,
) : Dialog(activity, R.style.AlertDialog) {
    private val ui by DialogViewBinding(DialogPlayerSpeedBinding::class.java)

    /**
     * Returns this dialog rather than the value of ui.run, so show() can be chained on the result.
     */
    fun addRecyclerView(mPlayerSpeed: PlayerSpeedBean, itemClick: (PlayerSpeedBean) -> Unit): PlayerSpeedDialog = ui.run {
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                5, 30, true
            )
        )
        recyclerView.adapter = PlayerSpeedAdapter().apply {
            // The bean's index is used as the adapter's current position in the speeds list.
            currentPosition = mPlayerSpeed.index
            submitList(speeds)
            setOnDebouncedItemClick { a, _, p ->
                // Only VIP users may change the speed; the dialog closes either way
                if (activity.isVip()) a.getItem(p)?.let {
                    itemClick(it)
                }
                dismiss()
            }
        }
    }.let { this }

    override fun show() {
        show(true)
    }

    /**
     * The public show() is the only caller and passes true, so back and outside touches always
     * dismiss the dialog.
     */
    private fun show(cancelable: Boolean) {
        super.show()
        // With no window the dialog stays shown without the sizing below.
        val dialogWindow = window ?: return
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        // Centered; width depends on whether the device is a tablet
        dialogWindow.updateAttributes {
            gravity = Gravity.CENTER

            // On a 1000px-wide screen, a tablet gets width 580 and height 377; any other device
            // gets 500 and 325.
            width = (ScreenUtils.getAppScreenWidth() * 0.58).takeIf { DeviceUtils.isTablet() }
                ?.toInt() ?: (ScreenUtils.getAppScreenWidth() * 0.5).toInt()
            height = (width * 0.65).toInt()
            horizontalMargin = 0f
            verticalMargin = 0f
        }
        // Color 0 is fully transparent, so only the layout's own background shows inside the 10dp
        // padding.
        dialogWindow.decorView.background = ColorDrawable(0)
        dialogWindow.decorView.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
    }


}
