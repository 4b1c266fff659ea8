/*
 * Handles an upload's response. It records the returned id and the decoded bitmap in the parallel
 * lists images_pk and images_bm, which grow by one together on each call, and then appends a
 * 100×100 thumbnail to the strip.
 */
package com.quasatro.moyprof.moyprof

import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import com.quasatro.moyprof.moyprof.utils.show
import org.json.JSONObject

internal class ProfileImageResultCallback(
    private val activity: NewsActivity,
    private val fileUri: Uri) : (JSONObject) -> Unit {

    override fun invoke(resp: JSONObject) {
        // getInt throws if "id" is missing, and that happens before either list is changed.
        val pkimg: Int = resp.getInt("id")

        activity.images_pk.add(pkimg)

        val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, fileUri)
        activity.images_bm.add(bitmap)

        val imageThumb = ImageView(activity)
        imageThumb.setImageBitmap(bitmap)
        imageThumb.layoutParams = LinearLayout.LayoutParams(100, 100)
        activity.binding.singleNewsImagesLl.addView(imageThumb)
        // sending a comment hides the strip; show it again for the next comment's photos
        activity.binding.horizontalScrollView.show()
    }
}
