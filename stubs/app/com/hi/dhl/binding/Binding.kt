// Stand-in for the ViewBinding delegates library (com.hi.dhl.binding), which no registry serves:
// only the members the app calls. Bindings are made through the generated inflate/bind methods.
package com.hi.dhl.binding

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

inline fun <reified T : ViewBinding> Activity.viewbind() = ActivityViewBinding(T::class.java, this)

fun Lifecycle.observerWhenDestroyed(destroyed: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            destroyed()
        }
    })
}
