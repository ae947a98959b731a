/*
 * Tracks live activities in one list in the order they were added, so the last entry is the
 * newest. Lookups match exact classes, not subclasses. The finishing helpers only call finish and
 * never remove entries themselves.
 */
package com.telvoro.base.utils

import android.app.Activity
import android.os.Process

/**
 * 页面栈：BaseActivity 在 onCreate 入栈、onDestroy 出栈，栈顶为当前页面
 */
object ActivityStackManager {
    private val activityStack = mutableListOf<Activity>()

    fun addActivityToStack(activity: Activity) {
        activityStack.add(activity)
    }

    fun popActivityToStack(activity: Activity) {
        activityStack.remove(activity)
    }

    fun getCurrentActivity(): Activity? = activityStack.lastOrNull()

    fun isContainsActivity(clazz: Class<*>): Boolean = activityStack.any { it.javaClass == clazz }

    /**
     * 关闭 clazz 之上的所有页面，回到最近的 clazz 页面
     */
    fun backToSpecifyActivity(clazz: Class<*>) {
        // indexOfLast picks the newest match; for example, with the stack [A, B, A, C] and clazz A
        // it gives index 2, so only C is finished.
        val index = activityStack.indexOfLast { it.javaClass == clazz }
        if (index < 0) return
        // The subList is copied first, because it is a live view that removals from activityStack
        // would invalidate.
        activityStack.subList(index + 1, activityStack.size).toList().forEach { it.finish() }
    }

    fun finishActivity(clazz: Class<*>) {
        activityStack.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    fun killProcess() {
        // Finishes a copy of the stack, then ends the process.
        activityStack.toList().forEach { it.finish() }
        Process.killProcess(Process.myPid())
    }
}
