/*
 * Kotlin helpers for views, text, timing and images, most in two forms: an extension for Kotlin
 * and a plain function for Java. The timing helpers post work to the main looper or to a new
 * thread. The image helpers rely on Picasso and the screen width. The text helpers turn HTML,
 * counts and relative paths into display strings. No state is shared between them; each call works
 * only on its arguments.
 */
package com.quasatro.moyprof.moyprof.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.models.ImageList
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream

// Both the extension and the plain form are called; the plain one gets its own JVM name.

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

@JvmName("hideView")
fun hide(v: View) = v.hide()

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showView")
fun show(v: View) = v.show()

fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun toast(ctx: Context, msg: CharSequence) = ctx.toast(msg)

/**
 * With attachToRoot true this returns the group rather than the new view, as
 * LayoutInflater.inflate does. With false it returns the view, given this group's LayoutParams.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Runs f once after ms on the main thread. Exceptions from f are logged, as in
 * NewsWithCategoryFragment.delay.
 */
fun setTimeout(ms: Int, f: () -> Unit) = delay(ms.toLong(), f)

/**
 * Works from any thread, because the Handler is bound to the main looper rather than the caller's.
 * Only Exception is caught, so an Error from f still propagates on the main thread.
 */
fun delay(ms: Long, f: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            f()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, ms)
}

/**
 * Runs f on a background thread.
 */
fun doAsync(f: () -> Unit) {
    // f runs on a new thread on each call, so it must not touch views, and nothing is joined or
    // returned to the caller.
    Thread { f() }.start()
}

/**
 * Shrinks the rect about its centre to sx of its width and sy of its height.
 */
fun Rect.scale(sx: Float, sy: Float) {
    // Width 100 with sx 0.8 insets 10 px on each side, leaving 80. A factor above 1 gives a
    // negative inset and grows the rect.
    inset((width() * (1 - sx) / 2).toInt(), (height() * (1 - sy) / 2).toInt())
}

/**
 * oneLine keeps the text to one ellipsized line, links makes links clickable, raw keeps the
 * trailing blank lines that Html adds after paragraphs.
 */
fun TextView.setHtml(html: String, oneLine: Boolean = false, links: Boolean = false, raw: Boolean = false) {
    // FROM_HTML_MODE_COMPACT exists from API 24; older devices use the one-argument form.
    val spanned: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    else
        @Suppress("DEPRECATION") Html.fromHtml(html)
    text = if (raw) spanned else spanned.trimEnd()
    // oneLine and links only ever switch settings on, so a reused TextView keeps its earlier
    // maxLines, ellipsize and movement method when they are false.
    if (oneLine) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    if (links) movementMethod = LinkMovementMethod.getInstance()
}

@JvmName("setHtmlOf")
fun setHtml(tv: TextView, html: String) = tv.setHtml(html)

/**
 * Display size in px.
 */
fun Context.getScreenMeasure(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    @Suppress("DEPRECATION")
    wm.defaultDisplay.getSize(size)
    return size
}

@JvmName("getScreenMeasureOf")
fun getScreenMeasure(ctx: Context): Point = ctx.getScreenMeasure()

/**
 * Prefixes the site host to a relative path. Absolute URLs, "" and "null" stay as they are.
 */
fun withBaseHost(path: String): String =
    if (path == "" || path == "null" || path.startsWith("http://") || path.startsWith("https://"))
        path
    else
        AdapterConstants.getUrl(path.trimStart('/'))

@JvmName("withBaseHostExt")
fun String.withBaseHost(): String = withBaseHost(this)

/**
 * Picks the suffix of stem for count: s1 for 0, s2 for 11-14, s3 for counts ending in 1,
 * s4 for counts ending in 2-4, s5 otherwise.
 */
fun getPlural(count: String, stem: String, s1: String, s2: String, s3: String, s4: String, s5: String): String {
    // A count that is not an integer is treated as 0 and takes s1.
    val n = count.toIntOrNull() ?: 0
    val suffix = when {
        n == 0 -> s1
        // This is checked before the last digit, so 12 ends in 2 yet takes s2. With
        // getPluralComments, 21 gives 21 комментарий, 3 gives 3 комментария and 113 gives 113
        // комментариев.
        n % 100 in 11..14 -> s2
        n % 10 == 1 -> s3
        n % 10 in 2..4 -> s4
        else -> s5
    }
    return stem + suffix
}

fun getPluralComments(count: String): String =
    count + " " + getPlural(count, "комментари", "ев", "ев", "й", "я", "ев")

@JvmName("getPluralCommentsExt")
fun String.getPluralComments(): String = getPluralComments(this)

/**
 * dp to px with the system density.
 */
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Density comes from Resources.getSystem, not from a Context. toInt truncates, so 3 dp at 2.625
 * gives 7 px.
 */
@JvmName("getDpExt")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("dpExt") get() = getDp(this)

fun Int.toWatchCount(): CharSequence = toString()

/**
 * Adds one Picasso thumbnail per image, each with the listener that onImageClick gives for it.
 */
fun GridLayout.addImagesAsGrid(list: ImageList, onImageClick: (ImageItem) -> View.OnClickListener) {
    // Falls back to 3 columns when none are set; on a 1080 px-wide screen that makes each cell 360
    // px square.
    val columns = if (columnCount > 0) columnCount else 3
    val size = context.getScreenMeasure().x / columns
    for (item in list.image) {
        val image = ImageView(context)
        image.layoutParams = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)
        ).apply {
            // Width 0 with column weight 1 lets the cells share the grid's width, while the height
            // is fixed to the square size.
            width = 0
            height = size
        }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setOnClickListener(onImageClick(item))
        addView(image)
        // Picasso decodes the thumb480 image resized to the cell and cropped, so the bitmap
        // matches what is shown.
        Picasso.get().load(item.thumb480).resize(size, size).centerCrop().into(image)
    }
}

@JvmName("addImagesAsGridTo")
fun addImagesAsGrid(g: GridLayout, list: ImageList, onImageClick: (ImageItem) -> View.OnClickListener) =
    g.addImagesAsGrid(list, onImageClick)

fun rotate(src: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    // filter true smooths the rotated pixels. For 90 or 270 degrees the result's width and height
    // swap.
    return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
}

fun EditText.afterTextChanged(f: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            f(s.toString())
        }
    })
}

/**
 * JPEG, Base64 without line breaks.
 */
fun Bitmap.AsBase64(): String {
    val out = ByteArrayOutputStream()
    // JPEG quality is 90 of 100, and any alpha is lost because JPEG has none.
    compress(Bitmap.CompressFormat.JPEG, 90, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

@JvmName("AsBase64Of")
fun AsBase64(bm: Bitmap): String = bm.AsBase64()

/**
 * Pads the view by the system bar insets, plus top above.
 */
fun View.applySystemWindowInsets(top: Int = 0) {
    // Each inset dispatch replaces all four paddings, so padding set in the layout is overwritten.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemWindowInsets.left,
            systemWindowInsets.top + top,
            systemWindowInsets.right,
            systemWindowInsets.bottom
        )
        // The insets are returned unconsumed, so children still receive them.
        insets
    }
}
