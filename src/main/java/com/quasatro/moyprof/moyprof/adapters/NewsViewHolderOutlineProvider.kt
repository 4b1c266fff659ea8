/*
 * Gives a view a rounded-rectangle outline a little smaller than its background's bounds and
 * raised above them, with a corner radius from the fab_margin dimension.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.scale

class NewsViewHolderOutlineProvider(private val holder: NewsDelegateAdapter.NewsViewHolder) : ViewOutlineProvider() {
    /**
     * Reused on every call and scaled in place, so it starts from the last result when view or
     * background is null.
     */
    private val rect : Rect = Rect()
    override fun getOutline(view: View?, outline: Outline?) {
        if (view != null) {
            val background = view.background
            background?.copyBounds(rect)
        }
        // Shrink the background bounds slightly
        rect.scale(0.95f, 0.98f)
        rect.offset(0, -7) // offset outline slightly upwards
        outline?.setRoundRect(rect, holder.itemView.resources.getDimensionPixelSize(R.dimen.fab_margin).toFloat())
    }
}
