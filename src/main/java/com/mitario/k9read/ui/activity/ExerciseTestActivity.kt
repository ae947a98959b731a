/*
 * Runs a course quiz: it fetches the question list for the given curriculum id, shows one question
 * at a time with its options in a two-column grid, and lets the user step back and forward. Each
 * visited question's options are cached in questionAndAnswerInfoList by position, so going back
 * shows the earlier picks. Picking an option locks that question and updates answerRightCount.
 * Moving past the last question, or the player's end callback on the last question, flattens the
 * cached questions into result rows and swaps the quiz panel for the result panel with right and
 * wrong totals.
 */
package com.mitario.k9read.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hi.dhl.binding.viewbind
import com.telvoro.base.ktx.createPlayer
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.releasePlayer
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.net.BaseFlowCollector
import com.telvoro.base.utils.GsonTools
import com.telvoro.base.view.GridSpacingItemDecoration
import com.mitario.k9read.bean.AnswerQuestionBean
import com.mitario.k9read.bean.AnswerResultBean
import com.mitario.k9read.bean.QuestionAndAnswerInfo
import com.mitario.k9read.bean.QuestionInfoBean
import com.mitario.k9read.databinding.ActivityExerciseTestBinding
import com.mitario.k9read.net.Repository
import com.mitario.k9read.ui.adapter.QuestionAnswersAdapter
import com.mitario.k9read.ui.adapter.QuestionTestResultAdapter
import org.koin.android.ext.android.inject

/**
 * 课程练习测试
 */
class ExerciseTestActivity : BaseActivity() {
    val mBinding: ActivityExerciseTestBinding by viewbind()
    private val repository: Repository by inject()

    /**
     * Read on first use; the !! throws if the activity was started without the extra, which
     * startAt always supplies.
     */
    private val curriculumId by lazy {
        intent.getStringExtra("curriculumId")!!
    }

    companion object {
        /**
         * The only entry point shown here; it puts the extra that curriculumId requires.
         */
        fun startAt(context: Context, curriculumId: String) {
            val intent = Intent(context, ExerciseTestActivity::class.java)
            intent.putExtra("curriculumId", curriculumId)
            context.startActivity(intent)
        }
    }

    /**
     * Replaced wholesale by the loaded list; positions in it match positions in
     * questionAndAnswerInfoList.
     */
    var questionsList: List<QuestionInfoBean> = ArrayList()
    /**
     * Filled one entry per question in visiting order; forward moves go one step at a time, so a
     * new question's index always equals the current size.
     */
    var questionAndAnswerInfoList: MutableList<QuestionAndAnswerInfo> = ArrayList()
    /**
     * Raised at most once per question, because the adapter click locks all options after the
     * first pick.
     */
    var answerRightCount = 0

    /**
     * Flat rows for the result grid: a question row followed by its option rows.
     */
    private val resultList: MutableList<AnswerResultBean> = ArrayList()
    var curQuestionPosition = 0

    /**
     * Created lazily with start and end callbacks; it is released in onDestroy.
     */
    val exoPlayer by lazy { createPlayer({playStart()},{playEnd()}) }

    private fun playEnd() {
            // The end callback acts only while the result image is shown, and it jumps to the
            // results when the current question is the last.
            if (mBinding.ivResult.visibility == View.VISIBLE){
                mBinding.ivResult.visibility = View.GONE
                Log.i("tao", "curQuestionPosition:$curQuestionPosition")
                if (curQuestionPosition == questionsList.lastIndex){
                    showResult()
                }
            }
    }

    private fun playStart() {

    }

