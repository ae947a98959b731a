/*
 * Names the keys under which profile, login, daily usage timers, exercise sound switches, textbook
 * versions, selected grade and agreement state are saved as key/value settings. Only the key
 * strings live here. The value types are decided wherever a key is read or written, so both sides
 * must agree on the type.
 */
package com.telvoro.base.constant

/**
 * Every key string here is distinct. A new key must not reuse an existing string, or the two
 * settings would overwrite each other. Keys are case-sensitive, so mixed spellings such as
 * "open_Id" must be copied exactly.
 */
object SPConstant {
    const val SEX = "sex"//性别
    const val NICK_NAME = "nickName"//昵称
    const val HEAD_URL = "head_url"  //头像
    const val BIRTH_DAY = "birthDay"  //生日
    const val IS_VIP = "isVip"  //是否是VIP
    const val CREATE_TIME = "createTime"  //创建时间

    const val IS_FIRST = "isFirst"  //是否是第一次安装
    const val FIRST_CHOOSE_SEX = "chooseSex"  //首次安装选择的性别


    /**
     * Renaming any value here makes data saved under the old string unreachable.
     */
    const val OPEN_ID = "open_Id"  //第三方登录的openId;游客使用时专为游客ID
    const val MEMBER_ID = "member_Id"  //会员登录的唯一标识
    const val VISITOR_ID = "visitor_Id"  //游客登录的唯一标识


    const val LOGIN_TYPE = "login_type" //登录方式
    const val LOGIN_ID = "login_id" //登录id即登录返回的unionId

    const val YESTERDAY_TIME = "yesterDay_time" //昨天的时间

    const val TOKEN = "token" // token

    const val IS_ANSWER_BG_AUDIO = "is_answer_bg_audio" // 习题答题 背景音乐开关

    const val IS_TIP_AUDIO = "is_tip_audio" //习题答题 提示音效开关

    const val IS_BACKDROP_AUDIO = "is_backdrop_audio" // 习题答题 答对背景音效开关


    /**
     * These five keys hold separate per-day totals. TODAY_TOTAL_AUDIO_TIME is a distinct key, not
     * computed from the others here.
     */
    const val TODAY_READ_TEXT_TIME = "today_read_text_time" // 今日音频阅读统计时长
    const val TODAY_TOTAL_AUDIO_TIME = "today_total_audio_time" //今日音频视频总时长
    const val TODAY_TOTAL_VIDEO_TIME = "today_total_video_time" // 今日视频观看统计时长
    const val TODAY_INTERACTIVE_LEARN_TIME = "today_interactive_learn_time" // 今日交互式学习统计时长
    const val TODAY_EXERCISES_TEST_TIME = "today_exercises_test_time" // 今日习题做题统计时长

    const val USABLE_AUDIO_PLAY_TIME = "usable_audio_play_time" // 剩余音频观看时长
    const val USABLE_VIDEO_PLAY_TIME = "usable_video_play_time" // 剩余视频观看时长

    const val SP_SELECT_AGE = "select_age"

    const val SP_USER_SCORE = "sp_user_score"

    //存储新的 语文教材、数学教材、英语教材 的版本
    const val TEXT_BOOK_VERSION = "textbook_version"
    const val TEXT_BOOK_CHINESE_VERSION = "textbook_chinese_version"
    const val TEXT_BOOK_ENGLISH_VERSION = "textbook_english_version"
    const val TEXT_BOOK_MATH_VERSION = "textbook_math_version"

    const val GRADE_ID = "gradeId"
    const val IS_AGREE_AGREEMENT = "isAgreeUserAgreement"


}
