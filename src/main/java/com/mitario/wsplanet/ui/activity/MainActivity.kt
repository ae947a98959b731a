/*
 * Home screen that chooses a grade, logs in, loads the tabs and pages for that grade, and sends
 * top-bar taps to other screens. initRequestData starts the flow: the BaiChuan channel stores a
 * Wi-Fi MAC as member id once the device service connects, and other channels store a visitor id,
 * either saved or fetched. Both paths then call login, which saves the token and user info and
 * then starts homePage and getUserLastRights. homePage fills tabAdapter and rebuilds the
 * ViewPager2 on every load. selectIndex links the highlighted tab, the page that is shown and the
 * background updates from Event.mainBgEvent.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.ktx.get
import com.telvoro.base.ktx.isLogin
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.v.BaseActivity
import com.telvoro.base.network.UrlConfig
import com.mitario.k9read.ui.activity.K9ReadMainActivity
import com.mitario.wsplanet.adapter.HomeTabAdapter
import com.mitario.wsplanet.adapter.ViewPager2Adapter
import com.mitario.wsplanet.baichuan.DeviceManager
import com.mitario.wsplanet.baichuan.IOnConnection
import com.mitario.wsplanet.config.ChannelConfig
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.databinding.ActivityMainBinding
import com.mitario.wsplanet.entity.HomePageEntity
import com.mitario.wsplanet.event.Event
import com.mitario.wsplanet.ext.isMiddleSchool
import com.mitario.wsplanet.ext.isShowCardByGradeId
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.ui.dialog.ChooseGradeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Position of the selected tab and page. homePage and tab clicks set it; initViewPager and the
     * background observer read it.
     */
    var selectIndex = 0

    private lateinit var viewPagerAdapter: ViewPager2Adapter

    /**
     * Resolved on first use, which happens inside the coroutines that make the network calls.
     */
    val repository by lazy { get<Repository>() }

    /**
     * Grade id sent to homePage and used for the card and picture-book visibility; it stays empty
     * until initView reads the stored value.
     */
    var currentGradeId = ""

    override fun createVB(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun ActivityMainBinding.initView() {
        // Falls back to a fixed default id when no grade has been stored.
        currentGradeId = SPStaticUtils.getString("gradeId", "1906557150679797762")
        // The grade dialog's confirm handler applies the same two visibility rules again, so any
        // change must be made in both places.
        mBinding.ivTopCard.visibility =
            if (isShowCardByGradeId(currentGradeId)) View.VISIBLE else View.GONE

        //初中年级隐藏绘本功能
        mBinding.ivPictureBook.visibility =
            if (isMiddleSchool(currentGradeId)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Only the tab list gets its adapter here; the pager gets one after homePage returns data.
        initAdapter()
    }

    override fun initEvent() {
        //300毫秒内的重复点击忽略
        var audioClickTime = System.currentTimeMillis()
        mBinding.ivTopAudio.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - audioClickTime > 300) {
                K9ReadMainActivity.startAt(this@MainActivity)
                audioClickTime = now
            }
        }
        var pictureBookClickTime = System.currentTimeMillis()
        mBinding.ivPictureBook.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - pictureBookClickTime > 300) {
                startActivity(Intent(this, PBookListActivity::class.java))
                pictureBookClickTime = now
            }
        }
        var gradeClickTime = System.currentTimeMillis()
        mBinding.ivTopGrade.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - gradeClickTime > 300) {
                // A new dialog is built on each accepted tap and starts with the current grade
                // selected.
                ChooseGradeDialog(this@MainActivity).initView(currentGradeId)
                    .addConfirm { data ->
                        dismiss()
                        currentGradeId = data.gradeId
                        mBinding.ivTopCard.visibility =
                            if (isShowCardByGradeId(currentGradeId)) View.VISIBLE else View.GONE

                        mBinding.ivPictureBook.visibility =
                            if (isMiddleSchool(currentGradeId)) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // The new grade is saved before homePage reloads the tabs and pages for
                        // it.
                        SPStaticUtils.put("gradeId", data.gradeId)
                        homePage()
                    }.addCancel {
                        dismiss()
                    }.show()
                gradeClickTime = now
            }
        }
        var mineClickTime = System.currentTimeMillis()
        mBinding.ivTopMine.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - mineClickTime > 300) {
                if (isLogin(this)) {
                    MineActivity.skip(this)
                }
                // The timestamp advances even when isLogin blocks the tap, so a blocked tap still
                // starts a new 300 ms window.
                mineClickTime = now
            }
        }
        var vipClickTime = System.currentTimeMillis()
        mBinding.ivTopVip.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - vipClickTime > 300) {
                if (isLogin(this, 4)) {
                    PurchaseVipActivity.startAct(this)
                }
                vipClickTime = now
            }
        }

        var cardClickTime = System.currentTimeMillis()
        mBinding.ivTopCard.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - cardClickTime > 300) {
                // An age chosen earlier (a stored value above zero) opens the card list directly;
                // otherwise the age picker opens first.
                if (SPStaticUtils.getInt("select_age") > 0) {
                    CardListActivity.start(this)
                } else {
                    CardSelectAgeActivity.start(this)
                }
                cardClickTime = now
            }
        }

        var idiomClickTime = System.currentTimeMillis()
        mBinding.ivTopIdiom.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - idiomClickTime > 300) {
                if (isLogin(this)) {
                    startActivity(Intent(this, WebViewCyDmxActivity::class.java))
                }
                idiomClickTime = now
            }
        }
    }

    override fun initObserve() {
        Event.mainBgEvent.observe(this, {
            // Sets the background and writes the same URL into the selected tab's item, so the
            // item keeps that image.
            mBinding.ivBg.coilLoad(UrlConfig.getImgUrl(it))
            tabAdapter.items[selectIndex].coverUrl =
                UrlConfig.getImgUrl(it)
        })
    }

    override fun initRequestData() {
        // The channels differ only in which id is stored before login runs.
        if (ChannelConfig.isBaiChuan()) {
            DeviceManager.getInstance().init(object : IOnConnection {
                override fun onConnectionCallback() {
                    // Colons are removed before the value is saved as member_Id, so "aa:bb:cc"
                    // becomes "aabbcc".
                    val macAddress = DeviceManager.getInstance().getWifiMacAddress()
                        .replace(":", "")
                    Log.i("dev", "macAddress:" + macAddress)
                    SPStaticUtils.put("member_Id", macAddress)
                    login()
                }
            })
            // On this channel login runs only from the connection callback, so nothing loads until
            // that callback fires.
            DeviceManager.getInstance().bindAIDLService(this)
        } else {
            getVisitorId()
        }
    }

    //获取游客id
    private fun getVisitorId() {
        // A visitor id is fetched only when none is stored; later launches reuse it and go
        // straight to login.
        if (StringUtils.isEmpty(SPStaticUtils.getString("visitor_Id", ""))) {
            lifecycleScope.launchIO {
                // Calling async and then await right away runs the call inside this coroutine;
                // collect runs login once for each value emitted.
                async { repository.getVisitorId() }.await().collect {
                    SPStaticUtils.put("visitor_Id", it)
                    login()
                }
            }
        } else {
            login()
        }
    }

    fun login() {
        lifecycleScope.launchIO {
            // Each result is saved before homePage and getUserLastRights start, so both requests
            // run after the token has been stored.
            async { repository.login(LoginConfig.loginRequestBody()) }.await().collect {
                SPStaticUtils.put("token", it.token)
                SPStaticUtils.put("createTime", it.userInfo.createTime)
                SPStaticUtils.put("login_id", it.userInfo.id)
                SPStaticUtils.put("login_type", it.userInfo.loginType)
                homePage()
                getUserLastRights()
            }
        }
    }

    fun homePage() {
        lifecycleScope.launchIO {
            // Uses the grade id as it is when the coroutine runs.
            repository.homePage(currentGradeId)
                .collect {
                    runOnUiThread {
                        // selectIndex becomes the position of the first tab whose name contains
                        // "精选". It is 0 when no tab matches or tiledList is null.
                        selectIndex =
                            it.tiledList?.indexOf(it.tiledList.find { item ->
                                item.elementName.contains(
                                    "精选"
                                )
                            })?.takeIf { index -> index >= 0 } ?: 0
                        // Marks that tab as selected so the adapter highlights it. If nothing
                        // matches, no tab is marked.
                        it.tiledList?.find { item -> item.elementName.contains("精选") }?.isSelect =
                            true
                        // The pager adapter is replaced on every load, for example after a grade
                        // change, and the pager opens at selectIndex.
                        initViewPager(it.tiledList)
                        tabAdapter.submitList(it.tiledList)
                    }
                }
        }
    }

    fun getUserLastRights() {
        lifecycleScope.launchIO {
            repository.getUserLastRights().collect {
                withContext(Dispatchers.Main) {
                    if (it != null) {
                        val distance = it.distanceCurrent
                        // distanceCurrent is parsed as a float. A negative value turns VIP off and
                        // zero or more turns it on, and both the stored "isVip" and Constant.vip
                        // are set to match.
                        if ((distance.toFloat()) < 0f) {
                            SPStaticUtils.put("isVip", false)
                            Constant.vip = false
                        } else {
                            SPStaticUtils.put("isVip", true)
                            Constant.vip = true
                        }
                    } else {
                        // A null result also turns VIP off.
                        Constant.vip = false
                        SPStaticUtils.put("isVip", false)
                    }
                }
            }
        }
    }

    val tabAdapter by lazy {
        HomeTabAdapter().apply {
            setOnDebouncedItemClick { adapter, view, position ->
                val item = adapter.getItem(position) ?: return@setOnDebouncedItemClick
                // lastIndex is -1 when no item was selected. The old and new rows are both
                // redrawn, and the pager jumps without animation.
                val lastIndex = items.indexOf(items.find { it.isSelect == true })
                items.find { it.isSelect == true }?.isSelect = false
                notifyItemChanged(lastIndex)
                item.isSelect = true
                notifyItemChanged(position)
                selectIndex = position
                mBinding.vpPager.setCurrentItem(position, false)
            }
        }
    }

    private fun initAdapter() {
        with(mBinding.rvTab) {
            layoutManager = LinearLayoutManager(this@MainActivity)
            itemAnimator = null
            adapter = tabAdapter
        }
    }

    /**
     * selectIndex must be set before this call because the pager opens at that position.
     */
    fun initViewPager(fragment: List<HomePageEntity.Tiled>?) {
        viewPagerAdapter = ViewPager2Adapter(this, fragment)
        mBinding.vpPager.apply {
            //禁止左右滑动
            isUserInputEnabled = false
            //缓存个数
            offscreenPageLimit = 2
            adapter = viewPagerAdapter
            setCurrentItem(selectIndex, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only on the channel that bound the service in initRequestData.
        if (ChannelConfig.isBaiChuan()) {
            DeviceManager.getInstance().unBindAIDLService(this)
        }
    }
}
