// Stand-in for the Toaster library's toast style interface (com.hjq.toast), which no registry serves.
package com.hjq.toast.config

import android.content.Context
import android.view.View

interface IToastStyle<V : View> {
    fun createView(context: Context): V
}
