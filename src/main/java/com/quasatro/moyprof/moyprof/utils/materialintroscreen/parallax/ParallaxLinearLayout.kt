package com.quasatro.moyprof.moyprof.utils.materialintroscreen.parallax

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The root of an intro slide's layout. */
class ParallaxLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
