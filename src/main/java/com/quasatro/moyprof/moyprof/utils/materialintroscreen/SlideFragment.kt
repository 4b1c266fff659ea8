/*
 * Shows one intro slide whose settings all live in its arguments Bundle, written once by
 * createInstance from a SlideFragmentBuilder and read back by onCreateView and the color
 * accessors. Keeping them in arguments means a fragment the system recreates still has them.
 */
package com.quasatro.moyprof.moyprof.utils.materialintroscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.quasatro.moyprof.moyprof.databinding.FragmentSlideBinding
import com.squareup.picasso.Picasso

/** One intro slide: an image loaded from a URL at a given size, a title and a description. */
class SlideFragment : Fragment() {

    /**
     * Both accessors return color resource ids, not colors. Callers resolve them with
     * ContextCompat.getColor, which needs a real resource, so the builder's colors must be set.
     */
    @ColorRes
    fun backgroundColor(): Int = requireArguments().getInt(BACKGROUND_COLOR)

    @ColorRes
    fun buttonsColor(): Int = requireArguments().getInt(BUTTONS_COLOR)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        val binding = FragmentSlideBinding.inflate(inflater, container, false)
        binding.slideBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor()))
        binding.txtTitleSlide.text = args.getString(TITLE)
        binding.txtDescriptionSlide.text = args.getString(DESCRIPTION)
        // centerInside requires a resize to a positive size, so the builder's width and height
        // must be set. The image is scaled to fit inside width by height, keeping its aspect
        // ratio: an 800×400 image in 300×300 becomes 300×150.
        Picasso.get().load(args.getString(URL))
            .resize(args.getInt(WIDTH), args.getInt(HEIGHT))
            .centerInside()
            .into(binding.imageSlide)
        return binding.root
    }

    companion object {
        private const val BACKGROUND_COLOR = "background_color"
        private const val BUTTONS_COLOR = "buttons_color"
        private const val URL = "url"
        private const val WIDTH = "width"
        private const val HEIGHT = "height"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        /**
         * Copies every builder field, including unset defaults of 0 and null, so later changes to
         * the builder do not reach a fragment already made.
         */
        fun createInstance(builder: SlideFragmentBuilder): SlideFragment {
            val fragment = SlideFragment()
            fragment.arguments = Bundle().apply {
                putInt(BACKGROUND_COLOR, builder.backgroundColor)
                putInt(BUTTONS_COLOR, builder.buttonsColor)
                putString(URL, builder.url)
                putInt(WIDTH, builder.width)
                putInt(HEIGHT, builder.height)
                putString(TITLE, builder.title)
                putString(DESCRIPTION, builder.description)
            }
            return fragment
        }
    }
}
