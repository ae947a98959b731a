package com.telvoro.base.bean

/**
 * 课程详情 curriculum/info/{id}
 */
data class CurriculumInfoBean(
    val id: String? = null,
    val name: String? = null,
    val curriculumDesc: String? = null,
    val imageJson: String? = null,
    var isCollection: Int = 0
)
