/*
 * Picasso transformation that draws the source through a clamped BitmapShader onto a new ARGB_8888
 * bitmap of the same size. A radius of zero clips it to a circle, and any other radius clips it to
 * a rounded rectangle.
 */
package com.quasatro.moyprof.moyprof.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

class RoundTransformations(val radius : Int) : Transformation {

    override fun key(): String {
        return "circle"
    }

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)

        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // The circle is sized from the width only. For a 100x80 source the centre is (50.7, 40.7)
        // and the radius is 48.9, so the bitmap's top and bottom edges cut the circle off. Odd
        // sizes lose the half pixel in the integer division.
        if (radius == 0) {
            canvas.drawCircle(
                source.width/2 + 0.7f, source.height/2 + 0.7f, source.width/2 - 1.1f,
                paint
            )
        } else {
            val r = radius.toFloat()
            canvas.drawRoundRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                r, r,
                paint
            )
        }
        // Picasso expects the source to be recycled when a different bitmap is returned, and
        // output is always a new bitmap here.
        if (source != output) {
            source.recycle()
        }

        return output
    }
}
