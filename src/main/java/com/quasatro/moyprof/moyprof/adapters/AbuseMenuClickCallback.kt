/*
 * Reacts to the server's JSON reply to an abuse report by clearing the adapter's inProgress flag
 * and showing a toast; only a non-success reply sets newsImage2 enabled.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.widget.ImageView
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONObject

class AbuseMenuClickCallback(private val adapter: NewsDelegateAdapter,
                             private val newsImage2: ImageView
    ) : (JSONObject) -> Unit
{
    // Any response clears the progress flag; the result field decides the message.
    override fun invoke(json: JSONObject) {
        adapter.inProgress = false
        // A missing result field also takes the error branch.
        if (json.optString("result") == "success")
            toast(adapter.cont, "Жалоба отправлена")
        else {
            newsImage2.isEnabled = true
            toast(adapter.cont, "Возникла ошибка, попробуйте позже.")
        }
    }

}
