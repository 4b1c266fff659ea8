/*
 * Builds an ordered list of ImageItem entries from a JSON array, one per element, for use as an
 * IMAGE_LIST row.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.iterator

import org.json.JSONArray

class ImageList: ViewType {
    public var image: ArrayList<ImageItem> = ArrayList()
    constructor(obj: JSONArray, without_drawable: Boolean = false) {
        for (item in iterator(obj)) {
            this.image.add(ImageItem(item, without_drawable))
        }
    }
    public var ima: String = ""
    /**
     * A lead URL goes first unless it is the literal string "null"; e.g. im = "a.jpg" with two
     * array items gives three images, with "a.jpg" at index 0.
     */
    constructor(obj: JSONArray, without_drawable: Boolean = false, im: String) {
        if(im != "null") {
            this.ima = im
            val im = ImageItem(im, without_drawable)
            this.image.add(im)
        }
        for (item in iterator(obj)) {
            this.image.add(ImageItem(item, without_drawable))
        }
    }

    override fun getViewType(): Int = AdapterConstants.IMAGE_LIST
}
