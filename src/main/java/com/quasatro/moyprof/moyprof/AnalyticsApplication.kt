/*
 * Application subclass holding app-wide helpers. They place a phone call once the call permission
 * is granted, show or remove a notification that opens FirstScreenActivity, and read the saved
 * user back from preferences. The notification helpers share one fixed id, so a new notification
 * replaces the one already shown, and dropNotification removes whatever is currently displayed.
 * The methods keep no other shared state and can be called in any order.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import com.quasatro.moyprof.moyprof.intro.FirstScreenActivity
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.toast
import unnamed.PreferenceHelper

class AnalyticsApplication: Application() {

    /**
     * A constant id used by both notify and cancel, so at most one of these notifications is shown
     * at a time.
     */
    private val NOTIFICATION_ID = 1
    val ctx: Context = this
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }


    fun dropNotification()
    {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun onClickPhone(activity: Activity, phone: String) {
        var intent = Intent(Intent.ACTION_CALL)
        // Needed because startActivity here runs on the application context, not on an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("tel:" + phone)
        // The check uses the application context, but the request dialog needs the passed
        // activity, and its result arrives there with request code 10. No call is placed on this
        // path, so the caller must call again once permission is granted.
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No call permission yet: ask for it instead of dialing
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CALL_PHONE), 10
            )
        }else{
            // A failure to start the call is caught and reported by a toast instead of crashing
            // the app.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ctx.toast("Возникла ошибка.")
            }
        }
    }

    fun sendNotification(
        title: String,
        messageBody: String,
        numb: Int,
        params: Map<String, Any>
    ) {

        val intent = Intent(this, FirstScreenActivity::class.java)

        // Only Int and String values become extras and other types are skipped, so {"id" to 5,
        // "flag" to true} puts only "id" into the intent.
        params.forEach { entry ->
            when (entry.value) {
                is Int -> intent.putExtra(entry.key, entry.value as Int)
                is String -> intent.putExtra(entry.key, entry.value as String)
            }
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses the same PendingIntent and
        // replaces its extras with the latest ones.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        var builder: Notification.Builder
        val notificationimanager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Android 8.0 and later need a channel before notifying, so the channel is registered on
        // every call before the builder uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "main"
            val channel = NotificationChannel(
                channelId,
                "Оповещения Проф.ММК",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationimanager.createNotificationChannel(channel)
            builder = Notification.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setNumber(numb)
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
        } else {
            // Older versions use the constructor without a channel and otherwise apply the same
            // settings.
            builder = Notification.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true)
                .setNumber(numb)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
        }
        notificationimanager.notify(NOTIFICATION_ID, builder.build())
    }



    /**
     * Missing preference keys fall back to empty strings, so the non-null assertions hold. The
     * result is whatever fromSave builds from the stored user text and token.
     */
    fun getUser_2(): AuthUser? {
        val sPref = PreferenceHelper.defaultPrefs(this)
        return AuthUser.CREATOR.fromSave(
            sPref.getString(PreferenceHelper.USER_USER, "")!!,
            sPref.getString(PreferenceHelper.USER_TOKEN, "")!!
        )
    }

}
