/*
 * Page element record whose fields all default to null, allowing partial construction.
 */
package com.mitario.wsplanet.bean

data class ElementEntities(val pageId:String? = null,val elementName:String? = null,val elementTypeId:Int? = null,val elementValue:String? = null,val imageJson:String? = null,val curriculumPageVo:CurriculumPageVo? = null)
