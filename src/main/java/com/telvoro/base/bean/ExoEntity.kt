/*
 * Switches one player view inside a ConstraintLayout between its normal layout and a
 * parent-filling layout. saveParams records the view's size, margins and edge anchors. It then
 * pins all four edges to the parent, sizes the view from ExoControlPlayer.dmWidth and dmHeight,
 * and zeroes the margins. resetParams puts the recorded values back. saveParams must run first, or
 * the fields still hold their initial 0 values.
 */
package com.telvoro.base.bean

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvoro.base.player.ExoControlPlayer

class ExoEntity(private val playerId: Int, private val exoPlayer: ExoControlPlayer) {
    //**************************** 正常大小参数 ****************************
    private var normalWidth = 0
    private var normalHeight = 0
    private var marginTop = 0
    private var marginBottom = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var leftToLeft = 0
    private var leftToRight = 0
    private var topToTop = 0
    private var topToBottom = 0
    private var rightToRight = 0
    private var rightToLeft = 0
    private var bottomToBottom = 0
    private var bottomToTop = 0

    /**
     * Set to true by saveParams and left unchanged by resetParams.
     */
    var isSaved = false
        internal set

    /**
     * The given params are read first and then overwritten in place, and the saved copies are what
     * resetParams restores.
     */
    fun saveParams(params: ConstraintLayout.LayoutParams) {
        isSaved = true
        normalWidth = params.width
        normalHeight = params.height
        marginTop = params.topMargin
        marginBottom = params.bottomMargin
        marginLeft = params.leftMargin
        marginRight = params.rightMargin
        leftToLeft = params.leftToLeft
        leftToRight = params.leftToRight
        topToTop = params.topToTop
        topToBottom = params.topToBottom
        rightToRight = params.rightToRight
        rightToLeft = params.rightToLeft
        bottomToBottom = params.bottomToBottom
        bottomToTop = params.bottomToTop
        //动态设置布局， 参数在代码中设置后 ConstraintSet会动态设置好所有属性
        val set = ConstraintSet()
        // Cloning the parent's current constraints keeps the layout of the other children, and the
        // cast throws if the parent is not a ConstraintLayout.
        set.clone(exoPlayer.parent as ConstraintLayout)
        //清除所有的约束
        set.clear(playerId, ConstraintSet.LEFT)
        set.clear(playerId, ConstraintSet.TOP)
        set.clear(playerId, ConstraintSet.RIGHT)
        set.clear(playerId, ConstraintSet.BOTTOM)
        //左右上下均和父布局对齐
        set.connect(playerId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(playerId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(playerId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        set.connect(playerId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        //重置ConstraintLayout布局参数
        set.applyTo(exoPlayer.parent as ConstraintLayout)
        // Size and margins go into the caller's params object after applyTo, and zero margins let
        // the view reach the parent's edges.
        params.width = ExoControlPlayer.dmWidth
        params.height = ExoControlPlayer.dmHeight
        params.leftMargin = 0
        params.rightMargin = 0
        params.topMargin = 0
        params.bottomMargin = 0
    }

    fun resetParams(params: ConstraintLayout.LayoutParams) {
        params.width = normalWidth
        params.height = normalHeight
        val set = ConstraintSet()
        set.clone(exoPlayer.parent as ConstraintLayout)
        //清除所有的约束
        set.clear(playerId, ConstraintSet.LEFT)
        set.clear(playerId, ConstraintSet.TOP)
        set.clear(playerId, ConstraintSet.RIGHT)
        set.clear(playerId, ConstraintSet.BOTTOM)
        //依次设置各个约束
        if (leftToLeft != -1) {
            set.connect(playerId, ConstraintSet.LEFT, leftToLeft, ConstraintSet.LEFT)
        }
        if (leftToRight != -1) {
            set.connect(playerId, ConstraintSet.LEFT, leftToRight, ConstraintSet.RIGHT)
        }
        if (topToTop != -1) {
            set.connect(playerId, ConstraintSet.TOP, topToTop, ConstraintSet.TOP)
        }
        if (topToBottom != -1) {
            set.connect(playerId, ConstraintSet.TOP, topToBottom, ConstraintSet.BOTTOM)
        }
        if (rightToRight != -1) {
            set.connect(playerId, ConstraintSet.RIGHT, rightToRight, ConstraintSet.RIGHT)
        }
        if (rightToLeft != -1) {
            set.connect(playerId, ConstraintSet.RIGHT, rightToLeft, ConstraintSet.LEFT)
        }
        if (bottomToBottom != -1) {
            // Only the bottom connections carry marginBottom in the ConstraintSet, and the other
            // margins come back through params below.
            set.connect(playerId, ConstraintSet.BOTTOM, bottomToBottom, ConstraintSet.BOTTOM, marginBottom)
        }
        if (bottomToTop != -1) {
            set.connect(playerId, ConstraintSet.BOTTOM, bottomToTop, ConstraintSet.TOP, marginBottom)
        }
        set.applyTo(exoPlayer.parent as ConstraintLayout)
        // The saved anchors are also written back into params so they match the constraints just
        // applied.
        params.leftMargin = marginLeft
        params.topMargin = marginTop
        params.bottomMargin = marginBottom
        params.rightMargin = marginRight
        params.leftToLeft = leftToLeft
        params.leftToRight = leftToRight
        params.topToTop = topToTop
        params.topToBottom = topToBottom
        params.rightToRight = rightToRight
        params.rightToLeft = rightToLeft
        params.bottomToBottom = bottomToBottom
        params.bottomToTop = bottomToTop
    }

}
