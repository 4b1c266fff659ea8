/*
 * Loads a fixed drawable into the holder's background image through Picasso, resized to the
 * current size of pollsnews and center-cropped with rounded corners, showing a placeholder while
 * loading and another drawable if loading fails.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.RoundTransformations
import com.squareup.picasso.Picasso

class NewsViewHolderBackgroImage(private val holder: NewsDelegateAdapter.NewsViewHolder) : () -> Unit {
    override fun invoke() {
        Picasso.get().load(R.drawable.backgroundmenu2)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.abc_btn_check_material)
                .resize(holder.pollsnews.width, holder.pollsnews.height)
                .centerCrop().transform(RoundTransformations(20))
                .into(holder.imageBcgr)
    }
}
