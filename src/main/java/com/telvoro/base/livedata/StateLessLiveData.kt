/*
 * Signals an event without data by posting Unit to a MutableResult, so observers get only a
 * callback.
 */
package com.telvoro.base.livedata

import androidx.lifecycle.LifecycleOwner
import com.mitario.lib_dian.livedata.MutableResult

/**
 * 不携带数据的事件：post() 通知观察者发生了一次
 */
class StateLessLiveData {
    private val result = MutableResult<Unit>()

    fun post() {
        result.postValue(Unit)
    }

    fun observe(owner: LifecycleOwner, block: () -> Unit) {
        // The Unit value is dropped before block runs.
        result.observe(owner) { block() }
    }
}
