package com.mitario.wsplanet.bean

/** 首页搜索结果中的课程信息 */
class CurriculumSearchInfoBean
