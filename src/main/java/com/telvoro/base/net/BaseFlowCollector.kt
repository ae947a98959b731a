package com.telvoro.base.net

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集接口数据，成功的数据交给 onLogicSuccess
 */
abstract class BaseFlowCollector<T>(val context: Context) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onLogicSuccess(value)
    }

    open suspend fun onLogicSuccess(value: T) {}
}
