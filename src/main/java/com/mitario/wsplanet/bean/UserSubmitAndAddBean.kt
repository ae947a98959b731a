/*
 * Holds a user's score and whether this was their first submission.
 */
package com.mitario.wsplanet.bean

data class UserSubmitAndAddBean(
    val userScore: Int,
    val firstSubmit: Boolean
)