    private val mAdapter by lazy {
        QuestionAnswersAdapter().apply {
            setOnDebouncedItemClick { adapter, _, position ->
                if (position > adapter.items.lastIndex) return@setOnDebouncedItemClick
                // Only an untouched option accepts a click; after any pick every option leaves the
                // normal state, so a question can be answered once.
                if (adapter.items[position].answerState != AnswerQuestionBean.ANSWER_STATE_NORMAL) return@setOnDebouncedItemClick
                val answerItems = adapter.items
                // Every option is first marked as an error, so the unpicked options also show as
                // wrong, including the correct one when a wrong option was picked.
                answerItems.forEach { it.answerState = AnswerQuestionBean.ANSWER_STATE_ERROR }

                // An option counts as correct when its own option key equals the question's
                // answer; then the right count is raised. Any pick marks the question answered.
                questionAndAnswerInfoList[curQuestionPosition].isAnswer = true
                if (adapter.items[position].answer == adapter.items[position].option) {
                    answerItems[position].answerState = AnswerQuestionBean.ANSWER_STATE_RIGHT
                    answerRightCount++
                } else {
                    answerItems[position].answerState = AnswerQuestionBean.ANSWER_STATE_ERROR
                }
                // The same list instance is submitted again; the cached QuestionAndAnswerInfo
                // shares these beans, so the states survive navigation.
                adapter.submitList(answerItems)
            }
        }
    }

    private val testResultAdapter by lazy {
        QuestionTestResultAdapter().apply {
            setOnDebouncedItemClick { _, _, _ ->

            }
        }
    }

