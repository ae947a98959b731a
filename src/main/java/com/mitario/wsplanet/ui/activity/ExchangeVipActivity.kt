/*
 * Lets the user redeem a membership code. The submit button trims the input, rejects an empty one
 * with a toast and otherwise passes it to exchangeVip. That method collects the repository's
 * exchange flow inside the lifecycle scope and switches to the main dispatcher for each emitted
 * result to show a dialog. A result containing one specific phrase gets the already-redeemed
 * message. Every other result, null or empty included, gets the success dialog, whose button posts
 * true to Event.buyVipEvent.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.dialog.YYAlertDialog
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.BaseActivity
import com.mitario.wsplanet.databinding.ActivityExchangeVipBinding
import com.mitario.wsplanet.event.Event
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ExchangeVipActivity : BaseActivity() {

    companion object {
        fun startAct(context: Context) {
            context.startActivity(Intent(context, ExchangeVipActivity::class.java))
        }
    }

    val mBinding by ActivityViewBinding(ActivityExchangeVipBinding::class.java, this)
    private val repository by inject<Repository>()

    override fun initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "兑换码兑换会员"
    }

    override fun initEvent() {
        // Ignore clicks that come within 300 ms of the last handled one
        var lastBackClickTimeMs = System.currentTimeMillis()
        mBinding.toolBar.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBackClickTimeMs > 300) {
                onBackPressedDispatcher.onBackPressed()
                lastBackClickTimeMs = currentTimeMillis
            }
        }
        // This is kept apart from the back button's timestamp, so a tap on one button never
        // suppresses the other. Starting at setup time also drops a submit made within 300 ms of
        // it.
        var lastSubmitClickTimeMs = System.currentTimeMillis()
        mBinding.tvSubmit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSubmitClickTimeMs > 300) {
                val code = mBinding.etInput.text?.trim().toString()
                if (code.isEmpty()){
                    toasterShow("请输入兑换码")
                } else {
                    exchangeVip(code)
                }
                // This is updated even when the input was empty, so a second tap within 300 ms
                // after the toast is ignored as well.
                lastSubmitClickTimeMs = currentTimeMillis
            }
        }
    }

    fun exchangeVip(exchangeCode: String){

        lifecycleScope.launchIO {
            repository.exchange(exchangeCode).collect {
                // Dialogs touch views, so they are built on the main dispatcher, and each emission
                // from the flow opens its own dialog.
                withContext(Dispatchers.Main){
                    if (!it.isNullOrEmpty() && it.contains("兑换过")){
                        YYAlertDialog(this@ExchangeVipActivity)
                            .addTitle("兑换码激活会员")
                            .addMsg("您使用的兑换码，已经兑换成功咯！")
                            .addKnow("我知道了"){
                                it.dismiss()
                            }.show()
                    }else{
                        YYAlertDialog(this@ExchangeVipActivity)
                            .addTitle("兑换码激活会员")
                            .addMsg("兑换成功！")
                            .addKnow("我知道了"){
                                Event.buyVipEvent.postValue(true)
                                it.dismiss()
                            }.show()
                    }

                }

            }
        }
    }

    override fun loadData(isLoadMore: Boolean) {

    }
}
