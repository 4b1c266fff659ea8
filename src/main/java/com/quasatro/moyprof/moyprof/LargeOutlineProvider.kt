/*
 * Shapes a view's outline as a rounded rectangle, shrunk from and raised above its background
 * bounds; thisMap only supplies the corner radius resource.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.quasatro.moyprof.moyprof.utils.scale

class LargeOutlineProvider(private val thisMap: View) : ViewOutlineProvider() {
    private val rect = Rect()
    override fun getOutline(view: View?, outline: Outline?) {
        // rect is a reused field, so with no view or background it keeps its last bounds.
        view?.background?.copyBounds(rect)
        rect.scale(0.96f, 0.69f)
        rect.offset(0, -26)
        outline?.setRoundRect(rect, thisMap.resources.getDimensionPixelSize(R.dimen.control_corner_material).toFloat())
    }


}
