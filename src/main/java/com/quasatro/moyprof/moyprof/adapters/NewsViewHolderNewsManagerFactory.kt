/*
 * Builds a new NewsManager on every call from the adapter's cont, cast to NeedAuthActivity; the
 * cast throws ClassCastException for any other context type.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.quasatro.moyprof.moyprof.managers.NewsManager
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity

class NewsViewHolderNewsManagerFactory(private val adapter: NewsDelegateAdapter) : () -> NewsManager {

    override fun invoke(): NewsManager {
        return NewsManager(adapter.cont as NeedAuthActivity)
    }
}
