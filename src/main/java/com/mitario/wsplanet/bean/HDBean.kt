/*
 * Wraps one PlayInfoListBean under the playInfoList property.
 */
package com.mitario.wsplanet.bean

data class HDBean(val playInfoList:PlayInfoListBean)
