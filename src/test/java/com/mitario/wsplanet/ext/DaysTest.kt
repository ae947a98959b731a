package com.mitario.wsplanet.ext

import org.junit.Assert.assertEquals
import org.junit.Test

/** getDays: the server's distanceCurrent (milliseconds) as whole days, a started day counting as one. */
class DaysTest {
    private val day = 86_400_000f

    @Test
    fun bothFormsCountStartedDays() {
        assertEquals(30, getDays(30 * day))
        assertEquals(30, (29.2f * day).getDays())
        assertEquals(1, (60_000f).getDays())
        assertEquals(0, getDays(0f))
    }
}
