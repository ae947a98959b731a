package com.mitario.wsplanet.entity

/** 课程包及其课程 productPackage/infoAndCurriculumList */
class InfoAndCurriculumEntity

/** 会员权益列表 member/powerList */
class PowerListEntity

/** 购买单个课程 order/purchaseCourse */
class PurchaseCourseEntity

/** 购买课程包 order/purchaseCoursePackage */
class PurchaseCoursePackageEntity
