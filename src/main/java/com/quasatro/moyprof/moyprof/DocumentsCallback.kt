/*
 * Appends a batch of documents to the shared commlist and installs a new layout manager and
 * adapter on activity.rvComm that list every document gathered so far. Each row shows the document
 * title. Tapping its documUrl view hands the document's file value to the system as a view intent.
 */
package com.quasatro.moyprof.moyprof

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.Documents
import com.quasatro.moyprof.moyprof.utils.toast

internal class DocumentsCallback(private val commlist: MutableList<Documents>,
                                 private val activity: UserActivity)
    : (List<Documents>)-> Unit {
    override fun invoke(list: List<Documents>) {
        commlist.addAll(list)
        activity.rvComm.layoutManager = LinearLayoutManager(activity)
        activity.rvComm.adapter = object : RecyclerView.Adapter<UserActivity.DocItemHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserActivity.DocItemHolder {
                return activity.DocItemHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.fragment_docum_profile, parent, false))
            }

            // The count is read from commlist on each call, so it tracks the shared list's current
            // size.
            override fun getItemCount(): Int {
                return commlist.size
            }

            override fun onBindViewHolder(holder: UserActivity.DocItemHolder, position: Int) {

                // Only the title is bound here, and the file value is read from commlist at click
                // time rather than stored in the holder.
                holder.documTitle.text = commlist[position].title

                holder.documUrl.setOnClickListener {
                    // file is used as-is as the URI. ACTION_VIEW lets the system choose an app,
                    // and a toast tells the user when none can open it.
                    val url = commlist[position].file
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Only ActivityNotFoundException is caught here, and it is thrown when no
                    // installed app handles the URI.
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        activity.toast("Возникла ошибка.")
                    }
                }
            }

        }
    }
}
