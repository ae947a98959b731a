/*
 * Drives the account screens through ScreenTest's helpers against the test content server and, for
 * QR login, against a WxApiServer whose URL is passed as a system property. The tests set up and
 * check the stored login_type, member_Id and token values and the static Constant.vip flag. They
 * see which screens were opened through shadowOf(...).nextStartedActivity, which removes each
 * intent it returns, so repeated calls see later starts in turn.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.mitario.wsplanet.R
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.stub.WxApiServer
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.isEpisode
import com.telvoro.base.ktx.isLogin
import com.telvoro.base.ktx.isVip
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login gate, WeChat QR login, session expiry, mine page, logout, delete account, agreements, static screens. */
class AccountTest : ScreenTest() {

    @Test
    fun loggedOutMineAndVipOpenLoginWithTheirSkipType() {
        val main = main()
        // A main() with no member id starts logged out, with login_type 0.
        assertEquals(0, SPStaticUtils.getInt("login_type"))
        tap(main, R.id.ivTopMine)
        // The Mine icon opens LoginActivity with skipType 1. The VIP icon's start below must carry
        // 4, and it is the only start left because follow has already taken the earlier one.
        assertEquals(1, follow(main, LoginActivity::class.java).intent.getIntExtra("skipType", 0))
        tap(main, R.id.ivTopVip)
        assertEquals(4, shadowOf(main).nextStartedActivity.getIntExtra("skipType", 0))
    }

