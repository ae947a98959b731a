/*
 * Checks DeviceListActivity against renderers placed directly in the shared static
 * LanRenderers.devices list. Rows show each device's name and id, and tapping a row posts that
 * device on Event.dlanCastEnum and finishes the activity. An empty list shows a dialog whose
 * confirm button searches again. bindAudio hands Robolectric the audio service binder before each
 * test, and clearLan empties the static list after each one so devices don't carry over into the
 * next test.
 */
package com.mitario.lib_dian.ui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitario.lib_dian.R
import com.mitario.lib_dian.event.Event
import java.time.Duration
import org.fourthline.cling.LanRenderers
import org.fourthline.cling.model.meta.Device
import com.mitario.wsplanet.AppTest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceListActivityTest {
    /**
     * Of the constructor arguments, the first must appear in a row as device_id and the second as
     * device_name, as checked below for box.
     */
    private val tv = Device<Any, Any, Any>("uuid:tv-1", "客厅电视", "urn:schemas-upnp-org:device:MediaRenderer:1", "DLNA 渲染器")
    private val box = Device<Any, Any, Any>("uuid:box-2", "卧室盒子", "urn:schemas-upnp-org:device:MediaRenderer:1", "机顶盒")

    @Before fun bindAudio() = AppTest.bindAudioService(RuntimeEnvironment.getApplication())

    @After fun clearLan() = LanRenderers.devices.clear()

    /**
     * idleFor moves the paused main looper's clock forward one second and runs delayed work that
     * falls due in that time, not only work already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test fun listsTheRenderersFoundAndPostsThePickedOne() {
        LanRenderers.devices += listOf(tv, box)
        val activity = Robolectric.setupActivity(DeviceListActivity::class.java)
        var picked: Device<*, *, *>? = null
        Event.dlanCastEnum.observe(activity) { picked = it }
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_device_list)!!
        // Two children means both devices were laid out. Child 1 is box, the second one added, so
        // rows keep the list's order.
        assertEquals(2, list.childCount)
        val row = list.getChildAt(1)
        assertEquals("卧室盒子", row.findViewById<TextView>(R.id.device_name)!!.text)
        assertEquals("uuid:box-2", row.findViewById<TextView>(R.id.device_id)!!.text)
        row.performClick()
        idle()
        // assertSame requires the observer to receive the very Device instance that was added.
        assertSame(box, picked)
        assertTrue(activity.isFinishing)
    }

    @Test fun noRendererShowsRetryOrExitAndRetrySearchesAgain() {
        val activity = Robolectric.setupActivity(DeviceListActivity::class.java)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(com.telvoro.base.R.id.title)!!.text.startsWith("没有找到可以投屏的设备"))
        assertEquals("退出", dialog.findViewById<TextView>(com.telvoro.base.R.id.tvCancel)!!.text)
        // The device is added only after the empty-list dialog is showing, so the single row
        // expected after the retry can only come from the new search.
        LanRenderers.devices += tv
        Thread.sleep(350) // the dialog's buttons ignore taps within 300 ms (wall clock)
        dialog.findViewById<TextView>(com.telvoro.base.R.id.tvConfirm)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The dialog closes and the list now holds the one device added before the tap.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_device_list)!!.childCount)
    }
}
