/*
 * Holds app-wide values on a singleton object: a mutable VIP flag with its accessor, a recording
 * folder path, a mutable report curriculum id, and fixed ids, page addresses, a content provider
 * authority and group type codes. The mutable fields are shared across the whole process, and
 * nothing synchronizes access to them.
 */
package com.telvoro.base.constant

import com.telvoro.base.BaseApp

object Constant {
    var vip = false

    fun isVip() = vip
    /**
     * Computed once, when Constant is first accessed, so BaseApp.application must already be set
     * by then. The trailing slash lets callers append a file name directly.
     */
    var RECORD_PATH =
        BaseApp.application.getExternalFilesDir(null)?.absolutePath + "/ai_audio/"
    var REPORT_CURRICULUM_ID =  ""
    const val DEFAULT_GRADE_ID = "1906557150679797762"
    const val VIP_HTML_URL =
        "http://epg.example:25603/epg/txt/wsxq/one.html"
    const val CHILD_HTML_URL =
        "http://epg.example:25603/epg/txt/wsxq/two.html"
    const val USE_HTML_URL =
        "http://epg.example:25603/epg/txt/wsxq/there.html"
    const val AGREE_HTML_URL =
        "http://epg.example:25603/epg/txt/wsxq/four.html"

    const val HOST = "content://stbconfig/authentication"

    // 视频和音频 group 类型
    const val GROUP_TYPE_VIDEO = 10
    const val GROUP_TYPE_AUDIO = 110
    //音频中每像素语文课本
    const val AUDIO_ID = "1607286108050165762"

    //点读机 逻辑思维 5-6 岁
    const val LOGIC_CHINESE_5_6 = "1623963219380932609"
    //点读机 逻辑思维 6-7 岁
    const val LOGIC_CHINESE_6_7 = "1623967092501909505"
    //点读机 逻辑思维 7-8 岁
    const val LOGIC_CHINESE_7_8 = "1623967152178466817"
    //点读机 逻辑思维 4-5 岁
    const val LOGIC_CHINESE_4_5 = "1623966662719967234"
    //绘本的id
    const val PICTURE_BOOK_ID = "1628751950298222593"

    // k9 书城 教辅图书
    const val K9_BD_BOOKS = "1751796722788470786"
    // k9 电子书  适用的年级
    const val K9_EBOOK_RESOURCES = "1762417882332925954"
    // k9 学习资源  适用的年级
    const val K9_TZ_RESOURCES = "1751796769143918594"

    //k9视频  适用的年级
    const val K9_VIDEO_RESOURCES = "1770270404590440450"



}
