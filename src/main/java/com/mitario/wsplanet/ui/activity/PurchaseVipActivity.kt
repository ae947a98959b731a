/*
 * Shows the membership purchase screen (a price grid, a grid of right icons, a diagram image and a
 * long zoomable image) and starts a payment when a price is tapped. loadData first reads the
 * current rights through power, then fills the price adapter and images from the price list,
 * switching from the IO collector to Main for each UI change. A price tap runs purchaseVip, which
 * confirms an order and then either shows a QR-code dialog with status polling on tablets or sends
 * a WeChat app payment request on other devices. Both payment paths end in power(true). It
 * re-reads the rights, stores the vip flag and announces success only when the rights end time
 * differs from the one recorded earlier. pollingJob is shared by the poller, the dialog's dismiss
 * handler and onDestroy.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.ktx.inject
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.wsplanet.R
import com.mitario.wsplanet.adapter.PurchaseVipAdapter
import com.mitario.wsplanet.adapter.VipContentAdapter
import com.mitario.wsplanet.databinding.ActivityPurchaseVipBinding
import com.mitario.wsplanet.event.Event
import com.mitario.wsplanet.ext.getDays
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.ui.dialog.PayDialog
import com.mitario.wsplanet.wxapi.WxPayHelper
import com.mitario.wsplanet.wxapi.WxPayListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 购买会员
 */
class PurchaseVipActivity : BaseActivity() {

    private val mBinding by ActivityViewBinding(ActivityPurchaseVipBinding::class.java, this)

    /**
     * Every network call on this screen goes through this injected repository, and each result
     * comes back as a flow that is collected.
     */
    private val repository: Repository by inject()

    companion object {

        // placeOrderEntry defaults to 1 and remark to null. Both are stored under keys that the
        // lazy properties below read back, so the key strings must stay identical in both places.
        fun startAct(context: Context, placeOrderEntry: Int = 1, remark: String? = null) {
            val intent = Intent(context, PurchaseVipActivity::class.java)
            intent.putExtra("placeOrderEntry", placeOrderEntry)
            intent.putExtra("remark", remark)
            context.startActivity(intent)
        }
    }

    /**
     * vip权益列表
     */
    private val vipRightImgs: List<Int> by lazy {//8张小图标
        // The four-column grid in initView shows these eight ids in this order, as two rows of
        // four.
        listOf(
            R.mipmap.ic_vip_right1,
            R.mipmap.ic_vip_right2,
            R.mipmap.ic_vip_right3,
            R.mipmap.ic_vip_right4,
            R.mipmap.ic_vip_right5,
            R.mipmap.ic_vip_right6,
            R.mipmap.ic_vip_right7,
            R.mipmap.ic_vip_right8,
        )
    }

    /**
     * Holds the running tablet payment-status poller so that dismissing the dialog or destroying
     * the activity can cancel it. It is null when no poll is active.
     */
    private var pollingJob: Job? = null
    private var isFirstPower = true//第一次
    /**
     * It is recorded by power when the call is not a payment check, and compared when it is. For
     * example, if it holds "A" before paying and the server still answers "A" afterwards, no
     * success toast is shown.
     */
    private var endTime = ""//会员权益截止时间，用于避免重复提示支付成功
    /**
     * The default of 1 matches startAct's default, so a missing extra behaves like a default
     * launch.
     */
    private val placeOrderEntry by lazy { intent.getIntExtra("placeOrderEntry", 1) }
    private val remark by lazy { intent.getStringExtra("remark") }

    private val priceAdapter by lazy {
        PurchaseVipAdapter().apply {
            // getItem may return null for a stale position; the null-safe apply then skips the
            // purchase. Otherwise the tapped item's id, couponId and timeUnit go to purchaseVip
            // together with the launch extras.
            setOnDebouncedItemClick { _, _, position ->
                val bean = getItem(position)
                bean?.apply {
                    purchaseVip(this.id, placeOrderEntry, remark, this.couponId, this.timeUnit)
                }
            }
        }
    }

    override fun initView() {
        // The progress indicator stays visible until loadLargeImage hides it, 400 ms after the
        // long image has been handed to the view.
        mBinding.loadingProgress.show()

        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "畅享APP中的所有内容"

        mBinding.rvPrice.let { rv ->
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = GridLayoutManager(this, 3)
            rv.addItemDecoration(GridSpacingItemDecoration(3, 50, false))
            rv.adapter = priceAdapter
        }

        VipContentAdapter().let { adapter ->
            mBinding.recyclerView.let { rv ->
                rv.isNestedScrollingEnabled = false
                rv.layoutManager = GridLayoutManager(this@PurchaseVipActivity, 4)
                rv.addItemDecoration(GridSpacingItemDecoration(4, 50, false))
                rv.adapter = adapter
            }
            // The adapter receives drawable resource ids, not URLs.
            adapter.submitList(vipRightImgs)
        }

    }