    @Test
    fun vipAndEpisodeChecksRedirectThroughTheAutoService() {
        val app = main()
        // With login_type 0, isVip returns false and opens LoginActivity whatever Constant.vip
        // holds.
        SPStaticUtils.put("login_type", 0)
        assertFalse(app.isVip(2, "c1"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Logged in but not VIP: the check opens the purchase page with its first argument as
        // placeOrderEntry and its second as remark.
        SPStaticUtils.put("login_type", 1)
        Constant.vip = false
        assertFalse(app.isVip(2, "c1"))
        val buy = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseVipActivity::class.java.name, buy.component!!.className)
        assertEquals(2, buy.getIntExtra("placeOrderEntry", 0))
        assertEquals("c1", buy.getStringExtra("remark"))
        assertFalse(app.isEpisode(3, 0))
        assertEquals(PurchaseVipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(app.isEpisode(3, 1)) // a free episode plays
        assertTrue(app.isLogin())
        // With vip set, isVip passes, and the assertNull confirms that no page was opened.
        Constant.vip = true
        assertTrue(app.isVip())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun weChatQrLoginAfterAgreeingMakesAMember() {
        val wx = WxApiServer.start()
        // The property is set before any screen starts and cleared in finally, so later tests
        // don't call a stopped server.
        System.setProperty("wsplanet.wxApiUrl", wx.baseUrl())
        try {
            val main = main()
            tap(main, R.id.ivTopMine)
            val login = follow(main, LoginActivity::class.java)
            // userAgree is static, so it is reset here to make the first tap on imgLogin be
            // refused.
            LoginConfig.userAgree = false
            tap(login, R.id.imgLogin)
            assertTrue(waitFor { ShadowToast.showedToast("请先同意协议") })
            tap(login, R.id.tvAgree)
            // Tapping tvAgree sets the static flag and selects the tick, and a LoginActivity built
            // afterwards must show it selected too.
            assertTrue(LoginConfig.userAgree && login.findViewById<View>(R.id.tvAgree)!!.isSelected)
            // a second visit shows the tick as it stands
            assertTrue(Robolectric.buildActivity(LoginActivity::class.java).setup().get().findViewById<View>(R.id.tvAgree)!!.isSelected)
            Constant.vip = true // left over from an earlier VIP member

            tap(login, R.id.imgScanLogin) // app token -> sdk ticket -> DiffDevOAuth.auth
            // A parked request means the QR auth call is waiting at the server for a scan. The
            // recorded calls must be token, then ticket, in that order.
            assertTrue(waitFor { wx.parked.isNotEmpty() })
            assertEquals(listOf("cgi-bin/token", "cgi-bin/ticket/getticket"), wx.calls)
            wx.scan("oWxUser1") // the phone confirms: auth code -> access_token -> userinfo -> loginWithWx
            assertTrue(waitFor { login.isFinishing })
            assertEquals(1, SPStaticUtils.getInt("login_type"))
            assertEquals("oWxUser1", SPStaticUtils.getString("member_Id"))
            assertTrue(ShadowToast.showedToast("登录成功"))
            // Constant.vip was true before login, so this being false shows that logging in
            // replaced it with the new member's rights.
            assertFalse(Constant.isVip()) // the new member's own rights: none
        } finally {
            System.clearProperty("wsplanet.wxApiUrl")
            wx.stop()
        }
    }

    @Test
    fun expiredTokenOpensLoginWhichLogsInAgainAsVisitor() {
        val main = main("oMember12")
        SPStaticUtils.put("token", "stale") // the server no longer knows it: every call answers 401
        tap(main, R.id.ivTopMine)
        val mine = follow(main, MineActivity::class.java)
        assertTrue(waitFor(10000) { shadowOf(mine).peekNextStartedActivity() != null })
        assertTrue(ShadowToast.showedToast("您的账号已在别的设备上登录，请重新登录使用"))
        // Calls are cleared so that the "login" awaited below must come from the login page, not
        // from earlier traffic.
        server.calls.clear()
        val login = follow(mine, LoginActivity::class.java)
        // The session-expiry route opens LoginActivity with skipType 2.
        assertEquals(2, login.intent.getIntExtra("skipType", 0))
        assertTrue(waitFor { "login" in server.calls })
        // An empty member_Id shows the new login is a visitor login.
        assertEquals("", SPStaticUtils.getString("member_Id"))
        assertTrue(waitFor { SPStaticUtils.getString("token") != "stale" })
        shadowOf(login).clearNextStartedActivities() // answers to calls made with the stale token
        // The tab list is emptied first, so a nonzero itemCount proves a fresh homePage call
        // succeeded with the new token.
        main.tabAdapter.submitList(null)
        main.homePage() // the next call carries the new token
        assertTrue(waitFor { main.tabAdapter.itemCount > 0 })
        assertNull(shadowOf(login).nextStartedActivity) // no further login page
    }

    @Test
    fun mineShowsTheUserAndOpensItsScreens() {
        val mine = mine("oMember13")
        assertEquals("用户ID:oMember13", text(mine, R.id.tvId))
        assertTrue(waitFor { text(mine, R.id.tvVipState) == "您还未开通增值包权益" })
        assertEquals("立即购买", text(mine, R.id.tvVip))
        // Each tap's started intent is taken by nextStartedActivity, so each iteration checks only
        // its own tap.
        for ((id, cls) in listOf(
            R.id.tvVip to PurchaseVipActivity::class.java, R.id.ivCollectionRecord to CollectRecordActivity::class.java,
            R.id.ivHistoryRecord to HistoryActivity::class.java, R.id.ivContactUs to ContactusActivity::class.java,
            R.id.ivExchangeVip to ExchangeVipActivity::class.java, R.id.ivAboutSoftware to AboutSoftwareActivity::class.java,
            R.id.ivUserAgreement to AgreementsActivity::class.java,
        )) {
            tap(mine, id)
            assertEquals(cls.name, shadowOf(mine).nextStartedActivity.component!!.className)
        }
    }

    /**
     * Helper for tests that need the About Software screen opened from Mine for a given member.
     */
    fun aboutSoftware(memberId: String): AboutSoftwareActivity {
        val mine = mine(memberId)
        tap(mine, R.id.ivAboutSoftware)
        return follow(mine, AboutSoftwareActivity::class.java)
    }

    @Test
    fun logoutClearsTheMemberAndLogsInAsVisitor() {
        val main = main("oMember14")
        // Redeeming code WSXQ30 through Repository makes this member VIP. collect {} runs the flow
        // to its end before the test goes on.
        runBlocking { GlobalContext.get().get<Repository>().exchange("WSXQ30").collect { } } // a VIP member
        tap(main, R.id.ivTopMine)
        val mine = follow(main, MineActivity::class.java)
        assertTrue(waitFor { Constant.isVip() })
        tap(mine, R.id.ivAboutSoftware)
        val about = follow(mine, AboutSoftwareActivity::class.java)
        assertTrue(text(about, R.id.tvVersion).startsWith("版本号："))
        tap(about, R.id.ivLogout)
        // This dialog's confirm button uses the base library's id, unlike the delete-account
        // dialog below, which uses the app's R.id.tvConfirm.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(com.telvoro.base.R.id.tvConfirm)!!)
        assertTrue(waitFor { ShadowToast.showedToast("退出登录成功！") })
        assertEquals(0, SPStaticUtils.getInt("login_type"))
        assertEquals("", SPStaticUtils.getString("member_Id"))
        assertTrue("logout" in server.calls)
        // Logout must clear both the static VIP flag and the stored isVip value.
        assertFalse(Constant.isVip() || SPStaticUtils.getBoolean("isVip"))
    }

    @Test
    fun deleteAccountEndsTheMemberAndItsToken() {
        val about = aboutSoftware("oMember15")
        val memberToken = SPStaticUtils.getString("token")
        tap(about, R.id.ivAppInfo)
        val us = follow(about, AboutUsActivity::class.java)
        tap(us, R.id.ivRight)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        assertTrue(waitFor { ShadowToast.showedToast("注销账号成功！") })
        assertEquals(0, SPStaticUtils.getInt("login_type"))
        assertTrue(server.calls.containsAll(listOf("deleteAccount", "logout")))
        // The member's token must no longer be the stored one once the account is deleted.
        assertTrue(memberToken != SPStaticUtils.getString("token"))
    }

    @Test
    fun agreementsOpenTheirPages() {
        val mine = mine("oMember16")
        tap(mine, R.id.ivUserAgreement)
        val agreements = follow(mine, AgreementsActivity::class.java)
        // Each agreement button maps to the page name whose URL it must open.
        for ((id, page) in listOf(R.id.ivPrivateAgreement to "four", R.id.ivVipAgreement to "one",
                R.id.ivChildAgreement to "two", R.id.ivUserAgreement to "there")) {
            tap(agreements, id)
            val web = shadowOf(agreements).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals("http://app.example:25603/epg/txt/wsxq/$page.html", web.getStringExtra(WebViewActivity.KEY_URL))
        }
    }

    @Test
    fun contactAndReportScreens() {
        val mine = mine("oMember17")
        tap(mine, R.id.ivContactUs)
        assertEquals("联系我们", text(follow(mine, ContactusActivity::class.java), R.id.tv_title))
        tap(mine, R.id.ivAboutSoftware)
        val about = follow(mine, AboutSoftwareActivity::class.java)
        tap(about, R.id.ivReportCenter)
        val report = follow(about, ReportCenterActivity::class.java)
        assertEquals("举报中心", text(report, R.id.tv_title))
        val content = report.findViewById<TextView>(R.id.tvContent)!!
        // The report text's ClickableSpans are clicked in span order. Each must start an
        // ACTION_VIEW intent, and the hosts are compared as an ordered list.
        val spans = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val opened = spans.map { span ->
            span.onClick(content)
            shadowOf(report).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.data!!.host
        }
        assertEquals(listOf("cyberpolice.mps.gov.cn", "www.12377.cn", "www.gdjubao.cn"), opened)
    }
}
