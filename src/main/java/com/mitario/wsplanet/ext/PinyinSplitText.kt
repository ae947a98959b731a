package com.mitario.wsplanet.ext

object PinyinSplitText {

    /**
     * 将连续的数字分组
     * @param indexList 连续的数字集合
     * @return 返回按照连续数字分组结果
     */
    fun groupConsecutiveIndexes(indexList: List<Int>): List<List<Int>> {
        val groups = mutableListOf<List<Int>>()
        if (indexList.isEmpty()) {
            return groups // Return an empty list if the input is empty
        }

        var currentGroup = mutableListOf<Int>()

        currentGroup.add(indexList[0]) // Add the first index to start the first group

        // Only steps of exactly +1 extend a group. Duplicates, gaps or descending values start a
        // new one. For example, [1,2,3,5,6,9] gives [[1,2,3],[5,6],[9]] and [3,2] gives [[3],[2]].
        for (i in 1 until indexList.size) {
            // Check if the current index is consecutive to the previous one
            if (indexList[i] == indexList[i - 1] + 1) {
                currentGroup.add(indexList[i]) // If consecutive, add to current group
            } else {
                groups.add(currentGroup) // If not consecutive, end the current group and start a new one
                currentGroup = mutableListOf()
                currentGroup.add(indexList[i])
            }
        }

        groups.add(currentGroup) // Add the last group to the main list
        return groups
    }

}
