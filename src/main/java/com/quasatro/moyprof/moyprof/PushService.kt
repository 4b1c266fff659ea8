/*
 * Turns incoming Firebase data messages into a local notification and stores parts of the payload
 * in preferences. Missing message, comment_id, pk and news_id values become empty strings, and
 * class_name chooses which fragment the notification info names. A notification payload is only
 * logged.
 */
package com.quasatro.moyprof.moyprof

import android.content.ContentValues.TAG
import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.PreferenceHelper
import unnamed.set

class PushService : FirebaseService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.size > 0) {
            var titl = remoteMessage.data["message"]
            if (titl == null){titl = ""}

            var comm_id = remoteMessage.data["comment_id"]
            if (comm_id == null){comm_id = ""}

            val newclass = remoteMessage.data["class_name"]

            var itid = remoteMessage.data["pk"]
            if (itid == null){itid = ""}
            var titln = remoteMessage.data["news_id"]
            if (titln == null){titln = ""}
            // DiscountItem gives last_discount and ChatItem gives last_chat; any other or missing
            // class_name falls back to last_news.
            val act = when(newclass){
                "DiscountItem" -> { "last_discount"}
                "ChatItem" -> { "last_chat"}
                else -> { "last_news"}
            }
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            pref[PreferenceHelper.PUSHNEWS] = titln
            pref[PreferenceHelper.PUSHMESSG] = titl
            pref[PreferenceHelper.PUSHMESSGID] = comm_id
            // The fragment name and pk travel in the info map passed to sendNotification, along
            // with the fixed title, the message text as body and the value 1.
            val info = mapOf("fragment" to act, "pk" to itid)
            val app = application as AnalyticsApplication
            app.sendNotification("Мой Профсоюз ГМПР", titl.toString(), 1, info)

        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }
}
