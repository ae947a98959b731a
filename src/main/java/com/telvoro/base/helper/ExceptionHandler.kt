/*
 * Maps a response code and message to an action, in two overloads. Code 200 runs successBlock, and
 * 401 shows a toast and calls tokenExpire on the current activity, if there is one. In the first
 * overload, other codes show a toast and throw ResponseEmptyException. The second throws for the
 * listed 400 and 500 messages and passes the rest to failureBlock.
 */
package com.telvoro.base.helper

import com.telvoro.base.ktx.tokenExpire
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.utils.ActivityStackManager

suspend fun responseCodeExceptionHandler(
    code: Int,
    msg: String,
    successBlock: suspend () -> Unit
) {
    when {
        code == ResponseCodeEnum.SUCCESS.code -> {
            successBlock()
        }
        code == 401 -> {
            toasterShow("您的账号已在别的设备上登录，请重新登录使用")
            ActivityStackManager.getCurrentActivity()?.tokenExpire()
        }
        code == 400 && msg == "订单未支付" -> {

        }
        else -> {
            toasterShow(msg)
            // The exception leaves this suspend call, so caller code after it does not run.
            throw ResponseEmptyException()
        }
    }
}

suspend fun responseCodeExceptionHandler(
    code: Int,
    msg: String,
    successBlock: suspend () -> Unit,
    failureBlock: suspend (msg: String) -> Unit
) {
    when {
        code == ResponseCodeEnum.SUCCESS.code -> {
            successBlock()
        }
        code == 401 -> {
            toasterShow("您的账号已在别的设备上登录，请重新登录使用")
            ActivityStackManager.getCurrentActivity()?.tokenExpire()
        }
        code == 400 && msg == "订单未支付" -> {
            throw ResponseEmptyException()
        }
        code == 500 && (msg == "抱歉，您的兑换码有误" || msg == "抱歉，您的账号已经领取过了") -> {
            toasterShow(msg)
            throw ResponseEmptyException()
        }
        else -> {
            failureBlock(msg)
        }
    }
}
