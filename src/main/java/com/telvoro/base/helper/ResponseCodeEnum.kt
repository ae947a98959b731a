/*
 * Defines two fixed statuses; the handlers treat a code as success only when it equals SUCCESS's
 * 200.
 */
package com.telvoro.base.helper

enum class ResponseCodeEnum : IResponseCode {
    ERROR {
        override val message: String
            get() = "处理失败"
        override val code: Int
            get() = 100
    },
    SUCCESS {
        override val message: String
            get() = "成功"
        override val code: Int
            get() = 200
    };

}
