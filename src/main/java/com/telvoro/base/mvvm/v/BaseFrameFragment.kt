/*
 * Fragment base typed by a view binding and a view model, with empty setup hooks subclasses may
 * override.
 */
package com.telvoro.base.mvvm.v

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.telvoro.base.mvvm.vm.BaseViewModel

abstract class BaseFrameFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    open fun initEvent() {}

    open fun initObserve() {}

    open fun initRequestData() {}
}
