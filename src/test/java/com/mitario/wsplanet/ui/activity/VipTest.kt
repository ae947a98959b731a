/*
 * Checks buying VIP and redeeming codes, starting from MineActivity for a given member id through
 * ScreenTest's main, tap and follow helpers. The purchase helper waits for the price grid. On a
 * phone layout a price tap goes to WeChat payment, which is not installed, so the order stays
 * unpaid. Under xlarge-land qualifiers it shows a QR dialog whose payment polling the test counts.
 * The request paths recorded in server.calls show which calls the app made and in what order;
 * Constant.isVip and the isVip preference show the resulting VIP state.
 */
package com.mitario.wsplanet.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.R
import com.telvoro.base.constant.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying VIP (billing answers unpaid) and redeem codes, from the mine page. */
class VipTest : ScreenTest() {

    /** Mine -> 立即购买 -> the price grid once the price list is in. */
    fun purchase(memberId: String): PurchaseVipActivity {
        // The price list loads asynchronously; the wait ends only when all 4 prices are in and the
        // first row has a view holder, so tapPrice can find a bound row.
        val mine = mine(memberId)
        tap(mine, R.id.tvVip)
        val buy = follow(mine, PurchaseVipActivity::class.java)
        val prices = buy.findViewById<RecyclerView>(R.id.rvPrice)!!
        assertTrue(waitFor { prices.adapter!!.itemCount == 4 && prices.findViewHolderForAdapterPosition(0) != null })
        return buy
    }

    /**
     * Counts only polling requests, so other calls made earlier in the same test do not affect the
     * count.
     */
    fun polls() = server.calls.count { it == "pay/orderPayQueryPolling" }

    fun tapPrice(buy: PurchaseVipActivity, position: Int) =
        tap(buy.findViewById<RecyclerView>(R.id.rvPrice)!!.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun phonePaysThroughWeChatWhichIsNotThereSoNoVip() {
        val buy = purchase("oVip1")
        tap(buy, R.id.tvVipAgreement)
        assertEquals("http://agreement.example:25603/epg/txt/wsxq/one.html",
            shadowOf(buy).nextStartedActivity.getStringExtra(WebViewActivity.KEY_URL))
        // Cleared right before the tap, so the exact list compared below holds only the calls that
        // the purchase makes.
        server.calls.clear()
        tapPrice(buy, 0)
        assertTrue(waitFor { "pay/prepay" in server.calls })
        // A predicate that never holds makes waitFor run for its whole 500 ms, giving any later
        // request time to show up before the exact list is compared.
        waitFor(500) { false }
        assertEquals(listOf("order/confirm", "pay/prepay"), server.calls) // no WeChat app: unpaid, no rights query
        assertFalse(Constant.isVip() || SPStaticUtils.getBoolean("isVip"))
        assertFalse(ShadowToast.showedToast("支付成功"))
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun tabletQrCodeKeepsPollingWhileUnpaidAndClosingStops() {
        val buy = purchase("oVip2")
        // Position 2 is the yearly package, whose price of 168 the dialog text shows.
        tapPrice(buy, 2)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_info)!!.text.startsWith("年包（12个月）会员需支付168"))
        assertTrue(waitFor { polls() >= 3 }) // 订单未支付 (400): keep asking every second
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // The 300 ms lets a poll already in flight land before counting; with polls asked every
        // second, 2000 ms without a new one shows that dismissing stopped them.
        waitFor(300) { false }
        val n = polls()
        waitFor(2000) { false }
        assertEquals(n, polls())
        assertFalse(Constant.isVip())
    }

    /**
     * The message view comes from the base module's dialog layout, so its id is taken from that
     * module's R class.
     */
    fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(com.telvoro.base.R.id.msg)!!.text.toString()

    @Test
    fun redeemCodeAnswersAndMineShowsTheNewEnd() {
        val mine = mine("oVip3")
        tap(mine, R.id.ivExchangeVip)
        val exchange = follow(mine, ExchangeVipActivity::class.java)
        val input = exchange.findViewById<TextView>(R.id.etInput)!!
        // Going through tap gives each submit the 350 ms wait the submit button's guard needs.
        fun submit(code: String) {
            input.text = code
            tap(exchange, R.id.tvSubmit)
        }
        // A code of only spaces counts as no code at all.
        submit("  ")
        assertTrue(waitFor { ShadowToast.showedToast("请输入兑换码") })
        submit("NOPE")
        assertTrue(waitFor { ShadowToast.showedToast("抱歉，您的兑换码有误") })
        submit("WSXQ30")
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText() == "兑换成功！" })
        tap(ShadowDialog.getLatestDialog().findViewById<View>(com.telvoro.base.R.id.tvKnow)!!)
        assertTrue(waitFor { mine.findViewById<TextView>(R.id.tvVipState)!!.text == "您的增值包权益将于30天后到期" })
        assertEquals("立即续费", text(mine, R.id.tvVip))
        assertTrue(Constant.isVip())
        // The same code a second time is answered in the success dialog with the already-redeemed
        // text, while a different code on the same account is refused with a toast.
        submit("WSXQ30")
        assertTrue(waitFor { dialogText() == "您使用的兑换码，已经兑换成功咯！" })
        submit("WSXQ365")
        assertTrue(waitFor { ShadowToast.showedToast("抱歉，您的账号已经领取过了") })
    }
}
