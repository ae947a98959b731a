/*
 * Runs Repository from Koin against the test content server and checks how it handles reply codes.
 * A valid login emits one result carrying a token. A 401 emits nothing and shows a toast. Any
 * other error code shows the server's message as a toast and throws ResponseEmptyException. Toasts
 * are read only after idling the main looper.
 */
package com.mitario.wsplanet.net

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonParser
import com.mitario.wsplanet.AppTest
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.utils.Sha256
import com.telvoro.base.config.ProjectConfig
import com.telvoro.base.helper.ResponseEmptyException
import com.telvoro.base.ktx.get
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The login signature rule and the reply-code paths (200 / 401 / other) of Repository, against the stand-in. */
class RepositoryTest : AppTest() {
    private val repository by lazy { get<Repository>() }

    private fun loginBody(): String {
        SPStaticUtils.put("visitor_Id", "visitor-1")
        // The RequestBody is written into an okio Buffer so its JSON can be read as text.
        // visitor_Id is stored first because the body's uniqueId is expected to carry it.
        return Buffer().also { LoginConfig.loginRequestBody().writeTo(it) }.readUtf8()
    }

    @Test
    fun loginSignatureIsSha256OfProductKeyUserAndTime() {
        val raw = loginBody()
        val body = JsonParser.parseString(raw).asJsonObject
        // The expected signature is SHA-256 over product id, encryption string, visitor id and
        // requestTime, joined in that order with no separators.
        val sign = Sha256.getSHA256(ProjectConfig.getProductId() + ProjectConfig.getEncryptionStr() + "visitor-1" +
                body["requestTime"].asString)
        assertEquals(sign, body["encryptionStr"].asString)
        assertFalse(body.has("memberId"))
        assertEquals("visitor-1", body["uniqueId"].asString)
        // the server accepts it (200) ...
        val login = runBlocking { repository.login(LoginConfig.loginRequestBody()).toList() }
        assertTrue(login.single().token.isNotEmpty())
        // ... and refuses a body whose signature does not match (another code: toast, then ResponseEmptyException)
        val forged = raw.replace(body["requestTime"].asString, "2000-01-01 00:00:00")
        try {
            runBlocking { repository.login(forged.toRequestBody("application/json".toMediaType())).toList() }
            fail()
        } catch (e: ResponseEmptyException) {
        }
        // The toast is posted to the main looper and shows only once the looper runs.
        ShadowLooper.idleMainLooper()
        assertEquals("登录校验失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownTokenIs401AndEmitsNothing() {
        SPStaticUtils.put("token", "no-such-token")
        // Collecting to an empty list shows that the 401 path finishes the flow without emitting
        // and without throwing.
        val rights = runBlocking { repository.getUserLastRights().toList() }
        assertTrue(rights.isEmpty())
        ShadowLooper.idleMainLooper()
        assertEquals("您的账号已在别的设备上登录，请重新登录使用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun errorCodeShowsMessageAndThrows() {
        SPStaticUtils.put("visitor_Id", "visitor-2")
        // A real login comes first, so the page request passes authentication and its error comes
        // only from the unknown page id.
        SPStaticUtils.put("token", runBlocking { repository.login(LoginConfig.loginRequestBody()).toList() }.single().token)
        try {
            runBlocking { repository.homePage("no-such-page").toList() }
            fail()
        } catch (e: ResponseEmptyException) {
        }
        ShadowLooper.idleMainLooper()
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast())
    }
}
