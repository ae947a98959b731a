package com.mitario.wsplanet.entity

import com.mitario.wsplanet.bean.WXPayResp

/** 微信预下单返回，与 WXPayResp 是同一结构 */
typealias WxPrepayEntity = WXPayResp