    override fun loadData(isLoadMore: Boolean) {
        // Runs with isPay false, so it records the current end time as the baseline before any
        // purchase can happen.
        power()
        lifecycleScope.launchIO {
            repository.priceList().collect {
                // launchIO collects on a background dispatcher, so adapter updates and image loads
                // must switch to Main here. The diagram and the long image are both taken from
                // imageJson, under the keys "mainImage" and "leftImage".
                withContext(Dispatchers.Main) {
                    //价格列表
                    priceAdapter.submitList(it.productPriceList)

                    //价格图解
                    coilLoadFade(mBinding.ivDiagram,
                        UrlConfig.getImgUrl(TelvoroImgJsonUtil.getImage(it.imageJson, "mainImage")),
                        30f)

                    //会员长图
                    loadLargeImage(
                        UrlConfig.getImgUrl(TelvoroImgJsonUtil.getImage(it.imageJson,
                            "leftImage")))
                }
            }
        }
    }


    override fun initEvent() {
        // 300毫秒内的重复点击忽略
        var lastBackClickTime = System.currentTimeMillis()
        // lastBackClickTime starts at the moment initEvent runs, so the first tap is also ignored
        // if it comes too soon. A tap 200 ms after setup gives 200 > 300, which is false, so
        // nothing happens; a tap at 400 ms finishes the activity.
        mBinding.toolBar.ivBack.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastBackClickTime > 300) {
                finish()
                lastBackClickTime = now
            }
        }

        // Uses the same 300 ms guard as the back button, with its own timestamp, before opening
        // the agreement page in WebViewActivity.
        var lastAgreementClickTime = System.currentTimeMillis()
        mBinding.tvVipAgreement.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastAgreementClickTime > 300) {
                WebViewActivity.webView(this@PurchaseVipActivity,
                    "http://agreement.example:25603/epg/txt/wsxq/one.html")
                lastAgreementClickTime = now
            }
        }
    }

    /**
     * 查询会员信息
     */
    private fun power(isPay: Boolean = false) {
        // The flow is collected on IO, while the preference writes, the toast and the event post
        // run on Main.
        lifecycleScope.launchIO {
            repository.getUserLastRights().collect {
                withContext(Dispatchers.Main) {
                    //权益信息
                    if (it != null) {
                        // Takes the magnitude of distanceCurrent as a float, so -3.5 becomes 3.5
                        // before it is passed to getDays.
                        val distanceCurrent =
                            if (it.distanceCurrent.toFloat() < 0) -(it.distanceCurrent.toFloat()) else it.distanceCurrent.toFloat()
                        getDays(distanceCurrent)
                        // Only a negative value counts as expired. Zero still counts as an active
                        // membership.
                        if (it.distanceCurrent.toFloat() < 0) {//会员过期
                            // The persisted "isVip" preference and the in-memory Constant.vip are
                            // always set together, so both stay in step.
                            SPStaticUtils.put("isVip", false)
                            Constant.vip = false
                        } else {
                            SPStaticUtils.put("isVip", true)
                            Constant.vip = true
                            // Success is reported only after a payment and only if the end time
                            // moved. For example, a baseline of "A" and a new answer of "B" show
                            // the toast and post buyVipEvent; an answer of "A" just stores it
                            // again.
                            if (isPay && endTime != it.endTime) {
                                toasterShow("支付成功")
                                Event.buyVipEvent.postValue(true)
                            } else {
                                endTime = it.endTime
                            }
                        }
                    } else {
                        // A null rights result is treated the same as an expired membership.
                        SPStaticUtils.put("isVip", false)
                        Constant.vip = false
                    }
                    isFirstPower = false
                }
            }
        }
    }


    /**
     * 购买vip
     *
     * productPriceListId 购买vip列表id
     */
    private fun purchaseVip(
        productPriceListId: String,
        placeOrderEntry: Int,
        remark: String?,
        userCouponId: String?,
        timeUnit: Int,
    ) {
        lifecycleScope.launchIO {
            // The order code and paidPrice returned by confirm feed both payment branches below.
            repository.confirm("Other",
                placeOrderEntry,
                "",
                productPriceListId,
                remark,
                userCouponId).collect { confirm ->
                if (DeviceUtils.isTablet()) {//pad
                    // Tablets pay by scanning a QR code: prepay receives only the order code, and
                    // its codeUrl is drawn by PayDialog.
                    repository.prepay(orderCode = confirm.orderCode).collect {
                        withContext(Dispatchers.Main) {
                            // Maps timeUnit to the dialog text: 3, 4 and 5 give the month, quarter
                            // and year wording, and any other value gives the five-year wording.
                            // For example, timeUnit 5 with paidPrice 198 shows the yearly text
                            // with 198.
                            val s = when (timeUnit) {
                                3 -> {
                                    "月包（1个月）会员需支付${confirm.paidPrice}元"
                                }
                                4 -> {
                                    "季包（3个月）会员需支付${confirm.paidPrice}元"
                                }
                                5 -> {
                                    "年包（12个月）会员需支付${confirm.paidPrice}元"
                                }
                                else -> {
                                    "5年包(60个月) 会员需支付${confirm.paidPrice}元"
                                }
                            }
                            // The callback passes the dialog it receives to the poller, so the
                            // poller can close that same dialog once payment is confirmed.
                            PayDialog(this@PurchaseVipActivity).createQrCode(it.codeUrl) {
                                orderPayQueryPolling(confirm.orderCode, it)
                            }
                                .setTitle(getString(R.string.app_name))
                                .setInfo(s)
                                .addDismiss {
                                    // Closing the dialog by any means stops the status queries, so
                                    // a dialog dismissed without payment leaves no poll running.
                                    pollingJob?.cancel()
                                    pollingJob = null
                                }
                                .show()
                        }
                    }
                } else {
                    // On phones, the prepay response fields are copied one to one into a WeChat
                    // PayReq. The SDK call is made from the IO collector that received the
                    // response.
                    repository.prepay("WXPAY_APP_YY", confirm.orderCode, "YOUR_WECHAT_APP_ID").collect {
                        val payReq = PayReq()
                        payReq.appId = it.appid
                        payReq.partnerId = it.partnerid
                        payReq.prepayId = it.prepayid
                        payReq.nonceStr = it.noncestr
                        payReq.timeStamp = it.timestamp
                        payReq.packageValue = it.packageX
                        payReq.sign = it.sign
                        payReq.signType = it.signType

                        WxPayHelper.toPay(this@PurchaseVipActivity, payReq, object : WxPayListener {
                            override fun onSucceed() {
                                // Success from the SDK does not mark the user as vip directly;
                                // power(true) asks the server and decides. Cancel and error leave
                                // the screen unchanged.
                                power(true)
                            }

                            override fun onCancel() {
                            }

                            override fun onError(msg: String?) {
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Each round collects one query flow. Any emission counts as paid: it clears isPolling,
     * dismisses the dialog on Main and refreshes the rights. If a round emits nothing, the loop
     * waits 1000 ms and queries again until the job is cancelled.
     */
    private fun orderPayQueryPolling(orderCode: String, dialog: PayDialog) {
        pollingJob = lifecycleScope.launchIO {
            var isPolling = true
            while (isPolling) {
                repository.orderPayQueryPolling(orderCode = orderCode).collect { order ->
                    withContext(Dispatchers.Main) {
                        isPolling = false
                        dialog.dismiss()
                    }
                    power(true)
                }
                delay(1000)
            }
        }
    }

    /**
     * 加载超长图
     */
    private fun loadLargeImage(longImageUrl: String) {
        // Enables quick-scale and pinch zoom up to 15x before the image arrives.
        mBinding.imgLong.isQuickScaleEnabled = true
        mBinding.imgLong.maxScale = 15.0f
        mBinding.imgLong.isZoomEnabled = true
        mBinding.imgLong.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        // Glide downloads the file rather than decoding it, because SubsamplingScaleImageView
        // decodes tiles from a file URI itself.
        Glide.with(this)
            .load(longImageUrl)
            .downloadOnly(object : SimpleTarget<File?>() {
                override fun onResourceReady(resource: File, glideAnimation: Transition<in File?>?) {

                    // 获取图片尺寸，进行缩放判断
                    val options = BitmapFactory.Options()
                    // A bounds-only decode fills outWidth and outHeight without allocating pixel
                    // memory.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(resource.absolutePath, options)
                    val imageWidth = options.outWidth
                    val imageHeight = options.outHeight
                    options.inJustDecodeBounds = false
                    val wm = ContextCompat.getSystemService(this@PurchaseVipActivity, WindowManager::class.java)
                    val width = wm?.defaultDisplay?.width // 屏幕宽度（像素）
                    // Without a WindowManager the height falls back to 0, so the height test then
                    // passes for any image.
                    val height = wm?.defaultDisplay?.height ?: 0 // 屏幕高度（像素）
                    // Integer division: a 1080x4000 image gives 3 and takes the long-image path,
                    // while a 1080x3000 image gives 2 and is shown centered.
                    if (imageHeight >= height && (imageHeight / imageWidth) >= 3) {
                        // Long images start at half scale, anchored at the top-left origin, so the
                        // top of the image shows first.
                        mBinding.imgLong.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        mBinding.imgLong.setImage(ImageSource.uri(Uri.fromFile(resource)),
                            ImageViewState(0.5f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0))
                    } else {// 默认居中显示
                        // Other images keep the custom minimum scale with the library's default
                        // placement, and a double tap zooms immediately around the center.
                        mBinding.imgLong.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                        mBinding.imgLong.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        mBinding.imgLong.setDoubleTapZoomStyle(
                            SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                    }
                    // This is reached only from a successful download, which is the only place the
                    // progress indicator from initView is hidden.
                    mBinding.imgLong.postDelayed({ mBinding.loadingProgress.hide() }, 400)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running payment poll, so it cannot touch the dialog or start rights queries
        // after the activity is gone.
        pollingJob?.cancel()
        pollingJob = null
    }
}
