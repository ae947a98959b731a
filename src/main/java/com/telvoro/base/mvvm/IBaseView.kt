/*
 * Declares the setup hooks, an initialized flag and a paged data load for a screen.
 */
package com.telvoro.base.mvvm

interface IBaseView {
    var isInitialize: Boolean

    fun initView()

    fun initEvent()

    fun loadData(isLoadMore: Boolean)
}
