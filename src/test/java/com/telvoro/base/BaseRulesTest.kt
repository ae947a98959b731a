/*
 * Robolectric tests of three helpers in the base module. ActivityStackManager is filled with three
 * live activities and then unwound by class. responseCodeExceptionHandler is checked by counting
 * how often its success block runs and by recording what reaches its failure block.
 * BaseRepository.request is checked for running its block only when the flow is collected and for
 * passing the block's exception on to the collector.
 */
package com.telvoro.base

import android.app.Activity
import com.telvoro.base.helper.ResponseEmptyException
import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.telvoro.base.utils.ActivityStackManager
import java.io.IOException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    /**
     * Empty subclasses give each activity its own class, because the stack manager looks
     * activities up by class.
     */
    class First : Activity()
    class Second : Activity()
    class Third : Activity()

    @Test
    fun activityStack_backToSpecifyActivity_finishesOnlyThoseAbove() {
        val first = Robolectric.buildActivity(First::class.java).create().get()
        val second = Robolectric.buildActivity(Second::class.java).create().get()
        val third = Robolectric.buildActivity(Third::class.java).create().get()
        /**
         * Added in order, so the last one added, third, is the current activity.
         */
        listOf(first, second, third).forEach { ActivityStackManager.addActivityToStack(it) }
        assertEquals(third, ActivityStackManager.getCurrentActivity())
        assertTrue(ActivityStackManager.isContainsActivity(Second::class.java))

        /**
         * Unwinding to First finishes every activity above it and leaves First itself running.
         */
        ActivityStackManager.backToSpecifyActivity(First::class.java)
        assertFalse(first.isFinishing)
        assertTrue(second.isFinishing && third.isFinishing)

        ActivityStackManager.finishActivity(First::class.java)
        assertTrue(first.isFinishing)
        /**
         * Pops all three so they do not stay in the manager after this test.
         */
        listOf(first, second, third).forEach { ActivityStackManager.popActivityToStack(it) }
        assertFalse(ActivityStackManager.isContainsActivity(First::class.java))
    }

    @Test
    fun responseCodes_successRunsBlock_unpaidOrderIsSilent() = runBlocking {
        var ran = 0
        // Only the 200 call runs its block; the unpaid-order message with code 400 neither runs it
        // nor throws.
        responseCodeExceptionHandler(200, "成功") { ran++ }
        responseCodeExceptionHandler(400, "订单未支付") { ran++ }
        assertEquals(1, ran)
    }

    @Test
    fun responseCodes_withFailureBlock_knownRedeemErrorsAbort_othersGoToFailure() = runBlocking {
        var failure: String? = null
        // With a failure block, an ordinary 500 message is handed to that block.
        responseCodeExceptionHandler(500, "兑换失败", {}, { failure = it })
        assertEquals("兑换失败", failure)
        try {
            // This redeem-code message throws ResponseEmptyException instead, so failure still
            // holds the earlier message.
            responseCodeExceptionHandler(500, "抱歉，您的兑换码有误", {}, { failure = it })
            fail("the redeem-code error must abort the caller")
        } catch (e: ResponseEmptyException) {
        }
        assertEquals("兑换失败", failure)
    }

    @Test
    fun repositoryRequest_runsOnlyWhenCollected_andHandsErrorsToTheCollector() = runBlocking {
        var calls = 0
        // Building the flow must not call the block: calls is 0 until collect, then exactly 1, and
        // the IOException comes out of collect.
        val flow = object : BaseRepository() {}.request<String> {
            calls++
            throw IOException("offline")
        }
        assertEquals(0, calls)
        try {
            flow.collect { }
            fail("the request's error must reach the collector")
        } catch (e: IOException) {
            assertEquals("offline", e.message)
        }
        assertEquals(1, calls)
    }
}
