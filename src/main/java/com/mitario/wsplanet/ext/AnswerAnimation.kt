/*
 * Fades an ImageView in or out through one top-level AlphaAnimation slot, which each call clears
 * and rebuilds. fadeOut disables the view and hides it when its fade ends, while fadeIn shows it
 * at once and re-enables it only when its own fade ends.
 */
package com.mitario.wsplanet.ext

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

var animation: AlphaAnimation? = null
fun ImageView.fadeIn(animationEnd: () -> Unit) {
    // An already visible view has nothing to fade in, so no listener is attached and the callback
    // never runs.
    if (visibility == View.VISIBLE) return
    releaseAnimation()
    // releaseAnimation has just nulled the reference, so this always builds a new animation.
    if (animation == null) {
        animation = AlphaAnimation(0f, 1f)
    }
    animation?.apply {
        duration = 500
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                this@fadeIn.isEnabled = true
                animationEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }
    startAnimation(animation)
    visibility = View.VISIBLE
}

fun ImageView.fadeOut(animationStart: () -> Unit, animationEnd: () -> Unit) {
    if (visibility != View.VISIBLE) return
    isEnabled = false
    releaseAnimation()
    if (animation == null) {
        animation = AlphaAnimation(1f, 0f)
    }
    animation?.apply {
        duration = 1000
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animationStart()
            }

            override fun onAnimationEnd(animation: Animation) {
                // GONE is set only after the 1000 ms fade, so the view keeps its layout space
                // while it fades.
                visibility = View.GONE
                animationEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }
    startAnimation(animation)
}

private fun ImageView.releaseAnimation() {
    clearAnimation()
    animation = null
}
