/*
 * Runs after an image upload answers with JSON. The returned "id" and the bitmap read from fileUri
 * are appended to images_pk and images_bm, which keeps the two lists paired by index. A 100 by 100
 * pixel ImageView is then added to the images row.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Bitmap
import android.provider.MediaStore
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import org.json.JSONObject

class ProfileImageUploadCallback(
    private val activity: AddNewsActivity,
    private val fileUri: Uri
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val newsId = json.getInt("id")
        activity.images_pk.add(newsId)
        val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, fileUri) as Bitmap
        activity.images_bm.add(bitmap)
        val image = ImageView(activity)
        image.setImageBitmap(bitmap)
        image.layoutParams = LinearLayout.LayoutParams(100, 100)
        activity.activityAddNewsBinding.singleNewsImagesLl.addView(image)
    }
}
