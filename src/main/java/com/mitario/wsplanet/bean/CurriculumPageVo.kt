/*
 * Curriculum page details; isDone is an Int and stays mutable.
 */
package com.mitario.wsplanet.bean

data class CurriculumPageVo(val curriculumDesc:String? = null,val chargingType:Int,val episodesNum:Int,var isDone:Int)
