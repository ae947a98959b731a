/*
 * Launches coroutines on a chosen dispatcher with an exception handler attached, either in a
 * ViewModel's viewModelScope or in any CoroutineScope. The IO variants send uncaught exceptions to
 * ExceptionUtil.catchException and also print them, while the Default and Main variants only print
 * them. Each returns the Job so callers can cancel or join it.
 */
package com.telvoro.base.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telvoro.base.utils.ExceptionUtil

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A handler passed in by the caller replaces this reporting entirely. Uncaught failures in the
 * block reach it instead of the default crash path, and cancellation is not reported.
 */
fun ViewModel.launchIO(
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExceptionUtil.catchException(exception)
            exception.printStackTrace()
        }
    },
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Dispatchers.IO and the handler are added to viewModelScope's context, so the coroutine is
    // cancelled when the ViewModel is cleared.
    return viewModelScope.launch(Dispatchers.IO + exceptionHandler, block = block)
}

fun CoroutineScope.launchIO(
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExceptionUtil.catchException(exception)
            exception.printStackTrace()
        }
    },
    tryBlock: suspend CoroutineScope.() -> Unit
): Job {
    // Runs as a child of this scope's Job, so cancelling that scope cancels it too.
    return launch(Dispatchers.IO + exceptionHandler, block = tryBlock)
}

fun ViewModel.launchDefault(
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    },
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Suited to CPU-bound work; failures here are only printed and never passed to ExceptionUtil.
    return viewModelScope.launch(Dispatchers.Default + exceptionHandler, block = block)
}

fun ViewModel.launchMain(
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    },
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The block starts on the main thread, so blocking work inside it stalls the UI.
    return viewModelScope.launch(Dispatchers.Main + exceptionHandler, block = block)
}
