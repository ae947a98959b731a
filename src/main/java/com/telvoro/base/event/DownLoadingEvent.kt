/*
 * Carries a download's progress value and the name of the item downloading.
 */
package com.telvoro.base.event

data class DownLoadingEvent(val process: Float,val name:String)
