/*
 * Describes one curriculum page element: its type, resource links, charging data, jump type,
 * layout size and sort order.
 */
package com.mitario.wsplanet.bean

import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization; since every field has a default, an
 * empty constructor call gives type, skipType and entryType 1, resourcesType 2, hideType "0" and
 * an empty videoUrl.
 */
data class CurriculumListBean(
    /**
     * # 页面元素类型
     */
    val type: Int = 1,
    /**
     * # 服务码
     */
    val pageAlias: String? = null,
    /**
     * # 资源名称
     */
    val title: String? = null,
    /**
     * # 资源路径
     */
    val url: String? = null,
    /**
     * # 内容值
     */
    val elementValue: String? = null,
    /**
     * # 视频路径
     */
    val videoUrl: String? = "",
    /**
     * # 简介
     */
    val curriculumDesc: String? = null,
    /**
     * # 计费类型
     */
    val chargingType: Int? = null,
    /**
     * # 阶数
     */
    val episodesNum: Int? = null,
    /**
     * # 跳转类型
     */
    val skipType: Int = 1,
    val curriculumId: String? = null,
    val hideType: String? = "0",
    val localPath: String? = null,
    val entryType: Int = 1,
    val layerType: Int? = null,
    val sizeX: Int? = null,
    val sizeY: Int? = null,
    val sort: Int? = null,
    val resourcesType: Int? = 2,           // 资源类型
) : Serializable
