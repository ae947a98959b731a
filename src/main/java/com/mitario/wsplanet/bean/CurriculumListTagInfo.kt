package com.mitario.wsplanet.bean

/**
 * imageJson and expandJson hold unparsed JSON text and are never null.
 */
data class CurriculumListTagInfo(val id:String,//课程Id
val name:String,//课程名称
val chargingType:Int,//计费类型
val resourcesType:Int,//知识类型
val imageJson:String,
val expandJson:String,
)
