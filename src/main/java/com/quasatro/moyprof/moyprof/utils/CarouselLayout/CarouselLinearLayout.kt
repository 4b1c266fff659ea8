/*
 * Draws its children scaled about the layout's centre by the factor last given to setScaleBoth; 1
 * leaves them as laid out. Only drawing changes: measured size, layout and touch areas stay
 * unscaled.
 */
package com.quasatro.moyprof.moyprof.utils.CarouselLayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout whose content is drawn scaled about its centre, for the carousel pages. */
class CarouselLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var scale = 1f

    fun setScaleBoth(scale: Float) {
        this.scale = scale
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // At 0.8 on a 500 px-wide page, content shrinks toward x = 250.
        canvas.scale(scale, scale, width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
