/*
 * Draws a SeekBar turned a quarter turn so it runs bottom to top, with the current progress shown
 * as a percent label that follows the thumb. The measure and size callbacks give the parent
 * swapped width and height, so the inherited track is laid out along the view's height. onDraw
 * then rotates the canvas to match and places the label from progress/max. Touch and focus are
 * turned off, so progress changes only through setProgress from code.
 */
package com.mitario.wsplanet.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.mitario.wsplanet.R
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

/**
 * 竖向的seekBar
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var mPaint: Paint = Paint()
    private var mThumbWidth = 0
    private val mProgressTextRect: Rect = Rect()


    // 设置主布局的宽和高
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 40×300 spec is measured by the parent as a bar 300 long and 40 thick, then
        // swapped so the view is 40 wide and 300 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(
            getMeasuredHeight(), getMeasuredWidth()
        )
    }

    private fun init() {
        //初始化画笔并设置各项参数
        mPaint.isAntiAlias = true
        mPaint.color = ContextCompat.getColor(context, R.color.color_684b22) // 设置颜色
        mPaint.textSize = textSize(16f).toFloat() // 设置字体大小

        // 禁止用户关于SeekBar的操作
        isFocusable = false
        isFocusableInTouchMode = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        //宽和高互换
        super.onSizeChanged(h, w, oldh, oldw)
        if (thumb != null) {
            //这里是拿到滑块图片(这个图片是圆形)的宽度
            mThumbWidth = thumb.intrinsicWidth
        }
    }

    //绘制SeekBar主布局的方法
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // After this rotate and translate, a drawing point (x, y) lands at view position (y,
        // height − x), so progress 0 sits at the bottom.
        canvas.rotate(-90f) // 逆时针旋转90度
        canvas.translate((-height).toFloat(), 0.toFloat()) //当前游标向左移动到高顶端

        super.onDraw(canvas)

        // 要画出游标比例的字
        val text = progress.toString() + "%"
        mPaint.getTextBounds(text, 0, text.length, mProgressTextRect) //代表刚好包含整个字符的的最小的矩形

        //这里我拿到Text的宽度和Text的高度
        var thumbX: Float
        var thumbY: Float
        val scale: Float =
            progress.toFloat() / max.toFloat() //这个是当前滑动到的位置和最大数值的比例(若你的seekBar的foreground有设置RoundRec,这个比例不准确,表现的是seekBar上游标和最大数值的比例)
        // 拖动条两端的偏移
        val thumbOffset = (mThumbWidth - mProgressTextRect.width()) / 2f - (mThumbWidth * scale)
        thumbX = scale * height + thumbOffset // 横坐标是基于由于旋转过后而改变的坐标系
        thumbY =
            width / 2f + mProgressTextRect.height() / 2f // 纵坐标
        Log.e("测试", "thumbX(" + thumbX + ") -- thumbY" + "(" + thumbY + ") --thumbOffset(" + thumbOffset + ")")

        // Turning back 90° about the label point makes the text upright while it stays at the
        // thumb position.
        canvas.rotate(90f, thumbX, thumbY) //以(thumbX,thumbY)为轴心，顺时针翻转90度
        // 一定要记得旋转,否则就会是Text的边框影响
        canvas.drawText(
            text,
            thumbX - mProgressTextRect.width() / 2f - 2,
            thumbY - mProgressTextRect.height() / 2f - 4,
            mPaint
        )

        //drawText（String text（要画的文字）,float x（左下角x）, float y（左下角y）, Paint paint（画笔）)
    }


    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    /**
     * Scales by the smaller of the width/1280 and height/800 factors; on a 1280×720 screen these
     * are 1.0 and 0.9, so 16 becomes 14.
     */
    fun textSize(textSize: Float): Int {
        val minFactor =
            (ScreenUtils.getScreenWidth() / 1280f).coerceAtMost(ScreenUtils.getScreenHeight() / 800f)
        return (textSize * minFactor).roundToInt()
    }

    init {
        init()
    }

    /**
     * Consuming every event without calling super means dragging can never move the thumb.
     */
    @SuppressLint("ClickableViewAccessibility")
     override fun onTouchEvent(event: MotionEvent?): Boolean {

        //禁止处理事件
        return true
    }
}
