/*
 * Confirmation dialog with title, description, content and tip texts plus confirm and cancel
 * buttons, shown centered at a fixed fraction of the screen width. Callers call initView to set
 * text sizes, attach handlers with addConfirm and addCancel, then call show; each builder returns
 * the same dialog. Unlike AgreementDialog it is cancelable, so Back or an outside touch closes it
 * without running either handler.
 */
package com.mitario.wsplanet.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.telvoro.base.ktx.updateAttributes
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.DialogCancelAccountBinding

class CancelAccountDialog(context: AppCompatActivity) :
    Dialog(context, R.style.DialogStyles) {

    val ui: DialogCancelAccountBinding by DialogViewBinding(
        DialogCancelAccountBinding::class.java,
        context.lifecycle
    )

    /**
     * Sets only text sizes; the texts themselves stay as the layout defines them.
     */
    fun initView() = apply {
        ui.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        ui.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        ui.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ui.tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    fun addConfirm(click: (dialog: CancelAccountDialog) -> Unit) = apply {
        ui.tvConfirm.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // Measured from when the listener is attached, so a first tap within 300 ms of
            // addConfirm is dropped.
            var lastClickTimeMs = System.currentTimeMillis()
            setOnClickListener {
                // ignore clicks within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    click(this@CancelAccountDialog)
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
    }

    /**
     * 取消
     * @return CancelAccountDialog
     */
    fun addCancel(click: (dialog: CancelAccountDialog) -> Unit) = apply {
        ui.tvCancel.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            var lastClickTimeMs = System.currentTimeMillis()
            setOnClickListener {
                // ignore clicks within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    click(this@CancelAccountDialog)
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
    }

    override fun show() {
        // Cancelable, so a back press or outside touch dismisses it and neither click lambda is
        // called.
        show(true)
    }

    private fun show(cancelable: Boolean) {
        super.show()
        // If window is null, the dialog keeps the style's default size and background.
        window?.let {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            it.updateAttributes {
                gravity = Gravity.CENTER
                // Width is 62% of the app screen width and height is a ratio of that width, 0.73
                // on tablets and 0.68 otherwise. For example, 1200 px gives 744 by 543 or 744 by
                // 505.
                width = (ScreenUtils.getAppScreenWidth() * 0.62).toInt()
                height = (width * 0.73).toInt().takeIf { DeviceUtils.isTablet() }
                    ?: (width * 0.68).toInt()
                horizontalMargin = 0f
                verticalMargin = 0f
            }
            it.decorView.run {
                background = ColorDrawable(Color.TRANSPARENT)
            }
        }
    }
}
