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
        val ARGUMENT_DIMG = "arg_dImg"
        var titl = "yu"
        /**
         * Kept in the companion, so it is shared by all instances and holds the discount of the
         * last newInst call. Each page shows the title and image in its own arguments.
         */
        lateinit var disco: Discount
        fun newInst(page: Int, dId: Discount): TagFragmentTest {
            var fragmentBundle: Bundle
            val fragment = TagFragmentTest().apply {
                fragmentBundle = Bundle()
                fragmentBundle.putInt(ARGUMENT_PAGE_NUMBER, page)

                disco = dId
                fragmentBundle.putString(ARGUMENT_DTIT, dId.title)
                fragmentBundle.putString(ARGUMENT_DIMG, dId.image)
                arguments = fragmentBundle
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
        // Title and image come from this fragment's arguments, which survive a restore.
        tit.text = requireArguments().getString(ARGUMENT_DTIT)
        Picasso.get()
            .load(requireArguments().getString(ARGUMENT_DIMG))
            .resize(320, 240)
            .into(_binding!!.imageView35)
        return view
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
