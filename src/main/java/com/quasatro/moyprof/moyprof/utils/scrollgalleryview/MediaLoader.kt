/*
 * Implemented by callers: ScrollGalleryView calls loadThumbnail once per added item, and
 * ImageFragment calls loadMedia when its page view is created.
 */
package com.quasatro.moyprof.moyprof.utils.scrollgalleryview

import android.widget.ImageView

/** Loads one gallery item into a page's image view and into its thumbnail. */
interface MediaLoader {
    fun loadMedia(imageView: ImageView)

    fun loadThumbnail(thumbnailView: ImageView)
}
