/*
 * Interface for creating a view binding and running setup steps on it.
 */
package com.telvoro.base.mvvm.v

import androidx.viewbinding.ViewBinding

interface FrameView<VB : ViewBinding> {
    fun createVB(): VB

    fun VB.initView()

    fun initEvent()

    fun initObserve()

    fun initRequestData()
}
