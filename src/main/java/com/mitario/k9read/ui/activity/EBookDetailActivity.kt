/*
 * Shows the details of one curriculum whose id arrives as an intent extra set by startAt. loadData
 * collects curriculumInfo from the injected Repository. For each emitted bean it switches to the
 * main thread, posts recordEvent and fills in the cover, name and description. Clicking the title
 * closes the screen.
 */
package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import androidx.lifecycle.lifecycleScope
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.k9read.databinding.ActivityEbookDetailBinding
import com.mitario.k9read.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class EBookDetailActivity : BaseActivity() {
    internal val mBinding by ActivityViewBinding(ActivityEbookDetailBinding::class.java, this)
    private val repository by inject<Repository>()
    /**
     * The !! throws on first use if the activity was started without the curriculumId extra, so
     * start it through startAt.
     */
    private val curriculumId: String by lazy { intent.getStringExtra("curriculumId")!! }


    companion object {
        fun startAt(context: Context, curriculumId: String) {
            Intent(context, EBookDetailActivity::class.java).run {
                putExtra("curriculumId", curriculumId)
                context.startActivity(this)
            }
        }
    }

    override fun initView() {
        mBinding.toolbar.tvTitle.text = "详情"
    }

    override fun initEvent() {
        // Ignore clicks that come within 300 ms of the previous accepted one
        var lastClickTimeMs = System.currentTimeMillis()
        mBinding.toolbar.tvTitle.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTimeMs > 300) {
                finish()
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    /**
     * isLoadMore is ignored, and every call fetches the full details again.
     */
    override fun loadData(isLoadMore: Boolean) {
        getCurriculumInfoData()
    }

    private fun getCurriculumInfoData() {
        lifecycleScope.launchIO {
            repository.curriculumInfo(
                curriculumId = curriculumId,
                110,
            ).collect {
                // View and LiveData updates happen here on the main dispatcher, whatever
                // dispatcher the collection runs on.
                withContext(Dispatchers.Main) {
                    // This posts true once for every emission from the flow.
                    Event.recordEvent.postValue(true)
                    // The cover URL comes from the "leftImage" entry of imageJson and is resolved
                    // through UrlConfig.
                    mBinding.ivCover.coilLoadFade(
                        UrlConfig.getImgUrl(
                            TelvoroImgJsonUtil.getImage(
                                it.imageJson,
                                "leftImage"
                            )
                        ), 30f
                    )
                    mBinding.tvCurriculumName.text = it.name
                    // The movement method lets a long description scroll inside its TextView.
                    mBinding.tvBriefIntroduction.movementMethod = ScrollingMovementMethod.getInstance()
                    mBinding.tvBriefIntroduction.text = it.curriculumDesc
                }
            }
        }
    }
}
