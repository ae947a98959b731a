/*
 * Shows a toast through Toaster with the given text, styled either by a custom layout
 * (R.layout.layout_toast_view by default) or by BlackToastStyle.
 */
package com.telvoro.base.ktx

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.telvoro.base.R
import com.telvoro.base.utils.BlackToastStyle

fun customToasterShow(msg: String, layoutId: Int = R.layout.layout_toast_view) {
    val params = ToastParams()
    params.text = msg
    params.style = CustomToastStyle(layoutId)
    Toaster.show(params)
}

fun toasterShow(msg: String) {
    val params = ToastParams()
    params.text = msg
    params.style = BlackToastStyle()
    Toaster.show(params)
}