    override fun initView() {
        mBinding.toolbar.tvTitle.text = "闯关测评"
        mBinding.toolbar.seekbarProgress.visibility = View.VISIBLE
        mBinding.toolbar.seekbarProgress.isEnabled = false
        mBinding.rvAnswers.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(2, SizeUtils.dp2px(20f), true))
            adapter = mAdapter
        }
        // 60 spans let the lookup below give question rows the full width and option rows half of
        // it.
        val layoutManager = GridLayoutManager(
            mBinding.rvResult.context,
            60,
            GridLayoutManager.VERTICAL,
            false
        )
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //题目占满一行，选项各占半行
                return if (resultList[position].question.isNullOrEmpty()) layoutManager.spanCount / 2 else layoutManager.spanCount
            }
        }

        mBinding.rvResult.apply {
            this.layoutManager = layoutManager
            adapter = testResultAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    60,
                    30,
                    true
                )
            )
        }
    }

    override fun initEvent() {
        // 300ms 内的重复点击忽略
        var titleClickTime = System.currentTimeMillis()
        mBinding.toolbar.tvTitle.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - titleClickTime > 300) {
                finish()
                titleClickTime = now
            }
        }
        var previousClickTime = System.currentTimeMillis()
        mBinding.tvPreviousQuestion.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - previousClickTime > 300) {
                // Navigation is blocked while the result image is visible.
                if (mBinding.ivResult.visibility != View.VISIBLE) {
                    previousQuestion()
                }
                previousClickTime = now
            }
        }
        var nextClickTime = System.currentTimeMillis()
        mBinding.tvNextQuestion.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - nextClickTime > 300) {
                if (mBinding.ivResult.visibility != View.VISIBLE) {
                    // Moving forward is blocked until an option of the current question has been
                    // picked.
                    if (!questionAndAnswerInfoList[curQuestionPosition].isAnswer) {
                        toasterShow("答完该题才能进入下一题")
                    } else {
                        nextQuestion()
                    }
                }
                nextClickTime = now
            }
        }
    }

    override fun loadData(isLoadMore: Boolean) {
        listBindingQuestion()
    }

    private fun listBindingQuestion() {
        lifecycleScope.launchIO {
            repository.listBindingQuestion(curriculumId).collect(object :
                BaseFlowCollector<List<QuestionInfoBean>?>(this@ExerciseTestActivity) {
                override suspend fun onLogicSuccess(value: List<QuestionInfoBean>?) {
                    // A null or empty list shows the empty view and keeps the quiz container
                    // hidden.
                    if (!value.isNullOrEmpty()) {
                        questionsList = value
                        mBinding.flContainer.visibility = View.VISIBLE
                        answerData()
                    } else {
                        showEmptyDataView()
                    }
                }
            })
        }
    }

     fun answerData() {
         // An empty question list has lastIndex -1, so nothing is drawn.
         if (curQuestionPosition > questionsList.lastIndex)return
         // A cached entry for this position is reused, so earlier picks and their states are shown
         // again.
         if (questionAndAnswerInfoList.isNotEmpty() && curQuestionPosition <= questionAndAnswerInfoList.lastIndex) {
             mBinding.tvQuestion.text = questionAndAnswerInfoList[curQuestionPosition].problem
             mAdapter.submitList(questionAndAnswerInfoList[curQuestionPosition].answers)
         } else {
             // Each key of the option JSON becomes an option label and its value, via toString,
             // the option text; each bean also carries the question's answer key so a click can
             // compare the two.
             val jsonMap = GsonTools.jsonToMaps(questionsList[curQuestionPosition].optionJson)
             val answer = questionsList[curQuestionPosition].answer
             val answerList = ArrayList<AnswerQuestionBean>()
             jsonMap.keys.forEach { itOption ->
                 val itAnswer = jsonMap[itOption].toString()
                 answerList.add(
                     AnswerQuestionBean(
                         option = itOption!!,
                         content = itAnswer,
                         answer = answer
                     )
                 )
             }

             mBinding.tvQuestion.text = questionsList[curQuestionPosition].problem
             // Appended so that its index matches curQuestionPosition.
             questionAndAnswerInfoList.add(
                 QuestionAndAnswerInfo(
                     questionsList[curQuestionPosition].problem, answerList
                 )
             )
             mAdapter.submitList(answerList)
         }
         // Progress counts the current question as done: with 3 questions, position 0 gives (1 / 3
         // * 100) = 33 and position 2 gives 100.
         mBinding.toolbar.seekbarProgress.progress = ((curQuestionPosition + 1f) / questionsList.size * 100).toInt()
    }

    fun nextQuestion() {
        // Stepping past the last index means every question has been answered, since moving
        // forward requires an answer.
        curQuestionPosition += 1
        if (curQuestionPosition <= questionsList.lastIndex) {
            mBinding.tvPreviousQuestion.visibility = View.VISIBLE
            answerData()
        } else showResult()
    }

    fun previousQuestion() {
        // At 0 the back button is hidden, so the position is not expected to go below zero;
        // answerData runs only for valid positions.
        curQuestionPosition -= 1
        if (curQuestionPosition == 0) {
            mBinding.tvPreviousQuestion.visibility = View.GONE
        }
        if (curQuestionPosition >= 0) {
            answerData()
        }
    }

    private fun showResult() {
        mBinding.toolbar.seekbarProgress.visibility = View.GONE
        // Each cached question adds one row without an option, which the span lookup widens,
        // followed by one half-width row per option with its saved state.
        questionAndAnswerInfoList.forEach {
            resultList.add(
                AnswerResultBean(
                    question = it.problem
                )
            )

            it.answers.forEach { itAns ->
                resultList.add(
                    AnswerResultBean(
                        content = itAns.content,
                        option = itAns.option,
                        jsonAnswer = itAns.answer,
                        answerState = itAns.answerState
                    )
                )
            }
        }
        testResultAdapter.submitList(resultList)
        mBinding.toolbar.tvTitle.text = "结果"
        mBinding.clQuestionTest.visibility = View.GONE
        mBinding.clTestResult.visibility = View.VISIBLE
        mBinding.toolbar.tvAnswerRight.visibility = View.VISIBLE
        mBinding.toolbar.tvAnswerError.visibility = View.VISIBLE

        mBinding.toolbar.tvAnswerRight.text = "答对:$answerRightCount"
        // Wrong is every cached question minus the right ones: 5 questions with 3 right gives 2.
        mBinding.toolbar.tvAnswerError.text = "答错:${questionAndAnswerInfoList.size - answerRightCount}"
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.releasePlayer()
    }
}
