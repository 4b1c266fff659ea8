// Stands in for TedPermission's "normal" module (com.gun0912.tedpermission.normal.TedPermission).
// A small replacement written from this app's callers: check() asks Android, from the resumed
// activity, for the permissions not granted yet and tells the listener the outcome. The denied
// message is shown in a dialog when something is refused.
package com.gun0912.tedpermission.normal

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.gun0912.tedpermission.PermissionListener

class TedPermission {

    class Builder {
        private var listener: PermissionListener? = null
        private var deniedMessage: CharSequence? = null
        private var permissions: List<String> = emptyList()

        fun setPermissionListener(listener: PermissionListener): Builder {
            this.listener = listener
            return this
        }

        fun setDeniedMessage(message: CharSequence): Builder {
            deniedMessage = message
            return this
        }

        fun setPermissions(vararg permissions: String): Builder {
            this.permissions = permissions.toList()
            return this
        }

        fun check() {
            val activity = resumedActivity()
            val context: Context = activity ?: currentApplication() ?: return
            val notGranted = permissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
            if (notGranted.isEmpty()) {
                listener?.onPermissionGranted()
                return
            }
            // Without a resumed activity nothing can be asked, so the permissions stay denied.
            if (activity == null || activity.supportFragmentManager.isStateSaved) {
                listener?.onPermissionDenied(notGranted)
                return
            }
            val fragment = RequestFragment()
            fragment.onResult = { granted ->
                activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                val denied = notGranted.filter { granted[it] != true }
                if (denied.isEmpty()) {
                    listener?.onPermissionGranted()
                } else {
                    if (deniedMessage != null && !activity.isFinishing) {
                        AlertDialog.Builder(activity)
                            .setMessage(deniedMessage)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                    listener?.onPermissionDenied(denied)
                }
            }
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            fragment.request(notGranted)
        }
    }

    /** A view-less fragment that carries one permission request to its result. */
    class RequestFragment : Fragment() {
        var onResult: ((Map<String, Boolean>) -> Unit)? = null

        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onResult?.invoke(result)
            }

        fun request(permissions: List<String>) {
            launcher.launch(permissions.toTypedArray())
        }
    }

    companion object {
        private const val TAG = "TedPermission"

        @JvmStatic
        fun create(): Builder = Builder()

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }

        // create() takes no context, so the activity on screen is looked up among the
        // process's running activities.
        private fun resumedActivity(): FragmentActivity? = try {
            val threadClass = Class.forName("android.app.ActivityThread")
            val thread = threadClass.getMethod("currentActivityThread").invoke(null)
            val field = threadClass.getDeclaredField("mActivities")
            field.isAccessible = true
            val records = (field.get(thread) as Map<*, *>).values
            records.mapNotNull { record ->
                val activityField = record!!.javaClass.getDeclaredField("activity")
                activityField.isAccessible = true
                activityField.get(record) as Activity?
            }.filterIsInstance<FragmentActivity>().firstOrNull {
                it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            }
        } catch (e: Exception) {
            null
        }
    }
}
