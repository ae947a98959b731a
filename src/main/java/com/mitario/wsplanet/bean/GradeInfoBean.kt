/*
 * Grade id and name, with a mutable selection flag defaulting false.
 */
package com.mitario.wsplanet.bean

data class GradeInfoBean(val gradeId:String,val gradeName:String,var isSelect:Boolean = false)
