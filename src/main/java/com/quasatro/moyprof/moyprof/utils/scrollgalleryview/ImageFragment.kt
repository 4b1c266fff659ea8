/*
 * Builds one gallery page: newInstance puts the zoom flag in arguments and the MediaInfo in a
 * plain field, and onCreateView applies the flag to the PhotoView and lets the item's loader fill
 * it.
 */
package com.quasatro.moyprof.moyprof.utils.scrollgalleryview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quasatro.moyprof.moyprof.databinding.ImageFragmentBinding

/** One page of ScrollGalleryView: the item's image in a PhotoView. */
class ImageFragment : Fragment() {
    // Set by the gallery's adapter; a fragment the system recreates on its own has none.
    var mediaInfo: MediaInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ImageFragmentBinding.inflate(inflater, container, false)
        // Zoom is kept in arguments so that it survives recreation; requireArguments throws for a
        // fragment made without newInstance.
        binding.photoView.isZoomable = requireArguments().getBoolean(ZOOM)
        mediaInfo?.loader?.loadMedia(binding.photoView)
        return binding.root
    }

    companion object {
        private const val ZOOM = "zoom"

        fun newInstance(mediaInfo: MediaInfo, zoom: Boolean): ImageFragment {
            val fragment = ImageFragment()
            fragment.mediaInfo = mediaInfo
            fragment.arguments = Bundle().apply { putBoolean(ZOOM, zoom) }
            return fragment
        }
    }
}
