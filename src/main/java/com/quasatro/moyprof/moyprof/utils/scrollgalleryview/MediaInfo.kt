/*
 * Wraps a MediaLoader. The private constructor leaves mediaLoader as the only way to create one,
 * and it is static so that Java callers can reach it.
 */
package com.quasatro.moyprof.moyprof.utils.scrollgalleryview

/** One item of ScrollGalleryView, shown through its loader. */
class MediaInfo private constructor(val loader: MediaLoader) {
    companion object {
        @JvmStatic
        fun mediaLoader(loader: MediaLoader): MediaInfo = MediaInfo(loader)
    }
}
