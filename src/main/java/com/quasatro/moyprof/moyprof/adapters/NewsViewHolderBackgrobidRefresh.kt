/*
 * Invalidates pollsnews to request a redraw, then calls the holder's backgrobid.
 */
package com.quasatro.moyprof.moyprof.adapters

class NewsViewHolderBackgrobidRefresh(private val holder: NewsDelegateAdapter.NewsViewHolder) : () -> Unit {
    override fun invoke() {
        holder.pollsnews.invalidate()
        holder.backgrobid()
    }
}
