/*
 * Picasso transformation that crops the centred square of the source and redraws it with corners
 * rounded to one eighth of the side length.
 */
package com.quasatro.moyprof.moyprof.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

class RoundedCornersTransform : Transformation {
    override fun key(): String = "rounded_corners"

    override fun transform(source: Bitmap?): Bitmap {
        // The !! makes a null source throw instead of returning.
        val size = Math.min(source?.width!!, source.height)

        // For a 200x120 source, size is 120 and the crop starts at x 40, y 0.
        val output = Bitmap.createBitmap(source, (source.width - size)/2, (source.height - size)/2, size, size)
        if (output != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        // With size 120, each corner radius is 15.
        val r = size /8f
        canvas.drawRoundRect(RectF(0f, 0f, size.toFloat(), size.toFloat()), r, r, paint)

        // The cropped square is recycled in every case, including when it is the source itself
        // because the source was already square.
        output.recycle()

        return bitmap
    }
}
