/*
 * Holds one shared MutableResult through which a chosen cast Device is published.
 */
package com.mitario.lib_dian.event

import com.mitario.lib_dian.livedata.MutableResult
import org.fourthline.cling.model.meta.Device

object Event {
    val dlanCastEnum = MutableResult<Device<*, *, *>>()
}
