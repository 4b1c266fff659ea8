/*
 * Contract for a delegate that creates RecyclerView holders and binds ViewType items. An adapter
 * can forward its own calls to it.
 */
package com.quasatro.moyprof.moyprof.utils

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface ViewTypeDelegateAdapter {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int)

    fun getItemCount(): Int

}
