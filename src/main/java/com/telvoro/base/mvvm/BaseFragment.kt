/*
 * Base fragment that builds its view and loads data once per view. This happens right in
 * onViewCreated or, with lazy loading on by default, when the view lifecycle reaches RESUMED.
 */
package com.telvoro.base.mvvm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

abstract class BaseFragment(val layoutId: Int) : Fragment(layoutId), IBaseView {

    override var isInitialize = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (enableLazyLoad()) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    initialize()
                }
            }
        } else {
            initialize()
        }
    }

    open fun initialize() {
        // repeatOnLifecycle calls initialize on every resume, so this flag keeps the work to one
        // run per view.
        if (!isInitialize) {
            initView()
            initEvent()
            loadData(false)
            isInitialize = true
        }
    }
    open fun enableLazyLoad(): Boolean = true

    override fun onDestroyView() {
        // Reset so a recreated view runs initialize again.
        isInitialize = false
        super.onDestroyView()
    }

}
