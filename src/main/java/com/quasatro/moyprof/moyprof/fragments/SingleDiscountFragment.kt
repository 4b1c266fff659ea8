/*
 * Shows a scrolling list of user comments loaded page by page from the profmmk.ru comments API,
 * with the category filter chosen by the position argument. onCreateView waits one second, fetches
 * the first page through startFuelComments, binds each CommentSingle to a row and then attaches an
 * infinite-scroll listener. startFuelComments parses each JSON page, stores its "next" link in the
 * shared next field and passes the parsed comments to a callback. Later pages follow next and are
 * appended to the same list. onDestroyView clears the bindings, and the first-page callback checks
 * for that before touching views.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.NewsActivity
import com.quasatro.moyprof.moyprof.PhotoActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.FragmentCommentsSingleBinding
import com.quasatro.moyprof.moyprof.databinding.SingleFragmentCommentBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.CommentSingle
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.addImagesAsGrid
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.scale
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.quasatro.moyprof.moyprof.utils.toast
import com.list.rados.fast_list.bind
import com.list.rados.fast_list.update
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

class SingleDiscountFragment : BaseFragment() {
    /**
     * URL of the following page, taken from the last response's "next" field; org.json returns the
     * text "null" when that field is JSON null, so both null and "null" mean no more pages.
     */
    var next : String? = null

    private var _fragmentCommentsSingleBinding: FragmentCommentsSingleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that runs asynchronously
     * must check the nullable field instead.
     */
    private val fragmentCommentsSingleBinding get() = _fragmentCommentsSingleBinding!!

    private var _singleFragmentCommentBinding: SingleFragmentCommentBinding? = null
    private val singleFragmentCommentBinding get() = _singleFragmentCommentBinding!!

    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws unless the fragment was created through newInstance or otherwise
        // given an arguments bundle.
        position = requireArguments().getInt(ARG_POSITION)

    }


    companion object {
        val ARG_POSITION = "position"

        fun newInstance(position: Int): SingleDiscountFragment {
            val fragment = SingleDiscountFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _fragmentCommentsSingleBinding = FragmentCommentsSingleBinding.inflate(inflater, container, false)
        _singleFragmentCommentBinding = SingleFragmentCommentBinding.inflate(inflater, container, false)
        val view = fragmentCommentsSingleBinding.root
        setTimeout(1000) {
            // Position 1 filters by item__category=3, position 2 by item__category=1, and any
            // other position, such as 0, keeps the unfiltered list.
            var url = "https://profmmk.ru/api/all-comments/"
            when(position) {
                1 -> url = "https://profmmk.ru/api/all-comments/?item__category=3"
                2 -> url = "https://profmmk.ru/api/all-comments/?item__category=1"
            }
            // Shared by the first load and every later page, so each page is appended after the
            // rows already shown.
            val commentList = arrayListOf<CommentSingle>()
            startFuelComments(url) {
                // The response can arrive after the view is destroyed; without this check the
                // binding getter would throw.
                if (_fragmentCommentsSingleBinding == null) return@startFuelComments
                commentList.addAll(it)
                // Passes a snapshot copy of the list; later pages go through update with the full
                // accumulated list.
                fragmentCommentsSingleBinding.rvFragmentComments.bind(
                    commentList.toList(),
                    R.layout.single_fragment_comment
                ) { bindView: View, item: CommentSingle, i: Int ->
                    // Bind to the row view being displayed
                    val singleFragmentCommentBinding = SingleFragmentCommentBinding.bind(bindView)
                    if (singleFragmentCommentBinding.commentText != null) {


                        // The outline is not used to clip the card, only to shape its outline, for
                        // example its shadow.
                        singleFragmentCommentBinding.cardComment.clipToOutline = false
                        singleFragmentCommentBinding.cardComment.outlineProvider =
                            object : ViewOutlineProvider() {
                                private val rect = Rect()
                                override fun getOutline(view: View?, outline: Outline?) {
                                    // Starts from the background bounds, shrinks them to 94% of
                                    // the width and 93% of the height, and shifts them up by 5
                                    // pixels. The corner radius reuses the fab_margin dimension.
                                    view?.background?.copyBounds(rect)
                                    rect.scale(0.94f, 0.93f)
                                    rect.offset(0, -5)
                                    outline?.setRoundRect(
                                        rect,
                                        bindView.resources.getDimensionPixelSize(R.dimen.fab_margin)
                                            .toFloat()
                                    )
                                }
                            }

                        singleFragmentCommentBinding.commentText.setHtml(item.text)
                        singleFragmentCommentBinding.commentUsername.text =
                            item.first_name + " " + item.last_name
                        singleFragmentCommentBinding.commentDate.text =
                            item.date.toNewsDate()
                        singleFragmentCommentBinding.textView11.setHtml(item.news_title)

                        val avatar = item.avatar
                        // Rows are recycled, so with no avatar URL any pending Picasso load for
                        // this view is cancelled and the image cleared. Otherwise the previous
                        // row's picture could appear here.
                        if (avatar != "") {
                            // Loads the avatar at 50×50, crops it to the centre and rounds it with
                            // radius 25, which is half the size.
                            Picasso.get().load(avatar).placeholder(R.drawable.progress_animation)
                                .resize(50, 50).centerCrop().transform(CircularTransformations(25))
                                .into(singleFragmentCommentBinding.commentAvatar)

                        } else {
                            Picasso.get().cancelRequest(singleFragmentCommentBinding.commentAvatar)
                            singleFragmentCommentBinding.commentAvatar.setImageDrawable(null)
                        }
                        // Hidden when there are no images, so a recycled row does not keep the
                        // previous comment's grid visible.
                        if (item.images.image.size > 0) {
                            singleFragmentCommentBinding.images.show()
                            singleFragmentCommentBinding.images.addImagesAsGrid(item.images) { itm: ImageItem ->
                                View.OnClickListener {
                                    onPhotoClick(itm)
                                }
                            }
                        } else {
                            singleFragmentCommentBinding.images.hide()
                        }
                        singleFragmentCommentBinding.commentAvatar.setOnClickListener {}
                        // Opens the commented news item and sets to_comment so NewsActivity
                        // receives a flag for the comments.
                        singleFragmentCommentBinding.textView11.setOnClickListener {
                            val intent = Intent(bindView.context, NewsActivity::class.java).apply {
                                putExtra("mItem", item.item)
                                putExtra("to_comment", true)
                            }
                            bindView.context.startActivity(intent)
                        }
                    }


                }

                // Registered inside the first-page callback, which runs once per view, so the
                // listener is added only after the list has its first rows.
                fragmentCommentsSingleBinding.rvFragmentComments.addOnScrollListener(
                    object :
                        InfScroll(
                            fragmentCommentsSingleBinding.rvFragmentComments.layoutManager!!
                        ) {
                        override fun onLoadMore(
                            page: Int, totalItemsCount: Int,
                            view: RecyclerView?
                        ) {
                            // Cancels any request still running before starting the next page, so
                            // a fast scroll does not append the same page twice.
                            if (next != null && next != "null") {
                                currentRequest?.cancel()
                                currentRequest = startFuelComments(next!!) {
                                    commentList.addAll(it)
                                    fragmentCommentsSingleBinding.rvFragmentComments.update(
                                        commentList
                                    )
                                }
                            } else if (next == "null") {
                                // Reached only after a response has set next to the JSON null
                                // value, which means the last page was loaded.
                                context!!.toast("Комментариев больше нет")
                            }

                        }
                    })
            }
        }

        return view
    }

    /**
     * Opens PhotoActivity with the tapped image's avatar URL; a null item passes a null extra.
     */
    fun onPhotoClick ( item: ImageItem? ) {

            val intent = Intent(context, PhotoActivity::class.java).apply {
                putExtra("avatar", item?.avatar)
            }
            startActivity(intent)

    }

    /**
     * Returns the Fuel request so the caller can keep it and cancel it later. The callback runs
     * only for a successful response that parses fully.
     */
    private fun startFuelComments(url: String = "https://profmmk.ru/api/all-comments/", callback: (commentSources: List<CommentSingle>) -> Unit) =
       Fuel.get(url).responseString { request, response, result ->
           when(result) {
               is Result.Failure -> {
                   setTimeout(7000) { }
               }

               is Result.Success -> {
                   val data = result.get()
                   val (bytes, error) = result
                   // The current user's id, read from saved preferences with empty strings as
                   // defaults, is passed into each CommentSingle along with its JSON object.
                   val currentUser = AuthUser.fromSave(
                       pref.getString(PreferenceHelper.USER_USER, "")!!,
                       pref.getString(PreferenceHelper.USER_TOKEN, "")!!
                   )
                   try {
                       val obj = JSONObject(data)
                       // Updated before the results are parsed, so next already points to the
                       // following page when the callback triggers the next scroll load.
                       next = obj.getString("next")
                       val commentSources = obj.getJSONArray("results")
                       val list = arrayListOf<CommentSingle>()
                       for (i in 0 until commentSources.length()) {
                           list.add(CommentSingle(currentUser.id, commentSources[i] as JSONObject))
                       }
                       callback.invoke(list)
                   } catch (ex: Exception) {
                       ex.printStackTrace()
                       when (ex) {
                           is JSONException -> {
                               println("JSONException: ${ex.message}")
                           }
                           is NullPointerException -> {
                               println("NullPointerException: ${ex.message}")
                           }
                           else -> {
                               println("An exception [${ex.javaClass.simpleName}\"] was thrown")
                           }
                       }
                   }
               }
           }
       }

    override fun onDestroyView() {
        // Both bindings are released here so the fragment holds no views after they are destroyed;
        // pending callbacks check the nullable field.
        _fragmentCommentsSingleBinding = null
        _singleFragmentCommentBinding = null
        super.onDestroyView()
    }
}
