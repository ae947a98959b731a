/*
 * Shows a consent text with agree and refuse buttons in a centered, fixed-size window that Back
 * and outside touches cannot dismiss. Callers chain addContent, addCancel and addConfirm, each
 * returning the same dialog through apply, then call show. Both button handlers drop rapid repeat
 * taps and pass the dialog to the caller's lambda, which decides whether to dismiss it.
 */
package com.mitario.wsplanet.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.telvoro.base.ktx.updateAttributes
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.DialogAgreementBinding

class AgreementDialog(activity: AppCompatActivity) :
    Dialog(activity, R.style.DialogStyles) {

    /**
     * The binding comes from the DialogViewBinding delegate, built from the binding class and tied
     * to the activity's lifecycle.
     */
    val ui: DialogAgreementBinding by DialogViewBinding(
        DialogAgreementBinding::class.java,
        activity.lifecycle
    )

    /**
     * 长文本内容
     * @param content CharSequence
     * @return AgreementDialog
     */
    fun addContent(content: CharSequence) = apply {
        ui.content.apply {
            visibility = View.VISIBLE
            text = content
            // LinkMovementMethod makes click spans in the content respond to taps; the transparent
            // highlight hides the pressed-link color.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }


    fun addConfirm(click: (dialog: Dialog) -> Unit = {
        it.dismiss()
    }) = apply {
        ui.tvAgree.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // This timestamp starts when the listener is set up, so a tap within 300 ms of
            // addConfirm being called is also ignored.
            var lastClickTimeMs = System.currentTimeMillis()
            setOnClickListener {
                // ignore clicks within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    click(this@AgreementDialog)
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
    }


    /**
     * 取消
     * @return AgreementDialog
     */
    fun addCancel(click: (dialog: Dialog) -> Unit = {
        it.dismiss()
    }) = apply {
        ui.tvRefuse.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            var lastClickTimeMs = System.currentTimeMillis()
            setOnClickListener {
                // ignore clicks within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    click(this@AgreementDialog)
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
    }

    override fun show() {
        // Not cancelable, so Back and outside touches leave it open and the button handlers have
        // to close it.
        show(false)
    }

    private fun show(cancelable: Boolean) {
        super.show()
        window?.let {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            it.updateAttributes {
                gravity = Gravity.CENTER
                width = (ScreenUtils.getAppScreenWidth() * 0.62).toInt()
                // takeIf keeps the 0.73 ratio only on tablets, and otherwise the null falls
                // through to 0.68. For example, an app width of 1000 gives a width of 620 and a
                // height of 452 on a tablet or 421 otherwise.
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
