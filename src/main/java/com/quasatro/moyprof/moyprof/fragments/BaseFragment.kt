/*
 * Gives fragments the signed-in user's id, token and profile from default preferences reached
 * through the attached host. The id survives recreation through instance state, and any pending
 * request is cancelled on detach.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.quasatro.moyprof.moyprof.models.AuthUser

import unnamed.PreferenceHelper

abstract class BaseFragment : Fragment() {
    protected var mListener: DiscountFragment.OnListFragmentInteractionListener? = null
    /**
     * Works only once onAttach has stored a host that implements the listener interface.
     */
    val pref: SharedPreferences by lazy {
        PreferenceHelper.defaultPrefs(mListener as Context)
    }
    // An id restored from saved state takes precedence over the stored one
    val user_id by lazy {
        // Any failure while reading leaves the id at 0.
        var user = 0
        try {
            user = if (user_idd > 0)
                user_idd
            else
                pref.getInt(PreferenceHelper.USER_KEY, 0)

        } catch (e: Exception){}
        user
    }
    /**
     * A missing or unreadable value gives an empty string.
     */
    val token by lazy {
        var token = ""
        try {
            token = pref.getString(PreferenceHelper.USER_TOKEN, "")!!
        } catch (e: Exception){}
        token
    }
    /**
     * Reads preferences only while user is null, then returns the cached user.
     */
    val authUser: AuthUser?
        get() {
            if (user == null) {
                val s = PreferenceHelper.defaultPrefs(requireContext())
                user = AuthUser.fromSave(
                    s.getString(PreferenceHelper.USER_USER, "")!!,
                    s.getString(PreferenceHelper.USER_TOKEN, "")!!)
            }
            return user
        }

    var user_idd: Int = 0

    var user: AuthUser? = null

    protected var currentRequest: CancellableRequest? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DiscountFragment.OnListFragmentInteractionListener) {
            mListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) run {
            // Set before super.onCreate so user_id sees it on its first read.
            user_idd  = savedInstanceState.getInt("user_id", 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        // Cancelled here so a pending request does not outlive the fragment's attachment.
        currentRequest?.cancel()
        super.onDetach()
        mListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // Reading user_id here computes it if it was never read, and keeps that value from
            // then on.
            outState.putInt("user_id", user_id)
        } catch (e: TypeCastException) {}
        super.onSaveInstanceState(outState)
    }
}
