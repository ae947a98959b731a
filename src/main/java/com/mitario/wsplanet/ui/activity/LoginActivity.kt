/*
 * Runs the login screen: it keeps an agreement flag in sync with its checkbox, opens the policy
 * pages, logs in as a visitor when started with skipType 2, and drives a WeChat QR-code login. The
 * QR login is a chain of OkHttp callbacks: app token, then SDK ticket and signature, then QR auth,
 * then code exchange, then user profile. The profile is posted to Event.wxLoginEnum. The observer
 * registered in initEvent picks it up and passes it to loginWithWx, which logs in through
 * Repository, refreshes VIP status and closes the screen. Results are shared through SPStaticUtils
 * keys such as token, login_id and visitor_Id.
 */
package com.mitario.wsplanet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.hi.dhl.binding.viewbind
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mmkv.MMKV
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.onSingleClick
import com.telvoro.base.mvvm.BaseActivity
import com.mitario.wsplanet.R
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.databinding.ActivityLoginBinding
import com.mitario.wsplanet.event.Event
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.wxapi.EncryptUtils
import com.mitario.wsplanet.wxapi.WxUserInfoResp
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.koin.android.ext.android.inject

/** 微信开放接口地址；系统属性 wsplanet.wxApiUrl 可指向别的服务器（测试、本地运行） */
private val WX_API get() = System.getProperty("wsplanet.wxApiUrl", "https://api.weixin.qq.com/")

class LoginActivity : BaseActivity() {

    private val mBinding: ActivityLoginBinding by viewbind()
    private val repository: Repository by inject()
    // Read lazily from the extra written by startPage and defaults to 1 when absent; only the
    // value 2 changes behaviour, in loadData.
    private val skipType by lazy { intent.getIntExtra("skipType", 1) }

    override fun initView() {
        // The checkbox starts out reflecting LoginConfig.userAgree, the flag that the imgLogin
        // click checks.
        mBinding.tvAgree.isSelected = LoginConfig.userAgree
    }

    override fun initEvent() {
        mBinding.toolBar.ivBack.onSingleClick {
            onBackPressed()
        }
        mBinding.tvAgree.onSingleClick {
            // The flag and the view's selected state are flipped together so the checkbox never
            // disagrees with the value imgLogin reads.
            LoginConfig.userAgree = !LoginConfig.userAgree
            mBinding.tvAgree.isSelected = LoginConfig.userAgree
        }
        mBinding.imgLogin.onSingleClick {
            if (!LoginConfig.userAgree) {
                toast("请先同意协议")
                return@onSingleClick
            }
        }
        mBinding.imgScanLogin.onSingleClick {
            weChatLogin()
        }
        mBinding.viewBg.onSingleClick { }
        mBinding.userAgreement.onSingleClick {
            H5WebActivity.startPage(
                this@LoginActivity,
                url = WebContent.USER_AGREEMENT,
                titleResIds = R.string.user_agreement
            )
        }
        mBinding.agreement.onSingleClick {
            H5WebActivity.startPage(
                this@LoginActivity,
                url = WebContent.PRIVACY_POLICY,
                titleResIds = R.string.personal_information_protection_rules
            )
        }
        mBinding.child.onSingleClick {
            H5WebActivity.startPage(
                this@LoginActivity,
                url = WebContent.CHILDREN_PRIVACY_POLICY,
                titleResIds = R.string.children_privacy_protection_rules
            )
        }

        // The observer is bound to this activity's lifecycle and receives the profile that
        // getWxUserInfo posts from a network thread; resp!! assumes a non-null value is always
        // posted.
        Event.wxLoginEnum.observe(this) { resp ->
            wxLoginObserve(resp!!)
        }
    }

    override fun loadData(isLoadMore: Boolean) {
        // Visitor mode first clears any existing login, then logs in with a visitor id.
        if (skipType == 2) {
            LoginConfig.loginOut()
            getVisitorId()
        }
    }

    private fun getVisitorId() {
        // A visitor id is fetched only when none is stored yet. In that case login runs once for
        // each value the flow emits, after that value is saved; otherwise login runs at once.
        if (StringUtils.isEmpty(SPStaticUtils.getString("visitor_Id", ""))) {
            lifecycleScope.launchIO {
                async { repository.getVisitorId() }.await().collect { result ->
                    SPStaticUtils.put("visitor_Id", result)
                    login()
                }
            }
        } else {
            login()
        }
    }

