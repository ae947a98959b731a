// Stand-in for the Toaster library's layout-based style (com.hjq.toast), which no registry serves.
package com.hjq.toast.style

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.hjq.toast.config.IToastStyle

class CustomToastStyle(private val layoutId: Int) : IToastStyle<View> {
    override fun createView(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)
}
