/*
 * Both channel checks are hard-coded, so each always returns false.
 */
package com.mitario.wsplanet.config

object ChannelConfig {
    /**百川是否启用*/
    fun isBaiChuan(): Boolean {
        return false
    }

    /**普通渠道配置*/
    fun isCommon(): Boolean {
        return false
    }
}
