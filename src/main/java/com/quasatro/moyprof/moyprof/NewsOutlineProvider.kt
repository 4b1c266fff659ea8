/*
 * Gives views a rounded-rect outline derived from their background bounds, with the
 * control_corner_material dimension as the corner radius.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.quasatro.moyprof.moyprof.utils.scale

class NewsOutlineProvider(private val activity: NewsActivity) : ViewOutlineProvider() {
    private val rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        // rect is reused across calls, so without a view or background it keeps the previous
        // bounds.
        view?.background?.copyBounds(rect)
        rect.scale(0.98f, 1.0f)
        rect.offset(0, -1)
        outline?.setRoundRect(
            rect,
            activity.resources.getDimensionPixelSize(R.dimen.control_corner_material).toFloat()
        )
    }
}
