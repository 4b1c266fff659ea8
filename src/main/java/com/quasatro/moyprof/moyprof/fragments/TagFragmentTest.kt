package com.quasatro.moyprof.moyprof.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.FragmentTagTestBinding
import com.quasatro.moyprof.moyprof.models.Discount
import com.squareup.picasso.Picasso

class TagFragmentTest : Fragment() {

    private var _binding: FragmentTagTestBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    companion object {
        val ARGUMENT_PAGE_NUMBER = "arg_page_number"
        val ARGUMENT_DID = "arg_did"
        val ARGUMENT_DTIT = "arg_dTIT"
        var titl = "yu"
        /**
         * Kept in the companion, so it is shared by all instances. The last newInst call decides
         * what every instance shows, and onCreateView throws if it was never set.
         */
        lateinit var disco: Discount
        fun newInst(page: Int, dId: Discount): TagFragmentTest {
            var fragmentBundle: Bundle
            val fragment = TagFragmentTest().apply {
                fragmentBundle = Bundle()
                fragmentBundle.putInt(ARGUMENT_PAGE_NUMBER, page)

                disco = dId
                fragmentBundle.putString(ARGUMENT_DTIT, dId.title)
            }
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentTagTestBinding.inflate(inflater, container, false)
        val view = binding.root
        val tit = _binding!!.tittle
        // Title and image come from the shared disco, not from this fragment's arguments.
        tit.text = disco.title
        Picasso.get()
            .load(disco.image)
            .resize(320, 240)
            .into(_binding!!.imageView35)
        return view
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
