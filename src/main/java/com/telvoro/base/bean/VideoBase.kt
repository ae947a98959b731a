/*
 * Holds one cover URL string; data-class equality compares that URL.
 */
package com.telvoro.base.bean

data class VideoBase(val coverURL: String)
