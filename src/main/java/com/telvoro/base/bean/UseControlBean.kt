/*
 * Named record of control and use times with two flags; as a plain class, equality is by identity.
 */
package com.telvoro.base.bean

class UseControlBean(
    val name: String,
    var controlTime: Int,
    var useTime: Int,
    var isDisMayWatch: Boolean,
    var isNoTimeLimit: Boolean
)
