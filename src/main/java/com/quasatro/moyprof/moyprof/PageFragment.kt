/*
 * Shows one page of a member list, split by whether each member is authorized. newInstance stores
 * the page number in the fragment arguments, and onCreate reads it back. onCreateView then sorts
 * u_list into two lists, shows the chosen list's count and a plural caption, and attaches an
 * anonymous adapter. Tapping a row opens UserActivity for that member. The three binding fields
 * are set in onCreateView and cleared in onDestroyView.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.databinding.ActivityMembersBinding
import com.quasatro.moyprof.moyprof.databinding.MembersUnitBinding
import com.quasatro.moyprof.moyprof.databinding.MyToolbarMembersBinding
import com.quasatro.moyprof.moyprof.models.UserMember
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.getPlural
import com.squareup.picasso.Picasso

class PageFragment : Fragment() {

    companion object {
        val ARG_PAGE = "ARG_PAGE"

        /**
         * Keeping the page in the arguments bundle lets it survive fragment recreation.
         * requireArguments in onCreate throws if the fragment was built without arguments.
         */
        fun newInstance(page: Int): PageFragment {
            val args = Bundle()
            args.putInt(ARG_PAGE, page)
            val fragment = PageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    data class Item(
        val value: String,
        val type: Int
    )

    /**
     * A value of 1 selects the authorized list. Any other value, including the default 0, selects
     * the rest.
     */
    private var mPage = 0

    private var _myToolbarMembersBinding: MyToolbarMembersBinding? = null

    /**
     * Each non-null getter throws if read before onCreateView sets its field or after
     * onDestroyView clears it.
     */
    private val myToolbarMembersBinding get() = _myToolbarMembersBinding!!

    private var _membersUnitBinding: MembersUnitBinding? = null

    private val membersUnitBinding get() = _membersUnitBinding!!

    private var _activityMembersBinding: ActivityMembersBinding? = null

    private val activityMembersBinding get() = _activityMembersBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPage = requireArguments().getInt(ARG_PAGE)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _myToolbarMembersBinding = MyToolbarMembersBinding.inflate(inflater, container, false)
        _membersUnitBinding = MembersUnitBinding.inflate(inflater, container, false)
        _activityMembersBinding = ActivityMembersBinding.inflate(inflater, container, false)

        val view: View =
            inflater.inflate(R.layout.fragment_page, container, false)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvWorkers = view.findViewById<TextView>(R.id.tvWorkers)
        val membRec = view.findViewById<RecyclerView>(R.id.rv_members)

        val authList = ArrayList<UserMember>()
        val noAuthList = ArrayList<UserMember>()


        // Only an authed value exactly equal to "true" counts as authorized. "True", "false" or an
        // empty value all go to noAuthList.
        for (member in u_list){

            if (member.authed == "true"){
                authList.add(member)
            }
            else{
                noAuthList.add(member)
            }

        }

        // The adapter reads list directly on every call, so the row count and order follow that
        // list as it stands.
        fun setList(membRec: RecyclerView, fragment: PageFragment, list: List<UserMember>){


            membRec.layoutManager = LinearLayoutManager(fragment.context)

            val array = object : RecyclerView.Adapter<MembItemHolder>() {


                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): MembItemHolder {
                    return MembItemHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.members_unit, parent, false)
                    )
                }

                override fun getItemCount(): Int {
                    return list.size
                }

                override fun onBindViewHolder(holder: MembItemHolder, position: Int) {
                    // The id is captured per bind, so the click opens the member shown in this
                    // row. Re-setting the listener replaces the one left on a recycled holder.
                    val id = list[position].id

                    holder.membersName.text = list[position].fullName
                    holder.membersGrade.text = list[position].grade

                    // An empty avatar skips the load, so the layout's default image is shown. The
                    // image is cropped to 60x60, and a radius of 30 (half of 60) makes it a full
                    // circle.
                    if (list[position].avatar != ""){
                        Picasso.get().load(list[position].avatar).placeholder(R.drawable.progress_animation).error(
                            R.drawable.ic_user).resize(60, 60).centerCrop().transform(CircularTransformations(30)
                        ).into(holder.avatar)}
                    else {
                        // A recycled holder may still have a load pending for an earlier row.
                        // Cancelling it stops that image from later replacing the default.
                        Picasso.get().cancelRequest(holder.avatar)
                        holder.avatar.setImageDrawable(holder.defaultAvatar)
                    }

                    holder.memberContainer.setOnClickListener {
                        val intent= Intent(fragment.context, UserActivity::class.java)
                        intent.putExtra("mItem", id)
                        intent.putExtra("is_edit", false)
                        // The extras carry the member id and turn off edit mode. The !! throws if
                        // the fragment is detached when the row is tapped.
                        fragment.context!!.startActivity(intent)
                    }
                }


            }

            membRec.adapter = array
        }



                if (mPage == 1) {
                    // For example, 5 authorized members put "5" in tvTitle, and getPlural picks
                    // the caption form from the same count string.
                    tvWorkers.text = getPlural(authList.size.toString(), "работник", "ов", "ов", "", "а", "ов")
                    tvTitle.text = authList.size.toString()
                    setList(membRec, this, authList)

                }
                else {
                    tvWorkers.text = getPlural(noAuthList.size.toString(), "работник", "ов", "ов", "", "а", "ов")
                    // Only this branch sets the orange colour, so the authorized page keeps the
                    // layout's colour.
                    tvTitle.setTextColor(resources.getColor(R.color.text_orange))
                    tvTitle.text = noAuthList.size.toString()
                    setList(membRec, this, noAuthList)
                }
        return view
    }


    override fun onDestroyView() {


        // Nulling the fields drops the fragment's references to views inflated for the destroyed
        // view.
        _myToolbarMembersBinding = null
        _membersUnitBinding = null
        _activityMembersBinding = null
        super.onDestroyView()
    }

    inner class MembItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var membersName: TextView = view.findViewById(R.id.members_name)
        var membersGrade: TextView = view.findViewById(R.id.members_grade)
        var avatar: ImageView = view.findViewById(R.id.avatar)
        /**
         * This captures the layout's own drawable before any Picasso load, so rows with an empty
         * avatar can restore it.
         */
        val defaultAvatar = avatar.drawable
        var memberContainer: ConstraintLayout = view.findViewById(R.id.member_container)
    }
}