    private fun login() {
        lifecycleScope.launchIO {
            async { repository.login() }.await().collect {
                // These are the same four keys that loginWithWx writes, so both login paths leave
                // the same stored state.
                SPStaticUtils.put("token", it.token)
                SPStaticUtils.put("createTime", it.userInfo.createTime)
                SPStaticUtils.put("login_id", it.userInfo.id)
                SPStaticUtils.put("login_type", it.userInfo.loginType)
            }
        }
    }

    private fun weChatLogin() {
        val client = OkHttpClient()

        // First step of the QR chain: an app-level access token. enqueue runs the callbacks on an
        // OkHttp background thread, not the main thread.
        client.newCall(
            Request.Builder()
                .url("${WX_API}cgi-bin/token?grant_type=client_credential&appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET").get().build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("微信鉴权失败---->", "-->" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                // optString returns an empty string when the key is missing, so an error reply is
                // logged and the chain stops here.
                val access_token = JSONObject(data).optString("access_token")
                if (access_token.isEmpty()) {
                    Log.d("微信鉴权失败---->", "-->" + data)
                    return
                }
                Log.d("微信鉴权成功---->", "-->")
                getSdkTicket(access_token)
            }
        })
    }

    private fun wxLoginObserve(wxUserInfoResp: WxUserInfoResp) { //微信登录成功后回调
        // Because it runs in lifecycleScope, the login work is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launchIO {
            loginWithWx(wxUserInfoResp, this@LoginActivity)
        }
    }


    /**
     * 微信授权拿到用户信息后以 openid 作为会员 id 登录，保存登录返回的信息后关闭登录页
     */
    private suspend fun loginWithWx(wxUserInfoResp: WxUserInfoResp, context: Context) {
        // The profile fields are stored before repository.login() is collected; openid is saved
        // under both member_Id and open_Id.
        SPStaticUtils.put("member_Id", wxUserInfoResp.openid)
        SPStaticUtils.put("open_Id", wxUserInfoResp.openid)
        SPStaticUtils.put("nickName", wxUserInfoResp.nickname)
        SPStaticUtils.put("head_url", wxUserInfoResp.headimgurl)
        repository.login().collect {
            withContext(Dispatchers.Main) {
                SPStaticUtils.put("token", it.token)
                SPStaticUtils.put("createTime", it.userInfo.createTime)
                SPStaticUtils.put("login_id", it.userInfo.id)
                SPStaticUtils.put("login_type", it.userInfo.loginType)
                // isLogin is true only when loginType equals 1. If defaultMMKV() returns null, the
                // safe call skips the write.
                MMKV.defaultMMKV()?.putBoolean("isLogin", it.userInfo.loginType == 1)
            }
            // 会员权益随账号而变：和首页登录后一样重新读取
            repository.getUserLastRights().collect { rights ->
                val vip = rights != null && rights.distanceCurrent.toFloat() >= 0f
                SPStaticUtils.put("isVip", vip)
                Constant.vip = vip
            }
            // The toast and finish() run only after the rights have been collected, and on the
            // main thread; the context is this activity, so the cast holds.
            withContext(Dispatchers.Main) {
                toast("登录成功")
                (context as Activity).finish()
            }
        }
    }

    private fun getSdkTicket(access_token: String) {
        val url =
            "${WX_API}cgi-bin/ticket/getticket?access_token=${access_token}&type=2"
        val client = OkHttpClient()

        client.newCall(Request.Builder().url(url).get().build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.d("微信获取ticket失败---->", "-->" + e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    val data = response.body!!.string()
                    Log.d("微信获取ticket成功---->", "-->")
                    // As with the token, a missing ticket becomes an empty string, and the chain
                    // stops after logging the reply.
                    val ticket = JSONObject(data).optString("ticket")
                    if (ticket.isEmpty()) {
                        Log.d("微信获取ticket失败---->", "-->" + data)
                        return
                    }
                    val sb = StringBuilder()
                    val ran = Random()
                    // 0..7 is inclusive, so this yields eight random decimal digits, for example
                    // "40718263".
                    for (i in 0..7) {
                        sb.append(ran.nextInt(10))
                    }
                    val nonceStr = sb.toString()
                    // Whole seconds since the epoch: 1700000000123 ms becomes "1700000000".
                    val timeStamp = (System.currentTimeMillis() / 1000).toString()
                    //生成sign
                    val sign = String.format(
                        "appid=%s&noncestr=%s&sdk_ticket=%s&timestamp=%s",
                        "YOUR_WX_APP_ID", nonceStr, ticket, timeStamp
                    );
                    sign(nonceStr, timeStamp, EncryptUtils.getSHA(sign))
                }
            })

    }

    private fun sign(nonceStr: String, timeStamp: String, sign: String) {
        // The auth object comes from a factory and is reset before each new auth, so a repeated
        // imgScanLogin tap starts a new session.
        val api = DiffDevOAuthFactory.getDiffDevOAuth()
        //必须先移除所有监听器
        api.removeAllListeners();
        //再停止登录
        api.stopAuth()
        //再解绑
        api.detach();
        // The snsapi_userinfo scope is requested, and the sns/userinfo call later depends on it.
        api.auth(
            "YOUR_WX_APP_ID",//你的APP_ID(微信)
            "snsapi_userinfo",
            nonceStr,//签名:随机数
            timeStamp,//签名:时间戳
            sign,//计算的签名值
            object : OAuthListener {
                override fun onAuthGotQrcode(s: String?, bytes: ByteArray?) {
                    Log.e("微信登录二维码生成----->", "--->" + s)
                    // The QR image arrives as raw bytes; it is decoded to a Bitmap and shown with
                    // corners of radius 13.
                    val bitmap = ConvertUtils.bytes2Bitmap(bytes) //微信返回的二维码 bytes类型
                    mBinding.imgQrCode.coilLoadFade(bitmap, radius = 13f)
                }

                override fun onQrcodeScanned() {
                    Log.d("微信登录用户扫码----->", "---")
                }

                override fun onAuthFinish(errCode: OAuthErrCode?, authCode: String?) {
                    Log.d("微信登录授权----->", "--->")
                    // Any result other than WechatAuth_Err_OK, including null, ends the flow with
                    // only a log entry.
                    if (errCode != OAuthErrCode.WechatAuth_Err_OK) {
                        Log.d("微信登录授权失败----->", "--->" + errCode)
                        return
                    }
                    // The one-time authCode is exchanged for a user access_token and openid.
                    val wxLoginTokenUrl =
                        "${WX_API}sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=$authCode&grant_type=authorization_code"
                    val client = OkHttpClient()
                    client.newCall(
                        Request.Builder().url(wxLoginTokenUrl).get().build()
                    ).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Log.d("微信登录获取token失败---->", "-->" + e.message)
                            // This callback runs off the main thread, so the toast has to be
                            // posted to the UI thread.
                            runOnUiThread { toast("登录失败") }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val data = response.body!!.string()
                            val json = JSONObject(data)
                            // The presence of openid is the only success test applied to the
                            // exchange reply.
                            if (!json.has("openid")) {
                                Log.d("微信登录获取token失败---->", "-->" + data)
                                runOnUiThread { toast("登录失败") }
                                return
                            }
                            getWxUserInfo(json.getString("openid"), json.getString("access_token"))
                        }
                    })
                }
            })

    }

    private fun getWxUserInfo(openid: String, access_token: String) {
        // Last network step: the user profile for that openid.
        val userInfoUrl =
            "${WX_API}sns/userinfo?" + "access_token=$access_token&openid=$openid"
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(userInfoUrl).get().build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.d("微信获取用户信息失败---->", "-->" + e.message)
                    runOnUiThread { toast("登录失败") }
                }

                override fun onResponse(call: Call, response: Response) {
                    val data = response.body!!.string()
                    // The JSON body is parsed into WxUserInfoResp and posted from this background
                    // thread; the observer set up in initEvent receives it.
                    Event.wxLoginEnum.postValue(GsonUtils.fromJson(data, WxUserInfoResp::class.java))
                }
            })
    }

    companion object {
        /**
         * skipType defaults to 1; pass 2 to clear the current login and log in as a visitor when
         * the screen opens.
         */
        fun startPage(context: Context, skipType: Int = 1) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("skipType", skipType)
            context.startActivity(intent)
        }
    }
}
