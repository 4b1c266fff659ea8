/*
 * Displays one drawable resource as a cover image that fills its frame, for use as a carousel
 * page. newInstance stores the resource id in the arguments Bundle, so the id survives the
 * fragment being recreated. onCreate reads the id back, and onCreateView inflates the page and
 * sets the image with center-crop scaling. Two view bindings are also inflated and then cleared in
 * onDestroyView.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.ItemDiscountCarouselBinding
import com.quasatro.moyprof.moyprof.databinding.ItemDiscountCarouselTwoBinding

class OverlapFragment : Fragment() {

    private var _itemDiscountCarouselBinding: ItemDiscountCarouselBinding? = null
    private var _itemDiscountCarouselTwoBinding: ItemDiscountCarouselTwoBinding? = null
    private val itemDiscountCarouselTwoBinding get() = _itemDiscountCarouselTwoBinding!!
    private val itemDiscountCarouselBinding get() = _itemDiscountCarouselBinding!!
    internal var resourceId: Int = 0

    companion object {
        internal val ARG_RES_ID = "ARG_RES_ID"
        /**
         * Use this factory rather than the constructor: onCreate calls requireArguments, which
         * throws if no arguments were set.
         */
        fun newInstance(@DrawableRes resourceId: Int): OverlapFragment {
            val fragment = OverlapFragment()
            val argsBundle = Bundle()
            argsBundle.putInt(ARG_RES_ID, resourceId)
            fragment.arguments = argsBundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Read once per creation, before onCreateView uses it to pick the drawable.
        resourceId = requireArguments().getInt(ARG_RES_ID)
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _itemDiscountCarouselTwoBinding = ItemDiscountCarouselTwoBinding.inflate(inflater, container, false)
        _itemDiscountCarouselBinding = ItemDiscountCarouselBinding.inflate(inflater, container, false)
        // The returned hierarchy is its own inflation of item_discount_carousel_two, separate from
        // the two bindings above.
        val currentView = inflater.inflate(R.layout.item_discount_carousel_two, container, false)

        currentView.findViewById<ImageView>(R.id.image_cover).run {
            this.setImageDrawable(ContextCompat.getDrawable(requireContext(), resourceId))
            // CENTER_CROP fills the view and trims overflowing edges instead of letterboxing.
            this.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        return currentView
    }

    override fun onDestroyView() {
        // Both bindings are cleared so that no view references are held after the view is
        // destroyed.
        _itemDiscountCarouselTwoBinding = null
        _itemDiscountCarouselBinding = null
        super.onDestroyView()
    }
}
