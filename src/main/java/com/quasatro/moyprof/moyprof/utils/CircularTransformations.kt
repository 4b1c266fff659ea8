/*
 * Crops images to a circle for Picasso. The source is painted through a clamped shader into a
 * transparent bitmap of the same size, and only the drawn circle keeps its pixels.
 */
package com.quasatro.moyprof.moyprof.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CircularTransformations(val radius: Int) : Transformation {

    override fun key(): String {
        return "circle"
    }

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // Radius 0 means fit to width: for width 100 the circle's x centre is 50.7 and its radius
        // 48.9.
        if (radius == 0)
            canvas.drawCircle(source.width/2 +0.7f,source.height/2+0.7f, source.width/2-1.1f, paint);
        else canvas.drawCircle((source.width / 2).toFloat(), (source.height / 2).toFloat(), radius.toFloat(), paint)

        // Picasso expects the input to be recycled when a new bitmap is returned.
        if (source != output) {
            source.recycle()
        }

        return output
    }

}
