/*
 * Loads one URL into a gallery's image views through the shared Picasso instance. The full view
 * gets the image at its natural size; the thumbnail is fitted to its view and centre-cropped.
 */
package com.quasatro.moyprof.moyprof.utils

import android.widget.ImageView
import com.quasatro.moyprof.moyprof.utils.scrollgalleryview.MediaLoader
import com.squareup.picasso.Picasso

/** A gallery item loaded from a URL with Picasso. */
class PicassoImageLoader(private val url: String) : MediaLoader {

    override fun loadMedia(imageView: ImageView) {
        Picasso.get().load(url).into(imageView)
    }

    override fun loadThumbnail(thumbnailView: ImageView) {
        Picasso.get().load(url).fit().centerCrop().into(thumbnailView)
    }
}
