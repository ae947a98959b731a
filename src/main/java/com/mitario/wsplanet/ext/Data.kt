/*
 * Supplies static lookup data, playback speed options and grade IDs, and builds the 144-cell
 * answer grid for an AnswerBean. answerList clears the shared focusableNumList, then maps each
 * cell to a CurriculumEntity. Along the way it uses addFocusableNum and isContains to collect
 * distinct focus numbers and to update matching flicker entries. The contents of focusableNumList
 * hold only until the next answerList call.
 */
package com.mitario.wsplanet.ext

import com.mitario.wsplanet.bean.AnswerBean
import com.mitario.wsplanet.bean.GradeInfoBean
import com.mitario.wsplanet.bean.PlayerSpeedBean
import com.mitario.wsplanet.entity.CurriculumEntity
import com.mitario.wsplanet.entity.LineFlickerEntity

/**
 * Each speed pairs a label with a rate factor and a consecutive int running from 0 to 4.
 */
val speeds = arrayListOf(
    PlayerSpeedBean("0.75X", 0.75f, 0),
    PlayerSpeedBean("正常", 1f, 1),
    PlayerSpeedBean("1.25X", 1.25f, 2),
    PlayerSpeedBean("1.5X", 1.5f, 3),
    PlayerSpeedBean("2X", 2f, 4)
)

/**
 * Shared across calls: answerList clears it and addFocusableNum appends unique values, so callers
 * read it after answerList returns.
 */
var focusableNumList: MutableList<Int> = mutableListOf()

/**
 * Letters a to h hold comma lists of 1-based cell numbers; the first letter, checked from A to H,
 * whose list contains a cell claims that cell.
 */
fun AnswerBean.answerList(type: Int = 1, answer: String, flickerList: List<LineFlickerEntity>): ArrayList<CurriculumEntity> {
    focusableNumList.clear()
    return (0..143).mapTo(arrayListOf()) {
        // Example: with a = "3,4,5", cell index 3 (number 4) gets focusableNum 5-1=4 and
        // allFocusableNum 3-1=2. Tokens are compared untrimmed, and a non-numeric first or last
        // token throws NumberFormatException.
        if (a != null && a!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = a!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = a!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "A", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "A", allFocusableNum, null, focusableNum)
        } else if (b != null && b!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = b!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = b!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "B", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "B", allFocusableNum, null, focusableNum)
        } else if (c != null && c!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = c!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = c!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "C", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "C", allFocusableNum, null, focusableNum)
        } else if (d != null && d!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = d!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = d!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "D", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "D", allFocusableNum, null, focusableNum)
        } else if (e != null && e!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = e!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = e!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "E", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "E", allFocusableNum, null, focusableNum)
        } else if (f != null && f!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = f!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = f!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "F", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "F", allFocusableNum, null, focusableNum)
        } else if (g != null && g!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = g!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = g!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "G", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "G", allFocusableNum, null, focusableNum)
        } else if (h != null && h!!.trim().split(",").contains("${it + 1}")) {
            val focusableNum = h!!.trim().split(",").last().toInt() - 1
            val allFocusableNum = h!!.trim().split(",").first().toInt() - 1
            addFocusableNum(type, "H", focusableNum, flickerList)
            return@mapTo CurriculumEntity(it, false, answer, type, "H", allFocusableNum, null, focusableNum)
        }
        // Cells that no letter claims get a null answer, an empty letter and -1.
        return@mapTo CurriculumEntity(it, false, null, type, "", -1, null)
    }
}

/**
 * Sets focusableNum on every flicker entry with this letter, not just the first, and reports
 * whether any matched; an empty list returns false.
 */
private fun isContains(letter: String, currentFocusableNum: Int, flickerList: List<LineFlickerEntity>): Boolean {
    var isBoolean = false
    for (flickerEntity in flickerList) {
        if (flickerEntity.letter == letter) {
            flickerEntity.focusableNum = currentFocusableNum
            isBoolean = true
        }
    }
    return isBoolean
}

private fun addFocusableNum(type: Int, letter: String, currentFocusableNum: Int, flickerList: List<LineFlickerEntity>) {
    // For type 4, a letter already in flickerList gets its number through isContains instead of
    // the shared list; other types always add it. Repeats are skipped, so a letter spanning many
    // cells adds its number only once.
    if (type == 4) {
        if (!isContains(letter, currentFocusableNum, flickerList)) {
            if (!focusableNumList.contains(currentFocusableNum)) {
                focusableNumList.add(currentFocusableNum)
            }
        }
    } else {
        if (!focusableNumList.contains(currentFocusableNum)) {
            focusableNumList.add(currentFocusableNum)
        }
    }
}

/**
 * Builds a new list on each call; its IDs are the keys matched by the checks below.
 */
fun gradeData() = listOf(
    GradeInfoBean("1906557150679797762", "学前"),
    GradeInfoBean("1906601276574011393", "一年级"),
    GradeInfoBean("1906601344324603905", "二年级"),
    GradeInfoBean("1906601416110116866", "三年级"),
    GradeInfoBean("1906601428084854785", "四年级"),
    GradeInfoBean("1906601438742581250", "五年级"),
    GradeInfoBean("1906601604149153794", "六年级"),
    GradeInfoBean("1906581248684331010", "初中"),
)

//学前  一年级  二年级
fun isShowCardByGradeId(gradeId: String): Boolean {
    // Matches the IDs of the first three gradeData entries.
    return gradeId == "1906557150679797762"
        || gradeId == "1906601276574011393" || gradeId == "1906601344324603905"
}

/**
 * Only the ID of the last gradeData entry counts.
 */
fun isMiddleSchool(gradeId: String): Boolean {
    return gradeId == "1906581248684331010"
}
