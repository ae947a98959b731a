/*
 * Event value holding one name; as a data class, equal names compare equal.
 */
package com.telvoro.base.event

data class DownLoadCompleteEvent(val name: String)
