/*
 * Fragment for one carousel page. It takes its position and scale from its arguments, loads the
 * image at that position into an ImageView sized to half the screen, and applies the scale to the
 * root container. onCreate reads the screen size before onCreateView uses it, and instances must
 * come from newInstance so that the arguments exist.
 */
package com.quasatro.moyprof.moyprof.utils.CarouselLayout

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.quasatro.moyprof.moyprof.DiscoCarouselActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.PicassoAlpha
import com.quasatro.moyprof.moyprof.utils.RoundTransformations
import com.squareup.picasso.Picasso

class ItemFragment2 : Fragment() {

    /**
     * Both are set in onCreate and stay 0 until then.
     */
    private var screenWidth :Int = 0
    private var screenHeight: Int = 0
    companion object {

        private const val POSITON = "position"
        private const val SCALE = "scale"
        private const val DRAWABLE_RESOURE="resource"

        fun newInstance(
            context: DiscoCarouselActivity, pos: Int, scale: Float
        ): Fragment {
            val b = Bundle()
            b.putInt(POSITON, pos)
            b.putFloat(SCALE, scale)
            // Fragment.instantiate creates the fragment by reflection and attaches b as its
            // arguments.
            return Fragment.instantiate(context, ItemFragment2::class.java.name, b)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which sizes the image from these values.
        getWidthAndHeight()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With no parent container, no view is created.
        if (container == null) {
            return null
        }
        // requireArguments throws if the fragment was not created through newInstance.
        val position = requireArguments().getInt(POSITON)
        val scale = requireArguments().getFloat(SCALE)
        // On a 1080x1920 screen the image view becomes 540x960, though Picasso still decodes the
        // bitmap at 330x400 with center crop.
        val params = LinearLayout.LayoutParams(screenWidth/2,screenHeight/2)

        val linearLayout: LinearLayout = inflater
            .inflate(R.layout.fragment_image, container, false) as LinearLayout
        val root=linearLayout.findViewById<View>(R.id.root_container) as CarouselLinearLayout
        val   imageView = linearLayout.findViewById<View>(R.id.pagerImg) as ImageView
        imageView.layoutParams=params
        // position must be a valid index into imageArray. The placeholder shows while loading, the
        // error drawable shows on failure, and the two transforms apply in the order given.
        Picasso.get().load(DiscoCarouselActivity.imageArray[position])
            .placeholder(R.drawable.progress_animation).error(R.drawable.ic_broken_image)
            .resize(330, 400).centerCrop().transform(RoundTransformations(15))
            .transform(PicassoAlpha(10,context))
            .into(imageView)
        // Clicks on the image are consumed without any action
        imageView.setOnClickListener {
        }
        root.setScaleBoth(scale)
        return linearLayout

    }
    private fun getWidthAndHeight() {
        val dm = DisplayMetrics()
        // If the window manager is null, dm keeps its zero fields, so both sizes stay 0.
        requireActivity().windowManager?.defaultDisplay?.getMetrics(dm)
        screenHeight = dm.heightPixels
        screenWidth = dm.widthPixels
    }


}
