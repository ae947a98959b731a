/*
 * Builds a centered alert through chained calls. Each add method reveals one bound view, sets its
 * text and size, and wires a click callback that receives the dialog. The default callback simply
 * dismisses it. On show, the window width is 48% of the app screen width on tablets and 43%
 * elsewhere, and the height is 65% of that width.
 */
package com.telvoro.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.telvoro.base.BaseApp
import com.telvoro.base.R
import com.telvoro.base.databinding.DialogAlertBinding

class YYAlertDialog(activity: FragmentActivity) : Dialog(activity, R.style.AlertDialog) {
    val ui by DialogViewBinding(DialogAlertBinding::class.java, activity.lifecycle)

    fun addTitle(title: CharSequence, textSize: Float = 23f) = apply {
        ui.title.visibility = View.VISIBLE
        ui.title.text = title
        ui.title.textSize = textSize
    }

    fun addMsg(msg: CharSequence, textSize: Float = 20f) = apply {
        ui.msg.visibility = View.VISIBLE
        ui.msg.text = msg
        ui.msg.textSize = textSize
    }

    fun addConfirm(
        str: CharSequence = "注销", textSize: Float = 20f, click: (Dialog) -> Unit = {
            it.dismiss()
        }
    ) =
        apply {
            ui.tvConfirm.apply {
                visibility = View.VISIBLE
                text = str
                this.textSize = textSize
                // Only confirm ignores repeated taps. A tap runs the callback only if more than
                // 300 ms have passed since the last accepted tap, or since setup. For example,
                // after a tap accepted at 900 ms, a tap at 1000 ms is ignored and one at 1250 ms
                // runs.
                var lastTime = System.currentTimeMillis()
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastTime) > 300) {
                        click(this@YYAlertDialog)
                        lastTime = currentTimeMillis
                    }
                }
            }


        }

    fun addCancel(
        str: CharSequence = "再想想", textSize: Float = 20f, click: (Dialog) -> Unit = {
            it.dismiss()
        }
    ) =
        apply {
            ui.tvCancel.apply {
                visibility = View.VISIBLE
                text = str
                this.textSize = textSize
                setOnClickListener { click(this@YYAlertDialog) }
            }
        }

    fun addKnow(
        str: CharSequence = "再想想", textSize: Float = 20f, click: (Dialog) -> Unit = {
            it.dismiss()
        }
    ) =
        apply {
            ui.tvKnow.apply {
                visibility = View.VISIBLE
                text = str
                this.textSize = textSize
                setOnClickListener { click(this@YYAlertDialog) }
            }
        }

    override fun show() {
        show(true)
    }

    /**
     * Public show always passes true, so back presses and outside taps both close the dialog.
     */
    private fun show(cancelable: Boolean) {
        super.show()
        window?.apply {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            updateAttributes {
                it.gravity = Gravity.CENTER
                // Example: on a 1920 px wide tablet the window is 921 by 598 px. On any other 1920
                // px device it is 825 by 536 px.
                it.width = (ScreenUtils.getAppScreenWidth() * 0.48).takeIf {
                    DeviceUtils.isTablet()
                }?.toInt() ?: (ScreenUtils.getAppScreenWidth() * 0.43).toInt()
                it.height = (it.width * 0.65).toInt()
                it.horizontalMargin = 0f
                it.verticalMargin = 0f
            }
            decorView.background = ColorDrawable(Color.TRANSPARENT)
            decorView.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val Int.dp: Int
        get() {
            // Multiplies by the screen density and truncates, so 10 at density 1.5 gives 15.
            return (BaseApp.application.resources.displayMetrics.density * this).toInt()
        }

    fun Window.updateAttributes(block: (WindowManager.LayoutParams) -> Unit) {
        attributes.apply(block)
        // Assigning the params back is what pushes the edits to the window. Only mutating the
        // returned object would not apply them.
        attributes = attributes
    }
}
