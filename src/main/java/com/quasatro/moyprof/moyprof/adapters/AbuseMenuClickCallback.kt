package com.quasatro.moyprof.moyprof.adapters

import android.widget.ImageView
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONObject

class AbuseMenuClickCallback(private val adapter: NewsDelegateAdapter,
                             private val newsImage2: ImageView
    ) : (JSONObject) -> Unit
{
    // The JSON response is not inspected; any response clears the progress flag.
    override fun invoke(json: JSONObject) {
        adapter.inProgress = false
        if ("success" == "success")
            toast(adapter.cont, "Жалоба отправлена")
        else {
            newsImage2.isEnabled = true
            toast(adapter.cont, "Возникла ошибка, попробуйте позже.")
        }
    }

}
