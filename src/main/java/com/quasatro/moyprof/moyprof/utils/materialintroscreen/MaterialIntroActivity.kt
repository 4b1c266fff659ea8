/*
 * Runs a slide intro: a subclass adds SlideFragments once onCreate has run, the pager adapter
 * serves them from the shared slides list, and every page change or added slide runs updateButtons
 * again to set back and skip visibility and tint. Next on the last slide and skip both go through
 * finishIntro, which calls the onFinish hook before finishing the activity.
 */
package com.quasatro.moyprof.moyprof.utils.materialintroscreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quasatro.moyprof.moyprof.databinding.ActivityMaterialIntroBinding

/**
 * A pager of intro slides with back, next and skip buttons and a dot indicator. Next on the last
 * slide, or skip, ends the intro: onFinish() is called and the activity finishes.
 */
abstract class MaterialIntroActivity : AppCompatActivity() {

    /**
     * Lazy because layoutInflater needs the activity's window, which does not exist yet when
     * fields are initialised; the first use is setContentView in onCreate.
     */
    private val binding: ActivityMaterialIntroBinding by lazy {
        ActivityMaterialIntroBinding.inflate(layoutInflater)
    }
    private val slides = ArrayList<SlideFragment>()
    /**
     * Set in onCreate, so calling addSlide before super.onCreate has returned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SlidesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        adapter = SlidesAdapter(supportFragmentManager)
        binding.viewPagerSlides.adapter = adapter
        binding.indicator.setViewPager(binding.viewPagerSlides)
        binding.viewPagerSlides.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButtons()
            }
        })
        binding.buttonNext.setOnClickListener {
            val current = binding.viewPagerSlides.currentItem
            // Compares with the last index: with 3 slides, next on index 2 finishes. With no
            // slides, size - 1 is -1, so any tap finishes.
            if (current >= slides.size - 1) {
                finishIntro()
            } else {
                binding.viewPagerSlides.currentItem = current + 1
            }
        }
        binding.buttonBack.setOnClickListener {
            // Back is hidden on the first slide, and ViewPager clamps a negative item to 0 while
            // it has pages.
            binding.viewPagerSlides.currentItem = binding.viewPagerSlides.currentItem - 1
        }
        binding.buttonSkip.setOnClickListener { finishIntro() }
        // Sets the starting state before any slide exists: back hidden, skip shown, and no tint
        // because there is no slide to take a color from.
        updateButtons()
    }

    fun addSlide(slide: SlideFragment) {
        slides.add(slide)
        // Lets the pager and adapter see the new count; FragmentPagerAdapter keeps existing
        // positions unchanged, which suits appending.
        adapter.notifyDataSetChanged()
        binding.indicator.update()
        updateButtons()
    }

    /** Called when the user has passed the last slide or skipped the intro. */
    open fun onFinish() {}

    private fun finishIntro() {
        onFinish()
        finish()
    }

    // Back is offered from the second slide on, skip on the first; the slide's buttons colour
    // tints them.
    private fun updateButtons() {
        val current = binding.viewPagerSlides.currentItem
        binding.buttonBack.visibility = if (current > 0) View.VISIBLE else View.INVISIBLE
        binding.buttonSkip.visibility = if (current == 0) View.VISIBLE else View.INVISIBLE
        // Returns before tinting when the current index has no slide, e.g. with an empty list; the
        // visibility set above still applies.
        val slide = slides.getOrNull(current) ?: return
        val color = ContextCompat.getColor(this, slide.buttonsColor())
        binding.buttonNext.setColorFilter(color)
        binding.buttonBack.setColorFilter(color)
        binding.buttonSkip.setColorFilter(color)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown slide is resumed and the others
     * stay STARTED. getItem runs only when the manager holds no fragment for a position, so the
     * same SlideFragment instances are reused.
     */
    private inner class SlidesAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = slides.size

        override fun getItem(position: Int): Fragment = slides[position]
    }
}
