/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and hands each onChanged value to
 * it. Equality and hashCode go through the wrapped function, so two wrappers of the same function
 * count as one observer.
 */
package com.mitario.k9read.ui.activity

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ListenDetailSamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        var result: Boolean = false
        if (other !is Observer<*>) {
            result = false
        } else {
            // Only another FunctionAdapter can match, and only when both wrap an equal function.
            result = if (other !is FunctionAdapter) false else this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return result
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
