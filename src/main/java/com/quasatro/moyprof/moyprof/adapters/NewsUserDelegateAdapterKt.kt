/*
 * Extension helpers switch a like control between its active and inactive look: the Button
 * variants set the start compound drawable and the text colour, and the ImageView variants swap
 * the image.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView

import com.quasatro.moyprof.moyprof.R

fun Button.setActiveLike() {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite_black_2,0, 0, 0)
    this.setTextColor(resources.getColor(R.color.toolbar))

}
fun Button.setUnActiveLike() {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite_black_24dp,0, 0, 0)
    this.setTextColor(resources.getColor(R.color.gray_3))
}

fun Button.setUnActiveLikeUser() {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite_black_24dp,0, 0, 0)
    this.setTextColor(resources.getColor(R.color.like_gray))
}

fun Button.setUnActiveLikeChat() {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite_white,0, 0, 0)
    this.setTextColor(resources.getColor(R.color.mainGray))
}

/**
 * Unlike the inactive variant, this also plays the scale animation on every call.
 */
fun ImageView.setActiveLikeNew() {
    this.setImageResource(R.drawable.like_n)
    startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale))
}

fun ImageView.setUnActiveLikeNew() {
    this.setImageResource(R.drawable.like_n_gray)
}

/**
 * An extension compiles to a static method that takes the receiver first, so these plain wrappers
 * need their own JVM names to avoid a signature clash.
 */
@JvmName("setActiveLikeNewOf")
fun setActiveLikeNew(iv: ImageView) = iv.setActiveLikeNew()
@JvmName("setUnActiveLikeNewOf")
fun setUnActiveLikeNew(iv: ImageView) = iv.setUnActiveLikeNew()
