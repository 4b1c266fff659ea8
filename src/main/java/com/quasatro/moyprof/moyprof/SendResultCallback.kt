/*
 * Finishes a send. It first clears the activity's loader and busy flag, then either toasts the
 * server's text and opens MainActivity, or re-enables the send button and shows a fixed error
 * toast.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONObject

class SendResultCallback(
    private val activity: AddNewsActivity,
    private val thisMap: View,
    private val sendBtn: TextView
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        activity.hideLoader()
        activity.inProgress = false
        val result = json.getString("result")
        val message = json.getString("text")
        // Only the exact string "success" counts; any other result value takes the error branch.
        if (result == "success") {
            activity.ctx.toast(message)
            val intent = Intent(activity.ctx, MainActivity::class.java)
            thisMap.context.startActivity(intent)

        } else {
            sendBtn.isEnabled = true
            activity.ctx.toast("Возникла ошибка, попробуйте позже.")
        }
    }

}
