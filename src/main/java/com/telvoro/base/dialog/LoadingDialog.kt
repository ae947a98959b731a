/*
 * Reference-counts a non-cancelable loading dialog so that overlapping loads share one window.
 * show displays the window only on the call that raises the count from zero, and dismiss closes it
 * only on the call that brings the count back to zero. The window stays transparent for its first
 * 300 ms, so brief loads never flash on screen. Destroying the lifecycle forces the count to 1 and
 * then dismisses, which closes the window and blocks any later show.
 */
package com.telvoro.base.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hi.dhl.binding.observerWhenDestroyed
import com.telvoro.base.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class LoadingDialog(context: Context, private val lifecycleOwner: LifecycleOwner) :
    Dialog(context, R.style.LoadingDialog) {
    private var isDestroyed: Boolean = false
    private val atomicInteger = AtomicInteger(0)

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loading)
        lifecycleOwner.lifecycle.observerWhenDestroyed {
            isDestroyed = true
            atomicInteger.set(1)
            dismiss()
        }
    }

    override fun show() {
        if (atomicInteger.getAndIncrement() <= 0 && !isDestroyed) {
            //先让弹框透明，300ms 后若仍在显示再让弹框可见
            window?.apply {
                decorView.alpha = 0f
                setDimAmount(0f)
                lifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    if (isShowing) {
                        decorView.alpha = 1f
                    }
                }
            }
            super.show()
        }
    }

    fun show(msg: String = "正在加载中，请稍后...") {
        findViewById<TextView>(R.id.tvTip)?.text = msg
        show()
    }

    override fun hide() {
        dismiss()
    }

    override fun dismiss() {
        // Returns early on a dismiss with no matching show, so the count never drops below zero.
        // For example, show, show, dismiss leaves the count at 1 and the dialog open. hide also
        // routes here and is counted the same way.
        if (atomicInteger.get() == 0) return
        if (atomicInteger.decrementAndGet() > 0) return
        super.dismiss()
    }
}
