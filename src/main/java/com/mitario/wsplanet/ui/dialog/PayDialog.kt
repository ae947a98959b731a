/*
 * Builds a centered payment dialog with a QR code for a payment URL, a title naming the app, an
 * info line and a pay button. Each builder returns the dialog, so calls can be chained before
 * show. The pay and dismiss callbacks get the dialog as their receiver, so they can close or
 * update it.
 */
package com.mitario.wsplanet.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.telvoro.base.ktx.append
import com.telvoro.base.ktx.boldSpan
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.ktx.sizeSpan
import com.telvoro.base.ktx.updateAttributes
import com.telvoro.base.utils.BarCodeUtils
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.DialogPayBinding

class PayDialog(context: AppCompatActivity) : Dialog(context, R.style.DialogStyles) {

    val ui: DialogPayBinding by DialogViewBinding(DialogPayBinding::class.java, context.lifecycle)

    fun createQrCode(codeUrl: String?, onPay: (PayDialog) -> Unit) = apply {
        // Encodes codeUrl into a 260 by 260 bitmap. onPay is not called here; it is passed to
        // coilLoad as its trailing block.
        val bmp = BarCodeUtils.Create2DCode(codeUrl, 260, 260)
        ui.ivCode.coilLoad(bmp){
            onPay(this)
        }
    }

    fun addPay(click: PayDialog.() -> Unit) = apply {
        // Ignore clicks arriving within 300 ms of the last handled one
        var lastClickTimeMs = System.currentTimeMillis()
        ui.pay.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTimeMs > 300) {
                click()
                lastClickTimeMs = now
            }
        }
    }

    fun addDismiss(onDismiss: PayDialog.() -> Unit) = apply {
        // A Dialog keeps only one dismiss listener, so a later call replaces this one.
        setOnDismissListener {
            onDismiss()
        }
    }

    fun setInfo(info: String) = apply {
        ui.tvInfo.textSize = 18f
        ui.tvInfo.text = info
    }

    fun setTitle(appName :String) = apply {
        ui.tvTip.textSize = 18f
        ui.tvTitle.textSize = 20f
        // The title reads "you are ordering", then the app name in bold at size 23, then
        // "membership".
        ui.tvTitle.text = SpannableStringBuilder("您正在订购")
            .append(appName, boldSpan(), sizeSpan(23f))
            .append("会员")
        ui.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        ui.tvTitle.highlightColor = Color.TRANSPARENT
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
                // Width is 48% of the app screen width and height is 78% of that width. For
                // example, a 2000 px wide screen gives 960 by 748.
                width = (ScreenUtils.getAppScreenWidth() * 0.48).toInt()
                height = (width * 0.78).toInt()
                horizontalMargin = 0f
                verticalMargin = 0f
            }
            decorView.background = ColorDrawable(Color.TRANSPARENT)
        }
    }
}
