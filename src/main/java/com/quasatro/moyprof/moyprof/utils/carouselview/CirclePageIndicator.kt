/*
 * Draws a centred row of dots, one per adapter page, and fills the dot of the selected page. It
 * registers itself as the pager's page listener so that onPageSelected moves the fill, and it
 * reads the page count from the adapter on every draw.
 */
package com.quasatro.moyprof.moyprof.utils.carouselview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** One circle per page of a ViewPager, the current page's circle filled. */
open class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    protected var pager: ViewPager? = null
    private var current = 0
    private val radius = 3.5f * resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }

    fun setViewPager(viewPager: ViewPager) {
        // Leaves the previous pager, so only one pager moves the indicator.
        pager?.removeOnPageChangeListener(this)
        pager = viewPager
        viewPager.addOnPageChangeListener(this)
        current = viewPager.currentItem
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 the radius is 7 and the stroke 2, so the dots need 16 px plus vertical
        // padding.
        val height = (2 * radius + strokePaint.strokeWidth).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With zero pages or no pager, nothing is drawn.
        val count = pager?.adapter?.count ?: 0
        if (count == 0) return
        val step = radius * 3
        // Centres of adjacent dots are 3 radii apart. Width 400, 3 pages and radius 7 give step 21
        // and dots at 179, 200 and 221.
        val startX = (width - step * (count - 1)) / 2f
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            canvas.drawCircle(startX + i * step, y, radius, if (i == current) fillPaint else strokePaint)
        }
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
