/*
 * Holds one list of ElementEntities, which defaults to null when not supplied.
 */
package com.mitario.wsplanet.bean

data class TabMenuResp (

    val elementEntities:List<ElementEntities>? = null

)
