// Stands in for SmoothBottomBar's BottomBarItem (me.ibrahimsn.lib).
// A small replacement written from this app's callers: an item's title, icon and where it is drawn.
package me.ibrahimsn.lib

import android.graphics.RectF
import android.graphics.drawable.Drawable

class BottomBarItem(
    val title: String,
    val icon: Drawable?,
    /** The item's area on the bar, set when the bar is laid out. */
    val rect: RectF = RectF()
)
