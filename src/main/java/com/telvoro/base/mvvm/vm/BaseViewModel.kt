/*
 * Open ViewModel that the VM type parameter of BaseFrameFragment is bounded by.
 */
package com.telvoro.base.mvvm.vm

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
