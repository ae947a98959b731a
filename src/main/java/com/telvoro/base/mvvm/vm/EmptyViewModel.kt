package com.telvoro.base.mvvm.vm

/**
 * 空类，仅为占位使用
 */
class EmptyViewModel : BaseViewModel()
