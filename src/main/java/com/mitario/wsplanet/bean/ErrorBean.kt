/*
 * Pairs an interface name with its error message string.
 */
package com.mitario.wsplanet.bean

data class ErrorBean(val interfaceName:String,val msg:String)
