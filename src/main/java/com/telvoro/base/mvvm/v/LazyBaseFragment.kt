/*
 * Fragment that defers initEvent, initObserve and initRequestData to its first onResume. Because
 * the flag is reset when the view is destroyed, a recreated view runs them again on its next
 * resume.
 */
package com.telvoro.base.mvvm.v

import androidx.viewbinding.ViewBinding
import com.telvoro.base.mvvm.vm.BaseViewModel

abstract class LazyBaseFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseFrameFragment<VB, VM>() {

    private var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            initEvent()
            initObserve()
            initRequestData()
            isFirstLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
    }


}
