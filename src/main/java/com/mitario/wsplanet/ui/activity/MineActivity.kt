/*
 * Shows the user's profile screen, with an avatar and ID read from shared preferences, a row of
 * entries that open other screens, and the status of the value-added package from the repository.
 * initView fills the header from stored values. initEvent attaches a time-gated click listener to
 * each entry and subscribes to Event.buyVipEvent. Both loadData and that event go through
 * getUserLastRights. It keeps the "isVip" preference and Constant.vip in step and sets the button
 * and status text to match.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPStaticUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.coilLoadCircle
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseActivity
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.ActivityMineBinding
import com.mitario.wsplanet.event.Event
import com.mitario.wsplanet.ext.getDays
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineActivity : BaseActivity() {
    /**
     * View binding created through the delegate; every view access below goes through this
     * property.
     */
    val mBinding by ActivityViewBinding(ActivityMineBinding::class.java, this)

    /**
     * Resolved on first use only, so the cast to Repository runs when getUserLastRights is first
     * called.
     */
    private val repository by lazy { get(Repository::class, null) as Repository }

    override fun initView() {
        // 1.头像; 2.id
        val headUrl = SPStaticUtils.getString("head_url")
        val memberId = SPStaticUtils.getString("member_Id")
        // A missing or empty stored URL falls back to the bundled icon_jeff image, so the avatar
        // view is never left unset.
        if (!headUrl.isNullOrEmpty()) {
            mBinding.ivHeadImg.coilLoadCircle(headUrl)
        } else {
            mBinding.ivHeadImg.coilLoadCircle(R.mipmap.icon_jeff)
        }

        mBinding.tvId.text = "用户ID:${memberId}"
    }

    override fun initEvent() {
        mBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            // Set when the listener is created, not zero, so taps within 300 ms of initEvent are
            // ignored too. Every listener below uses the same pattern with its own timestamp.
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // Only an accepted click moves lastClickTime. If setup happens at time T, a tap at
                // T+200 is dropped, a tap at T+350 goes through, and the next one is accepted only
                // after T+650.
                if (currentTime - lastClickTime > 300) {
                    onBackPressedDispatcher.onBackPressed()
                    lastClickTime = currentTime
                }
            }
        })
        mBinding.tvVip.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    PurchaseVipActivity.startAct(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })
        //收藏记录
        mBinding.ivCollectionRecord.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    CollectRecordActivity.skip(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })

        //历史记录
        mBinding.ivHistoryRecord.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    HistoryActivity.skip(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })

        //联系我们
        mBinding.ivContactUs.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    ContactusActivity.skip(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })

        //兑换VIP
        mBinding.ivExchangeVip.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    ExchangeVipActivity.startAct(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })

        //关于软件
        mBinding.ivAboutSoftware.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    AboutSoftwareActivity.startAct(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })

        //用户协议
        mBinding.ivUserAgreement.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = System.currentTimeMillis()
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 300) {
                    AgreementsActivity.startAct(this@MineActivity)
                    lastClickTime = currentTime
                }
            }
        })
        // Observed with this activity as lifecycle owner, so a purchase made elsewhere refreshes
        // the package status while this screen is alive.
        Event.buyVipEvent.observe(this) {
            getUserLastRights()
        }
    }

    /**
     * isLoadMore is ignored; every load just refreshes the rights.
     */
    override fun loadData(isLoadMore: Boolean) {
        getUserLastRights()
    }

    /**
     * Collects the repository flow and handles each emitted value on the main thread, because it
     * writes to views.
     */
    private fun getUserLastRights() {
        lifecycleScope.launchIO {
            repository.getUserLastRights().collect {
                // Updating the TextViews has to happen on Dispatchers.Main, whatever dispatcher
                // the collect runs on.
                withContext(Dispatchers.Main) {
                    if (it != null) {
                        // The sign of distanceCurrent chooses the case: a negative value means the
                        // rights have expired, and zero or above means they are still active.
                        val distanceServer = it.distanceCurrent
                        // Holds the absolute value, so -5 and 5 both give distance 5 before
                        // conversion by getDays.
                        var distance = 0f
                        if (distanceServer.toFloat() < 0) {
                            distance = -distanceServer.toFloat()
                        } else {
                            distance = distanceServer.toFloat()
                        }
                        val day = distance.getDays()
                        if (distanceServer.toFloat() < 0) {
                            // The preference and Constant.vip are written together in every
                            // branch, so the stored flag and the in-memory flag never disagree
                            // after a refresh.
                            SPStaticUtils.put("isVip", false)
                            Constant.vip = false
                            mBinding.tvVip.text = "立即购买"
                            mBinding.tvVipState.text="您的增值包权益已到期${day}天"
                        } else {
                            SPStaticUtils.put("isVip", true)
                            Constant.vip = true
                            mBinding.tvVip.text = "立即续费"
                            mBinding.tvVipState.text="您的增值包权益将于${day}天后到期"
                        }
                    } else {
                        // A null result is treated as never having bought the package: the VIP
                        // flags are cleared and the status says it has not been opened.
                        SPStaticUtils.put("isVip", false)
                        Constant.vip = false
                        mBinding.tvVip.text = "立即购买"
                        mBinding.tvVipState.text="您还未开通增值包权益"
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Starts this screen with a plain explicit Intent and no extras or flags; nothing is
         * passed in, because initView reads everything from preferences.
         */
        fun skip(context: Context) {
            context.startActivity(
                Intent(context, MineActivity::class.java)
            )
        }
    }
}
