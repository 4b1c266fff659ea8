/*
 * Shows a swipeable series of onboarding pages built from a JSON array kept in the default
 * preferences. onCreate parses that array into onb_arr, and the inner pager adapter reads it for
 * the page count and for each page's title, text and image URL. Those values reach
 * PlaceholderFragment through its arguments bundle. A page listener and the next-button click keep
 * page in step with the pager, and isEnd swaps the next button for the finish button on the last
 * page.
 */
package com.quasatro.moyprof.moyprof.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.ActivityOnboardsBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentOnboardsBinding
import com.quasatro.moyprof.moyprof.utils.getDp
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.squareup.picasso.Picasso
import org.json.JSONArray
import unnamed.PreferenceHelper

class OnboardsActivity : AppCompatActivity() {

    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter
    private val fragmentOnboardsBinding by lazy {
        FragmentOnboardsBinding.inflate(
            layoutInflater
        )
    }
    private val activityOnboardsBinding by lazy {
        ActivityOnboardsBinding.inflate(layoutInflater)
    }

    var page = 0

    lateinit var onb_arr: JSONArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the status bar, which is then tinted with the overlay
        // colour.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.black_overlaey
        )
        setContentView(activityOnboardsBinding.root)

        val defPre = PreferenceHelper.defaultPrefs(this)
        val pref_settings = defPre.getString(PreferenceHelper.ONBOARDS, "")
        // The parse must come before the adapter is attached, because getCount and getItem read
        // onb_arr; text that is not a JSON array makes this constructor throw JSONException.
        onb_arr = JSONArray(pref_settings)

        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        // Set up the ViewPager with the sections adapter.
        activityOnboardsBinding.container.adapter = mSectionsPagerAdapter

        activityOnboardsBinding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

                // Runs on every scroll callback and uses the stored page, which can still hold the
                // previously selected position at this point.
                isEnd()
            }

            override fun onPageSelected(position: Int) {
                // Keeping page equal to the selected position lets the next button continue from
                // wherever the user swiped to.
                page = position
                isEnd()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        activityOnboardsBinding.textView25.setOnClickListener {
            // Example: with 3 pages and page at 1, a tap sets page to 2 and scrolls there; isEnd
            // then sees 3 == 2 + 1 and shows the finish button.
            page++
            activityOnboardsBinding.container.setCurrentItem(page, true)
        }
    }

    fun isEnd() {
        // True only when the current page is the last item in onb_arr.
        if (onb_arr.length() == page + 1) {
            activityOnboardsBinding.onbBtnFinish.show()
            activityOnboardsBinding.textView25.hide()
        }
        activityOnboardsBinding.onbBtnFinish.setOnClickListener {
            finish()
        }
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Each array item must hold string keys title, text and avatar, or getString throws
            // JSONException; the section number passed on is 1-based.
            val title = onb_arr.getJSONObject(position).getString("title")
            val text = onb_arr.getJSONObject(position).getString("text")
            val avatar = onb_arr.getJSONObject(position).getString("avatar")
            return PlaceholderFragment.newInstance(position + 1, title, text, avatar)
        }

        override fun getCount(): Int {
            return onb_arr.length()
        }
    }

    class PlaceholderFragment : androidx.fragment.app.Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            // The views are looked up on the freshly inflated layout, not through the activity's
            // lazy fragment binding.
            val rootView = inflater.inflate(R.layout.fragment_onboards, container, false)
            val section_label: TextView = rootView.findViewById(R.id.section_label)
            val onb_text: TextView = rootView.findViewById(R.id.onb_text)
            val img: ImageView = rootView.findViewById(R.id.imageView21)

            // A missing argument turns into the text "null" here, because toString is called on a
            // nullable String.
            val title = arguments?.getString(ARG_SECTION_TITLE).toString()
            val text = arguments?.getString(ARG_SECTION_TEXT).toString()
            val avatar = arguments?.getString(ARG_SECTION_AVATAR).toString()

            section_label.text = title
            onb_text.text = text

            // Shows a loader drawable while loading and a broken-image drawable on failure; the
            // width is scaled to 280 dp and a height of 0 keeps the aspect ratio.
            Picasso.get()
                .load(avatar)
                .placeholder(R.drawable.circle_loader)
                .error(R.drawable.ic_broken_image)
                .resize(getDp(280), 0)
                .into(img);
            return rootView
        }

        companion object {
            /**
             * The fragment argument representing the section number for a fragment.
             */
            private const val ARG_SECTION_NUMBER = "section_number"
            private const val ARG_SECTION_TITLE = "section_title"
            private const val ARG_SECTION_TEXT = "section_text"
            private const val ARG_SECTION_AVATAR = "section_avatar"

            /**
             * Returns a new instance of this fragment for the given section
             * number.
             */
            fun newInstance(
                sectionNumber: Int,
                title: String,
                text: String,
                avatar: String,
            ): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                // The data travels in an arguments bundle so that a fragment the system re-creates
                // without this factory still has its content.
                val args = Bundle()
                args.putInt(ARG_SECTION_NUMBER, sectionNumber)
                args.putString(ARG_SECTION_TITLE, title)
                args.putString(ARG_SECTION_TEXT, text)
                args.putString(ARG_SECTION_AVATAR, avatar)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
