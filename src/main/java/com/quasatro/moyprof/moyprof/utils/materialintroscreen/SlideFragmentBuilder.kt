/*
 * Gathers a slide's colors, image URL and size, title and description through chained setters that
 * each return the builder, then hands itself to SlideFragment.createInstance, which reads the
 * internal getters.
 */
package com.quasatro.moyprof.moyprof.utils.materialintroscreen

import androidx.annotation.ColorRes

/** Collects one slide's settings; build() makes the SlideFragment. */
class SlideFragmentBuilder {
    /**
     * Getters are internal so createInstance can read them. Setters are private, so only the
     * chained methods change the values, and unset ones stay 0 or null.
     */
    internal var backgroundColor = 0
        private set
    internal var buttonsColor = 0
        private set
    internal var url: String? = null
        private set
    internal var width = 0
        private set
    internal var height = 0
        private set
    internal var title: String? = null
        private set
    internal var description: String? = null
        private set

    fun backgroundColor(@ColorRes color: Int): SlideFragmentBuilder {
        backgroundColor = color
        return this
    }

    fun buttonsColor(@ColorRes color: Int): SlideFragmentBuilder {
        buttonsColor = color
        return this
    }

    fun url(url: String): SlideFragmentBuilder {
        this.url = url
        return this
    }

    fun width(width: Int): SlideFragmentBuilder {
        this.width = width
        return this
    }

    fun height(height: Int): SlideFragmentBuilder {
        this.height = height
        return this
    }

    fun title(title: String): SlideFragmentBuilder {
        this.title = title
        return this
    }

    fun description(description: String): SlideFragmentBuilder {
        this.description = description
        return this
    }

    /**
     * Each call makes a new fragment from the current values, so one builder can produce several
     * slides.
     */
    fun build(): SlideFragment = SlideFragment.createInstance(this)
}
