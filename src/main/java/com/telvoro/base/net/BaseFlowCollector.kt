/*
 * Collects flow values and hands each to onLogicSuccess on the main dispatcher; subclasses
 * override that and may call the empty-data toast.
 */
package com.telvoro.base.net

import android.content.Context
import com.telvoro.base.ktx.toasterShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 收集接口数据，成功的数据在主线程交给 onLogicSuccess
 */
abstract class BaseFlowCollector<T>(val context: Context) : FlowCollector<T> {
    /**
     * withContext suspends emit until the handler returns, so the producer waits for it.
     */
    override suspend fun emit(value: T) = withContext(Dispatchers.Main) {
        onLogicSuccess(value)
    }

    open suspend fun onLogicSuccess(value: T) {}

    /** 没有数据时提示 */
    open fun showEmptyDataView() {
        toasterShow("暂无数据")
    }
}
