package com.mitario.wsplanet.entity

import com.mitario.wsplanet.bean.UserInfo

/** getUserInfo 返回的用户信息，与 UserInfo 是同一结构 */
typealias GetUserInfoEntity = UserInfo
