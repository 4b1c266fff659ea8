/*
 * Shows one intro page with a title, a description and a drawable image. newInstance packs these
 * three values into the arguments bundle. onCreate copies them into fields, and onCreateView
 * writes them into the inflated layout. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.quasatro.moyprof.moyprof.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quasatro.moyprof.moyprof.databinding.FragmentIntroBinding

class IntroFragment : Fragment() {

    private var _binding: FragmentIntroBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var ti:String
    lateinit var te:String
    var im:Int = 0

    companion object {
        val ARGUMENT_T = "arg_r"
        val ARGUMENT_D = "arg_d"
        val ARGUMENT_I = "arg_i"

        /**
         * Passing values through arguments instead of a constructor lets them survive when the
         * system recreates the fragment.
         */
        fun newInstance(tit:String,desc:String, img:Int): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle().apply {
                putString(ARGUMENT_T, tit)
                putString(ARGUMENT_D, desc)
                putInt(ARGUMENT_I, img)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and the !! throws if a string
        // is absent, so instances must come from newInstance.
        ti = requireArguments().getString(ARGUMENT_T)!!
        te = requireArguments().getString(ARGUMENT_D)!!
        // A missing image id reads as 0.
        im = requireArguments().getInt(ARGUMENT_I)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentIntroBinding.inflate(inflater, container, false)
        binding.introtit.setText(ti)
        binding.introtex.setText(te)
        binding.introimg.setImageResource(im)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
