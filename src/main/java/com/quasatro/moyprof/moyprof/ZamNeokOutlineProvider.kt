/*
 * Supplies a rounded outline, as used for shadows, built from the view's background bounds. The
 * bounds are passed to scale with 0.95 and 0.98, raised 7 px, and rounded with the fab_margin
 * dimension.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import com.quasatro.moyprof.moyprof.utils.scale

class ZamNeokOutlineProvider(private val boundView: View) : ViewOutlineProvider()
{
    /**
     * The rect is reused across calls, so when the background is null it keeps the previous
     * bounds.
     */
    private val rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        val background: Drawable? = view?.background
        background?.copyBounds(rect)
        rect.scale(0.95f, 0.98f)
        rect.offset(0, -7)

        outline?.setRoundRect(rect,
            boundView.resources.getDimensionPixelSize(R.dimen.fab_margin).toFloat())
    }
}
