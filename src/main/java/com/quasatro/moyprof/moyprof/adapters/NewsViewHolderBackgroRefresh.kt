/*
 * Invalidates pollsnews so it is redrawn, then calls the holder's backgro.
 */
package com.quasatro.moyprof.moyprof.adapters

class NewsViewHolderBackgroRefresh(private val holder: NewsDelegateAdapter.NewsViewHolder) : () -> Unit {
    override fun invoke() {
        holder.pollsnews.invalidate()
        holder.backgro()
    }
}
