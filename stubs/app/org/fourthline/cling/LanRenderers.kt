// Stand-in for the LAN that Cling's control point searches (not a Cling API): the DLNA renderers that answer
// a device search. The app never adds to it; runs and tests put their renderers here.
package org.fourthline.cling

import java.util.concurrent.CopyOnWriteArrayList
import org.fourthline.cling.model.meta.Device

object LanRenderers {
    val devices = CopyOnWriteArrayList<Device<*, *, *>>()

    fun search(): List<Device<*, *, *>> = devices.toList()
}
