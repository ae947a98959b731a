// Stand-in for the ViewBinding delegates library (com.hi.dhl.binding), which no registry serves:
// the activity, fragment and dialog property delegates the app uses.
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.observerWhenDestroyed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private fun <T : ViewBinding> Class<T>.inflate(inflater: LayoutInflater): T =
    cast(getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))

/** Inflates on first access and makes the binding's root the activity's content view. */
class ActivityViewBinding<T : ViewBinding>(private val classes: Class<T>, activity: Activity) :
    ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: classes.inflate(thisRef.layoutInflater).also {
            binding = it
            thisRef.setContentView(it.root)
        }
}

/** Binds the fragment's view; dropped when the view is destroyed. */
class FragmentViewBinding<T : ViewBinding>(private val classes: Class<T>, fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: classes.cast(classes.getMethod("bind", View::class.java).invoke(null, thisRef.requireView())).also {
            binding = it
            thisRef.viewLifecycleOwner.lifecycle.observerWhenDestroyed { binding = null }
        }
}

/** Inflates on first access and makes the binding's root the dialog's content view. */
class DialogViewBinding<T : ViewBinding>(private val classes: Class<T>, lifecycle: Lifecycle? = null) :
    ReadOnlyProperty<Dialog, T> {
    private var binding: T? = null

    init {
        lifecycle?.observerWhenDestroyed { binding = null }
    }

    override fun getValue(thisRef: Dialog, property: KProperty<*>): T =
        binding ?: classes.inflate(thisRef.layoutInflater).also {
            binding = it
            thisRef.setContentView(it.root)
        }
}
