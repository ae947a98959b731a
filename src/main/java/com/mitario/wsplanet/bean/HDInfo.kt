/*
 * Bundles play info, video base and a nullable playUrlByTencent string.
 */
package com.mitario.wsplanet.bean

data class HDInfo(val playInfoList:PlayInfoListInfo,val videoBase:VideoBase,val playUrlByTencent:String?)
