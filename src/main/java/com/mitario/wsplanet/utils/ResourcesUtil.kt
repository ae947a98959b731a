/*
 * Holds the raw sound resources for right and wrong answers and picks one from either group at
 * random.
 */
package com.mitario.wsplanet.utils

import androidx.annotation.RawRes
import com.mitario.wsplanet.R

/**
 * 资源管理
 */
object ResourcesUtil {

    private val answerRightSounds = intArrayOf(
        R.raw.answer_right1,
        R.raw.answer_right2,
        R.raw.answer_right3,
        R.raw.answer_right4,
        R.raw.answer_right5,
        R.raw.answer_right6,
        R.raw.answer_right8,
        R.raw.answer_right8,
        R.raw.answer_right9)


    private val answerWrongRSounds = intArrayOf(
        R.raw.answer_wrong1,
        R.raw.answer_wrong5)



    @RawRes
    fun answerRightRaw(): Int {
        val random = Math.random()
        // Math.random() lies in [0, 1), so the index runs from 0 to size − 1; for example, 0.95 on
        // nine entries gives index 8.
        val index = (random * answerRightSounds.size).toInt()
        return answerRightSounds[index]
    }

    @RawRes
    fun answerWrongRaw(): Int {
        val random = Math.random()
        val index = (random * answerWrongRSounds.size).toInt()
        return answerWrongRSounds[index]
    }
}
