// Stand-in for Cling's org.fourthline.cling.model.meta.Device (Cling is not served here): the type the code
// names, with only what DeviceAdapter shows of a renderer (Cling keeps these in details/identity/type).
package org.fourthline.cling.model.meta

open class Device<DI, D, S>(val udn: String, val friendlyName: String, val type: String, val description: String)
