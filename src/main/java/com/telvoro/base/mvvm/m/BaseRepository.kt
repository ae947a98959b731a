/*
 * Base for repositories that can reach Koin and wrap suspending calls as flows.
 */
package com.telvoro.base.mvvm.m

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent

/**
 * 仓库基类：request 把一次接口调用包成冷流，收集时才发起请求，异常交给收集方
 */
open class BaseRepository : KoinComponent {
    /**
     * Each collection runs block again from the start.
     */
    fun <T> request(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
}
